/*
 * A UserRecoverableAuthException that also carries an int status code, set once in the
 * constructor; the message and the recovery intent may be null.
 */
package auth.account;

import android.content.Intent;

import com.google.android.gms.auth.UserRecoverableAuthException;

import androidx.annotation.Nullable;

public class UserRecoverableAuthStatusException extends UserRecoverableAuthException {

    public final int statusCode;

    public UserRecoverableAuthStatusException(int statusCode, @Nullable String message, @Nullable Intent intent) {
        super(message, intent);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
