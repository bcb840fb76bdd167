/*
 * Relays a Fragment's lifecycle to a maps.internal.StreetViewFragmentDelegate, whose calls can
 * throw RemoteException. Every override forwards to one delegate method and rethrows any
 * RemoteException as the unchecked RemoteCallException. Methods that carry a Bundle give the
 * delegate a fresh copy and then copy it back into the caller's Bundle, so the delegate's writes
 * reach the caller. The fragment itself is read only in onCreate, for its panorama options
 * argument.
 */
package app.streetview;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import annotations.ClassMarker;
import com.google.android.gms.common.internal.Preconditions;
import maps.internal.BundleUtil;
import maps.internal.MapLoadListener;
import app.lifecycle.ObjectWrapper;
import maps.model.RemoteCallException;
import androidx.annotation.Nullable;

@ClassMarker
public final class StreetViewFragmentDelegate implements MapLoadListener {
    /**
     * Target of every forwarded call; non-null once construction succeeds.
     */
    public final maps.internal.StreetViewFragmentDelegate delegate;
    public final Fragment fragment;

    /**
     * Preconditions.checkNotNull makes construction fail at once if either argument is null, so no
     * later method needs its own null check.
     */
    public StreetViewFragmentDelegate(Fragment fragment, maps.internal.StreetViewFragmentDelegate delegate) {
        this.delegate = Preconditions.checkNotNull(delegate);
        this.fragment = Preconditions.checkNotNull(fragment);
    }

    @Override // maps.internal.MapLoadListener
    public final void onStart() {
        try {
            this.delegate.onCreate();
        } catch (RemoteException e) {
            // Translating to the unchecked RemoteCallException keeps the override's signature free
            // of checked exceptions; the same translation repeats in each method below.
            throw new RemoteCallException(e);
        }
    }

    @Override // maps.internal.MapLoadListener
    public final void onResume() {
        try {
            this.delegate.onStart();
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    @Override // maps.internal.MapLoadListener
    public final void onPause() {
        try {
            this.delegate.onResume();
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    @Override // maps.internal.MapLoadListener
    public final void onMapReady(PanoramaCallback callback) {
        try {
            // The caller's callback is not handed over directly: PanoramaReadyStub receives the
            // delegate's ready call and passes the panorama on wrapped as StreetViewPanoramaImpl.
            this.delegate.getMapViewDelegate(new PanoramaReadyStub(this, callback));
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    @Override // maps.internal.MapLoadListener
    public final void onInflate(Activity activity, Bundle attrs, @Nullable Bundle savedState) {
        try {
            // The delegate works on a fresh Bundle seeded from savedState; copying it back
            // afterwards makes anything the delegate added visible in the caller's Bundle.
            Bundle copy = new Bundle();
            BundleUtil.copy(savedState, copy);
            // The activity crosses the remote boundary wrapped in ObjectWrapper rather than as a
            // raw reference.
            this.delegate.onInflateOptions(ObjectWrapper.wrap(activity), null, copy);
            BundleUtil.copy(copy, savedState);
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    @Override // maps.internal.MapLoadListener
    public final void onSaveInstanceState(Bundle savedState) {
        try {
            // Same copy-in, copy-out round trip: whatever state the delegate writes into the copy
            // ends up in the Bundle the caller passed in.
            Bundle copy = new Bundle();
            BundleUtil.copy(savedState, copy);
            this.delegate.onSaveInstanceState(copy);
            BundleUtil.copy(copy, savedState);
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    @Override // maps.internal.MapLoadListener
    public final android.view.View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            Bundle copy = new Bundle();
            BundleUtil.copy(savedInstanceState, copy);
            // Inflater and container are wrapped for the remote call, and the created view comes
            // back wrapped as well.
            ObjectWrapper onCreateView = this.delegate.onCreateView(ObjectWrapper.wrap(inflater), ObjectWrapper.wrap(container), copy);
            BundleUtil.copy(copy, savedInstanceState);
            // The unwrapped object is cast to View, so a result of any other type would throw
            // ClassCastException here.
            return (android.view.View) ObjectWrapper.unwrap(onCreateView);
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    @Override // maps.internal.MapLoadListener
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        try {
            Bundle copy = new Bundle();
            BundleUtil.copy(savedInstanceState, copy);
            // Hand the fragment's panorama options on to the delegate
            Bundle arguments = this.fragment.getArguments();
            // The options are added only when the fragment has arguments and they hold this key;
            // otherwise the delegate sees just the copied saved state.
            if (arguments != null && arguments.containsKey("StreetViewPanoramaOptions")) {
                BundleUtil.putParcelable(copy, "StreetViewPanoramaOptions", arguments.getParcelable("StreetViewPanoramaOptions"));
            }
            // The copy already holds both the saved state and any options, so the delegate
            // receives everything in a single Bundle.
            this.delegate.onInflate(copy);
            BundleUtil.copy(copy, savedInstanceState);
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    @Override // maps.internal.MapLoadListener
    public final void onLowMemory() {
        try {
            this.delegate.onLowMemory();
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    @Override // maps.internal.MapLoadListener
    public final void onDestroy() {
        try {
            this.delegate.onPause();
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    @Override // maps.internal.MapLoadListener
    public final void onStop() {
        try {
            this.delegate.onStop();
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    @Override // maps.internal.MapLoadListener
    public final void onDestroyView() {
        try {
            this.delegate.onDestroyView();
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }
}
