/*
 * Link callback usable as UserCallbacks: updates go through LinkCallback, while onError does
 * nothing, so no status code reaches FirebaseAuth here.
 */
package auth;

import auth.internal.UserCallbacks;
import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.FirebaseAuth;

public final class LinkOnlyCallback extends LinkCallback implements UserCallbacks {
  public LinkOnlyCallback(FirebaseAuth auth) {
    super(auth);
  }
  
  @Override
  public final void onError(Status status) {}
}
