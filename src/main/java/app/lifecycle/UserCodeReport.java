/*
 * Contract for deferred lifecycle calls: getState gives the ordering rank, and run replays the
 * call.
 */
package app.lifecycle;

import com.google.android.gms.dynamic.LifecycleDelegate;

/**
 * A lifecycle call queued by LifecycleFragmentDelegate until its delegate exists; the state tells
 * how far the lifecycle had got when it was queued.
 */
public interface UserCodeReport {
    int getState();

    void run(LifecycleDelegate delegate);
}
