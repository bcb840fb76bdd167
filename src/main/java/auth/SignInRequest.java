package auth;

public abstract class SignInRequest {

    /**
     * Each request names the provider it signs in with.
     */
    @g.m0_2
    public abstract String getProviderId();
}
