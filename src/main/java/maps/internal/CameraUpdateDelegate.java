/*
 * Binder interface whose every method builds a camera update from its arguments and returns it
 * wrapped in an ObjectWrapper. The update can be a full CameraPosition, a target LatLng with or
 * without zoom, or bounds with padding or with an explicit width and height. It can also be a
 * scroll, or a zoom step or level.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import app.lifecycle.ObjectWrapper;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import androidx.annotation.NonNull;

public interface CameraUpdateDelegate extends IInterface {

    @NonNull ObjectWrapper newCameraPosition(@NonNull CameraPosition cameraPosition) throws RemoteException;

    @NonNull ObjectWrapper newLatLng(@NonNull LatLng latLng) throws RemoteException;

    @NonNull ObjectWrapper newLatLngBoundsPadding(@NonNull LatLngBounds bounds, int padding) throws RemoteException;

    /**
     * Unlike newLatLngBoundsPadding, this also takes the width and height that the bounds are
     * fitted into.
     */
    @NonNull ObjectWrapper newLatLngBoundsWithSize(@NonNull LatLngBounds bounds, int width, int height, int padding) throws RemoteException;

    @NonNull ObjectWrapper newLatLngZoom(@NonNull LatLng latLng, float f) throws RemoteException;

    @NonNull ObjectWrapper scrollBy(float f, float f2) throws RemoteException;

    @NonNull ObjectWrapper zoomBy(float f, int i, int i2) throws RemoteException;

    @NonNull ObjectWrapper zoomIn() throws RemoteException;

    @NonNull ObjectWrapper zoomOut() throws RemoteException;

    @NonNull ObjectWrapper zoomTo(float f) throws RemoteException;

    @NonNull ObjectWrapper newZoom(float f) throws RemoteException;
}
