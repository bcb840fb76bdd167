/*
 * Binder interface that a fragment host calls to forward its lifecycle events, create the view,
 * and reach the panorama through getStreetViewPanoramaDelegate. The inflater, the container and
 * the created view all travel as ObjectWrapper values, and isReady returns a boolean readiness
 * flag.
 */
package maps.internal;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.StreetViewPanoramaOptions;

import androidx.annotation.NonNull;
import javax.annotation.Nullable;
import app.lifecycle.ObjectWrapper;

public interface StreetViewFragmentDelegate extends IInterface {
    @NonNull
    StreetViewPanoramaDelegate getStreetViewPanoramaDelegate() throws RemoteException;

    @NonNull
    ObjectWrapper onCreateView(@NonNull ObjectWrapper inflater, @NonNull ObjectWrapper container, @NonNull Bundle savedInstanceState) throws RemoteException;

    /**
     * Returns nothing, so any result can reach the caller only through the StreetViewReadyCallback
     * argument.
     */
    void getMapViewDelegate(StreetViewReadyCallback callback) throws RemoteException;

    boolean isReady() throws RemoteException;

    void onCreate() throws RemoteException;

    void onDestroyView() throws RemoteException;

    void onDestroy() throws RemoteException;

    void onInflate(@NonNull Bundle bundle) throws RemoteException;

    /**
     * Unlike onCreateView, this method accepts null for both the options and the saved state.
     */
    void onInflateOptions(@NonNull ObjectWrapper objectWrapper, @Nullable StreetViewPanoramaOptions options, @Nullable Bundle savedInstanceState) throws RemoteException;

    void onLowMemory() throws RemoteException;

    void onPause() throws RemoteException;

    void onResume() throws RemoteException;

    void onSaveInstanceState(@NonNull Bundle bundle) throws RemoteException;

    void onStart() throws RemoteException;

    void onStop() throws RemoteException;
}
