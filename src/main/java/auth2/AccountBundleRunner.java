/*
 * Packages an add-account request as a remote call. The constructor captures the operation type,
 * account, token type and options. Later, accept receives the connected client and a task source,
 * wraps them in an AccountBundleCallback and sends addAccount through the client's
 * GoogleAuthServiceProxy.
 */
package auth2;

import android.accounts.Account;
import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class AccountBundleRunner implements RemoteCall {
  public final OperationType callback;
  public final Account account;
  public final String authTokenType;
  public final Bundle options;

  public AccountBundleRunner(
      OperationType callback,
      Account account,
      String authTokenType,
      Bundle options) {
    this.callback = callback;
    this.account = account;
    this.authTokenType = authTokenType;
    this.options = options;
  }

  @Override
  public final void accept(Object o, Object o1) throws RemoteException {
    // The first argument must be an AuthClient whose service is a GoogleAuthServiceProxy, and the
    // second a TaskCompletionSource; any other types fail with ClassCastException.
    OperationType callback = this.callback;

    Account account = this.account;
    String str = authTokenType;
    Bundle bundle = options;
    ((GoogleAuthServiceProxy) ((AuthClient) o).getService())
        .addAccount(new AccountBundleCallback(callback, (TaskCompletionSource) o1), account, str,
            bundle);
  }
}
