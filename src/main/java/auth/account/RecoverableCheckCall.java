/*
 * Calls getUserInfo on the auth service for an account name and maps the reply's "Error" string to
 * a result: Boolean.TRUE on success, otherwise an exception.
 */
package auth.account;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.UserRecoverableAuthException;

import ja.a1_2;
import auth2.AuthManagerServiceStub;

import java.io.IOException;

public final class RecoverableCheckCall implements RemoteCall {

    public final String accountName;

    public RecoverableCheckCall(String accountName) {
        this.accountName = accountName;
    }

    @Override
    public final Object execute(IBinder service) throws RemoteException, IOException, GoogleAuthException {
        Bundle resp = AuthManagerServiceStub.asInterface(service).getUserInfo(accountName);
        AuthUtils.checkNotNullResponse(resp);
        String error = resp.getString("Error");
        Intent recoveryIntent = resp.getParcelable("userRecoveryIntent");
        // a1_2.c is applied to the error string. A status accepted by a1_2.e raises a
        // UserRecoverableAuthException carrying the reply's "userRecoveryIntent", and any other
        // non-success status raises a plain GoogleAuthException.
        a1_2 status = a1_2.c(error);
        if (a1_2.SUCCESS.equals(status)) {
            return Boolean.TRUE;
        }
        if (a1_2.e(status)) {
            AuthUtils.getLogger().warn("isUserRecoverableError status: " + status);
            throw new UserRecoverableAuthException(error, recoveryIntent);
        }
        throw new GoogleAuthException(error);
    }
}
