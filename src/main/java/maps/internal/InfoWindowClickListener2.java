/*
 * Binder callback interface with one method that takes a Marker and may throw RemoteException.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import maps.model.delegate.Marker;

public interface InfoWindowClickListener2 extends IInterface {
   void onInfoWindowClick(Marker marker) throws RemoteException;
}
