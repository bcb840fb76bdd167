package auth;

/**
 * Carries an error code and message only.
 */
public final class EmailAuthCredential2 extends BaseAuthCredential {
  public EmailAuthCredential2(@annotations.NonNull String value, @annotations.NonNull String message) {
    super(value, message);
  }
}
