/*
 * Binder interface with a single callback that receives an android.location.Location.
 */
package maps.internal;

import android.location.Location;
import android.os.IInterface;
import android.os.RemoteException;

public interface MyLocationClickListener extends IInterface {
    void onMyLocationClick(Location location) throws RemoteException;
}
