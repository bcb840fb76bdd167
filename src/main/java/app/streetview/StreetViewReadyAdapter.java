/*
 * Forwards the remote panorama-ready event: it wraps the incoming StreetViewPanoramaDelegate in a
 * new StreetViewPanoramaImpl, whose constructor rejects null, and passes that to the
 * PanoramaCallback.
 */
package app.streetview;

import android.os.RemoteException;

import maps.internal.StreetViewPanoramaDelegate;
import maps.internal.StreetViewReadyCallbackStub;

public final class StreetViewReadyAdapter extends StreetViewReadyCallbackStub {
    public final PanoramaCallback callback;

    public StreetViewReadyAdapter(StreetViewFragmentDelegate2 delegate, PanoramaCallback panoramaCallback) {
        this.callback = panoramaCallback;
    }

    @Override
    public final void onStreetViewPanoramaReady(StreetViewPanoramaDelegate streetViewPanoramaDelegate) throws RemoteException {
        this.callback.onPanoramaReady(new StreetViewPanoramaImpl(streetViewPanoramaDelegate));
    }
}
