/*
 * Runs after a token task. It takes the GetTokenResult, reads its ID token, and passes the token
 * with the stored settings to sendEmailVerification on the FirebaseAuth of the user's app,
 * returning what that call returns.
 */
package auth;

import com.google.firebase.auth.FirebaseAuth;
import com.google.android.gms.common.internal.Preconditions;

/**
 * Task continuation that sends a verification email with the given settings once an ID token is
 * available.
 */
public final class EmailVerificationContinuation implements kb.c_2 {

    public final AuthUser user;
    public final ActionCodeSettings actionCodeSettings;

    @Override
    public final Object a(kb.m_2 task) throws Exception {
        // Reading the result of a failed token task throws here, so no email is sent.
        GetTokenResult tokenResult = (GetTokenResult) task.r();
        // A result whose token is null fails checkNotNull here, before anything is sent.
        return FirebaseAuth.getInstance(user.getFirebaseApp()).sendEmailVerification(Preconditions.checkNotNull(tokenResult.getToken()), this.actionCodeSettings);
    }

    public EmailVerificationContinuation(AuthUser user, ActionCodeSettings actionCodeSettings) {
        this.user = user;
        this.actionCodeSettings = actionCodeSettings;
    }
}
