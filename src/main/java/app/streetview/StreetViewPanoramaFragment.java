/*
 * A platform Fragment that shows a Street View panorama by passing its lifecycle to a
 * StreetViewPanoramaCreator. Setup steps run after the superclass call and teardown steps run
 * before it, so the delegate lives inside the fragment's own lifecycle. Options given at
 * construction travel in the arguments bundle, and callers obtain the panorama only asynchronously
 * through getStreetViewPanoramaAsync.
 */
package app.streetview;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.common.internal.Preconditions;

import com.google.android.gms.maps.StreetViewPanoramaOptions;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@TargetApi(11)
public class StreetViewPanoramaFragment extends Fragment {
    /**
     * Created with this fragment and kept for its whole life; every lifecycle override forwards to
     * it.
     */
    public final StreetViewPanoramaCreator delegate = new StreetViewPanoramaCreator(this);

    @NonNull
    public static StreetViewPanoramaFragment newInstance() {
        return new StreetViewPanoramaFragment();
    }

    /**
     * Stores the options, possibly null, under "StreetViewPanoramaOptions", the key
     * StreetViewFragmentDelegate2.onCreate reads from fragment arguments.
     */
    @NonNull
    public static StreetViewPanoramaFragment newInstance(@Nullable StreetViewPanoramaOptions streetViewPanoramaOptions) {
        StreetViewPanoramaFragment streetViewPanoramaFragment = new StreetViewPanoramaFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("StreetViewPanoramaOptions", streetViewPanoramaOptions);
        streetViewPanoramaFragment.setArguments(bundle);
        return streetViewPanoramaFragment;
    }

    /**
     * Must be called on the main thread with a non-null callback; delivery timing is left to the
     * delegate's addCallback.
     */
    public void getStreetViewPanoramaAsync(@NonNull PanoramaCallback panoramaCallback) {
        Preconditions.checkMainThread("getStreetViewPanoramaAsync() must be called on the main thread");
        Preconditions.checkNotNull(panoramaCallback, "callback must not be null.");
        this.delegate.addCallback(panoramaCallback);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        // Uses this class's loader so parcelable option classes in the saved state can be
        // unmarshalled; a null bundle or loader skips the step.
        ClassLoader classLoader = StreetViewPanoramaFragment.class.getClassLoader();
        if (!(bundle == null || classLoader == null)) {
            bundle.setClassLoader(classLoader);
        }
        super.onActivityCreated(bundle);
    }

    /**
     * The activity is passed to the delegate as soon as the fragment attaches, which can let it
     * build its remote delegate.
     */
    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        StreetViewPanoramaCreator.setActivity(this.delegate, activity);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        this.delegate.onCreate(bundle);
    }

    @Override
    @NonNull
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        return this.delegate.onCreateView(layoutInflater, viewGroup, bundle);
    }

    /**
     * Teardown reaches the delegate before the platform fragment clears its own state.
     */
    @Override
    public void onDestroy() {
        this.delegate.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        this.delegate.onDestroyView();
        super.onDestroyView();
    }

    @Override
    @SuppressLint({"NewApi"})
    public void onInflate(@NonNull Activity activity, @NonNull AttributeSet attributeSet, @Nullable Bundle bundle) {
        // Thread policy is relaxed for the whole inflation and restored in finally. The activity
        // is set before onInflate is forwarded, and an empty Bundle stands for the attributes, so
        // values in the XML AttributeSet are not read here.
        StrictMode.ThreadPolicy threadPolicy = StrictMode.getThreadPolicy();
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(threadPolicy).permitAll().build());
        try {
            super.onInflate(activity, attributeSet, bundle);
            StreetViewPanoramaCreator.setActivity(this.delegate, activity);
            Bundle bundle2 = new Bundle();
            this.delegate.onInflate(activity, bundle2, bundle);
        } finally {
            StrictMode.setThreadPolicy(threadPolicy);
        }
    }

    @Override
    public void onLowMemory() {
        this.delegate.onLowMemory();
        super.onLowMemory();
    }

    @Override
    public void onPause() {
        this.delegate.onPause();
        super.onPause();
    }

    /**
     * Resume and start notify the delegate after the superclass; pause and stop notify it before.
     */
    @Override
    public void onResume() {
        super.onResume();
        this.delegate.onResume();
    }

    /**
     * Sets the class loader on the outgoing bundle before the superclass and the delegate write
     * into it.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle bundle) {
        ClassLoader classLoader = StreetViewPanoramaFragment.class.getClassLoader();
        if (!(bundle == null || classLoader == null)) {
            bundle.setClassLoader(classLoader);
        }
        super.onSaveInstanceState(bundle);
        this.delegate.onSaveInstanceState(bundle);
    }

    @Override
    public void onStart() {
        super.onStart();
        this.delegate.onStart();
    }

    @Override
    public void onStop() {
        this.delegate.onStop();
        super.onStop();
    }

    @Override
    public void setArguments(@Nullable Bundle bundle) {
        super.setArguments(bundle);
    }
}
