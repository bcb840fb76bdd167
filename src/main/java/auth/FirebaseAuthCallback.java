/*
 * Relays UserCallbacks events to a FirebaseAuth instance: onUserUpdated passes the user and ko_2
 * data to FirebaseAuth.R with both flags true, and onError calls F only for three status codes and
 * ignores all others. Unlike SignInCallback, it neither null-checks its arguments nor attaches
 * protoData to the user first.
 */
package auth;

import auth.internal.UserCallbacks;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth_api.ko_2;
import com.google.firebase.auth.FirebaseAuth;

public final class FirebaseAuthCallback implements UserCallbacks {
  public final FirebaseAuth auth;
  
  @Override
  public final void onUserUpdated(ko_2 protoData, AuthUser user) {
    FirebaseAuth.R(this.auth, user, protoData, true, true);
  }
  
  @Override
  public final void onError(Status status) {
    int code = status.getStatusCode();
    // Only these status codes sign the user out.
    if (code == 17011 || code == 17021 || code == 17005)
      this.auth.F(); 
  }
  
  public FirebaseAuthCallback(FirebaseAuth auth) {
    this.auth = auth;
  }
}
