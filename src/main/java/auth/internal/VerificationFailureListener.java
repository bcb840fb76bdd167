/*
 * Forwards a failure to callback.b, then unregisters through AuthReceiverManager for the stored
 * context, so the callback sees the error before unregistering.
 */
package auth.internal;

import android.content.Context;

public final class VerificationFailureListener implements kb.g_2 {
    public final kb.n_2 callback;
    public final Context context;

    public VerificationFailureListener(AuthReceiverManager receiverManager, kb.n_2 callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public final void b(Exception e) {
        callback.b(e);
        AuthReceiverManager.unregister(context);
    }
}
