/*
 * Calls getAccountOptions on the auth service with an account name and extras, and turns the reply
 * Bundle into either success or an exception.
 */
package auth.account;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import auth2.AuthManagerServiceStub;

import java.io.IOException;

public final class ClearTokenCall implements RemoteCall {

    public final String accountName;
    public final Bundle extras;

    public ClearTokenCall(String accountName, Bundle extras) {
        this.accountName = accountName;
        this.extras = extras;
    }

    @Override
    public final Object execute(IBinder service) throws RemoteException, IOException, GoogleAuthException {
        Bundle resp = AuthManagerServiceStub.asInterface(service).getAccountOptions(accountName, extras);
        AuthUtils.checkNotNullResponse(resp);
        String error = resp.getString("Error");
        // A true "booleanResult" means success, and execute returns null. Otherwise the "Error"
        // string, which may be null, becomes the GoogleAuthException message.
        if (resp.getBoolean("booleanResult")) {
            return null;
        }
        throw new GoogleAuthException(error);
    }
}
