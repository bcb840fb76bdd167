package auth;

import androidx.annotation.NonNull;

/**
 * Sign in or link firebase users with facebook credentials.
 */
public class FacebookAuthProvider {

    @NonNull
    public static final String SIGN_IN_METHOD = "facebook.com";
    @NonNull
    public static final String PROVIDER_ID = "facebook.com";

    /**
     * Creates a new Facebook {@link AuthCredential} for a user.
     *
     * @param token Facebook Access Token
     * @return A new {@link AuthCredential}.
     */
    @NonNull
    public static AuthCredential getCredential(@NonNull String token) {
        // The token is checked by the credential constructor, which fails on empty input.
        return new FacebookAuthCredential(token);
    }
}
