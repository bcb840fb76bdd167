/*
 * Final credential error type that only forwards its value and message to BaseAuthCredential.
 */
package auth;

public final class AuthCredentialImpl extends BaseAuthCredential {
  public AuthCredentialImpl(@androidx.annotation.NonNull String value, @androidx.annotation.NonNull String message) {
    super(value, message);
  }
}
