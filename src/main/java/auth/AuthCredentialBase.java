package auth;

/**
 * Provider data that can also expose multi-factor info.
 */
public abstract class AuthCredentialBase extends ProviderBase {
    @g.m0_2
    public abstract MultiFactorInfo getProviderInfo();
}
