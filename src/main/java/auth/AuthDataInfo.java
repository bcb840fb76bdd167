/*
 * Provider base type that adds an access token; getProviderId just returns the inherited field.
 */
package auth;

import androidx.annotation.NonNull;

public abstract class AuthDataInfo extends ProviderBase {
    @NonNull
    @Override
    public String getProviderId() {
        return super.getProviderId();
    }

    @NonNull
    public abstract String getAccessToken();
}
