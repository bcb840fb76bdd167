/*
 * Binder interface with a single callback that receives a PointOfInterest.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import maps.model.PointOfInterest;

public interface PoiClickListener extends IInterface {
    void onPoiClick(PointOfInterest pointOfInterest) throws RemoteException;
}
