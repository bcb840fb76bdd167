/*
 * API call that sets an enabled flag on a remote service and reports the outcome as a DoorCallback
 * result. w casts the client to GuestGroupInfoDao_Impl, calls setEnabled with the flag given at
 * construction and then delivers a success result through b. k wraps any given status in the same
 * kind of result.
 */
package auth2;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Result;
import service.GuestGroupInfoDaoDeleteDoorWrapperQuery;

public final class StatusResultCall extends com.google.android.gms.common.api.internal.b_2.a_2 {
  public final boolean sendNotification;

  public StatusResultCall(GuestGroupInfoDao guestGroupInfoDao, Api api, GoogleApiClient apiConnection, boolean sendNotification) {
    super(api, apiConnection);
    this.sendNotification = sendNotification;
  }

  @Override
  @KeepForSdk
  public final void b(Object obj) {
    super.b((Result) obj);
  }

  @Override
  public final Result k(Status status) {
    return new DoorCallback(status);
  }

  @Override
  public final void w(Api.Client client) throws RemoteException {
    ((GuestGroupInfoDaoDeleteDoorWrapperQuery) ((GuestGroupInfoDao_Impl) client).getService())
        .setEnabled(this.sendNotification);
    // The success result is delivered only after setEnabled returns; a RemoteException from it
    // skips this line.
    b(new DoorCallback(Status.RESULT_SUCCESS));
  }
}
