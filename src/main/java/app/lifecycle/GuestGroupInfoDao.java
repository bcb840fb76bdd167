/*
 * Replays onCreateView once the delegate exists. It keeps the inflater, container and Bundle from
 * the original call, and the FrameLayout that call already returned. Its state is 2, shared with
 * the onDestroyView task.
 */
package app.lifecycle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.dynamic.LifecycleDelegate;

/** The queued onCreateView call: the delegate's view replaces what the layout held. */
public final class GuestGroupInfoDao implements UserCodeReport {
    public final LifecycleFragmentDelegate owner;
    public final FrameLayout layout;
    public final LayoutInflater inflater;
    public final ViewGroup container;
    public final Bundle savedInstanceState;

    public GuestGroupInfoDao(LifecycleFragmentDelegate owner, FrameLayout layout, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.owner = owner;
        this.layout = layout;
        this.inflater = inflater;
        this.container = container;
        this.savedInstanceState = savedInstanceState;
    }

    @Override
    public final int getState() {
        return 2;
    }

    @Override
    public final void run(LifecycleDelegate delegate) {
        // Clearing first removes whatever was added to the layout before, so the delegate's view
        // is its only child.
        layout.removeAllViews();
        layout.addView(owner.delegate.onCreateView(inflater, container, savedInstanceState));
    }
}
