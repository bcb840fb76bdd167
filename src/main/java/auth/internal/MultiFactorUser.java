/*
 * Wraps a signed-in DefaultFirebaseUser and forwards factor operations to the FirebaseAuth
 * instance of that user's app. verifyPhoneNumber, linkCredential and unlinkProvider check their
 * arguments with Preconditions before calling FirebaseAuth, so bad input throws at once instead of
 * failing the returned task. getCredentials reads the user's factor list, and getTokenResult
 * derives its result from the user's ID token.
 */
package auth.internal;

import com.google.firebase.auth.FirebaseAuth;

import java.util.List;

import androidx.annotation.Nullable;
import auth.AuthProviderSession;
import auth.AuthUser;
import auth.MultiFactorInfo;
import auth.SignInRequest;
import auth.UserMetadata2;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Task;

/**
 * A concrete implementation of {@link AuthProviderSession}.
 */
public final class MultiFactorUser extends AuthProviderSession {

  public final DefaultFirebaseUser user;

  public MultiFactorUser(DefaultFirebaseUser user) {
    this.user = Preconditions.checkNotNull(user);
  }

  @Override
  public final Task<Void> verifyPhoneNumber(SignInRequest PhoneAuthcredential,
      @Nullable String displayName) {
    Preconditions.checkNotNull(PhoneAuthcredential);
    AuthUser currentUser = user;
    return FirebaseAuth.getInstance(currentUser.getFirebaseApp())
        .Y(currentUser, PhoneAuthcredential, displayName);
  }

  @Override
  public final List<MultiFactorInfo> getCredentials() {
    return user.getSafeMultiFactorInfos();
  }

  // Built from the user's ID token without forcing a refresh.
  @Override
  public final Task<UserMetadata2> getTokenResult() {
    return (user.getIdToken(false).
            continueWithTask(new AuthContinuation(this)));
  }

  @Override
  public final Task<Void> linkCredential(MultiFactorInfo AuthcredentialToLink) {
    Preconditions.checkNotNull(AuthcredentialToLink);
    // The info's uid serves as the provider id, so linkCredential and unlinkProvider make the same
    // i0 call; an info with an empty uid is rejected.
    String providerId = AuthcredentialToLink.getUid();
    Preconditions.checkNotEmpty(providerId);
    AuthUser currentUser = user;
    return FirebaseAuth.getInstance(currentUser.getFirebaseApp())
        .i0(currentUser, providerId);
  }

  @Override
  public final Task<Void> unlinkProvider(String providerId) {
    Preconditions.checkNotEmpty(providerId);
    AuthUser currentUser = user;
    return FirebaseAuth.getInstance(currentUser.getFirebaseApp())
        .i0(currentUser, providerId);
  }

}
