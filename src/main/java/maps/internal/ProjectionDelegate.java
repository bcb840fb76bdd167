/*
 * Binder interface for coordinate conversion. fromScreenLocation takes an ObjectWrapper and
 * returns a LatLng, toScreenLocation turns a LatLng into an ObjectWrapper, and getVisibleRegion
 * returns a VisibleRegion.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import app.lifecycle.ObjectWrapper;

import com.google.android.gms.maps.model.LatLng;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.VisibleRegion;

public interface ProjectionDelegate extends IInterface {
    @NonNull LatLng fromScreenLocation(@NonNull ObjectWrapper objectWrapper) throws RemoteException;

    @NonNull ObjectWrapper toScreenLocation(@NonNull LatLng latLng) throws RemoteException;

    @NonNull VisibleRegion getVisibleRegion() throws RemoteException;
}
