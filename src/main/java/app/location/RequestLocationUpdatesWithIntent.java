/*
 * Remote call that passes a listener holder and a PendingIntent to I0 on the client, along with a
 * RemoveCallback wrapping the completion source, so the task is completed by that callback and not
 * in accept.
 */
package app.location;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.internal.location.a0_2;
import com.google.android.gms.common.api.internal.ListenerHolder;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class RequestLocationUpdatesWithIntent implements RemoteCall {

    /**
     * Holds the ListenerHolder itself, which is passed unchanged to I0 on every execution.
     */
    public final ListenerHolder listenerKey;
    public final PendingIntent pendingIntent;

    public RequestLocationUpdatesWithIntent(ListenerHolder listenerKey, PendingIntent pendingIntent) {
        this.listenerKey = listenerKey;
        this.pendingIntent = pendingIntent;
    }

    @Override
    public final void accept(Object o, Object o2) throws RemoteException {
        ListenerHolder listenerHolder = this.listenerKey;
        PendingIntent pendingIntent = this.pendingIntent;
        a0_2 client = (a0_2) o;
        client.I0(listenerHolder, pendingIntent, new RemoveCallback((TaskCompletionSource) o2));
    }
}
