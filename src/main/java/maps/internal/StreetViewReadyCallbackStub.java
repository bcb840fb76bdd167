/*
 * Receives the panorama-ready Binder call and hands the panorama to the abstract
 * onStreetViewPanoramaReady. For code 1 it reads a binder from the incoming parcel, turns it into
 * a StreetViewPanoramaDelegate and invokes the callback. It then writes an empty success reply;
 * any other code returns false.
 */
package maps.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import maps.model.delegate.DelegateStub;

/**
 * Stub implementation of OnStreetViewPanoramaReadyCallback.
 */
public abstract class StreetViewReadyCallbackStub extends DelegateStub implements
        StreetViewReadyCallback {

    public StreetViewReadyCallbackStub() {
        super("com.google.android.gms.maps.internal.IOnStreetViewPanoramaReadyCallback");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel in, Parcel out, int flags)
            throws RemoteException {
        switch (code) {
            case 1:
                StreetViewPanoramaDelegate panorama;
                IBinder binder = in.readStrongBinder();
                // A null binder reaches the callback as a null panorama rather than failing.
                if (binder == null) {
                    panorama = null;
                } else {
                    IInterface queryLocalInterface = binder.queryLocalInterface(
                            "com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
                    // queryLocalInterface gives null for a binder in another process, which fails
                    // this test, so such a binder is wrapped in a StreetViewPanoramaDelegateProxy;
                    // an in-process delegate is used directly.
                    if (queryLocalInterface instanceof StreetViewPanoramaDelegate) {
                        panorama = (StreetViewPanoramaDelegate) queryLocalInterface;
                    } else {
                        panorama = new StreetViewPanoramaDelegateProxy(binder);
                    }
                }
                onStreetViewPanoramaReady(panorama);
                out.writeNoException();
                return true;

            default:
                return false;
        }
    }
}
