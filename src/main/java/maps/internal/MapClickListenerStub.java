/*
 * Receiving side of MapClickListener: subclasses implement onMapClick, and incoming transactions
 * are decoded here before that call.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import maps.model.delegate.DelegateStub;
import maps.model.delegate.ParcelHelper;

public abstract class MapClickListenerStub extends DelegateStub implements MapClickListener {

    public MapClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMapClickListener");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel in, Parcel out, int flags)
            throws RemoteException {
        switch (code) {
            case 1:
                // Code 1 carries one LatLng. writeNoException afterwards tells the caller the call
                // succeeded.
                onMapClick(ParcelHelper.readParcelable(in, LatLng.CREATOR));
                out.writeNoException();
                return true;
            default:
                // Any other code returns false, reporting the transaction as unhandled.
                return false;
        }
    }
}
