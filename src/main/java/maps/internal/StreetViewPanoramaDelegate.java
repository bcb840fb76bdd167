/*
 * Binder interface for controlling a Street View panorama. It covers camera moves, gesture and
 * display toggles, choosing a position or panorama, registering listeners, and looking up
 * panoramas near a location. Every call may throw RemoteException, so callers must handle a remote
 * failure on each access.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;
import com.google.android.gms.maps.model.StreetViewPanoramaLocation;

import androidx.annotation.NonNull;
import javax.annotation.Nullable;
import app.lifecycle.ObjectWrapper;
import com.google.android.gms.maps.model.StreetViewSource;

public interface StreetViewPanoramaDelegate extends IInterface {
    void animateCamera(@NonNull StreetViewPanoramaCamera camera, long ms) throws RemoteException;

    @NonNull
    ProjectionDelegate getProjection() throws RemoteException;

    @NonNull
    StreetViewPanoramaCamera getPanoramaCamera() throws RemoteException;

    boolean isCompassEnabled() throws RemoteException;

    boolean isPanningGesturesEnabled() throws RemoteException;

    boolean isUserNavigationEnabled() throws RemoteException;

    boolean isZoomGesturesEnabled() throws RemoteException;

    boolean isStreetNamesEnabled() throws RemoteException;

    void setStreetNamesEnabled(boolean z) throws RemoteException;

    StreetViewPanoramaLocation getPanoramaLocation() throws RemoteException;

    /**
     * Each of the four listener setters accepts null, per its annotation.
     */
    void setOnStreetViewPanoramaCameraChangeListener(@Nullable StreetViewCameraChangeListener listener) throws RemoteException;

    void setOnStreetViewPanoramaChangeListener(@Nullable StreetViewChangeListener listener) throws RemoteException;

    void setOnStreetViewPanoramaClickListener(@Nullable StreetViewClickListener listener) throws RemoteException;

    void setOnStreetViewPanoramaLongClickListener(@Nullable StreetViewLongClickListener listener) throws RemoteException;

    void setPanningGesturesEnabled(boolean z) throws RemoteException;

    /**
     * The position can be set by panorama id, by LatLng, or by LatLng with an int named radius;
     * neither the id nor the location may be null.
     */
    void setPanoramaId(@NonNull String str) throws RemoteException;

    void setPosition(@NonNull LatLng location) throws RemoteException;

    void setPositionWithZoom(@NonNull LatLng location, int radius) throws RemoteException;

    void setZoomGesturesEnabled(boolean z) throws RemoteException;

    void setCompassEnabled(boolean z) throws RemoteException;

    void setUserNavigationEnabled(boolean z) throws RemoteException;

    /**
     * Both near-position lookups return void and take a nullable StreetViewSource; the second one
     * adds an int radius.
     */
    void getPanoramaNearPosition(@NonNull LatLng location, @Nullable StreetViewSource source) throws RemoteException;

    void getPanoramaNearPositionWithRadius(@NonNull LatLng location, int radius, @Nullable StreetViewSource source) throws RemoteException;

    /**
     * getStreetViewIcon and getBitmapDescriptor convert in opposite directions between an
     * ObjectWrapper and a StreetViewPanoramaOrientation, and only the second may return null.
     */
    @NonNull
    com.google.android.gms.maps.model.StreetViewPanoramaOrientation getStreetViewIcon(@NonNull ObjectWrapper render) throws RemoteException;

    @Nullable
    ObjectWrapper getBitmapDescriptor(@NonNull com.google.android.gms.maps.model.StreetViewPanoramaOrientation descriptor) throws RemoteException;
}
