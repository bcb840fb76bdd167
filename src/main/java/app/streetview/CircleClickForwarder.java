/*
 * Adapts a remote marker-click stub to a local listener: each click wraps the raw Marker in a new
 * MarkerImpl and returns the listener's boolean unchanged to the remote caller.
 */
package app.streetview;

import maps.internal.MarkerClickListenerStub;
import maps.model.MarkerImpl;
import maps.model.delegate.Marker;

public final class CircleClickForwarder extends MarkerClickListenerStub {
    public final OperationType.UserCodeReport listener;

    public CircleClickForwarder(OperationType operationType, OperationType.UserCodeReport listener) {
        this.listener = listener;
    }

    @Override
    public final boolean onMarkerClick(Marker marker) {
        return this.listener.onMarkerClick(new MarkerImpl(marker));
    }
}
