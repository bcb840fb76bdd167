/*
 * Wraps a provider answer as a GenericAuthCredential that carries only the request. Provider id,
 * tokens, pending token, secret and nonce are all left null, and a null request throws at
 * checkNotNull.
 */
package auth;

import com.google.android.gms.internal.firebase_auth_api.lp_2;
import androidx.annotation.NonNull;
import com.google.android.gms.common.internal.Preconditions;

/**
 * Turns an identity provider's answer, as brought back from the browser, into a credential.
 */
public final class CredentialConverter {
    private CredentialConverter() {
    }

    @NonNull
    public static AuthCredential fromRequest(@NonNull lp_2 request) {
        Preconditions.checkNotNull(request);
        return new GenericAuthCredential(null, null, null, request, null, null, null);
    }
}
