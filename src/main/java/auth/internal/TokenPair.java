/*
 * Immutable holder for a verification id and a reCAPTCHA token; either may be null, and both
 * reCAPTCHA listeners pass null as the verification id.
 */
package auth.internal;

public final class TokenPair {
    public final String verificationId;
    public final String recaptchaToken;

    public TokenPair(String verificationId, String recaptchaToken) {
        this.verificationId = verificationId;
        this.recaptchaToken = recaptchaToken;
    }

    public final String getRecaptchaToken() {
        return recaptchaToken;
    }

    public final String getVerificationId() {
        return verificationId;
    }
}
