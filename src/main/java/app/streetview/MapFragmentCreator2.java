/*
 * Defers creating a fragment's map delegate until both an Activity and a delegate listener are
 * known, and buffers map requests made before that. setActivity and createDelegate may arrive in
 * either order; each stores its input and calls tryCreateDelegate, and whichever comes second
 * builds the remote MapFragmentDelegate, wraps it in MapFragmentDelegate2 and hands it to the
 * listener. Queued DoorInfo requests are then replayed in arrival order through
 * MapFragmentDelegate2.onMapLoaded, which starts the remote getMapAsync.
 */
package app.streetview;

import com.google.android.gms.maps.MapsInitializer;

import android.app.Activity;
import android.app.Fragment;
import android.os.RemoteException;

import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import app.lifecycle.ObjectWrapper;
import com.google.android.gms.dynamic.OnDelegateCreatedListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import maps.internal.MapFragmentDelegate;
import maps.internal.MapsCreatorLoader;
import maps.model.RemoteCallException;

/**
 * Creates the map delegate for a {@link Fragment} and forwards queued map callbacks to it.
 */
@VisibleForTesting
public final class MapFragmentCreator2 extends DeferredLifecycleHelper<MapFragmentDelegate2> {
    public Activity activity;
    public final Fragment fragment;
    public OnDelegateCreatedListener<MapFragmentDelegate2> delegateListener;
    /**
     * Filled only while no delegate exists, and emptied after a successful replay.
     */
    public final List<DoorInfo> pendingCallbacks = new ArrayList<>();


    @VisibleForTesting
    public MapFragmentCreator2(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void createDelegate(OnDelegateCreatedListener<MapFragmentDelegate2> listener) {
        this.delegateListener = listener;
        this.tryCreateDelegate();
    }

    public final void getMapAsync(DoorInfo doorInfo) {
        // Once a delegate exists, requests go straight through and the queue no longer grows.
        if (this.getDelegate() != null) {
            (this.getDelegate()).
                    onMapLoaded(doorInfo);
        } else {
            this.pendingCallbacks.add(doorInfo);
        }

    }

    public final void tryCreateDelegate() {
        // The getDelegate() check makes repeat calls, such as setActivity after creation, do
        // nothing instead of building a second delegate.
        if (this.activity != null && this.delegateListener != null && this.getDelegate() == null) {
            try {
                MapsInitializer.initialize(this.activity);
                MapFragmentDelegate mapDelegate = MapsCreatorLoader.load(this.activity, null)
                        .onCreateView(ObjectWrapper.wrap(this.activity));
                // A null remote delegate leaves the listener uncalled and the queue intact, so a
                // later tryCreateDelegate call can try again.
                if (mapDelegate == null) {
                    return;
                }
                (this.delegateListener).
                        onDelegateCreated(new MapFragmentDelegate2(this.fragment, mapDelegate));
                // The replay depends on getDelegate() returning the delegate just given to the
                // listener; if one onMapLoaded throws, every entry stays queued because clear() is
                // never reached.
                Iterator iterator = this.pendingCallbacks.iterator();

                while (iterator.hasNext()) {
                    DoorInfo doorInfo = (DoorInfo) iterator.next();
                    (this.getDelegate()).
                            onMapLoaded(doorInfo);
                }
                this.pendingCallbacks.clear();
            } catch (RemoteException e) {
                throw new RemoteCallException(e);
            } catch (GooglePlayServicesNotAvailableException ignored) {
                // Play services are unavailable; no delegate is created.
                ;
            }
        }

    }


    /**
     * Triggers creation at once if the listener is already set; otherwise the later createDelegate
     * call does it.
     */
    public static void setActivity(MapFragmentCreator2 creator, Activity activity) {
        creator.activity = activity;
        creator.tryCreateDelegate();
    }

}
