package auth;

/**
 * An error whose pending credential, token and secret start null and are filled in through chained
 * setters.
 */
public final class PendingCredentialBuilder extends BaseAuthCredential {
  @annotations.Nullable
  public AuthCredential pendingCredential;
  
  @annotations.Nullable
  public String pendingSecret;
  
  @annotations.Nullable
  public String pendingToken;
  
  public PendingCredentialBuilder(@annotations.NonNull String value, @annotations.NonNull String message) {
    super(value, message);
  }
  
  @annotations.Nullable
  public String getPendingToken() {
    return this.pendingToken;
  }
  
  @annotations.Nullable
  public AuthCredential getPendingCredential() {
    return this.pendingCredential;
  }
  
  @annotations.NonNull
  public final PendingCredentialBuilder setPendingCredential(@annotations.NonNull AuthCredential credential) {
    this.pendingCredential = credential;
    return this;
  }
  
  @annotations.NonNull
  public final PendingCredentialBuilder setPendingToken(@annotations.NonNull String token) {
    this.pendingToken = token;
    return this;
  }
  
  @annotations.NonNull
  public final PendingCredentialBuilder setPendingSecret(@annotations.NonNull String secret) {
    // There is no getter for this value.
    this.pendingSecret = secret;
    return this;
  }
}
