/*
 * Same shape as RemoveIntentUpdatesByIntent, but it calls J0 on the client; the PendingIntent and
 * a RemoveCallback wrapping the completion source are passed, and the task is left to that
 * callback.
 */
package app.location;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.internal.location.a0_2;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class RemoveIntentUpdatesWithCallback implements RemoteCall {

    public final PendingIntent pendingIntent;

    public RemoveIntentUpdatesWithCallback(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }

    @Override
    public final void accept(Object o, Object o2) throws RemoteException {
        a0_2 client = (a0_2) o;
        client.J0(pendingIntent, new RemoveCallback((TaskCompletionSource) o2));
    }
}
