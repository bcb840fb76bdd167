/*
 * Provider base type that also exposes a non-null MultiFactorInfo for the provider.
 */
package auth;

import androidx.annotation.NonNull;

public abstract class AuthCredentialBase extends ProviderBase {
    @NonNull
    public abstract MultiFactorInfo getProviderInfo();
}
