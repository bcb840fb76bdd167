/*
 * Binder interface through which a host fragment forwards its lifecycle to a map implementation,
 * from onInflate and onCreate through start, resume, pause and stop to destroy. Objects such as
 * the activity, inflater and parent view cross the boundary wrapped in ObjectWrapper. The map is
 * reached directly through getMap, or later through a MapReadyCallback passed to getMapAsync.
 */
package maps.internal;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import app.lifecycle.ObjectWrapper;

import com.google.android.gms.maps.GoogleMapOptions;

import androidx.annotation.NonNull;

import javax.annotation.Nullable;

public interface MapFragmentDelegate extends IInterface {

    /**
     * Receives the inflater and parent view wrapped, plus a non-null Bundle, and returns the
     * created view wrapped the same way.
     */
    @NonNull ObjectWrapper onCreateView(@NonNull ObjectWrapper layoutInflaterObjectWrapper, @NonNull ObjectWrapper viewGroupObjectWrapper,
                                        @NonNull Bundle activityLifecycleCallbacksBundle) throws RemoteException;

    void onInflate(@NonNull ObjectWrapper activityObjectWrapper, @Nullable GoogleMapOptions googleMapOptions, @NonNull Bundle activityLifecycleCallbacksBundle)
            throws RemoteException;

    void onCreate(@NonNull Bundle activityLifecycleCallbacksBundle) throws RemoteException;

    void onViewCreated() throws RemoteException;

    void onSaveInstanceState(@NonNull Bundle activityLifecycleCallbacksBundle) throws RemoteException;

    void getMapAsync(MapReadyCallback mapReadyCallback) throws RemoteException;

    void onStart() throws RemoteException;

    void onResume() throws RemoteException;

    void onStop() throws RemoteException;

    void onPause() throws RemoteException;


    boolean isReady() throws RemoteException;

    void onDestroyView() throws RemoteException;

    void onDestroy() throws RemoteException;

    void onLowMemory() throws RemoteException;

    void onExitAmbient() throws RemoteException;

    @NonNull GoogleMapDelegate getMap() throws RemoteException;

    void onDestroy(@NonNull Bundle activityLifecycleCallbacksBundle) throws RemoteException;
}
