package auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Provider id and sign-in method are the same string.
 */
public class GoogleAuthProvider {

    @NonNull
    public static final String PROVIDER_ID = "google.com";

    @NonNull
    public static final String GOOGLE_SIGN_IN_METHOD = "google.com";

    /**
     * Creates a Google auth credential from an ID token and an access token.
     *
     * @param idToken the ID token, may be null.
     * @param accessToken the access token, may be null.
     */
    @NonNull
    public static AuthCredential credential(@Nullable String idToken, @Nullable String accessToken) {
        // Both tokens may be null; no argument check is done here.
        return new GoogleAuthCredential(idToken, accessToken);
    }
}
