package auth;

/**
 * Carries an error code and message only.
 */
public final class AuthCredentialImpl extends BaseAuthCredential {
  public AuthCredentialImpl(@annotations.NonNull String value, @annotations.NonNull String message) {
    super(value, message);
  }
}
