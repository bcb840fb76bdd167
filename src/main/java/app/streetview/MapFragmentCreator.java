/*
 * Builds the map-fragment delegate lazily, only once both a host Activity and a creation listener
 * are known, whichever arrives second. The internal delegate comes from the creator that
 * MapsCreatorLoader loads, is wrapped in MapFragmentDelegate and handed to the listener. DoorInfo
 * callbacks registered before that moment wait in a list and are replayed onto the new delegate,
 * and later ones go to it directly.
 */
package app.streetview;

import com.google.android.gms.maps.MapsInitializer;

import android.app.Activity;
import android.os.RemoteException;

import androidx.fragment.app.Fragment;

import com.google.android.gms.dynamic.OnDelegateCreatedListener;
import app.lifecycle.LifecycleFragmentDelegate;
import app.lifecycle.ObjectWrapper;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;

import java.util.ArrayList;
import java.util.List;

import maps.internal.MapsCreatorLoader;
import maps.model.RemoteCallException;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public final class MapFragmentCreator extends LifecycleFragmentDelegate<MapFragmentDelegate> {
    /**
     * Set by initialize; together with activity it gates createDelegate, and it receives the
     * wrapped delegate.
     */
    public OnDelegateCreatedListener<MapFragmentDelegate> listener;
    public Activity activity;
    public final Fragment fragment;
    /**
     * Callbacks queued by addCallback while no delegate exists; emptied only after a delegate has
     * been created.
     */
    public final List<DoorInfo> pendingCallbacks = new ArrayList();

    @KeepForSdk
    public MapFragmentCreator(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Does nothing until activity and listener are both set, and does nothing again once a
     * delegate exists, so repeated calls from setActivity and initialize cannot build a second
     * one. A null delegate from the creator leaves the queue untouched for a later attempt;
     * missing Play services is swallowed the same way.
     */
    public final void createDelegate() {
        if (this.activity != null && this.listener != null && getDelegate() == null) {
            try {
                MapsInitializer.initialize(this.activity);
                maps.internal.MapFragmentDelegate mapFragmentDelegate = MapsCreatorLoader.load(this.activity, null).onCreateView(ObjectWrapper.wrap(this.activity));
                if (mapFragmentDelegate != null) {
                    this.listener.onDelegateCreated(new MapFragmentDelegate(this.fragment, mapFragmentDelegate));
                    // Relies on getDelegate() now returning the delegate just given to the
                    // listener; each queued callback is replayed in the order it was added.
                    for (DoorInfo callback : this.pendingCallbacks) {
                        getDelegate().onMapLoaded(callback);
                    }
                    this.pendingCallbacks.clear();
                }
            } catch (RemoteException e) {
                // Remote failures surface as the unchecked RemoteCallException, since
                // createDelegate declares no checked exceptions.
                throw new RemoteCallException(e);
            } catch (GooglePlayServicesNotAvailableException e2) {
                // services unavailable: no delegate is created
            }
        }
    }

    @Override
    public final void initialize(OnDelegateCreatedListener<MapFragmentDelegate> listener) {
        this.listener = listener;
        createDelegate();
    }

    /**
     * Sends the callback at once when a delegate exists, otherwise queues it so createDelegate can
     * replay it later.
     */
    public final void addCallback(DoorInfo mapReadyCallback) {
        if (getDelegate() != null) {
            getDelegate().onMapLoaded(mapReadyCallback);
        } else {
            this.pendingCallbacks.add(mapReadyCallback);
        }
    }

    public static void setActivity(MapFragmentCreator creator, Activity activity) {
        creator.activity = activity;
        creator.createDelegate();
    }
}
