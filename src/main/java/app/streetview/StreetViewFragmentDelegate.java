package app.streetview;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import annotations.ClassMarker;
import common.Checks;
import internal.BundleUtil;
import internal.IStreetViewFragmentDelegate;
import maps.internal.MapLoadListener;
import lifecycle.IObjectWrapper;
import lifecycle.ObjectWrapperUtil;
import maps.model.RemoteCallException;
import nullness.MaybeNull;

@ClassMarker
public final class StreetViewFragmentDelegate implements MapLoadListener {
    public final IStreetViewFragmentDelegate delegate;
    public final Fragment fragment;

    /**
     * Both arguments must be non-null; Checks rejects null at construction rather than on first
     * use.
     */
    public StreetViewFragmentDelegate(Fragment fragment, IStreetViewFragmentDelegate delegate) {
        this.delegate = Checks.checkNotNull(delegate);
        this.fragment = Checks.checkNotNull(fragment);
    }

    @Override // maps.internal.MapLoadListener
    public final void onStart() {
        try {
            this.delegate.onCreate();
        } catch (RemoteException e) {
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
            // The panorama arrives later through PanoramaReadyStub, not as a return value.
            this.delegate.getMapViewDelegate(new PanoramaReadyStub(this, callback));
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    @Override // maps.internal.MapLoadListener
    public final void onInflate(Activity activity, Bundle attrs, @MaybeNull Bundle savedState) {
        // Works on a copy so the delegate never gets the caller's bundle; any changes it makes are
        // copied back into savedState.
        try {
            Bundle copy = new Bundle();
            BundleUtil.copy(savedState, copy);
            // The attrs bundle is not passed on; the delegate gets null in its place.
            this.delegate.onInflateOptions(ObjectWrapperUtil.wrap(activity), null, copy);
            BundleUtil.copy(copy, savedState);
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    @Override // maps.internal.MapLoadListener
    public final void onCreate(Bundle savedState) {
        // Same copy-in, copy-out as above; this forwards to the delegate's onSaveInstanceState.
        try {
            Bundle copy = new Bundle();
            BundleUtil.copy(savedState, copy);
            this.delegate.onSaveInstanceState(copy);
            BundleUtil.copy(copy, savedState);
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    @Override // maps.internal.MapLoadListener
    public final android.view.View onCreateView(LayoutInflater inflater, @MaybeNull ViewGroup container, @MaybeNull Bundle savedInstanceState) {
        try {
            Bundle copy = new Bundle();
            BundleUtil.copy(savedInstanceState, copy);
            IObjectWrapper onCreateView = this.delegate.onCreateView(ObjectWrapperUtil.wrap(inflater), ObjectWrapperUtil.wrap(container), copy);
            BundleUtil.copy(copy, savedInstanceState);
            // The view comes back wrapped and must be unwrapped before the framework can use it.
            return (android.view.View) ObjectWrapperUtil.unwrap(onCreateView);
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    @Override // maps.internal.MapLoadListener
    public final void onCreateFragmentState(@MaybeNull Bundle savedInstanceState) {
        try {
            Bundle copy = new Bundle();
            BundleUtil.copy(savedInstanceState, copy);
            // Hand the fragment's panorama options on to the delegate
            Bundle arguments = this.fragment.getArguments();
            // Skipped when there are no arguments or no options key, leaving the copy as restored.
            if (arguments != null && arguments.containsKey("StreetViewPanoramaOptions")) {
                BundleUtil.putParcelable(copy, "StreetViewPanoramaOptions", arguments.getParcelable("StreetViewPanoramaOptions"));
            }
            // Forwards to the delegate's onInflate.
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
        // Forwards to the delegate's onPause, not onDestroy.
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
