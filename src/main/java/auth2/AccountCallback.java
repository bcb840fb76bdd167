/*
 * A binder stub that handles only transaction code 1. It reads a possibly null Status through
 * ParcelUtil and passes it to onStatus; any other code goes to Binder.onTransact.
 */
package auth2;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

/**
 * Call-back that the account data service calls with the status of a change to an account.
 */
public abstract class AccountCallback extends RemoteStub {
  public static final String DESCRIPTOR = "com.google.android.gms.auth.account.data.IGoogleAuthServiceCallbacks";

  protected AccountCallback() {
    super(DESCRIPTOR);
  }

  public abstract void onStatus(Status status);

  @Override
  protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    if (code != 1) {
      return super.onTransact(code, data, reply, flags);
    }
    // enforceInterface throws SecurityException when the parcel's interface token is not
    // DESCRIPTOR, so a call meant for another interface never reaches onStatus.
    data.enforceInterface(DESCRIPTOR);
    onStatus(ParcelUtil.readParcelable(data, Status.CREATOR));
    return true;
  }
}
