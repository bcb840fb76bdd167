/*
 * Builds the Street View fragment delegate lazily. setActivity and createDelegate each store their
 * input and then call tryCreateDelegate, so whichever arrives second triggers creation, in either
 * order. Creation initializes maps, loads the creator, wraps its fragment view together with the
 * fragment and hands the result to the listener. It then replays the queued panorama callbacks.
 * addCallback forwards a callback at once when a delegate exists and queues it otherwise.
 */
package app.streetview;

import android.app.Activity;
import android.app.Fragment;
import android.os.RemoteException;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.dynamic.OnDelegateCreatedListener;
import com.google.android.gms.maps.MapsInitializer;

import app.lifecycle.ObjectWrapper;

import java.util.ArrayList;
import java.util.List;

import maps.internal.MapsCreatorLoader;
import maps.model.RemoteCallException;

/**
 * Creates the Street View delegate of a StreetViewPanoramaFragment once both an Activity and a
 * delegate listener are present. Panorama callbacks requested before that are queued.
 */
public final class StreetViewPanoramaCreator extends DeferredLifecycleHelper<StreetViewFragmentDelegate> {
    public Activity activity;
    public final Fragment fragment;
    public OnDelegateCreatedListener<StreetViewFragmentDelegate> delegateListener;
    public final List<PanoramaCallback> pendingCallbacks = new ArrayList<>();

    public StreetViewPanoramaCreator(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void createDelegate(OnDelegateCreatedListener<StreetViewFragmentDelegate> listener) {
        this.delegateListener = listener;
        this.tryCreateDelegate();
    }

    public final void addCallback(PanoramaCallback callback) {
        if (this.getDelegate() != null) {
            this.getDelegate().onMapReady(callback);
        } else {
            this.pendingCallbacks.add(callback);
        }
    }

    public final void tryCreateDelegate() {
        // All three guards must hold. The null-delegate check stops repeated setActivity or
        // createDelegate calls from building a second delegate.
        if (this.activity != null && this.delegateListener != null && this.getDelegate() == null) {
            try {
                // If this throws GooglePlayServicesNotAvailableException, nothing is created and
                // the queue is kept, so a later setActivity or createDelegate call tries again.
                MapsInitializer.initialize(this.activity);
                maps.internal.StreetViewFragmentDelegate streetViewDelegate = MapsCreatorLoader.load(this.activity, null)
                        .getFragmentView(ObjectWrapper.wrap(this.activity));
                this.delegateListener.onDelegateCreated(new StreetViewFragmentDelegate(this.fragment, streetViewDelegate));
                // The replay runs only after the listener has received the delegate, which relies
                // on getDelegate returning it from then on. The queue is cleared afterwards so no
                // callback is delivered twice.
                for (PanoramaCallback callback : this.pendingCallbacks) {
                    this.getDelegate().onMapReady(callback);
                }
                this.pendingCallbacks.clear();
            } catch (RemoteException e) {
                // RemoteException is checked, so it is rethrown inside RemoteCallException, which
                // this method can throw without a throws clause.
                throw new RemoteCallException(e);
            } catch (GooglePlayServicesNotAvailableException ignored) {
                // Play services are unavailable; no delegate is created.
            }
        }
    }

    public static void setActivity(StreetViewPanoramaCreator creator, Activity activity) {
        creator.activity = activity;
        creator.tryCreateDelegate();
    }
}
