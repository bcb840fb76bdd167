/*
 * Queued replay of onDestroyView. It ignores its argument and calls the owner's current delegate;
 * its state is 2, the same as the onCreateView task.
 */
package app.lifecycle;

import com.google.android.gms.dynamic.LifecycleDelegate;

/** The queued onDestroyView call. */
public final class BioReport implements UserCodeReport {
    public final LifecycleFragmentDelegate owner;

    public BioReport(LifecycleFragmentDelegate owner) {
        this.owner = owner;
    }

    @Override
    public final int getState() {
        return 2;
    }

    @Override
    public final void run(LifecycleDelegate delegate) {
        owner.delegate.onDestroyView();
    }
}
