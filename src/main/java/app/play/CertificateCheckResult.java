/*
 * Immutable outcome of a certificate check: a success flag plus an optional message and cause.
 * Every success is the one shared instance, while each failure factory builds a new object with
 * success false.
 */
package app.play;

import android.util.Log;

import javax.annotation.Nullable;

public class CertificateCheckResult {
    /**
     * success() returns this same object on every call, so results must not be told apart by
     * identity.
     */
    public static final CertificateCheckResult SUCCESS = new CertificateCheckResult(true, null, null);
    public final boolean success;
    @Nullable
    public final String errorMessage;
    @Nullable
    public final Throwable throwable;

    public final void logIfFailed() {
        if (success) {
            return;
        }
        if (Log.isLoggable("GoogleCertificatesRslt", 3)) {
            if (throwable == null) {
                getErrorMessage();
            } else {
                getErrorMessage();
            }
        }
    }

    public CertificateCheckResult(boolean success, @Nullable String errorMessage, @Nullable Throwable throwable) {
        this.success = success;
        this.errorMessage = errorMessage;
        this.throwable = throwable;
    }

    public static CertificateCheckResult success() {
        return SUCCESS;
    }

    public static CertificateCheckResult failure(@androidx.annotation.NonNull String errorMessage) {
        return new CertificateCheckResult(false, errorMessage, null);
    }

    /**
     * Keeps the cause next to the message; failure() leaves the cause null.
     */
    public static CertificateCheckResult failureWithCause(@androidx.annotation.NonNull String errorMessage, @androidx.annotation.NonNull Throwable throwable) {
        return new CertificateCheckResult(false, errorMessage, throwable);
    }

    @Nullable
    public String getErrorMessage() {
        return errorMessage;
    }
}
