/*
 * Remote call that removes one account. accept takes the connected AuthClient and a
 * TaskCompletionSource, wraps the stored operation type and the source in an
 * AccountRemovalCallback, and calls removeAccount on the client's GoogleAuthServiceProxy with the
 * stored account.
 */
package auth2;

import android.accounts.Account;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class AccountRemovalRunner implements RemoteCall {
  public final OperationType callback;
  public final Account account;

  public AccountRemovalRunner(
      OperationType callback,
      Account account) {
    this.callback = callback;
    this.account = account;
  }

  @Override
  public final void accept(Object o, Object o1) throws RemoteException {
    OperationType callback = this.callback;
    Account account = this.account;
    ((GoogleAuthServiceProxy) ((AuthClient) o).getService())
        .removeAccount(new AccountRemovalCallback(callback, (TaskCompletionSource) o1), account);
  }
}
