/*
 * Queued replay of onStart on the owner's current delegate, ignoring its argument. State 4 ranks
 * it after view creation (2).
 */
package app.lifecycle;

import com.google.android.gms.dynamic.LifecycleDelegate;

/** The queued onStart call. */
public final class UserCardReport implements UserCodeReport {
    public final LifecycleFragmentDelegate owner;

    public UserCardReport(LifecycleFragmentDelegate owner) {
        this.owner = owner;
    }

    @Override
    public final int getState() {
        return 4;
    }

    @Override
    public final void run(LifecycleDelegate delegate) {
        owner.delegate.onStart();
    }
}
