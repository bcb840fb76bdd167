/*
 * On code 1, reads a strong binder, converts it with ObjectWrapper.ObjectWrapperStub.asInterface
 * and hands the wrapper to onMyLocationChanged, then writes an empty exception header to the
 * reply; other codes return false.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import maps.model.delegate.DelegateStub;
import app.lifecycle.ObjectWrapper;

public abstract class OnMyLocationChangeListenerStub extends DelegateStub implements OnMyLocationChangeListener {
    public OnMyLocationChangeListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMyLocationChangeListener");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return false;
        }
        onMyLocationChanged(ObjectWrapper.ObjectWrapperStub.asInterface(data.readStrongBinder()));
        reply.writeNoException();
        return true;
    }
}
