/*
 * A package-level subclass of the library's GoogleAuthException, so that local code can throw it.
 * Each of the four constructors passes its message and cause straight to the superclass.
 */
package auth.account;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class GoogleAuthException extends com.google.android.gms.auth.GoogleAuthException {

    public GoogleAuthException() {
        super();
    }

    public GoogleAuthException(@Nullable String message) {
        super(message);
    }

    public GoogleAuthException(@Nullable String message, @NonNull Throwable cause) {
        super(message, cause);
    }

    public GoogleAuthException(@NonNull Throwable cause) {
        super(cause);
    }
}
