/*
 * Base type whose only state is a public, mutable providerId that getProviderId returns.
 */
package auth;

import androidx.annotation.NonNull;

public abstract class ProviderBase {

    @NonNull
    public String providerId;

    @NonNull
    public String getProviderId() {
        return providerId;
    }
}
