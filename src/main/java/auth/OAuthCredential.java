package auth;

/**
 * Carries an error code and message only.
 */
public class OAuthCredential extends BaseAuthCredential {
  public OAuthCredential(@annotations.NonNull String value, @annotations.NonNull String message) {
    super(value, message);
  }
}
