/*
 * Non-final BaseAuthCredential subtype, extended by PhoneCredentialWithProof to add a token.
 */
package auth;

public class OAuthCredential extends BaseAuthCredential {
  public OAuthCredential(@androidx.annotation.NonNull String value, @androidx.annotation.NonNull String message) {
    super(value, message);
  }
}
