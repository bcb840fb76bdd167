/*
 * Binder callback interface whose one method takes a Marker and may throw RemoteException.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import maps.model.delegate.Marker;

public interface InfoWindowLongClickListener extends IInterface {
   void onInfoWindowLongClick(Marker marker) throws RemoteException;
}
