/*
 * Interface exposing a single constant provider id string, "firebase".
 */
package auth;

public interface ProviderConstants {
  @androidx.annotation.NonNull
  public static final String PROVIDER_ID = "firebase";
}
