/*
 * Holds the "phone" provider id and wraps a non-null PhoneAuthCredential into a
 * PhoneCredentialWrapper; a null credential throws before wrapping.
 */
package auth;

public class PhoneAuthProvider {
  @androidx.annotation.NonNull
  public static final String PROVIDER_ID = "phone";
  
  @androidx.annotation.NonNull
  public static PhoneCredentialWrapper fromCredential(@androidx.annotation.NonNull PhoneAuthCredential credential) {
    com.google.android.gms.common.internal.Preconditions.checkNotNull(credential);
    return new PhoneCredentialWrapper(credential);
  }
}
