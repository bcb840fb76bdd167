/*
 * Remote call that passes its PendingIntent to B0 on the client with a VoidResultCallback wrapping
 * the completion source; FusedLocationClient.removeLocationUpdatesByIntent submits it under method
 * key 2418.
 */
package app.location;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.internal.location.a0_2;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class RequestIntentUpdatesCaller implements RemoteCall {

    public final PendingIntent pendingIntent;

    public RequestIntentUpdatesCaller(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }

    @Override
    public final void accept(Object o, Object o2) throws RemoteException {
        a0_2 client = (a0_2) o;
        client.B0(pendingIntent, new VoidResultCallback((TaskCompletionSource) o2));
    }
}
