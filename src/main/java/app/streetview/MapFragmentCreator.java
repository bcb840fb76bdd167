package app.streetview;

import android.app.Activity;
import android.os.RemoteException;

import androidx.fragment.app.Fragment;

import app.lifecycle.DelegateCreatedListener;
import app.lifecycle.LifecycleFragmentDelegate;
import app.lifecycle.ObjectWrapper;

import availability.ServicesUnavailableException;

import java.util.ArrayList;
import java.util.List;

import maps.internal.CreatorFactory;
import maps.internal.IMapFragmentDelegate;
import maps.model.RemoteCallException;

import sdkapi.SdkApi;

/**
 * Creates the map fragment delegate once both an activity and a listener are set, and queues ready
 * callbacks until then.
 */
@SdkApi
public final class MapFragmentCreator extends LifecycleFragmentDelegate<MapFragmentDelegate> {
    public DelegateCreatedListener<MapFragmentDelegate> listener;
    public Activity activity;
    public final Fragment fragment;
    public final List<MapReadyCallback> pendingCallbacks = new ArrayList();

    @SdkApi
    public MapFragmentCreator(Fragment fragment) {
        this.fragment = fragment;
    }

    public final void createDelegate() {
        // Creation needs both an activity and a listener and happens at most once. This lets
        // setActivity and initialize be called in either order.
        if (this.activity != null && this.listener != null && getDelegate() == null) {
            try {
                MapsLoader.initialize(this.activity);
                IMapFragmentDelegate mapFragmentDelegate = CreatorFactory.getCreator(this.activity, null).newMapFragmentDelegate(ObjectWrapper.wrap(this.activity));
                // A null delegate leaves pending callbacks queued for a later attempt.
                if (mapFragmentDelegate != null) {
                    this.listener.onDelegateCreated(new MapFragmentDelegate(this.fragment, mapFragmentDelegate));
                    for (MapReadyCallback callback : this.pendingCallbacks) {
                        getDelegate().addReadyCallback(callback);
                    }
                    // Cleared only after each queued callback is handed to the new delegate.
                    this.pendingCallbacks.clear();
                }
            } catch (RemoteException e) {
                throw new RemoteCallException(e);
            } catch (ServicesUnavailableException e2) {
                // services unavailable: no delegate is created
            }
        }
    }

    @Override
    public final void initialize(DelegateCreatedListener<MapFragmentDelegate> listener) {
        this.listener = listener;
        createDelegate();
    }

    public final void addCallback(MapReadyCallback mapReadyCallback) {
        if (getDelegate() != null) {
            getDelegate().addReadyCallback(mapReadyCallback);
        } else {
            this.pendingCallbacks.add(mapReadyCallback);
        }
    }

    public static void setActivity(MapFragmentCreator creator, Activity activity) {
        creator.activity = activity;
        creator.createDelegate();
    }
}
