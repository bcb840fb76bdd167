/*
 * Binder interface that carries lifecycle events to a Street View component; getView returns its
 * view as an ObjectWrapper, and getStreetViewPanoramaDelegate gives access to the panorama.
 */
package maps.internal;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.NonNull;
import app.lifecycle.ObjectWrapper;

public interface StreetViewLifecycleDelegate extends IInterface {
    @NonNull
    StreetViewPanoramaDelegate getStreetViewPanoramaDelegate() throws RemoteException;

    @NonNull
    ObjectWrapper getView() throws RemoteException;

    /**
     * Void return: results reach the caller only through the StreetViewReadyCallback passed in.
     */
    void getMapViewDelegate(StreetViewReadyCallback callback) throws RemoteException;

    void onCreate() throws RemoteException;

    void onDestroyView() throws RemoteException;

    void onInflate(@NonNull Bundle bundle) throws RemoteException;

    void onLowMemory() throws RemoteException;

    void onPause() throws RemoteException;

    void onSaveInstanceState(@NonNull Bundle bundle) throws RemoteException;

    void onStart() throws RemoteException;

    void onStop() throws RemoteException;
}
