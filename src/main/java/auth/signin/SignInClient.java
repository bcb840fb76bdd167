package auth.signin;

import android.app.PendingIntent;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kb.m_2;

/** Client for sign-in, sign-out and phone number hint requests. */
public interface SignInClient extends o9.l_2<NoOptions> {

  /**
   * Requests a PendingIntent for the given sign-in request.
   *
   * @param req the request parameters.
   * @return task that will be fulfilled with a PendingIntent for the request.
   */
  @NonNull
  m_2<PendingIntent> beginSignIn(@NonNull GetSignInIntentRequest2 req);

  /**
   * Reads the sign-in credential from the given Intent.
   *
   * @param intent the Intent to read from.
   * @return SignInCredential constructed from the given Intent.
   * @throws com.google.android.gms.common.api.ApiException if the credential can't be read from the given Intent.
   */
  @NonNull
  SignInCredential getSignInCredentialFromIntent(@Nullable Intent intent)
      throws com.google.android.gms.common.api.ApiException;

  /**
   * Requests a sign-in intent for the given request.
   *
   * @param req the request parameters.
   * @return task that will be fulfilled with a BeginSignInResult for the request.
   */
  @NonNull
  public abstract m_2<BeginSignInResult> getSignInIntent(
      @NonNull GetSignInIntentRequest req);


  /** Signs the user out. */
  @NonNull
  public abstract m_2<Void> signOut();

  /**
   * Requests a PendingIntent for the given phone number hint request.
   *
   * @param req the phone number hint request.
   * @return task that will be fulfilled with a PendingIntent for the request.
   */
  @NonNull
  public abstract m_2<PendingIntent> getPhoneNumberHintIntent(
      @NonNull GetPhoneNumberHintIntentRequest req);

  /**
   * Reads the result string from the given Intent.
   *
   * @param intent the Intent to read from.
   * @throws com.google.android.gms.common.api.ApiException if the string can't be read from the given Intent.
   */
  @NonNull
  public abstract String getMessageFromIntent(@Nullable Intent intent)
      throws com.google.android.gms.common.api.ApiException;

}
