/*
 * SignInRequest wrapping one PhoneAuthCredential. The constructor rejects null, the final field
 * keeps that same instance, and getProviderId returns "phone", matching the wrapped credential's
 * own provider id.
 */
package auth;

public class PhoneCredentialWrapper extends SignInRequest {
  public final PhoneAuthCredential credential;
  
  public PhoneCredentialWrapper(@androidx.annotation.NonNull PhoneAuthCredential credential) {
    com.google.android.gms.common.internal.Preconditions.checkNotNull(credential);
    this.credential = credential;
  }
  
  @androidx.annotation.NonNull
  public final PhoneAuthCredential getCredential() {
    return this.credential;
  }
  
  @Override
  @androidx.annotation.NonNull
  public String getProviderId() {
    return "phone";
  }
}
