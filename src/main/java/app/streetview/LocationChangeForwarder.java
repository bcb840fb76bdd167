/*
 * Receives location updates from the remote side as ObjectWrapper handles, unwraps each one to an
 * android Location and passes it to the listener.
 */
package app.streetview;

import android.location.Location;

import com.google.android.gms.dynamic.IObjectWrapper;
import app.lifecycle.ObjectWrapper;

import maps.internal.OnMyLocationChangeListenerStub;

public final class LocationChangeForwarder extends OnMyLocationChangeListenerStub {
    public final OperationType.LocationChangeListener listener;

    public LocationChangeForwarder(OperationType operationType, OperationType.LocationChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onMyLocationChanged(ObjectWrapper wrappedLocation) {
        // The cast expects the wrapper to hold a Location; anything else fails here with
        // ClassCastException before the listener runs.
        this.listener.onMyLocationChange((Location) ObjectWrapper.unwrap(wrappedLocation));
    }
}
