package auth;

import android.app.Activity;

public abstract class ActivityLifecycleHandler {

    /**
     * Implementations receive each activity as it starts, stops or is destroyed.
     */
    public abstract void onActivityStarted(@g.m0_2 Activity activity);

    public abstract void onActivityDestroyed(@g.m0_2 Activity activity);

    public abstract void onActivityStopped(@g.m0_2 Activity activity);
}
