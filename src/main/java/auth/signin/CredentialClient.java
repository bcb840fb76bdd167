/*
 * Declares a client, typed with NoApiOptions, with two save operations: one takes a password
 * request and one an account-linking token request, and each returns a kb.m_2 of its result type.
 */
package auth.signin;

import com.google.android.gms.auth.api.identity.SaveAccountLinkingTokenRequest;
import androidx.annotation.NonNull;

public interface CredentialClient extends o9.l_2<NoApiOptions> {

    @NonNull
    kb.m_2<SavePasswordResult> savePassword(@NonNull SavePasswordRequest savePasswordRequest);

    @NonNull
    kb.m_2<SaveAccountLinkingTokenResult> saveAccountLinkingToken(@NonNull SaveAccountLinkingTokenRequest saveAccountLinkingTokenRequest);

}
