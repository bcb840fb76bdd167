/*
 * OAuthCredential that also carries an optional secondary token, fixed at construction and
 * returned as is, possibly null, by getSecondaryToken.
 */
package auth;

public final class PhoneCredentialWithProof extends OAuthCredential {
  @androidx.annotation.Nullable
  public final String secondaryToken;
  
  public PhoneCredentialWithProof(@androidx.annotation.NonNull String value, @androidx.annotation.NonNull String message, @androidx.annotation.Nullable String secondaryToken) {
    super(value, message);
    this.secondaryToken = secondaryToken;
  }
  
  @androidx.annotation.Nullable
  public String getSecondaryToken() {
    return this.secondaryToken;
  }
}
