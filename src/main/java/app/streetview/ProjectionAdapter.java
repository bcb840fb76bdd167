/*
 * Turns the maps stub's long-click event into a call on the panorama's own callback interface. The
 * StreetViewPanoramaOrientation is passed unchanged to onResult, on the same thread the stub uses.
 */
package app.streetview;

import com.google.android.gms.maps.model.StreetViewPanoramaOrientation;

import maps.internal.StreetViewLongClickListenerStub;

/**
 * Relays the panorama's long clicks to the callback.
 */
public final class ProjectionAdapter extends StreetViewLongClickListenerStub {
    public final StreetViewPanoramaImpl.OnProjectionCallback callback;

    public ProjectionAdapter(StreetViewPanoramaImpl panorama, StreetViewPanoramaImpl.OnProjectionCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onStreetViewPanoramaLongClick(StreetViewPanoramaOrientation orientation) {
        this.callback.onResult(orientation);
    }
}
