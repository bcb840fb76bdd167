package auth;

/**
 * An exception with a non-empty error code; the constructor throws when the code is empty.
 */
public class BaseAuthCredential extends firebase.FirebaseException {
  public final String value;
  
  public BaseAuthCredential(@annotations.NonNull String value, @annotations.NonNull String message) {
    super(message);
    this.value = common.Preconditions.checkNotEmpty(value);
  }
  
  @annotations.NonNull
  public String getValue() {
    return this.value;
  }
}
