/*
 * An abstract binder stub registered under the account-transfer callbacks descriptor. It declares
 * string and ResponseData callbacks and overrides no transactions.
 */
package auth2;

import android.os.RemoteException;

import response.ResponseData;

/**
 * Call-back of the auth service: it answers with a string or with data.
 */
public abstract class AuthServiceBase extends RemoteStub {
  protected AuthServiceBase() {
    super("com.google.android.gms.auth.api.accounttransfer.internal.IAccountTransferCallbacks");
  }

  public abstract void onString(String str) throws RemoteException;

  public abstract void onCallback(ResponseData data) throws RemoteException;
}
