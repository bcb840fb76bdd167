package auth.signin;

import android.app.Activity;
import android.content.Context;

/**
 * Factory for identity clients; each call builds a new client around the given activity or
 * context, which must not be null.
 */
public final class IdentityClients {

    @g.m0_2
    public static CredentialClient getSignInClient(@g.m0_2 Activity activity) {
        // The activity overload ties the client to that activity, while the context overload
        // serves callers without one.
        return new ka.p_2(s9.y_2.k(activity), new NoApiOptions());
    }

    @g.m0_2
    public static CredentialClient getSignInClient(@g.m0_2 Context context) {
        return new ka.p_2(s9.y_2.k(context), new NoApiOptions());
    }

    @g.m0_2
    public static f9.j_2 getAccountClient(@g.m0_2 Activity activity) {
        return new ka.z_2(s9.y_2.k(activity), new NoApiOptions());
    }

    @g.m0_2
    public static f9.j_2 getAccountClient(@g.m0_2 Context context) {
        return new ka.z_2(s9.y_2.k(context), new NoApiOptions());
    }
}
