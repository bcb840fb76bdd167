/*
 * Handles a finished SafetyNet call. If AttestationValidator accepts the result, the completion
 * source gets a TokenPair holding the JWS result and null. Any other result falls back to
 * SafetyNetHelper.proceed with the stored helper, auth, store and activity.
 */
package auth.internal;

import android.app.Activity;

import com.google.firebase.auth.FirebaseAuth;

import safetynet.SafetyNetClient;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class SafetyNetSuccessListener implements OnSuccessListener {
  
  public final SafetyNetHelper outer;
  public final TaskCompletionSource callback;
  public final FirebaseAuth auth;
  public final SafetyNetStore store;
  public final Activity activity;
  
  @Override
  public final void onSuccess(Object object) {
    SafetyNetClient.JwsResultCall jwsResultCall = (SafetyNetClient.JwsResultCall)object;
    if (AttestationValidator.isSafetyNetValid(jwsResultCall)) {
      callback.setResult(new TokenPair(jwsResultCall.getJwsResult(), null));
      // Returning here means proceed is not called once the task has a result.
      return;
    }
    SafetyNetHelper.proceed(this.outer, this.auth, this.store, this.activity, this.callback);
  }

  public SafetyNetSuccessListener(SafetyNetHelper outer, TaskCompletionSource callback, 
      FirebaseAuth auth, SafetyNetStore store, Activity activity) {
    this.outer = outer;
    this.callback = callback;
    this.auth = auth;
    this.store = store;
    this.activity = activity;
  }
}
