/*
 * Continuation run after an ID-token task: it takes the GetTokenResult from that task and passes
 * its token, the new email and the stored settings (which may be null) to the FirebaseAuth
 * instance of the user's app.
 */
package auth;

import com.google.firebase.auth.FirebaseAuth;
import com.google.android.gms.common.internal.Preconditions;

public final class EmailLinkContinuation implements kb.c_2 {


    public final AuthUser user;
    public final String newEmail;
    public final ActionCodeSettings actionCodeSettings;

    @Override
    public final Object a(kb.m_2 task) throws Exception {

        GetTokenResult tokenResult = (GetTokenResult) task.r();
        // checkNotNull throws NullPointerException on a null token, so the continuation fails
        // instead of passing null on.
        return FirebaseAuth.getInstance(user.getFirebaseApp()).o0(Preconditions.checkNotNull(tokenResult.getToken()), this.newEmail, this.actionCodeSettings);
    }

    public EmailLinkContinuation(AuthUser user, String newEmail, ActionCodeSettings actionCodeSettings) {
        this.user=user;
        this.newEmail=newEmail;
        this.actionCodeSettings=actionCodeSettings;
    }
}
