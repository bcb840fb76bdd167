/*
 * Non-final credential error type that only forwards value and message to BaseAuthCredential.
 */
package auth;

public class ProviderAuthCredential extends BaseAuthCredential {
  public ProviderAuthCredential(@androidx.annotation.NonNull String value, @androidx.annotation.NonNull String message) {
    super(value, message);
  }
}
