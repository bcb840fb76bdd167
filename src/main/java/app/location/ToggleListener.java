/*
 * Base remote call that carries an enabled flag, which starts as true.
 */
package app.location;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class ToggleListener implements RemoteCall<com.google.android.gms.internal.location.zzaz,TaskCompletionSource<Boolean>> {
    public boolean enabled = true;

    public ToggleListener() {

    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    /**
     * Clears the flag; no member of this class sets it back to true.
     */
    public final void disable(boolean value) {
        this.enabled = false;
    }
}
