/*
 * Pairs a nullable ID token with its claims map and reads the sign-in provider out of the nested
 * "firebase" claim.
 */
package auth;

import java.util.Map;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A user's ID token with the claims read from it.
 */
public class GetTokenResult {
    @Nullable
    public final String token;
    public final Map<String, Object> claims;

    public GetTokenResult(@Nullable String token, @NonNull Map<String, Object> claims) {
        this.token = token;
        this.claims = claims;
    }

    @Nullable
    public String getToken() {
        return this.token;
    }

    @NonNull
    public Map<String, Object> getClaims() {
        return this.claims;
    }

    /**
     * The provider the user signed in with: the "sign_in_provider" entry of the "firebase" claim.
     */
    @Nullable
    public String getSignInProvider() {
        Object firebase = this.claims.get("firebase");
        // If "firebase" is missing or is not a Map, the result is null; claims {firebase:
        // {sign_in_provider: "phone"}} give "phone". A non-String entry fails the cast.
        return firebase instanceof Map ? (String) ((Map<?, ?>) firebase).get("sign_in_provider") : null;
    }
}
