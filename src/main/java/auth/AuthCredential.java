package auth;

import androidx.annotation.NonNull;

/**
 * Represents generic user credential data.
 */
public abstract class AuthCredential extends u9.a_2 {

    @NonNull
    public abstract String getProviderId();

    @NonNull
    public abstract String getSignInMethod();

    /**
     * Returns a copy of this credential.
     */
    @NonNull
    public abstract AuthCredential copy();

}
