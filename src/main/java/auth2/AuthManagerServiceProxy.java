/*
 * Client-side proxy for the auth manager binder interface. Each method obtains a parcel from the
 * AuthDataInfo base, writes its arguments in a fixed order and sends a transaction with a fixed
 * code. It then reads one parcelable from the reply and recycles the reply parcel. The argument
 * order and the codes must match what the receiving service decodes.
 */
package auth2;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import auth.account.AccountChangeEventsRequest;
import auth.account.AccountChangeEventsResponse;

public final class AuthManagerServiceProxy extends AuthDataInfo implements AuthManagerService {

  public AuthManagerServiceProxy(IBinder iBinder) {
    // The descriptor must equal the string AuthManagerServiceStub.asInterface queries, so local
    // and proxied lookups name the same interface.
    super(iBinder, "com.google.android.auth.IAuthManagerService");
  }

  @Override
  public final Bundle getAuthToken(Account account) throws RemoteException {
    Parcel parcel = obtainParcel();
    ParcelUtil.writeParcelable(parcel, account);
    // transactForResult returns the reply parcel, which replaces the request reference; only the
    // reply is recycled in this method.
    parcel = transactForResult(7, parcel);
    Bundle returnedContent = ParcelUtil.readParcelable(parcel, Bundle.CREATOR);
    parcel.recycle();
    return returnedContent;
  }

  @Override
  public final Bundle getUserInfo(String userInfo) throws RemoteException {
    Parcel parcel = obtainParcel();
    parcel.writeString(userInfo);
    parcel = transactForResult(8, parcel);
    Bundle returnedContent = ParcelUtil.readParcelable(parcel, Bundle.CREATOR);
    parcel.recycle();
    return returnedContent;
  }

  @Override
  public final AccountChangeEventsResponse getChallenge(AccountChangeEventsRequest challenge)
      throws RemoteException {
    Parcel parcel = obtainParcel();
    ParcelUtil.writeParcelable(parcel, challenge);
    // Code 3 sends the request parcelable and reads an AccountChangeEventsResponse back instead of
    // a Bundle.
    parcel = transactForResult(3, parcel);
    AccountChangeEventsResponse returnedContent =
        ParcelUtil.readParcelable(parcel, AccountChangeEventsResponse.CREATOR);
    parcel.recycle();
    return returnedContent;
  }

  @Override
  public final Bundle getAccountOptions(String accountOptions, Bundle extras)
      throws RemoteException {
    Parcel parcel = obtainParcel();
    parcel.writeString(accountOptions);
    ParcelUtil.writeParcelable(parcel, extras);
    parcel = transactForResult(2, parcel);
    Bundle returnedContent = ParcelUtil.readParcelable(parcel, Bundle.CREATOR);
    parcel.recycle();
    return returnedContent;
  }

  @Override
  public final Bundle getAuthTokenWithOptions(Account account, String authTokenType, Bundle extras)
      throws RemoteException {
    Parcel parcel = obtainParcel();
    ParcelUtil.writeParcelable(parcel, account);
    parcel.writeString(authTokenType);
    ParcelUtil.writeParcelable(parcel, extras);
    // Arguments go account, token type, extras, in that order; reordering them changes what the
    // receiver decodes for each slot.
    parcel = transactForResult(5, parcel);
    Bundle returnedContent = ParcelUtil.readParcelable(parcel, Bundle.CREATOR);
    parcel.recycle();
    return returnedContent;
  }
}
