/*
 * Defers creating a Street View fragment delegate until both an Activity and a delegate listener
 * are set, and queues panorama requests made before then. setActivity and createDelegate each
 * store their input and call tryCreateDelegate; the later of the two gets the remote
 * StreetViewFragmentDelegate, wraps it with the androidx fragment in StreetViewFragmentDelegate2
 * and gives it to the listener. Pending PanoramaCallbacks are then replayed in arrival order
 * through the new delegate's onMapReady, and the queue is emptied.
 */
package app.streetview;

import com.google.android.gms.maps.MapsInitializer;

import android.app.Activity;
import android.os.RemoteException;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import app.lifecycle.ObjectWrapper;
import com.google.android.gms.dynamic.OnDelegateCreatedListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import maps.internal.MapsCreatorLoader;
import maps.internal.StreetViewFragmentDelegate;
import maps.model.RemoteCallException;

@VisibleForTesting
public final class StreetViewCreator extends DeferredLifecycleHelper<StreetViewFragmentDelegate2> {
    public Activity activity;
    public final Fragment fragment;
    public OnDelegateCreatedListener<StreetViewFragmentDelegate2> delegateListener;
    public final List<PanoramaCallback> pendingCallbacks = new ArrayList<>();

    @VisibleForTesting
    public StreetViewCreator(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void createDelegate(OnDelegateCreatedListener<StreetViewFragmentDelegate2> listener) {
        this.delegateListener = listener;
        this.tryCreateDelegate();
    }

    /**
     * Requests made after creation skip the queue.
     */
    public final void getStreetViewPanoramaAsync(PanoramaCallback callback) {
        if (this.getDelegate() != null) {
            (this.getDelegate()).
                    onMapReady(callback);
        } else {
            this.pendingCallbacks.add(callback);
        }

    }

    public final void tryCreateDelegate() {
        // All three conditions must hold; the null-delegate check prevents a second creation when
        // setActivity or createDelegate is called again. If Play services are unavailable, the
        // queued callbacks stay queued and new requests keep joining the queue.
        if (this.activity != null && this.delegateListener != null && this.getDelegate() == null) {
            try {
                MapsInitializer.initialize(this.activity);
                StreetViewFragmentDelegate streetViewDelegate = MapsCreatorLoader.load(this.activity, null).
                        getFragmentView(ObjectWrapper.wrap(this.activity));
                (this.delegateListener).
                        onDelegateCreated(new StreetViewFragmentDelegate2(this.fragment, streetViewDelegate));
                // The replay uses getDelegate(), so it depends on the listener having recorded the
                // delegate just created; if a call throws partway through, every entry stays
                // queued, since clear() only runs after the loop.
                Iterator iterator = this.pendingCallbacks.iterator();

                while (iterator.hasNext()) {
                    PanoramaCallback callback = (PanoramaCallback) iterator.next();
                    (this.getDelegate()).
                            onMapReady(callback);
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
    public static void setActivity(StreetViewCreator creator, Activity activity) {
        creator.activity = activity;
        creator.tryCreateDelegate();
    }
}
