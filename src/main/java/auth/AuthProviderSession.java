package auth;

import java.util.List;

/**
 * Multi-factor operations for one user, each returning a task.
 */
public abstract class AuthProviderSession {

    @g.m0_2
    public abstract kb.m_2<Void> linkCredential(@g.m0_2 MultiFactorInfo credential);

    @g.m0_2
    public abstract List<MultiFactorInfo> getCredentials();

    @g.m0_2
    public abstract kb.m_2<FactorSession> getTokenResult();

    /**
     * The phone number may be null.
     */
    @g.m0_2
    public abstract kb.m_2<Void> verifyPhoneNumber(@g.m0_2 SignInRequest signInRequest, @g.o0_2 String phoneNumber);


    @g.m0_2
    public abstract kb.m_2<Void> unlinkProvider(@g.m0_2 String providerId);


}
