/*
 * Factory methods that build the sign-in client and the account client from either an Activity or
 * a Context. Each call rejects a null argument and then creates a new client with a fresh
 * NoApiOptions.
 */
package auth.signin;

import android.app.Activity;
import android.content.Context;
import androidx.annotation.NonNull;
import com.google.android.gms.common.internal.Preconditions;

public final class IdentityClients {

    @NonNull
    public static CredentialClient getSignInClient(@NonNull Activity activity) {
        // Preconditions.checkNotNull throws NullPointerException on a null activity before the
        // client is constructed.
        return new ka.p_2(Preconditions.checkNotNull(activity), new NoApiOptions());
    }

    @NonNull
    public static CredentialClient getSignInClient(@NonNull Context context) {
        return new ka.p_2(Preconditions.checkNotNull(context), new NoApiOptions());
    }

    @NonNull
    public static f9.j_2 getAccountClient(@NonNull Activity activity) {
        return new ka.z_2(Preconditions.checkNotNull(activity), new NoApiOptions());
    }

    @NonNull
    public static f9.j_2 getAccountClient(@NonNull Context context) {
        return new ka.z_2(Preconditions.checkNotNull(context), new NoApiOptions());
    }
}
