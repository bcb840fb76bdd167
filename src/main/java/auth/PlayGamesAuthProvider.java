package auth;

public class PlayGamesAuthProvider {
  @annotations.NonNull
  public static final String PROVIDER_ID = "playgames.google.com";
  
  @annotations.NonNull
  public static final String PROVIDER_ID_ALIAS = "playgames.google.com";
  
  @annotations.NonNull
  public static AuthCredential fromServerAuthCode(@annotations.NonNull String serverAuthCode) {
    return new PlayGamesAuthCredential(serverAuthCode);
  }
}
