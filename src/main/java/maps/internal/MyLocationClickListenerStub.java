/*
 * Dispatches transaction code 1 to onMyLocationClick, decoding a Location from the request through
 * ParcelHelper and Location.CREATOR. Any other code returns false and writes nothing to reply.
 */
package maps.internal;

import android.location.Location;
import android.os.Parcel;
import android.os.RemoteException;

import maps.model.delegate.DelegateStub;
import maps.model.delegate.ParcelHelper;

public abstract class MyLocationClickListenerStub extends DelegateStub implements MyLocationClickListener {
    public MyLocationClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMyLocationClickListener");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel request, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1:
                // The Location comes by value as a Parcelable, unlike the marker callbacks, which
                // receive a binder.
                onMyLocationClick(ParcelHelper.readParcelable(request, Location.CREATOR));
                reply.writeNoException();
                return true;
            default:
                return false;
        }
    }
}
