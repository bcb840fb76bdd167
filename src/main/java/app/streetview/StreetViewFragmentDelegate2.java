/*
 * Adapts fragment lifecycle calls from the MapLoadListener interface onto a remote
 * StreetViewFragmentDelegate, mapping each call to one remote method and wrapping every
 * RemoteException in RemoteCallException. Calls that carry state use a fresh Bundle filled by
 * BundleUtil.copy and copy the remote result back, so the caller's bundle is never sent across
 * directly. onMapReady is how a PanoramaCallback reaches the remote side.
 */
package app.streetview;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.lifecycle.ObjectWrapper;

import com.google.android.gms.common.internal.Preconditions;

import maps.internal.BundleUtil;
import maps.internal.MapLoadListener;
import maps.internal.StreetViewFragmentDelegate;
import maps.model.RemoteCallException;

import com.google.android.gms.common.annotation.KeepForSdk;
import androidx.annotation.Nullable;

@KeepForSdk
public final class StreetViewFragmentDelegate2 implements MapLoadListener {
    public final StreetViewFragmentDelegate delegate;
    public final Fragment fragment;

    public StreetViewFragmentDelegate2(Fragment fragment, StreetViewFragmentDelegate streetViewFragmentDelegate) {
        this.delegate = Preconditions.checkNotNull(streetViewFragmentDelegate);
        this.fragment = Preconditions.checkNotNull(fragment);
    }

    /**
     * Fragment arguments under "StreetViewPanoramaOptions" are merged into the copied state before
     * the remote onInflate(Bundle) call, so options set at construction reach the remote side on
     * every create, including recreation from saved state.
     */
    @Override
    public final void onCreate(@Nullable Bundle bundle) {
        try {
            Bundle bundle2 = new Bundle();
            BundleUtil.copy(bundle, bundle2);
            Bundle arguments = this.fragment.getArguments();
            if (arguments != null && arguments.containsKey("StreetViewPanoramaOptions")) {
                BundleUtil.putParcelable(bundle2, "StreetViewPanoramaOptions", arguments.getParcelable("StreetViewPanoramaOptions"));
            }
            this.delegate.onInflate(bundle2);
            BundleUtil.copy(bundle2, bundle);
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    /**
     * Copy in, remote save, copy back: the remote side writes into a fresh bundle and its entries
     * land in the caller's outgoing state.
     */
    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        try {
            Bundle bundle2 = new Bundle();
            BundleUtil.copy(bundle, bundle2);
            this.delegate.onSaveInstanceState(bundle2);
            BundleUtil.copy(bundle2, bundle);
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    /**
     * The no-argument lifecycle methods below forward one-to-one; only the exception type is
     * changed.
     */
    @Override
    public final void onDestroy() {
        try {
            this.delegate.onDestroy();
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
    public final void onResume() {
        try {
            this.delegate.onResume();
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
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
    public final void onStop() {
        try {
            this.delegate.onStop();
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    @Override
    public final void onDestroyView() {
        try {
            this.delegate.onDestroyView();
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

    /**
     * The attribute bundle is ignored here; the remote onInflateOptions gets the wrapped activity,
     * null options, and a copy of the saved state that is copied back after the call.
     */
    @Override
    public final void onInflate(Activity activity, Bundle bundle, @Nullable Bundle bundle2) {
        try {
            Bundle bundle3 = new Bundle();
            BundleUtil.copy(bundle2, bundle3);
            this.delegate.onInflateOptions(ObjectWrapper.wrap(activity), null, bundle3);
            BundleUtil.copy(bundle3, bundle2);
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    /**
     * Unlike the map delegate, the thread policy is left as it is around this remote view
     * creation; the returned wrapper is unwrapped and cast to View.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        try {
            Bundle bundle2 = new Bundle();
            BundleUtil.copy(bundle, bundle2);
            ObjectWrapper onCreateView = this.delegate.onCreateView(ObjectWrapper.wrap(layoutInflater), ObjectWrapper.wrap(viewGroup), bundle2);
            BundleUtil.copy(bundle2, bundle);
            return (View) ObjectWrapper.unwrap(onCreateView);
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    /**
     * The PanoramaCallback is wrapped in a StreetViewReadyAdapter and passed to the remote
     * getMapViewDelegate, which later delivers the panorama through that adapter.
     */
    @Override
    public final void onMapReady(PanoramaCallback panoramaCallback) {
        try {
            this.delegate.getMapViewDelegate(new StreetViewReadyAdapter(this, panoramaCallback));
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }
}
