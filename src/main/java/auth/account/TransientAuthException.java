package auth.account;

import da.d0_2;

import g.m0_2;

/**
 * Subclass of GoogleAuthException; it takes a message but no cause.
 */
public class TransientAuthException extends GoogleAuthException {

    @d0_2
    public TransientAuthException(@m0_2 String msg) {
        super(msg);
    }
}
