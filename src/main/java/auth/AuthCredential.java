package auth;

/**
 * Represents generic user credential data.
 */
public abstract class AuthCredential extends u9.a_2 {

    @g.m0_2
    public abstract String getProviderId();

    @g.m0_2
    public abstract String getSignInMethod();

    /**
     * Returns a copy of this credential.
     */
    @g.m0_2
    public abstract AuthCredential copy();

}
