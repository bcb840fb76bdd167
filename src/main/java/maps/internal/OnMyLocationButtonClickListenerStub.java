/*
 * Handles code 1 by calling onMyLocationButtonClick and sending its boolean back in the reply;
 * other codes return false.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import maps.model.delegate.DelegateStub;
import maps.model.delegate.ParcelHelper;

public abstract class OnMyLocationButtonClickListenerStub extends DelegateStub implements OnMyLocationButtonClickListener {
    public OnMyLocationButtonClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMyLocationButtonClickListener");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return false;
        }
        boolean consumed = onMyLocationButtonClick();
        // The exception header must come before the boolean, because the reader checks it before
        // reading the value.
        reply.writeNoException();
        ParcelHelper.writeBoolean(reply, consumed);
        return true;
    }
}
