/*
 * Exception base type holding a message plus a required value string.
 */
package auth;

public class BaseAuthCredential extends firebase.FirebaseException {
  public final String value;
  
  public BaseAuthCredential(@androidx.annotation.NonNull String value, @androidx.annotation.NonNull String message) {
    super(message);
    // checkNotEmpty throws on a null or empty value, so getValue never yields one.
    this.value = com.google.android.gms.common.internal.Preconditions.checkNotEmpty(value);
  }
  
  @androidx.annotation.NonNull
  public String getValue() {
    return this.value;
  }
}
