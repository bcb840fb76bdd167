/*
 * Receiving stub for OnGroundOverlayClickListener: code 1 reads a strong binder, wraps it with
 * CallbackDelegateStub.asInterface and passes it to onGroundOverlayClick, and any other code
 * returns false.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import maps.model.delegate.DelegateStub;
import maps.model.delegate.CallbackDelegateStub;

public abstract class OnGroundOverlayClickListenerStub extends DelegateStub implements OnGroundOverlayClickListener {
    public OnGroundOverlayClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnGroundOverlayClickListener");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // A false return tells the caller that this stub did not consume the transaction.
        if (code != 1) {
            return false;
        }
        onGroundOverlayClick(CallbackDelegateStub.asInterface(data.readStrongBinder()));
        reply.writeNoException();
        return true;
    }
}
