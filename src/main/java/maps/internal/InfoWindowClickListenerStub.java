/*
 * Turns transaction code 1 into onInfoWindowClick, wrapping the incoming strong binder as a Marker
 * through MarkerStub. Any other code returns false and leaves reply untouched.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import maps.model.delegate.DelegateStub;
import maps.model.delegate.MarkerStub;

public abstract class InfoWindowClickListenerStub extends DelegateStub implements InfoWindowClickListener {
    public InfoWindowClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnInfoWindowClickListener");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel request, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1:
                onInfoWindowClick(MarkerStub.asInterface(request.readStrongBinder()));
                // The callback returns nothing, so the reply carries only the no-exception marker.
                reply.writeNoException();
                return true;
            default:
                return false;
        }
    }
}
