package auth;

/**
 * The secondary token may be null.
 */
public final class PhoneCredentialWithProof extends OAuthCredential {
  @annotations.Nullable
  public final String secondaryToken;
  
  public PhoneCredentialWithProof(@annotations.NonNull String value, @annotations.NonNull String message, @annotations.Nullable String secondaryToken) {
    super(value, message);
    this.secondaryToken = secondaryToken;
  }
  
  @annotations.Nullable
  public String getSecondaryToken() {
    return this.secondaryToken;
  }
}
