package auth.signin;

import android.app.PendingIntent;
import android.content.Intent;

import g.m0_2;
import g.o0_2;
import kb.m_2;

/** Client for sign-in, sign-out and phone number hint requests. */
public interface SignInClient extends o9.l_2<NoOptions> {

  /**
   * Requests a PendingIntent for the given sign-in request.
   *
   * @param req the request parameters.
   * @return task that will be fulfilled with a PendingIntent for the request.
   */
  @m0_2
  m_2<PendingIntent> beginSignIn(@m0_2 GetSignInIntentRequest2 req);

  /**
   * Reads the sign-in credential from the given Intent.
   *
   * @param intent the Intent to read from.
   * @return SignInCredential constructed from the given Intent.
   * @throws com.google.android.gms.common.api.ApiException if the credential can't be read from the given Intent.
   */
  @m0_2
  SignInCredential getSignInCredentialFromIntent(@o0_2 Intent intent)
      throws com.google.android.gms.common.api.ApiException;

  /**
   * Requests a sign-in intent for the given request.
   *
   * @param req the request parameters.
   * @return task that will be fulfilled with a BeginSignInResult for the request.
   */
  @m0_2
  public abstract m_2<BeginSignInResult> getSignInIntent(
      @m0_2 GetSignInIntentRequest req);


  /** Signs the user out. */
  @m0_2
  public abstract m_2<Void> signOut();

  /**
   * Requests a PendingIntent for the given phone number hint request.
   *
   * @param req the phone number hint request.
   * @return task that will be fulfilled with a PendingIntent for the request.
   */
  @m0_2
  public abstract m_2<PendingIntent> getPhoneNumberHintIntent(
      @m0_2 GetPhoneNumberHintIntentRequest req);

  /**
   * Reads the result string from the given Intent.
   *
   * @param intent the Intent to read from.
   * @throws com.google.android.gms.common.api.ApiException if the string can't be read from the given Intent.
   */
  @m0_2
  public abstract String getMessageFromIntent(@o0_2 Intent intent)
      throws com.google.android.gms.common.api.ApiException;

}
