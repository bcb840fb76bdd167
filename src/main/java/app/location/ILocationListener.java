/*
 * Binder interface with a single call that hands a Location to a listener.
 */
package app.location;

import android.location.Location;
import android.os.IInterface;
import android.os.RemoteException;

public interface ILocationListener extends IInterface {
    void onLocationChanged(Location location) throws RemoteException;
}
