package auth;

/**
 * Sign in or link firebase users with facebook credentials.
 */
public class FacebookAuthProvider {

    @g.m0_2
    public static final String SIGN_IN_METHOD = "facebook.com";
    @g.m0_2
    public static final String PROVIDER_ID = "facebook.com";

    /**
     * Creates a new Facebook {@link AuthCredential} for a user.
     *
     * @param token Facebook Access Token
     * @return A new {@link AuthCredential}.
     */
    @g.m0_2
    public static AuthCredential getCredential(@g.m0_2 String token) {
        // The token is checked by the credential constructor, which fails on empty input.
        return new FacebookAuthCredential(token);
    }
}
