package auth.account;

import g.m0_2;
import g.o0_2;

/**
 * Base checked exception for auth failures; message and cause may be absent.
 */
public class GoogleAuthException extends com.google.android.gms.auth.GoogleAuthException {

    public GoogleAuthException() {
        super();
    }

    public GoogleAuthException(@o0_2 String message) {
        super(message);
    }

    public GoogleAuthException(@o0_2 String message, @m0_2 Throwable cause) {
        super(message, cause);
    }

    public GoogleAuthException(@m0_2 Throwable cause) {
        super(cause);
    }
}
