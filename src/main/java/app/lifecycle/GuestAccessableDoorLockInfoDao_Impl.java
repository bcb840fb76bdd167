/*
 * Replays onCreate with the Bundle captured when the call was queued. State 1 places it after
 * inflation (0) and before view creation (2). It calls the owner's delegate and ignores its
 * argument.
 */
package app.lifecycle;

import android.os.Bundle;

import com.google.android.gms.dynamic.LifecycleDelegate;

/** The queued onCreate call. */
public final class GuestAccessableDoorLockInfoDao_Impl implements UserCodeReport {
    public final LifecycleFragmentDelegate owner;
    public final Bundle savedInstanceState;

    public GuestAccessableDoorLockInfoDao_Impl(LifecycleFragmentDelegate owner, Bundle savedInstanceState) {
        this.owner = owner;
        this.savedInstanceState = savedInstanceState;
    }

    @Override
    public final int getState() {
        return 1;
    }

    @Override
    public final void run(LifecycleDelegate delegate) {
        owner.delegate.onCreate(savedInstanceState);
    }
}
