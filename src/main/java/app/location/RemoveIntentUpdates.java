/*
 * Remote call that passes its PendingIntent to K0 on the client and completes the task with null
 * as soon as K0 returns, without a callback object.
 */
package app.location;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.internal.location.a0_2;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class RemoveIntentUpdates implements RemoteCall {

    public final PendingIntent pendingIntent;

    public RemoveIntentUpdates(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }

    @Override
    public final void accept(Object o, Object o2) throws RemoteException {
        a0_2 client = (a0_2) o;
        client.K0(pendingIntent);
        ((TaskCompletionSource) o2).setResult(null);
    }
}
