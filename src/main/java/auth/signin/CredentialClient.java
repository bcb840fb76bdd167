package auth.signin;

import com.google.android.gms.auth.api.identity.SaveAccountLinkingTokenRequest;

/**
 * Client for saving passwords and account-linking tokens; both calls return their result
 * asynchronously.
 */
public interface CredentialClient extends o9.l_2<NoApiOptions> {

    @g.m0_2
    kb.m_2<SavePasswordResult> savePassword(@g.m0_2 SavePasswordRequest savePasswordRequest);

    @g.m0_2
    kb.m_2<SaveAccountLinkingTokenResult> saveAccountLinkingToken(@g.m0_2 SaveAccountLinkingTokenRequest saveAccountLinkingTokenRequest);

}
