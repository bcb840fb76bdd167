/*
 * Turns the maps stub's location-change event into a call on the panorama's own callback
 * interface. Each StreetViewPanoramaLocation is passed straight to onLocationChanged, unchanged
 * and on the same thread the stub uses.
 */
package app.streetview;

import com.google.android.gms.maps.model.StreetViewPanoramaLocation;

import maps.internal.StreetViewChangeListenerStub;

/**
 * Relays the panorama's location changes to the callback.
 */
public final class LocationChangeAdapter extends StreetViewChangeListenerStub {
    public final StreetViewPanoramaImpl.OnLocationChangeCallback callback;

    public LocationChangeAdapter(StreetViewPanoramaImpl panorama, StreetViewPanoramaImpl.OnLocationChangeCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onStreetViewPanoramaChange(StreetViewPanoramaLocation location) {
        this.callback.onLocationChanged(location);
    }
}
