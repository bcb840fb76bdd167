/*
 * On success, casts the result to a token string and hands callback.c a TokenPair that holds it,
 * with a null verification id.
 */
package auth.internal;

public final class RecaptchaSuccessListener implements kb.h_2 {
    public final kb.n_2 callback;

    public RecaptchaSuccessListener(RecaptchaHelper recaptchaHelper, kb.n_2 callback) {
        this.callback = callback;
    }

    @Override
    public final void c(Object object) {
        String externalRecaptchaToken = (String)object;
        callback.c(new TokenPair((String)null, externalRecaptchaToken));
    }
}
