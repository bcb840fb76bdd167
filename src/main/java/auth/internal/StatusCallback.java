/*
 * Callback contract with a single method that receives a failure Status.
 */
package auth.internal;

import com.google.android.gms.common.api.Status;

public interface StatusCallback {
    void onError(Status status);
}
