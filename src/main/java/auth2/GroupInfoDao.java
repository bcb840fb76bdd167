/*
 * A binder stub for the work-account callback. On transaction code 1 it checks the interface
 * token, reads an Account behind ParcelUtil's presence flag and passes it, possibly null, to
 * onAccount; other codes go to Binder.onTransact.
 */
package auth2;

import android.accounts.Account;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Call-back that the account service calls with the account it added, or null.
 */
public abstract class GroupInfoDao extends RemoteStub {
  public static final String DESCRIPTOR = "com.google.android.gms.auth.account.IWorkAccountCallback";

  protected GroupInfoDao() {
    super(DESCRIPTOR);
  }

  public abstract void onAccount(Account account);

  @Override
  protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    if (code != 1) {
      return super.onTransact(code, data, reply, flags);
    }
    data.enforceInterface(DESCRIPTOR);
    onAccount(ParcelUtil.readParcelable(data, Account.CREATOR));
    return true;
  }
}
