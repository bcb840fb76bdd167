package auth;

import java.util.List;

/**
 * Multi-factor operations for one user, each returning a task.
 */
public abstract class AuthProviderSession {

    @g.m0_2
    public abstract com.google.android.gms.tasks.Task<Void> linkCredential(@g.m0_2 MultiFactorInfo credential);

    @g.m0_2
    public abstract List<MultiFactorInfo> getCredentials();

    @g.m0_2
    public abstract com.google.android.gms.tasks.Task<UserMetadata2> getTokenResult();

    /**
     * The phone number may be null.
     */
    @g.m0_2
    public abstract com.google.android.gms.tasks.Task<Void> verifyPhoneNumber(@g.m0_2 SignInRequest signInRequest, @g.o0_2 String phoneNumber);


    @g.m0_2
    public abstract com.google.android.gms.tasks.Task<Void> unlinkProvider(@g.m0_2 String providerId);


}
