// Stand-in: the binder interface of Google Play services' account-notification service (a host):
// turns its notifications on or off.
package service;

import android.os.IInterface;
import android.os.RemoteException;

public interface GuestGroupInfoDaoDeleteDoorWrapperQuery extends IInterface {
    void setEnabled(boolean enabled) throws RemoteException;
}
