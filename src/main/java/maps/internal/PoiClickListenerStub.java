/*
 * Dispatches transaction code 1 to onPoiClick, decoding a PointOfInterest from the request through
 * ParcelHelper and its CREATOR. Any other code returns false without touching reply.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import maps.model.PointOfInterest;
import maps.model.delegate.DelegateStub;
import maps.model.delegate.ParcelHelper;

public abstract class PoiClickListenerStub extends DelegateStub implements PoiClickListener {
    public PoiClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnPoiClickListener");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel request, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1:
                onPoiClick(ParcelHelper.readParcelable(request, PointOfInterest.CREATOR));
                reply.writeNoException();
                return true;
            default:
                return false;
        }
    }
}
