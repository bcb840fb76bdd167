/*
 * Factory for token-and-secret credentials. Both constants hold the same provider string, and a
 * null or empty token or secret makes construction throw.
 */
package auth;

public class TwitterAuthProvider {
  @androidx.annotation.NonNull
  public static final String PROVIDER_ID = "twitter.com";
  
  @androidx.annotation.NonNull
  public static final String PROVIDER_ID_ALIAS = "twitter.com";
  
  @androidx.annotation.NonNull
  public static AuthCredential fromTokenAndSecret(@androidx.annotation.NonNull String token, @androidx.annotation.NonNull String secret) {
    return new TwitterAuthCredential(token, secret);
  }
}
