package auth;

/**
 * Base type holding a public, mutable provider id.
 */
public abstract class ProviderBase {

    @g.m0_2
    public String providerId;

    @g.m0_2
    public String getProviderId() {
        return providerId;
    }
}
