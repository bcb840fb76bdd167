/*
 * Receives the panorama click Binder call and passes the orientation to the abstract
 * onStreetViewPanoramaClick. For code 1 it reads a StreetViewPanoramaOrientation from the incoming
 * parcel through ParcelHelper and invokes the callback. It then writes an empty success reply;
 * other codes return false.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.StreetViewPanoramaOrientation;

import maps.model.delegate.DelegateStub;
import maps.model.delegate.ParcelHelper;

/**
 * Stub implementation of StreetViewPanoramaOnClickListener.
 */
public abstract class StreetViewClickListenerStub extends DelegateStub implements
        StreetViewClickListener {

    public StreetViewClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnStreetViewPanoramaClickListener");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel in, Parcel out, int flags)
            throws RemoteException {
        switch (code) {
            case 1:
                // The orientation is the only value read, so the sender must have written it first
                // in the parcel.
                onStreetViewPanoramaClick(ParcelHelper.readParcelable(in, StreetViewPanoramaOrientation.CREATOR));
                out.writeNoException();
                return true;
            default:
                return false;
        }
    }
}
