package auth;

public class PhoneAuthProvider {
  @annotations.NonNull
  public static final String PROVIDER_ID = "phone";
  
  @annotations.NonNull
  public static PhoneCredentialWrapper fromCredential(@annotations.NonNull PhoneAuthCredential credential) {
    common.Preconditions.checkNotNull(credential);
    return new PhoneCredentialWrapper(credential);
  }
}
