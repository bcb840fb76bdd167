/*
 * Completion callback tied to one AuthUser. On success it calls N on the FirebaseAuth only when
 * FirebaseAuth.p0 gives a non-null value with the same uid. On error it calls F for three status
 * codes.
 */
package auth;

import auth.internal.CompletionCallback;
import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.FirebaseAuth;

public final class SignOutCallback implements CompletionCallback {
  public final FirebaseAuth auth;
  
  public final AuthUser listener;
  
  @Override
  public final void onSuccess() {
    FirebaseAuth firebaseAuth = this.auth;
    // Returns early on null, so the later getUid call cannot throw a NullPointerException.
    if (FirebaseAuth.p0(firebaseAuth) == null)
      return; 
    // The uid comparison ignores case; on a mismatch nothing happens.
    if (!FirebaseAuth.p0(firebaseAuth).getUid().equalsIgnoreCase(this.listener.getUid()))
      return; 
    this.auth.N();
  }
  
  @Override
  public final void onError(Status status) {
    // Only these status codes sign the user out.
    if (status.getStatusCode() == 17011 || status.getStatusCode() == 17021 || status.getStatusCode() == 17005)
      this.auth.F(); 
  }
  
  public SignOutCallback(FirebaseAuth auth, AuthUser user) {
    this.auth = auth;
    this.listener = user;
  }
}
