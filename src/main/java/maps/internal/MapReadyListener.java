/*
 * Binder callback interface whose onMapReady takes a Polygon and may throw RemoteException.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import maps.model.delegate.Polygon;

public interface MapReadyListener extends IInterface {
   void onMapReady(Polygon polygon) throws RemoteException;
}
