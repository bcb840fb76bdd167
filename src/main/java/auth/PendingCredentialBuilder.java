/*
 * BaseAuthCredential that can also hold a pending AuthCredential, token and secret. These start
 * null and are filled through chained setters that each return this.
 */
package auth;

public final class PendingCredentialBuilder extends BaseAuthCredential {
  @androidx.annotation.Nullable
  public AuthCredential pendingCredential;
  
  /**
   * pendingSecret has a setter but no getter, so it is read only through the public field.
   */
  @androidx.annotation.Nullable
  public String pendingSecret;
  
  @androidx.annotation.Nullable
  public String pendingToken;
  
  public PendingCredentialBuilder(@androidx.annotation.NonNull String value, @androidx.annotation.NonNull String message) {
    super(value, message);
  }
  
  @androidx.annotation.Nullable
  public String getPendingToken() {
    return this.pendingToken;
  }
  
  @androidx.annotation.Nullable
  public AuthCredential getPendingCredential() {
    return this.pendingCredential;
  }
  
  /**
   * Setters change this object in place rather than building a copy, so chained calls all affect
   * the same instance.
   */
  @androidx.annotation.NonNull
  public final PendingCredentialBuilder setPendingCredential(@androidx.annotation.NonNull AuthCredential credential) {
    this.pendingCredential = credential;
    return this;
  }
  
  @androidx.annotation.NonNull
  public final PendingCredentialBuilder setPendingToken(@androidx.annotation.NonNull String token) {
    this.pendingToken = token;
    return this;
  }
  
  @androidx.annotation.NonNull
  public final PendingCredentialBuilder setPendingSecret(@androidx.annotation.NonNull String secret) {
    this.pendingSecret = secret;
    return this;
  }
}
