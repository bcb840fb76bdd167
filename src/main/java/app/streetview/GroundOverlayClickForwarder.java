/*
 * Bridges a remote info-window long-click stub to a local listener: each long-click wraps the
 * incoming Marker in a fresh MarkerImpl and passes it on, with nothing returned and no state kept
 * beyond the listener.
 */
package app.streetview;

import maps.internal.InfoWindowLongClickListenerStub;
import maps.model.MarkerImpl;
import maps.model.delegate.Marker;

public final class GroundOverlayClickForwarder extends InfoWindowLongClickListenerStub {
    public final OperationType.InfoWindowLongClickListener listener;

    public GroundOverlayClickForwarder(OperationType operationType, OperationType.InfoWindowLongClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onInfoWindowLongClick(Marker marker) {
        this.listener.onInfoWindowLongClick(new MarkerImpl(marker));
    }
}
