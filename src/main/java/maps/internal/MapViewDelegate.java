/*
 * Binder interface through which a host map view forwards lifecycle events and saved-state Bundles
 * to a map implementation. The map is reached directly through getMap, later through a
 * MapReadyCallback passed to getMapAsync, or as the ObjectWrapper returned by getMapDelegate.
 */
package maps.internal;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import app.lifecycle.ObjectWrapper;

import androidx.annotation.NonNull;

public interface MapViewDelegate extends IInterface {

    void onCreate(@NonNull Bundle activityLifecycleCallbacksBundle) throws RemoteException;

    void onSaveInstanceState(@NonNull Bundle activityLifecycleCallbacksBundle) throws RemoteException;

    @NonNull ObjectWrapper getMapDelegate() throws RemoteException;

    void getMapAsync(MapReadyCallback mapReadyCallback) throws RemoteException;

    void onStart() throws RemoteException;

    void onStop() throws RemoteException;

    void onPause() throws RemoteException;

    @NonNull GoogleMapDelegate getMap() throws RemoteException;

    void onDestroyView() throws RemoteException;

    void onDestroy() throws RemoteException;

    void onLowMemory() throws RemoteException;

    void onExitAmbient() throws RemoteException;

    /**
     * A Bundle-taking overload, separate from the no-argument onDestroy.
     */
    void onDestroy(@NonNull Bundle activityLifecycleCallbacksBundle) throws RemoteException;

}
