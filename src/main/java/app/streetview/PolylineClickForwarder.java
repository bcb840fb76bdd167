/*
 * Relays the three phases of a marker drag, start, each move and end, from the remote stub to the
 * listener's matching methods. Every call builds a new MarkerImpl, so during one drag the listener
 * gets a different wrapper object for each event on the same marker.
 */
package app.streetview;

import maps.internal.OnMarkerDragListenerStub;
import maps.model.MarkerImpl;
import maps.model.delegate.Marker;

public final class PolylineClickForwarder extends OnMarkerDragListenerStub {
    public final OperationType.UnregisterResponse listener;

    public PolylineClickForwarder(OperationType operationType, OperationType.UnregisterResponse listener) {
        this.listener = listener;
    }

    @Override
    public final void onMarkerDragStart(Marker marker) {
        this.listener.onMarkerDragStart(new MarkerImpl(marker));
    }

    @Override
    public final void onMarkerDragEnd(Marker marker) {
        this.listener.onMarkerDragEnd(new MarkerImpl(marker));
    }

    @Override
    public final void onMarkerDrag(Marker marker) {
        this.listener.onMarkerDrag(new MarkerImpl(marker));
    }
}
