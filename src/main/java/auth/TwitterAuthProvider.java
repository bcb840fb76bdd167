package auth;

public class TwitterAuthProvider {
  @annotations.NonNull
  public static final String PROVIDER_ID = "twitter.com";
  
  /**
   * Same value as PROVIDER_ID.
   */
  @annotations.NonNull
  public static final String PROVIDER_ID_ALIAS = "twitter.com";
  
  @annotations.NonNull
  public static AuthCredential fromTokenAndSecret(@annotations.NonNull String token, @annotations.NonNull String secret) {
    return new TwitterAuthCredential(token, secret);
  }
}
