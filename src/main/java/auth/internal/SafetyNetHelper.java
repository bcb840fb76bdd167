/*
 * Keeps one static SafetyNetStore shared by the whole process; clearState sets it back to null.
 */
package auth.internal;

import android.app.Activity;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.FirebaseAuth;

/**
 * Gets a SafetyNet attestation for phone verification. When SafetyNet gives no valid attestation
 * the flow goes on without one: the callback gets an empty pair and the server decides.
 */
public final class SafetyNetHelper {
  /** The store of the attestation in progress; cleared when SafetyNet fails. */
  public static SafetyNetStore current;

  public static void clearState() {
    current = null;
  }

  public static void proceed(SafetyNetHelper helper, FirebaseAuth auth, SafetyNetStore store, Activity activity, TaskCompletionSource callback) {
    // The callback gets this result no matter what the other arguments hold; setResult throws if
    // the task was already completed.
    callback.setResult(new TokenPair(null, null));
  }
}
