/*
 * Abstract credential whose subclasses supply an optional id token, access token and secret.
 */
package auth;

import androidx.annotation.Nullable;

public abstract class IdpCredential extends AuthCredential {

    @Nullable
    public abstract String getIdToken();

    @Nullable
    public abstract String getAccessToken();

    @Nullable
    public abstract String getSecret();
}
