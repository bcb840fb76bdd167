package auth;

/**
 * Provider id and sign-in method are the same string.
 */
public class GithubAuthProvider {

    @g.m0_2
    public static final String PROVIDER_ID = "github.com";

    @g.m0_2
    public static final String GITHUB_SIGN_IN_METHOD = "github.com";

    /**
     * Creates a Github auth credential to be used for sign in or linking.
     *
     * @param token the Github token.
     * @return Github auth credential to be used for sign in or linking.
     */
    @g.m0_2
    public static AuthCredential credential(@g.m0_2 String token) {
        // An empty token throws in the constructor.
        return new GithubAuthCredential(token);
    }
}
