/*
 * Forwards each map long click to a LatLngListener: the pressed LatLng is passed straight to
 * onLatLng, so one listener type serves long presses.
 */
package app.streetview;

import com.google.android.gms.maps.model.LatLng;

import maps.internal.MapLongClickListenerStub;

public final class LatLngListenerAdapter extends MapLongClickListenerStub {
    public final OperationType.LatLngListener callback;

    public LatLngListenerAdapter(OperationType helper, OperationType.LatLngListener latLngListener) {
        this.callback = latLngListener;
    }

    @Override
    public final void onMapLongClick(LatLng latLng) {
        this.callback.onLatLng(latLng);
    }
}
