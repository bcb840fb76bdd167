/*
 * Adapts fragment lifecycle calls to a remote MapFragmentDelegate. Each method forwards to the
 * delegate and rethrows any RemoteException as the unchecked RemoteCallException, so callers need
 * no checked handling. Methods that take a Bundle never pass the caller's Bundle across: they copy
 * it into a fresh Bundle with BundleUtil.copy, pass the copy, then copy the result back, so
 * whatever the delegate wrote reaches the caller. onMapLoaded turns a DoorInfo into a
 * StreetViewLifecycleAdapter for the remote getMapAsync, which later hands the ready map to that
 * DoorInfo as an OperationType.
 */
package app.streetview;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.dynamic.IObjectWrapper;
import app.lifecycle.ObjectWrapper;
import com.google.android.gms.maps.GoogleMapOptions;

import androidx.annotation.NonNull;
import maps.internal.BundleUtil;
import maps.internal.MapDelegateListener;
import maps.internal.MapFragmentDelegate;
import maps.model.RemoteCallException;

/**
 * A proxy used to forward calls from a {@link Fragment} to a map.
 */
@VisibleForTesting
public final class MapFragmentDelegate2 implements MapDelegateListener {
    public final MapFragmentDelegate delegate;

    public final Fragment fragment;

    public MapFragmentDelegate2(Fragment fragment, MapFragmentDelegate delegate) {
        // Both references are required up front, so a null one fails at construction rather than
        // on the first lifecycle call.
        this.delegate = Preconditions.checkNotNull(delegate);
        this.fragment = Preconditions.checkNotNull(fragment);
    }

    @Override
    public final void onPause() {
        try {
            this.delegate.onPause();
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    @Override
    public final void onResume() {
        try {
            this.delegate.onResume();
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    @Override
    public final void onStart() {
        try {
            this.delegate.onStart();
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    @Override
    public final void onInflate(Activity activity, Bundle attributes, @NonNull Bundle savedState) {
        // The options come from the inflation attributes under the MapOptions key; when that key
        // is missing, null is passed on.
        GoogleMapOptions options = (GoogleMapOptions) attributes.getParcelable("MapOptions");

        try {
            // Copy in, call, copy back: the last copy is what returns the delegate's changes to
            // savedState.
            Bundle stateCopy = new Bundle();
            BundleUtil.copy(savedState, stateCopy);
            this.delegate.onInflate(ObjectWrapper.wrap(activity), options, stateCopy);
            BundleUtil.copy(stateCopy, savedState);
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle state) {
        try {
            // Without the copy-back after the remote call, entries the delegate adds to stateCopy
            // would never reach state.
            Bundle stateCopy = new Bundle();
            BundleUtil.copy(state, stateCopy);
            this.delegate.onSaveInstanceState(stateCopy);
            BundleUtil.copy(stateCopy, state);
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, @NonNull ViewGroup container, @NonNull Bundle bundle) {
        IObjectWrapper viewWrapper;
        try {
            Bundle bundleCopy = new Bundle();
            BundleUtil.copy(bundle, bundleCopy);
            viewWrapper = this.delegate.onCreateView(ObjectWrapper.wrap(inflater), ObjectWrapper.wrap(container), bundleCopy);
            BundleUtil.copy(bundleCopy, bundle);
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }

        // The remote side returns the view wrapped; unwrapping and casting recovers the View the
        // fragment shows.
        return (View) ObjectWrapper.unwrap(viewWrapper);
    }

    @Override
    public final void onMapLoaded(final DoorInfo doorInfo) {
        try {
            // A new adapter is built for each request and carries the DoorInfo that will receive
            // the ready map.
            this.delegate.getMapAsync(new StreetViewLifecycleAdapter(this, doorInfo));
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    /**
     * Unlike the no-argument onDestroy below, this variant gives the delegate a Bundle copy and
     * copies its entries back into state.
     */
    public final void onSaveState(@NonNull Bundle state) {
        try {
            Bundle stateCopy = new Bundle();
            BundleUtil.copy(state, stateCopy);
            this.delegate.onDestroy(stateCopy);
            BundleUtil.copy(stateCopy, state);
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    public final void onDestroyView() {
        try {
            this.delegate.onDestroyView();
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    @Override
    public final void onCreate(@NonNull Bundle state) {
        try {
            Bundle stateCopy = new Bundle();
            BundleUtil.copy(state, stateCopy);
            // Map options from the fragment's arguments go into the copy only, so state gains the
            // MapOptions entry through the copy-back after onCreate; when there are no arguments
            // or no such key, nothing is added.
            Bundle arguments = this.fragment.getArguments();
            if (arguments != null && arguments.containsKey("MapOptions")) {
                BundleUtil.putParcelable(stateCopy, "MapOptions", arguments.getParcelable("MapOptions"));
            }

            this.delegate.onCreate(stateCopy);
            BundleUtil.copy(stateCopy, state);
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    @Override
    public final void onLowMemory() {
        try {
            this.delegate.onLowMemory();
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    @Override
    public final void onStop() {
        try {
            this.delegate.onStop();
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    @Override
    public final void onDestroy() {
        try {
            this.delegate.onDestroy();
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    public final void onSaveInstanceState() {
        try {
            this.delegate.onExitAmbient();
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }
}
