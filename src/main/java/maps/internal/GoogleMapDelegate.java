/*
 * Binder interface to a live map; every call may throw RemoteException because the implementation
 * can sit in another process. It covers camera control driven by ObjectWrapper updates, and adding
 * shapes and markers from option objects that return Binder handles. It also covers reads of
 * camera, zoom, map type, location, projection and settings, toggles for layers and gestures, one
 * setter per listener callback, and forwarding of host lifecycle events. The @Nullable listener
 * setters accept null, and the handle and listener types are exactly those in each signature.
 */
package maps.internal;

import android.location.Location;
import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import app.lifecycle.ObjectWrapper;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

import androidx.annotation.NonNull;

import javax.annotation.Nullable;

import maps.model.CircleOptions;
import maps.model.GroundOverlayOptions;
import maps.model.MarkerOptions;
import maps.model.PolygonOptions;
import com.google.android.gms.maps.model.TileOverlayOptions;
import maps.model.delegate.CallbackDelegate;
import maps.model.delegate.CircleDelegate;
import maps.model.delegate.IndoorBuilding;
import maps.model.delegate.Marker;
import maps.model.delegate.Polygon;
import maps.model.delegate.Polyline;
import maps.model.delegate.PolylineDelegate;

public interface GoogleMapDelegate extends IInterface {


    /**
     * Takes the animation length in milliseconds as an int, placed between the wrapped update and
     * an optional callback that may be null.
     */
    void animateCamera(ObjectWrapper objectWrapper, int durationmilliseconds, @Nullable CancelableCallback callback)
            throws RemoteException;

    /**
     * Takes the same update and callback as animateCamera but no duration argument.
     */
    void animateCameraWithDuration(ObjectWrapper objectWrapper, @Nullable CancelableCallback callback)
            throws RemoteException;

    /**
     * Takes a SnapshotReadyCallback first and an optional ObjectWrapper second, an order that
     * differs from the two methods above.
     */
    void animateCameraWithCallback(SnapshotReadyCallback cb_snap, @Nullable ObjectWrapper objectWrapper) throws RemoteException;

    void stopAnimation() throws RemoteException;

    /**
     * Each add method accepts one options object and returns a handle of the declared type.
     * GroundOverlayOptions gives PolylineDelegate, PolygonOptions gives Polyline or Polygon,
     * MarkerOptions gives Marker, and CircleOptions gives CallbackDelegate or CircleDelegate.
     */
    PolylineDelegate addGroundOverlay(GroundOverlayOptions groundOverlayOptions)
            throws RemoteException;

    Polyline addPolygon(PolygonOptions polygonOptions2) throws RemoteException;

    Marker addTileOverlay(MarkerOptions markerOptions)
            throws RemoteException;

    CallbackDelegate addCircle(CircleOptions circleOptions2) throws RemoteException;

    CircleDelegate addMarker(CircleOptions circleOptions) throws RemoteException;

    Polygon addPolyline(PolygonOptions polygonOptions)
            throws RemoteException;

    @NonNull CameraPosition getCameraPosition() throws RemoteException;

    float getMaxZoomLevel() throws RemoteException;

    float getMaxZoomPreference() throws RemoteException;

    int getMapType() throws RemoteException;

    @NonNull Location getMyLocation() throws RemoteException;

    @NonNull ProjectionDelegate getProjection() throws RemoteException;

    /**
     * The two settings reads differ in return type: getUiSettingsDelegate gives a
     * UiSettingsDelegate and getUiSettings gives an IndoorBuilding.
     */
    @NonNull
    UiSettingsDelegate getUiSettingsDelegate() throws RemoteException;

    IndoorBuilding getUiSettings() throws RemoteException;

    boolean isBuildingsEnabled() throws RemoteException;

    boolean isCompassEnabled() throws RemoteException;

    boolean isIndoorEnabled() throws RemoteException;


    boolean isMyLocationEnabled() throws RemoteException;

    boolean isTrafficEnabled() throws RemoteException;

    /**
     * Both moveCamera variants take only the wrapped update, with no duration or callback.
     */
    void moveCamera(@NonNull ObjectWrapper objectWrapper) throws RemoteException;

    void moveCameraUpdate(@NonNull ObjectWrapper objectWrapper) throws RemoteException;

    /**
     * Takes nullable TileOverlayOptions and returns a boolean result.
     */
    boolean removeGroundOverlay(@Nullable TileOverlayOptions tileOverlayOptions)
            throws RemoteException;

    void setBuildingsEnabled(boolean z) throws RemoteException;

    /**
     * Unlike setBuildingsEnabled, this setter returns a boolean to the caller.
     */
    boolean setIndoorEnabled(boolean z) throws RemoteException;

    void setInfoWindowAdapter(@Nullable ActivatableDelegate activatableDelegate)
            throws RemoteException;

    /**
     * Registers a MapReadyCallback, the same callback type that MapFragmentDelegate and
     * MapViewDelegate take in getMapAsync.
     */
    void OnMapReadyDelegate(MapReadyCallback mapReadyCallback) throws RemoteException;

    void setMapType(int i) throws RemoteException;

    void setMyLocationEnabled(boolean z) throws RemoteException;

    void setOnCameraIdleListener(@Nullable CameraIdleListener cameraIdleListener)
            throws RemoteException;

    void setOnCameraMoveCanceledListener(
            @Nullable CameraMoveCanceledListener cameraMoveCanceledListener)
            throws RemoteException;

    void setOnCameraMoveListener(@Nullable CameraMoveListener cameraMoveListener)
            throws RemoteException;

    void setOnCameraPositionListener(
            @Nullable OnCameraPositionListener onCameraPositionListener)
            throws RemoteException;

    void setOnChangeListener(SnapshotReadyCallback snapshotReadyCallback)
            throws RemoteException;

    void setOnCircleClickListener(@Nullable InfoWindowAdapter infoWindowAdapter)
            throws RemoteException;

    void setOnGroundOverlayClickListener(@Nullable OnGroundOverlayClickListener groundOverlayClickListener)
            throws RemoteException;

    void setOnIndoorStateChangeListener(
            @Nullable OnMyLocationButtonClickListener onMyLocationButtonClickListener)
            throws RemoteException;

    void setOnInfoWindowClickListener(@Nullable IndoorStateChangeListener indoorStateChangeListener)
            throws RemoteException;

    void setOnInfoWindowCloseListener(@Nullable OnMarkerDragListener onMarkerDragListener) throws RemoteException;

    void setOnInfoWindowLongClickListener(@Nullable PoiClickListener poiClickListener) throws RemoteException;

    void setOnMapClickListener(@Nullable InfoWindowClickListener infoWindowClickListener)
            throws RemoteException;

    void setOnMapLoadedCallback(@Nullable InfoWindowClickListener2 infoWindowClickListener2)
            throws RemoteException;

    void setOnMapLongClickListener(@Nullable MapLongClickListener mapLongClickListener)
            throws RemoteException;

    void setOnMarkerClickListener(@Nullable MyLocationClickListener myLocationClickListener)
            throws RemoteException;

    void setOnMarkerDragListener(@Nullable MapCallbackListener mapCallbackListener)
            throws RemoteException;

    void setOnMarkerInfoWindowListener(
            @Nullable OnCameraMoveStartedListener onCameraMoveStartedListener)
            throws RemoteException;

    void setOnMyLocationButtonClickListener(
            @Nullable OnCircleClickListener onCircleClickListener)
            throws RemoteException;

    void setOnMyLocationChangeListener(@Nullable MapReadyListener mapReadyListener)
            throws RemoteException;

    void setOnMyLocationListener(@Nullable MarkerClickListener markerClickListener)
            throws RemoteException;

    void setOnPolygonClickListener(@Nullable PolylineClickListener polylineClickListener)
            throws RemoteException;

    void setOnPolylineClickListener(
            @Nullable InfoWindowLongClickListener infoWindowLongClickListener)
            throws RemoteException;

    /**
     * Takes four int padding values in one call, so all sides change together.
     */
    void setPadding(
            int i,
            int i1,
            int i2,
            int i3)
            throws RemoteException;

    void setMapStyle(@Nullable String mapStylePath) throws RemoteException;

    /**
     * The maximum and minimum zoom preferences are separate calls taking floats, so either can be
     * set without the other.
     */
    void setMaxZoomPreference(float z) throws RemoteException;

    void setMinZoomPreference(float z) throws RemoteException;

    void setTrafficEnabled(boolean b) throws RemoteException;

    void setZoomGesturesEnabled(boolean b) throws RemoteException;

    void setLatLngBoundsForCameraTarget(@Nullable LatLngBounds latLngBounds) throws RemoteException;


    /**
     * onCreate and onSaveInstanceState both require a non-null Bundle.
     */
    void onCreate(@NonNull Bundle activityLifecycleCallbacksBundle) throws RemoteException;

    void onSaveInstanceState(@NonNull Bundle activityLifecycleCallbacksBundle) throws RemoteException;



    void setOnMyLocationClickListener(
            @Nullable OnMyLocationChangeListener onMyLocationChangeListener)
            throws RemoteException;


    /**
     * Takes an OnVoidCallback, the callback interface whose one method has no arguments.
     */
    void setOnCancelListener(@Nullable OnVoidCallback onMyLocationDisabledListener)
            throws RemoteException;


    void onStart() throws RemoteException;

    void onStop() throws RemoteException;

    void onPause() throws RemoteException;


    void onDestroyView() throws RemoteException;

    void onDestroy() throws RemoteException;

    void onLowMemory() throws RemoteException;

    void onEnterAmbient() throws RemoteException;

    void onExitAmbient() throws RemoteException;

    /**
     * A second onDestroy overload that takes a Bundle, distinct from the no-argument onDestroy
     * above; the argument decides which one is called.
     */
    void onDestroy(@NonNull Bundle activityLifecycleCallbacksBundle) throws RemoteException;

    void clear() throws RemoteException;


}
