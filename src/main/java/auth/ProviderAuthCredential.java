package auth;

/**
 * Carries an error code and message only.
 */
public class ProviderAuthCredential extends BaseAuthCredential {
  public ProviderAuthCredential(@annotations.NonNull String value, @annotations.NonNull String message) {
    super(value, message);
  }
}
