/*
 * Abstract callbacks an implementer overrides to receive two nullable error strings and changes to
 * the loading and retry-availability flags.
 */
package auth;

public abstract class VerificationCallbacks {
  public abstract void onError(@androidx.annotation.Nullable String first, @androidx.annotation.Nullable String second);
  
  public abstract void onLoadingChanged(boolean loading);
  
  public abstract void onRetryAvailabilityChanged(boolean available);
}
