package app.streetview;

import delegates.IPolylineDelegate;
import maps.internal.PolylineClickListenerStub;
import maps.model.delegate.Polyline;

/**
 * Turns remote polyline clicks into callbacks with a Polyline model; the host argument is not
 * stored.
 */
public final class CameraEventStub extends PolylineClickListenerStub {
    public final PanoramaHost.PanoramaEventCallback eventCallback;

    public CameraEventStub(PanoramaHost host, PanoramaHost.PanoramaEventCallback callback) {
        this.eventCallback = callback;
    }

    @Override // maps.internal.PolylineClickListenerStub
    public final void onPolylineClick(IPolylineDelegate delegate) {
        // Every click wraps the delegate in a new Polyline.
        this.eventCallback.onPolylineClick(new Polyline(delegate));
    }
}
