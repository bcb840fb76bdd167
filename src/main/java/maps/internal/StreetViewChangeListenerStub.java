/*
 * Receiving side of StreetViewChangeListener: the remote panorama calls into it, and subclasses
 * supply onStreetViewPanoramaChange.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.StreetViewPanoramaLocation;

import maps.model.delegate.DelegateStub;
import maps.model.delegate.ParcelHelper;

public abstract class StreetViewChangeListenerStub extends DelegateStub implements StreetViewChangeListener {

    public StreetViewChangeListenerStub() {
        super("com.google.android.gms.maps.internal.IOnStreetViewPanoramaChangeListener");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel in, Parcel out, int flags)
            throws RemoteException {
        switch (code) {
            case 1:
                // Code 1 carries one StreetViewPanoramaLocation, rebuilt with its CREATOR.
                // writeNoException follows so the caller sees a successful reply.
                onStreetViewPanoramaChange(ParcelHelper.readParcelable(in, StreetViewPanoramaLocation.CREATOR));
                out.writeNoException();
                return true;
            default:
                // Unknown codes return false, marking the transaction unhandled.
                return false;
        }
    }
}
