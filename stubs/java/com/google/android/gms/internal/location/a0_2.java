// Stand-in: minified name of the location service's client (a host). The service is not on this host,
// so each call answers its callback with status API_NOT_CONNECTED; K0, which takes no callback,
// throws a RemoteException.
package com.google.android.gms.internal.location;

import android.app.PendingIntent;
import android.os.RemoteException;

import app.location.LocationRequestInternal;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.ListenerHolder;

public final class a0_2 {
    private static void notConnected(i_2 callback) {
        callback.P8(new b_2(new Status(CommonStatusCodes.API_NOT_CONNECTED)));
    }

    public void K0(PendingIntent pendingIntent) throws RemoteException {
        throw new RemoteException("location service: API_NOT_CONNECTED");
    }

    public void L0(PendingIntent pendingIntent, i_2 callback) {
        notConnected(callback);
    }

    public void J0(PendingIntent pendingIntent, i_2 callback) {
        notConnected(callback);
    }

    public void O0(PendingIntent pendingIntent, i_2 callback) {
        notConnected(callback);
    }

    public void B0(PendingIntent pendingIntent, i_2 callback) {
        notConnected(callback);
    }

    public void I0(ListenerHolder<?> listenerHolder, PendingIntent pendingIntent, i_2 callback) {
        notConnected(callback);
    }

    public void M0(LocationRequestInternal request, PendingIntent pendingIntent, i_2 callback) {
        notConnected(callback);
    }
}
