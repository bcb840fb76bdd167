/*
 * BaseAuthCredential that also carries an AuthSession, set at construction and returned by
 * getSubCredential; the field is public and not final, so callers can replace it later.
 */
package auth;

public class CredentialWithInfo extends BaseAuthCredential {
  public AuthSession subCredential;
  
  public CredentialWithInfo(@androidx.annotation.NonNull String value, @androidx.annotation.NonNull String message, @androidx.annotation.NonNull AuthSession subCredential) {
    super(value, message);
    this.subCredential = subCredential;
  }
  
  @androidx.annotation.NonNull
  public AuthSession getSubCredential() {
    return this.subCredential;
  }
}
