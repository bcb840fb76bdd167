/*
 * Adapts a polyline-click listener stub to the host's callback: each click arrives as a delegate
 * polyline, is wrapped in a Polyline model object and passed to the stored eventCallback.
 */
package app.streetview;

import maps.internal.PolylineClickListenerStub;
import maps.model.Polyline;

public final class CameraEventStub extends PolylineClickListenerStub {
    public final OperationType.PanoramaEventCallback eventCallback;

    public CameraEventStub(OperationType host, OperationType.PanoramaEventCallback callback) {
        this.eventCallback = callback;
    }

    @Override // maps.internal.PolylineClickListenerStub
    public final void onPolylineClick(maps.model.delegate.Polyline delegate) {
        this.eventCallback.onPolylineClick(new Polyline(delegate));
    }
}
