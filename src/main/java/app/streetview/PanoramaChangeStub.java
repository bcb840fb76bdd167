/*
 * Adapts a polygon listener stub: its onMapReady receives a delegate polygon, wraps it in a
 * Polygon model object and hands it to the stored callback's onPolygonReady.
 */
package app.streetview;

import maps.internal.PolygonClickListenerStub;
import maps.model.Polygon;

public final class PanoramaChangeStub extends PolygonClickListenerStub {
    public final OperationType.PanoramaReadyCallback changeCallback;

    public PanoramaChangeStub(OperationType host, OperationType.PanoramaReadyCallback callback) {
        this.changeCallback = callback;
    }

    @Override // maps.internal.PolygonClickListenerStub
    public final void onMapReady(maps.model.delegate.Polygon delegate) {
        this.changeCallback.onPolygonReady(new Polygon(delegate));
    }
}
