/*
 * Passes my-location clicks from the remote stub to the listener; the Location already arrives as
 * a plain object, so it is handed over as received, with no wrapping.
 */
package app.streetview;

import android.location.Location;

import maps.internal.MyLocationClickListenerStub;

public final class LocationForwarder extends MyLocationClickListenerStub {
    public final OperationType.MyLocationClickListener listener;

    public LocationForwarder(OperationType operationType, OperationType.MyLocationClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onMyLocationClick(Location location) {
        this.listener.onMyLocationClick(location);
    }
}
