package auth.account;

import android.content.Intent;

import com.google.android.gms.auth.UserRecoverableAuthException;

import g.o0_2;

/**
 * Recoverable auth failure that also keeps the numeric status the service reported.
 */
public class UserRecoverableAuthStatusException extends UserRecoverableAuthException {

    public final int statusCode;

    public UserRecoverableAuthStatusException(int statusCode, @o0_2 String message, @o0_2 Intent intent) {
        super(message, intent);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
