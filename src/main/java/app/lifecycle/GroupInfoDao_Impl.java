/*
 * Callback for a newly created delegate: it stores the delegate on the owner, then drains the
 * owner's pending queue in insertion order. Each task calls owner.delegate, so that field must be
 * set first. Clearing the queue afterwards stops any task from running twice.
 */
package app.lifecycle;

import com.google.android.gms.dynamic.LifecycleDelegate;
import com.google.android.gms.dynamic.OnDelegateCreatedListener;

/**
 * Takes the delegate once it is created, runs the queued lifecycle calls on it in order and drops
 * the held state.
 */
public final class GroupInfoDao_Impl<T extends LifecycleDelegate> implements OnDelegateCreatedListener<T> {
    public final LifecycleFragmentDelegate<T> owner;

    public GroupInfoDao_Impl(LifecycleFragmentDelegate<T> owner) {
        this.owner = owner;
    }

    @Override
    public final void onDelegateCreated(T delegate) {
        owner.delegate = delegate;
        for (UserCodeReport task : owner.pendingTasks) {
            task.run(owner.delegate);
        }
        owner.pendingTasks.clear();
        owner.savedState = null;
    }
}
