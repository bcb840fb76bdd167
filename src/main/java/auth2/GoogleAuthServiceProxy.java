/*
 * Client proxy for the Google auth account-data binder service, used by AccountBundleRunner and
 * AccountRemovalRunner. Each method obtains a parcel, writes its callback first and then its
 * arguments, and sends a transaction with a fixed code. No reply is read here; results arrive
 * later through the callback object. The codes are 4 for getAccounts, 1 for addAccount, 6 for
 * removeAccount, 3 for clearPassword and 2 for getAccountsFromCallback.
 */
package auth2;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import auth.account.AccountChangeEventsRequest;

public final class GoogleAuthServiceProxy extends AuthDataInfo implements IInterface {
  public GoogleAuthServiceProxy(IBinder base) {
    super(base, "com.google.android.gms.auth.account.data.IGoogleAuthService");
  }

  public final void getAccounts(AccountsCallback callback, AccountChangeEventsRequest request)
      throws RemoteException {
    Parcel parcel = obtainParcel();
    ParcelUtil.writeCallback(parcel, callback);
    ParcelUtil.writeParcelable(parcel, request);
    // The callback always goes first and the request after it, so the receiving side reads them in
    // that order.
    transact(4, parcel);
  }

  public final void addAccount(
      AddAccountCallback callback, Account account, String authority, Bundle extras)
      throws RemoteException {
    Parcel parcel = obtainParcel();
    ParcelUtil.writeCallback(parcel, callback);
    ParcelUtil.writeParcelable(parcel, account);
    parcel.writeString(authority);
    ParcelUtil.writeParcelable(parcel, extras);
    transact(1, parcel);
  }

  public final void removeAccount(AccountCallback callback, Account account)
      throws RemoteException {
    Parcel parcel = obtainParcel();
    ParcelUtil.writeCallback(parcel, callback);
    ParcelUtil.writeParcelable(parcel, account);
    transact(6, parcel);
  }

  public final void clearPassword(AccountCallback callback, String authority)
      throws RemoteException {
    Parcel parcel = obtainParcel();
    ParcelUtil.writeCallback(parcel, callback);
    parcel.writeString(authority);
    transact(3, parcel);
  }

  public final void getAccountsFromCallback(
      com.google.android.gms.common.api.internal.IStatusCallback callback,
      AccountsResultCallback accountsResultCallback)
      throws RemoteException {
    Parcel parcel = obtainParcel();
    ParcelUtil.writeCallback(parcel, callback);
    ParcelUtil.writeParcelable(parcel, accountsResultCallback);
    transact(2, parcel);
  }
}
