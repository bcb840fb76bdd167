/*
 * Asks the auth service behind a binder for a Bundle for one account through getAuthToken, and
 * returns that Bundle as the call's result.
 */
package auth.account;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import auth2.AuthManagerServiceStub;

import java.io.IOException;

public final class AccountBundleCall implements RemoteCall {

    public final Account account;

    public AccountBundleCall(Account account) {
        this.account = account;
    }

    @Override
    public final Object execute(IBinder service) throws RemoteException, IOException {
        Bundle bundle = AuthManagerServiceStub.asInterface(service).getAuthToken(account);
        // A null Bundle becomes an IOException, so execute never returns null to its caller.
        if (bundle == null) {
            throw new IOException("Service call returned null.");
        }
        return bundle;
    }
}
