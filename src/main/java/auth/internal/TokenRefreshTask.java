/*
 * Runnable that looks up FirebaseAuth for the stored app name and, when m() is non-null, forces an
 * access-token refresh. It attaches only a failure listener, which can schedule a retry through
 * owner.
 */
package auth.internal;

import com.google.firebase.auth.FirebaseAuth;
import com.google.android.gms.common.internal.Preconditions;

public final class TokenRefreshTask implements Runnable {
    public final UserCodeReport owner;
    public final String appName;

    public TokenRefreshTask(UserCodeReport owner, String appName) {
        this.owner = owner;
        // checkNotEmpty rejects a null or empty name at construction.
        this.appName = Preconditions.checkNotEmpty(appName);
    }

    @Override
    public final void run() {
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance(xd.f_2.q(appName));
        if (firebaseAuth.m() != null) {
            kb.m_2 task = firebaseAuth.getAccessToken(true);
            UserCodeReport.getLogger().info("Token refreshing started");
            task.i(new TokenRefreshFailureListener(this));
        }

    }
}
