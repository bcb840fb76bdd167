/*
 * Final credential error type that only forwards value and message to BaseAuthCredential.
 */
package auth;

public final class PasswordAuthCredential extends BaseAuthCredential {
  public PasswordAuthCredential(@androidx.annotation.NonNull String value, @androidx.annotation.NonNull String message) {
    super(value, message);
  }
}
