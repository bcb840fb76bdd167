/*
 * Registered under the info-window close descriptor while implementing InfoWindowClickListener2.
 * Code 1 reads a marker binder and passes it to onInfoWindowClick, and other codes return false
 * without writing a reply.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import maps.model.delegate.DelegateStub;
import maps.model.delegate.MarkerStub;

public abstract class InfoWindowCloseListenerStub extends DelegateStub implements InfoWindowClickListener2 {
    public InfoWindowCloseListenerStub() {
        super("com.google.android.gms.maps.internal.IOnInfoWindowCloseListener");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel request, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1:
                onInfoWindowClick(MarkerStub.asInterface(request.readStrongBinder()));
                reply.writeNoException();
                return true;
            default:
                return false;
        }
    }
}
