package auth2;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import annotation.PublicApi;
import api.ApiConnection;
import api.ApiDescriptor;
import api.ApiResult;
import service.GuestGroupInfoDaoDeleteDoorWrapperQuery;

/**
 * API call that sends sendNotification to the service through setEnabled and then posts a result.
 */
public final class StatusResultCall extends com.google.android.gms.common.api.internal.b_2.a_2 {
  public final boolean sendNotification;

  public StatusResultCall(GuestGroupInfoDao guestGroupInfoDao, ApiDescriptor api, ApiConnection apiConnection, boolean sendNotification) {
    super(api, apiConnection);
    this.sendNotification = sendNotification;
  }

  @Override
  @PublicApi
  public final void b(Object obj) {
    super.b((ApiResult) obj);
  }

  @Override
  public final ApiResult k(Status status) {
    // Wraps whatever status it is given in a DoorCallback result.
    return new DoorCallback(status);
  }

  @Override
  public final void w(ApiDescriptor.Client client) throws RemoteException {
    ((GuestGroupInfoDaoDeleteDoorWrapperQuery) ((GuestGroupInfoDao_Impl) client).getService())
        .setEnabled(this.sendNotification);
    // Posted only after setEnabled returns. A RemoteException propagates and skips this.
    b(new DoorCallback(Status.J));
  }
}
