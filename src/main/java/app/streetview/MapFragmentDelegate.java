/*
 * Adapts fragment lifecycle calls from the MapDelegateListener interface onto a
 * maps.internal.MapFragmentDelegate that lives behind a remote interface. Each method forwards one
 * call and turns the checked RemoteException into the unchecked RemoteCallException. Methods that
 * carry state never pass the caller's Bundle across: the remote side gets a fresh Bundle filled
 * through BundleUtil.copy, and whatever it leaves there is copied back afterwards, so results
 * still reach the caller's bundle.
 */
package app.streetview;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.lifecycle.ObjectWrapper;

import com.google.android.gms.common.internal.Preconditions;

import com.google.android.gms.maps.GoogleMapOptions;

import maps.internal.BundleUtil;
import maps.internal.MapDelegateListener;
import maps.model.RemoteCallException;

import com.google.android.gms.common.annotation.KeepForSdk;
import androidx.annotation.Nullable;

@KeepForSdk
public final class MapFragmentDelegate implements MapDelegateListener {
    public final Fragment fragment;
    public final maps.internal.MapFragmentDelegate delegate;

    /**
     * Both arguments are required; the remote delegate is checked first, so a null there fails
     * before the fragment is looked at.
     */
    public MapFragmentDelegate(Fragment fragment, maps.internal.MapFragmentDelegate mapFragmentDelegate) {
        this.delegate = Preconditions.checkNotNull(mapFragmentDelegate);
        this.fragment = Preconditions.checkNotNull(fragment);
    }

    /**
     * Passes a copy of the caller's bundle to the remote onDestroy(Bundle) overload and copies the
     * result back into the same bundle.
     */
    public final void saveState(@Nullable Bundle bundle) {
        try {
            Bundle bundle2 = new Bundle();
            BundleUtil.copy(bundle, bundle2);
            this.delegate.onDestroy(bundle2);
            BundleUtil.copy(bundle2, bundle);
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    /**
     * Forwards to the remote onExitAmbient and wraps any remote failure.
     */
    public final void release() {
        try {
            this.delegate.onExitAmbient();
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    /**
     * The plain lifecycle methods below forward one-to-one with no arguments; only the exception
     * type changes.
     */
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
    public final void onStart() {
        try {
            this.delegate.onStart();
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
     * Map options from the fragment's arguments under "MapOptions" are added to the copied bundle,
     * so the remote onCreate sees them even when the saved state is null or lacks them. Without
     * that key in the arguments, only the copied state goes across.
     */
    @Override
    public final void onCreate(@Nullable Bundle bundle) {
        try {
            Bundle bundle2 = new Bundle();
            BundleUtil.copy(bundle, bundle2);
            Bundle arguments = this.fragment.getArguments();
            if (arguments != null && arguments.containsKey("MapOptions")) {
                BundleUtil.putParcelable(bundle2, "MapOptions", arguments.getParcelable("MapOptions"));
            }
            this.delegate.onCreate(bundle2);
            BundleUtil.copy(bundle2, bundle);
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    /**
     * Options come from the given bundle under "MapOptions" before the try block; a missing key
     * passes null options on, and a value of another type throws ClassCastException that is not
     * wrapped.
     */
    @Override
    public final void onInflate(Activity activity, Bundle bundle, @Nullable Bundle bundle2) {
        GoogleMapOptions googleMapOptions = (GoogleMapOptions) bundle.getParcelable("MapOptions");
        try {
            Bundle bundle3 = new Bundle();
            BundleUtil.copy(bundle2, bundle3);
            this.delegate.onInflate(ObjectWrapper.wrap(activity), googleMapOptions, bundle3);
            BundleUtil.copy(bundle3, bundle2);
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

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

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        try {
            Bundle bundle2 = new Bundle();
            BundleUtil.copy(bundle, bundle2);
            // Thread policy is relaxed to permitAll only around the remote view creation, so its
            // disk or network work is not flagged; the finally block restores the previous policy
            // even when the remote call throws.
            StrictMode.ThreadPolicy threadPolicy = StrictMode.getThreadPolicy();
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(threadPolicy).permitAll().build());
            ObjectWrapper onCreateView;
            try {
                onCreateView = this.delegate.onCreateView(ObjectWrapper.wrap(layoutInflater), ObjectWrapper.wrap(viewGroup), bundle2);
            } finally {
                StrictMode.setThreadPolicy(threadPolicy);
            }
            BundleUtil.copy(bundle2, bundle);
            // The remote side returns the view wrapped; it is unwrapped and cast to View here.
            return (View) ObjectWrapper.unwrap(onCreateView);
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    /**
     * The DoorInfo callback is wrapped in StreetViewLifecycleAdapterAlt together with this
     * delegate and handed to the remote getMapAsync.
     */
    @Override
    public final void onMapLoaded(DoorInfo mapReadyCallback) {
        try {
            this.delegate.getMapAsync(new StreetViewLifecycleAdapterAlt(this, mapReadyCallback));
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }
}
