package auth;

/**
 * Provider data that also carries an access token.
 */
public abstract class AuthDataInfo extends ProviderBase {
    @g.m0_2
    @Override
    public String getProviderId() {
        return super.getProviderId();
    }

    @g.m0_2
    public abstract String getAccessToken();
}
