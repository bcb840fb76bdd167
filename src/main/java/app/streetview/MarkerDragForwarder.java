/*
 * Relays the remote stub's marker callback to the listener's onInfoWindowClose, wrapping the
 * marker in a new MarkerImpl on every call.
 */
package app.streetview;

import maps.internal.InfoWindowCloseListenerStub;
import maps.model.MarkerImpl;
import maps.model.delegate.Marker;

public final class MarkerDragForwarder extends InfoWindowCloseListenerStub {
    public final OperationType.InfoWindowCloseCallback listener;

    public MarkerDragForwarder(OperationType operationType, OperationType.InfoWindowCloseCallback listener) {
        this.listener = listener;
    }

    @Override
    public final void onInfoWindowClick(Marker marker) {
        this.listener.onInfoWindowClose(new MarkerImpl(marker));
    }
}
