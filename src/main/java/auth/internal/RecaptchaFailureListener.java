/*
 * Handles a failed reCAPTCHA token request by passing callback.c a TokenPair whose two values are
 * both null, instead of passing the exception on.
 */
package auth.internal;

import androidx.annotation.NonNull;

public final class RecaptchaFailureListener implements kb.g_2 {
    public final kb.n_2 callback;

    public RecaptchaFailureListener(RecaptchaHelper recaptchaHelper, kb.n_2 callback) {
        this.callback = callback;
    }

    @Override
    public final void b(@NonNull Exception e) {
        RecaptchaHelper.logTag();
        String message = e.getMessage();
        String.format("Failed to get reCAPTCHA token with error [%s]- calling backend without app verification", message);
        // Both values are null here, whereas RecaptchaSuccessListener fills the second slot.
        callback.c(new TokenPair((String)null, (String)null));
    }
}
