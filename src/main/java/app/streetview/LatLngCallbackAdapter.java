/*
 * Forwards each map click to a LatLngCallback: the clicked LatLng reaches onLatLng unchanged, so
 * the callback decides what to do with the point.
 */
package app.streetview;

import com.google.android.gms.maps.model.LatLng;

import maps.internal.MapClickListenerStub;

public final class LatLngCallbackAdapter extends MapClickListenerStub {
    public final OperationType.LatLngCallback callback;

    public LatLngCallbackAdapter(OperationType helper, OperationType.LatLngCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onMapClick(LatLng latLng) {
        this.callback.onLatLng(latLng);
    }
}
