package auth;

import androidx.annotation.NonNull;

/**
 * Provider id and sign-in method are the same string.
 */
public class GithubAuthProvider {

    @NonNull
    public static final String PROVIDER_ID = "github.com";

    @NonNull
    public static final String GITHUB_SIGN_IN_METHOD = "github.com";

    /**
     * Creates a Github auth credential to be used for sign in or linking.
     *
     * @param token the Github token.
     * @return Github auth credential to be used for sign in or linking.
     */
    @NonNull
    public static AuthCredential credential(@NonNull String token) {
        // An empty token throws in the constructor.
        return new GithubAuthCredential(token);
    }
}
