package auth;

/**
 * Provider id and sign-in method are the same string.
 */
public class GoogleAuthProvider {

    @g.m0_2
    public static final String PROVIDER_ID = "google.com";

    @g.m0_2
    public static final String GOOGLE_SIGN_IN_METHOD = "google.com";

    /**
     * Creates a Google auth credential from an ID token and an access token.
     *
     * @param idToken the ID token, may be null.
     * @param accessToken the access token, may be null.
     */
    @g.m0_2
    public static AuthCredential credential(@g.o0_2 String idToken, @g.o0_2 String accessToken) {
        // Both tokens may be null; no argument check is done here.
        return new GoogleAuthCredential(idToken, accessToken);
    }
}
