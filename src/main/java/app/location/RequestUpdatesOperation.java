/*
 * Remote call that holds a LocationRequestInternal and a PendingIntent; when run, it passes both
 * to the client's M0 together with a CompletionCallback wrapping the supplied task source.
 */
package app.location;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class RequestUpdatesOperation implements RemoteCall {
    public final LocationRequestInternal request;
    public final PendingIntent pendingIntent;

    @Override
    public final void accept(Object object, Object object2) throws RemoteException {
        // RemoteCall fixes the argument order as client first and task source second, and
        // arguments of other types fail with ClassCastException.
        com.google.android.gms.internal.location.a0_2 client = (com.google.android.gms.internal.location.a0_2) object;
        TaskCompletionSource completionSource = (TaskCompletionSource) object2;
        client.M0(request, pendingIntent, new CompletionCallback(completionSource));
    }

    public RequestUpdatesOperation(LocationRequestInternal request, PendingIntent pendingIntent) {
        this.request = request;
        this.pendingIntent = pendingIntent;
    }
}
