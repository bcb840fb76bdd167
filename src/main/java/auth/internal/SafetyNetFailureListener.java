/*
 * Runs when the SafetyNet request fails. It clears SafetyNetHelper's state and continues through
 * SafetyNetHelper.proceed with the same helper, auth, store, activity and completion source. It
 * does not fail the completion source itself.
 */
package auth.internal;

import android.app.Activity;

import com.google.firebase.auth.FirebaseAuth;

import androidx.annotation.NonNull;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class SafetyNetFailureListener implements OnFailureListener {

  public final SafetyNetHelper outer;
  public final FirebaseAuth auth;
  public final SafetyNetStore store;
  public final Activity activity;
  public final TaskCompletionSource callback;

  @Override
  public final void onFailure(@NonNull Exception e) {
    SafetyNetHelper.clearState();
    // String.valueOf turns a null message into the text "null", so length() never runs on null.
    String message = String.valueOf(e.getMessage());
    if (message.length() != 0) {
      "Problem retrieving SafetyNet Token: ".concat(message);
    }
    SafetyNetHelper.proceed(this.outer, this.auth, this.store, this.activity, this.callback);
  }
  
  public SafetyNetFailureListener(SafetyNetHelper outer, FirebaseAuth auth, 
      SafetyNetStore store, Activity activity, TaskCompletionSource callback) {
    this.outer = outer;
    this.auth = auth;
    this.store = store;
    this.activity = activity;
    this.callback = callback;
  }
}
