/*
 * A GoogleAuthException subclass that carries only a message, given through its single
 * constructor.
 */
package auth.account;

import androidx.annotation.VisibleForTesting;

import androidx.annotation.NonNull;

public class TransientAuthException extends GoogleAuthException {

    @VisibleForTesting
    public TransientAuthException(@NonNull String msg) {
        super(msg);
    }
}
