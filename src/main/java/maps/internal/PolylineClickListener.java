/*
 * Binder callback interface with one method that takes a Polyline and may throw RemoteException.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import maps.model.delegate.Polyline;

public interface PolylineClickListener extends IInterface {
   void onPolylineClick(Polyline polyline) throws RemoteException;
}
