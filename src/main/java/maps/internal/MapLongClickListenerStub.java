package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import maps.model.delegate.DelegateStub;
import maps.model.delegate.ParcelHelper;

/**
 * Stub implementation of OnMapLongClickListener.  Users of the API should override the lone
 * abstract method.
 */
public abstract class MapLongClickListenerStub extends DelegateStub implements MapLongClickListener {

    /**
     * Creates the stub for its interface descriptor.
     */
    public MapLongClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMapLongClickListener");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel in, Parcel out, int flags)
            throws RemoteException {
        switch (code) {
            case 1:
                onMapLongClick(ParcelHelper.readParcelable(in, LatLng.CREATOR));
                out.writeNoException();
                return true;
            default:
                return false;
        }
    }
}
