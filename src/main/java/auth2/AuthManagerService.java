/*
 * Binder interface for the auth manager service; AuthManagerServiceProxy implements it by sending
 * each call as a transaction, so every method may throw RemoteException.
 */
package auth2;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import auth.account.AccountChangeEventsRequest;
import auth.account.AccountChangeEventsResponse;

import javax.annotation.Nullable;

public interface AuthManagerService extends IInterface {

  @Nullable
  Bundle getAuthToken(Account account) throws RemoteException;

  Bundle getUserInfo(String userInfo) throws RemoteException;

  AccountChangeEventsResponse getChallenge(AccountChangeEventsRequest accountChangeEventsRequest)
      throws RemoteException;

  Bundle getAccountOptions(String accountOptions, Bundle extras) throws RemoteException;

  /**
   * Like getAuthToken, but it also sends a token type and extras; the returned bundle may be null.
   */
  @Nullable
  Bundle getAuthTokenWithOptions(Account account, String authTokenType, Bundle extras)
      throws RemoteException;
}
