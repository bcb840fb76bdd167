/*
 * A binder stub that handles only transaction code 2. After the interface check it reads a Status
 * and then a Bundle, each behind ParcelUtil's presence flag, and passes both to onResult; other
 * codes go to Binder.onTransact.
 */
package auth2;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

/**
 * Call-back that the account data service calls with the status of an added account and its data.
 */
public abstract class AddAccountCallback extends RemoteStub {
  protected AddAccountCallback() {
    super(AccountCallback.DESCRIPTOR);
  }

  public abstract void onResult(Status status, Bundle result);

  @Override
  protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    if (code != 2) {
      return super.onTransact(code, data, reply, flags);
    }
    data.enforceInterface(AccountCallback.DESCRIPTOR);
    // The Status is read before the Bundle because that is the order in which they sit in the
    // parcel.
    Status status = ParcelUtil.readParcelable(data, Status.CREATOR);
    onResult(status, ParcelUtil.readParcelable(data, Bundle.CREATOR));
    return true;
  }
}
