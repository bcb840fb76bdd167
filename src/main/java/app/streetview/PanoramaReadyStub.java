/*
 * Bridges the remote ready notification for a Street View panorama: the raw
 * StreetViewPanoramaDelegate is wrapped in StreetViewPanoramaImpl and passed to the caller's
 * PanoramaCallback, with one stub created per StreetViewFragmentDelegate.onMapReady request.
 */
package app.streetview;

import android.os.RemoteException;
import maps.internal.StreetViewPanoramaDelegate;
import maps.internal.StreetViewReadyCallbackStub;

public final class PanoramaReadyStub extends StreetViewReadyCallbackStub {
    public final PanoramaCallback readyCallback;

    public PanoramaReadyStub(StreetViewFragmentDelegate fragmentDelegate, PanoramaCallback callback) {
        this.readyCallback = callback;
    }

    @Override // maps.internal.StreetViewReadyCallbackStub
    public final void onStreetViewPanoramaReady(StreetViewPanoramaDelegate delegate) throws RemoteException {
        this.readyCallback.onPanoramaReady(new StreetViewPanoramaImpl(delegate));
    }
}
