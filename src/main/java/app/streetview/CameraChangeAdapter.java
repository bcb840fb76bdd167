/*
 * Turns the maps stub's camera-change event into a call on the panorama's own callback interface.
 * Each StreetViewPanoramaCamera is passed straight to onCameraChanged, unchanged and on the same
 * thread the stub uses.
 */
package app.streetview;

import com.google.android.gms.maps.model.StreetViewPanoramaCamera;

import maps.internal.StreetViewCameraChangeListenerStub;

/**
 * Relays the panorama's camera changes to the callback.
 */
public final class CameraChangeAdapter extends StreetViewCameraChangeListenerStub {
    public final StreetViewPanoramaImpl.OnCameraChangeCallback callback;

    public CameraChangeAdapter(StreetViewPanoramaImpl panorama, StreetViewPanoramaImpl.OnCameraChangeCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onStreetViewPanoramaCameraChange(StreetViewPanoramaCamera camera) {
        this.callback.onCameraChanged(camera);
    }
}
