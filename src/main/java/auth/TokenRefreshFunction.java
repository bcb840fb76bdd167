/*
 * Continuation chained after a GetTokenResult task: it looks up the FirebaseAuth for the owner's
 * app and returns what f0 gives for null and the token.
 */
package auth;

import com.google.firebase.auth.FirebaseAuth;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class TokenRefreshFunction implements Continuation {
  public final AuthUser owner;
  
  @Override
  public final Object then(Task task) throws Exception {
    // getResult throws if the preceding task failed, so the failure propagates instead of reaching
    // f0; a null token throws via checkNotNull.
    GetTokenResult result = (GetTokenResult) task.getResult();
    FirebaseAuth firebaseAuth = FirebaseAuth.getInstance(this.owner.getFirebaseApp());
    return firebaseAuth.f0(null, com.google.android.gms.common.internal.Preconditions.checkNotNull(result.getToken()));
  }
  
  public TokenRefreshFunction(AuthUser owner) {
    this.owner = owner;
  }
}
