/*
 * Wraps a GoogleMapDelegate for code that receives a ready map. It also groups the listener
 * interfaces that map events arrive through: marker clicks, info-window events, marker drags,
 * finish or cancel, my-location events, polyline and polygon events, and LatLng events. The class
 * holds no state beyond the delegate.
 */
package app.streetview;

import android.location.Location;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;

import maps.internal.GoogleMapDelegate;
import maps.model.MarkerImpl;
import maps.model.Polygon;
import maps.model.Polyline;

/**
 * The map handed to a ready callback: it wraps the map delegate. Its nested interfaces are the
 * listeners the forwarders in this package relay delegate events to.
 */
public final class OperationType {
    /**
     * Public and final, so every holder of this wrapper reaches the same delegate, fixed at
     * construction.
     */
    public final GoogleMapDelegate delegate;

    public OperationType(GoogleMapDelegate delegate) {
        this.delegate = delegate;
    }

    public interface UserCodeReport {
        boolean onMarkerClick(MarkerImpl marker);
    }

    public interface InfoWindowClickListener {
        void onInfoWindowClick(MarkerImpl marker);
    }

    public interface InfoWindowLongClickListener {
        void onInfoWindowLongClick(MarkerImpl marker);
    }

    public interface InfoWindowCloseCallback {
        void onInfoWindowClose(MarkerImpl marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(MarkerImpl marker);

        View getInfoContents(MarkerImpl marker);
    }

    /**
     * Three drag methods in one type, so an implementer must handle start, ongoing drag and end
     * together.
     */
    public interface UnregisterResponse {
        void onMarkerDragStart(MarkerImpl marker);

        void onMarkerDrag(MarkerImpl marker);

        void onMarkerDragEnd(MarkerImpl marker);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    /**
     * Despite the type name, its only method is onMyLocationButtonClick, which returns a boolean.
     */
    public interface InfoWindowCloseListener {
        boolean onMyLocationButtonClick();
    }

    public interface LocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface MyLocationClickListener {
        void onMyLocationClick(Location location);
    }

    public interface PanoramaEventCallback {
        void onPolylineClick(Polyline polyline);
    }

    public interface PanoramaReadyCallback {
        void onPolygonReady(Polygon polygon);
    }

    public interface FinishCallback {
        void onFinish();
    }

    public interface ReadyCallback {
        void onReady();
    }

    /**
     * LatLngCallback and LatLngListener declare the same onLatLng signature but are distinct
     * types, so one cannot be passed where the other is expected.
     */
    public interface LatLngCallback {
        void onLatLng(LatLng latLng);
    }

    public interface LatLngListener {
        void onLatLng(LatLng latLng);
    }
}
