/*
 * Delivers info-window clicks from the remote stub to the listener, wrapping each raw Marker in a
 * new MarkerImpl so the listener receives the public marker type.
 */
package app.streetview;

import maps.internal.InfoWindowClickListenerStub;
import maps.model.MarkerImpl;
import maps.model.delegate.Marker;

public final class PolygonClickForwarder extends InfoWindowClickListenerStub {
    public final OperationType.InfoWindowClickListener listener;

    public PolygonClickForwarder(OperationType operationType, OperationType.InfoWindowClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onInfoWindowClick(Marker marker) {
        this.listener.onInfoWindowClick(new MarkerImpl(marker));
    }
}
