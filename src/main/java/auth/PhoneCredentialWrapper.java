package auth;

/**
 * Wraps a phone credential as a sign-in request; the credential must not be null.
 */
public class PhoneCredentialWrapper extends SignInRequest {
  public final PhoneAuthCredential credential;
  
  public PhoneCredentialWrapper(@annotations.NonNull PhoneAuthCredential credential) {
    common.Preconditions.checkNotNull(credential);
    this.credential = credential;
  }
  
  @annotations.NonNull
  public final PhoneAuthCredential getCredential() {
    return this.credential;
  }
  
  @Override
  @annotations.NonNull
  public String getProviderId() {
    // Matches PhoneAuthProvider.PROVIDER_ID.
    return "phone";
  }
}
