/*
 * Registered under the polygon-click descriptor. Code 1 reads a strong binder, wraps it with
 * PolygonDelegateStub.asInterface and passes it to onMapReady from MapReadyListener. Other codes
 * return false without writing a reply.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import maps.model.delegate.DelegateStub;
import maps.model.delegate.PolygonDelegateStub;

public abstract class PolygonClickListenerStub extends DelegateStub implements MapReadyListener {
    public PolygonClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnPolygonClickListener");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel request, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1:
                onMapReady(PolygonDelegateStub.asInterface(request.readStrongBinder()));
                reply.writeNoException();
                return true;
            default:
                return false;
        }
    }
}
