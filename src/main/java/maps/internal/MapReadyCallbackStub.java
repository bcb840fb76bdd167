/*
 * Receives the map-ready Binder call and hands the map to the abstract onMapReady. For code 1 it
 * reads a binder from the incoming parcel, turns it into a GoogleMapDelegate and invokes the
 * callback. It then writes an empty success reply; any other code returns false.
 */
package maps.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import maps.model.delegate.DelegateStub;

/**
 * Stub implementation of OnMapReadyCallback.
 */
public abstract class MapReadyCallbackStub extends DelegateStub implements MapReadyCallback {



    /**
     * Creates the stub for its interface descriptor.
     */
    public MapReadyCallbackStub() {
        super("com.google.android.gms.maps.internal.IOnMapReadyCallback");
    }


    @Override
    public final boolean dispatchTransaction(int code, Parcel in, Parcel out, int flags)
            throws RemoteException {
        switch (code) {
            case 1:
                GoogleMapDelegate googleMap;
                IBinder binder = in.readStrongBinder();
                // A null binder reaches onMapReady as a null map rather than failing.
                if (binder == null) {
                    googleMap = null;
                } else {
                    IInterface queryLocalInterface =
                            binder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
                    // queryLocalInterface gives null for a binder in another process, which fails
                    // this test, so such a binder is wrapped in a GoogleMapDelegateProxy; an
                    // in-process delegate is used directly.
                    if (queryLocalInterface instanceof GoogleMapDelegate) {
                        googleMap = (GoogleMapDelegate) queryLocalInterface;
                    } else {
                        googleMap = new GoogleMapDelegateProxy(binder);
                    }
                }
                onMapReady(googleMap);
                out.writeNoException();
                return true;
            default:
                return false;
        }
    }
}
