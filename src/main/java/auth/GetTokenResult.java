package auth;

import java.util.Map;

/**
 * A user's ID token with the claims read from it.
 */
public class GetTokenResult {
    @g.o0_2
    public final String token;
    public final Map<String, Object> claims;

    public GetTokenResult(@g.o0_2 String token, @g.m0_2 Map<String, Object> claims) {
        this.token = token;
        this.claims = claims;
    }

    @g.o0_2
    public String getToken() {
        return this.token;
    }

    @g.m0_2
    public Map<String, Object> getClaims() {
        return this.claims;
    }

    /**
     * The provider the user signed in with: the "sign_in_provider" entry of the "firebase" claim.
     */
    @g.o0_2
    public String getSignInProvider() {
        Object firebase = this.claims.get("firebase");
        return firebase instanceof Map ? (String) ((Map<?, ?>) firebase).get("sign_in_provider") : null;
    }
}
