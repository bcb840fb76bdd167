/*
 * Holds the onInflate arguments from the moment it was queued and later calls onInflate on the
 * owner's delegate, not on the delegate passed to run. State 0 ranks it first, before onCreate (1)
 * and view creation (2).
 */
package app.lifecycle;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.dynamic.LifecycleDelegate;

/** The queued onInflate call. */
public final class DoorCallback implements UserCodeReport {
    public final LifecycleFragmentDelegate owner;
    public final Activity activity;
    public final Bundle attrs;
    public final Bundle savedInstanceState;

    public DoorCallback(LifecycleFragmentDelegate owner, Activity activity, Bundle attrs, Bundle savedInstanceState) {
        this.owner = owner;
        this.activity = activity;
        this.attrs = attrs;
        this.savedInstanceState = savedInstanceState;
    }

    @Override
    public final int getState() {
        return 0;
    }

    @Override
    public final void run(LifecycleDelegate delegate) {
        owner.delegate.onInflate(activity, attrs, savedInstanceState);
    }
}
