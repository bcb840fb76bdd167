package auth;

/**
 * Carries an error code and message only.
 */
public final class PasswordAuthCredential extends BaseAuthCredential {
  public PasswordAuthCredential(@annotations.NonNull String value, @annotations.NonNull String message) {
    super(value, message);
  }
}
