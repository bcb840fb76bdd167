package auth;

import com.google.android.gms.internal.firebase_auth_api.lp_2;
import androidx.annotation.NonNull;

/**
 * Turns an identity provider's answer, as brought back from the browser, into a credential.
 */
public final class CredentialConverter {
    private CredentialConverter() {
    }

    @NonNull
    public static AuthCredential fromRequest(@NonNull lp_2 request) {
        s9.y_2.k(request);
        return new GenericAuthCredential(null, null, null, request, null, null, null);
    }
}
