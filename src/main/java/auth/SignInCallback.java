/*
 * Handles sign-in results for FirebaseAuth. onUserUpdated requires non-null data and user,
 * attaches the ko_2 data to the user, then calls FirebaseAuth.R with both flags true. onError
 * calls F only for four status codes.
 */
package auth;

import auth.internal.UserCallbacks;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth_api.ko_2;
import com.google.firebase.auth.FirebaseAuth;

@meta.Marker
public final class SignInCallback implements UserCallbacks {
  public final FirebaseAuth auth;
  
  @Override
  public final void onUserUpdated(ko_2 protoData, AuthUser user) {
    com.google.android.gms.common.internal.Preconditions.checkNotNull(protoData);
    com.google.android.gms.common.internal.Preconditions.checkNotNull(user);
    user.setProtoData(protoData);
    FirebaseAuth.R(this.auth, user, protoData, true, true);
  }
  
  @Override
  public final void onError(Status status) {
    int code = status.getStatusCode();
    // Only these status codes sign the user out.
    if (code == 17011 || code == 17021 || code == 17005 || code == 17091)
      this.auth.F(); 
  }
  
  public SignInCallback(FirebaseAuth auth) {
    this.auth = auth;
  }
}
