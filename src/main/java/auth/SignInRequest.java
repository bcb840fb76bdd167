/*
 * Abstract sign-in request; subclasses supply a non-null provider id.
 */
package auth;

import androidx.annotation.NonNull;

public abstract class SignInRequest {

    @NonNull
    public abstract String getProviderId();
}
