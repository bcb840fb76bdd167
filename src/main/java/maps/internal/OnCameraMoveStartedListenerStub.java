/*
 * Receiving side of OnCameraMoveStartedListener: subclasses implement onCameraMoveStarted, and
 * dispatchTransaction unpacks incoming transactions into that call.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import maps.model.delegate.DelegateStub;

public abstract class OnCameraMoveStartedListenerStub extends DelegateStub implements OnCameraMoveStartedListener {
    public OnCameraMoveStartedListenerStub() {
        super("com.google.android.gms.maps.internal.IOnCameraMoveStartedListener");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Only transaction code 1 is handled; returning false leaves every other code to the
        // caller of dispatchTransaction.
        if (code != 1) {
            return false;
        }
        onCameraMoveStarted(data.readInt());
        reply.writeNoException();
        return true;
    }
}
