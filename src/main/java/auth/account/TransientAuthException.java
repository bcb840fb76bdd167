package auth.account;

import da.d0_2;

import androidx.annotation.NonNull;

/**
 * Subclass of GoogleAuthException; it takes a message but no cause.
 */
public class TransientAuthException extends GoogleAuthException {

    @d0_2
    public TransientAuthException(@NonNull String msg) {
        super(msg);
    }
}
