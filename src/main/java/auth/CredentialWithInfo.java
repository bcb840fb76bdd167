package auth;

/**
 * An error that also carries a session object.
 */
public class CredentialWithInfo extends BaseAuthCredential {
  public AuthSession subCredential;
  
  public CredentialWithInfo(@annotations.NonNull String value, @annotations.NonNull String message, @annotations.NonNull AuthSession subCredential) {
    super(value, message);
    this.subCredential = subCredential;
  }
  
  @annotations.NonNull
  public AuthSession getSubCredential() {
    return this.subCredential;
  }
}
