/*
 * Token-update callback that requires non-null ko_2 data and user, stores the data on the user,
 * then hands both to FirebaseAuth.O with flag true.
 */
package auth;

import auth.internal.TokenUpdateCallback;
import com.google.android.gms.internal.firebase_auth_api.ko_2;
import com.google.firebase.auth.FirebaseAuth;

@meta.Marker
public class LinkCallback implements TokenUpdateCallback {
  public final FirebaseAuth auth;
  
  @Override
  public final void onUserUpdated(ko_2 protoData, AuthUser user) {
    com.google.android.gms.common.internal.Preconditions.checkNotNull(protoData);
    com.google.android.gms.common.internal.Preconditions.checkNotNull(user);
    // Runs before O, so the user passed to O already holds protoData.
    user.setProtoData(protoData);
    this.auth.O(user, protoData, true);
  }
  
  public LinkCallback(FirebaseAuth auth) {
    this.auth = auth;
  }
}
