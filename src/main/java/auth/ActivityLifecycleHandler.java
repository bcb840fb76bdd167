/*
 * Abstract callbacks that subclasses implement to react when an activity starts, stops or is
 * destroyed.
 */
package auth;

import android.app.Activity;
import androidx.annotation.NonNull;

public abstract class ActivityLifecycleHandler {

    public abstract void onActivityStarted(@NonNull Activity activity);

    public abstract void onActivityDestroyed(@NonNull Activity activity);

    public abstract void onActivityStopped(@NonNull Activity activity);
}
