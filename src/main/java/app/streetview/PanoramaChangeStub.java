package app.streetview;

import delegates.IPolygonDelegate;
import maps.internal.PolygonClickListenerStub;
import model.Polygon;

/**
 * Forwards polygon-ready events to the host's callback; the host argument is not stored.
 */
public final class PanoramaChangeStub extends PolygonClickListenerStub {
    public final PanoramaHost.PanoramaReadyCallback changeCallback;

    public PanoramaChangeStub(PanoramaHost host, PanoramaHost.PanoramaReadyCallback callback) {
        this.changeCallback = callback;
    }

    @Override // maps.internal.PolygonClickListenerStub
    public final void onMapReady(IPolygonDelegate delegate) {
        // A fresh Polygon wraps the delegate on every call, so instances are not reused.
        this.changeCallback.onPolygonReady(new Polygon(delegate));
    }
}
