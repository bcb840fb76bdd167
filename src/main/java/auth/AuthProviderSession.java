/*
 * Abstract contract, returned by AuthUser.getMultiFactor, that lists MultiFactorInfo entries and
 * returns Play services Tasks for linking a credential, fetching a token result, verifying a phone
 * number and unlinking a provider by id; subclasses supply all of the behaviour.
 */
package auth;

import java.util.List;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class AuthProviderSession {

    @NonNull
    public abstract com.google.android.gms.tasks.Task<Void> linkCredential(@NonNull MultiFactorInfo credential);

    @NonNull
    public abstract List<MultiFactorInfo> getCredentials();

    @NonNull
    public abstract com.google.android.gms.tasks.Task<UserMetadata2> getTokenResult();

    @NonNull
    public abstract com.google.android.gms.tasks.Task<Void> verifyPhoneNumber(@NonNull SignInRequest signInRequest, @Nullable String phoneNumber);


    @NonNull
    public abstract com.google.android.gms.tasks.Task<Void> unlinkProvider(@NonNull String providerId);


}
