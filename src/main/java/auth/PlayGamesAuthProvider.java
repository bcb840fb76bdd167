/*
 * Factory for the server-auth-code credential. Both constants hold the same provider string, and a
 * null or empty code makes construction throw.
 */
package auth;

public class PlayGamesAuthProvider {
  @androidx.annotation.NonNull
  public static final String PROVIDER_ID = "playgames.google.com";
  
  @androidx.annotation.NonNull
  public static final String PROVIDER_ID_ALIAS = "playgames.google.com";
  
  @androidx.annotation.NonNull
  public static AuthCredential fromServerAuthCode(@androidx.annotation.NonNull String serverAuthCode) {
    return new PlayGamesAuthCredential(serverAuthCode);
  }
}
