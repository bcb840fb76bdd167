/*
 * Final credential error type adding nothing beyond BaseAuthCredential's value and message.
 */
package auth;

public final class EmailAuthCredential2 extends BaseAuthCredential {
  public EmailAuthCredential2(@androidx.annotation.NonNull String value, @androidx.annotation.NonNull String message) {
    super(value, message);
  }
}
