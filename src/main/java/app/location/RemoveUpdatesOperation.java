/*
 * Remote call that, once given a client and a task source, forwards its stored PendingIntent to
 * the client's O0 together with a CompletionCallback wrapping that source.
 */
package app.location;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class RemoveUpdatesOperation implements RemoteCall {
    public final PendingIntent pendingIntent;

    @Override
    public final void accept(Object object, Object object2) throws RemoteException {
        // This is a raw RemoteCall, so arguments of the wrong type fail here with
        // ClassCastException.
        com.google.android.gms.internal.location.a0_2 client = (com.google.android.gms.internal.location.a0_2) object;
        TaskCompletionSource completionSource = (TaskCompletionSource) object2;
        client.O0(
            pendingIntent, new CompletionCallback(completionSource));
    }

    public RemoveUpdatesOperation(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }
}
