/*
 * Casts the successful result to SignInResult, passes it to callback.c, then unregisters through
 * AuthReceiverManager for the stored context. A result of another type throws ClassCastException
 * before either step.
 */
package auth.internal;

import android.content.Context;

public final class VerificationSuccessListener implements kb.h_2 {
    public final kb.n_2 callback;
    public final Context context;

    public VerificationSuccessListener(AuthReceiverManager receiverManager, kb.n_2 callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public final void c(Object object) {
        auth.SignInResult result = (auth.SignInResult)object;
        callback.c(result);
        AuthReceiverManager.unregister(context);
    }
}
