/*
 * Turns the maps stub's click event into a call on the panorama's own callback interface. The
 * clicked StreetViewPanoramaOrientation is passed unchanged to onResult, on the same thread the
 * stub uses.
 */
package app.streetview;

import com.google.android.gms.maps.model.StreetViewPanoramaOrientation;

import maps.internal.StreetViewClickListenerStub;

/**
 * Relays the panorama's clicks to the callback.
 */
public final class PositionAdapter extends StreetViewClickListenerStub {
    public final StreetViewPanoramaImpl.OnPositionCallback callback;

    public PositionAdapter(StreetViewPanoramaImpl panorama, StreetViewPanoramaImpl.OnPositionCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onStreetViewPanoramaClick(StreetViewPanoramaOrientation orientation) {
        this.callback.onResult(orientation);
    }
}
