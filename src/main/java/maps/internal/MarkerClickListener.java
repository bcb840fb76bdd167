/*
 * Binder callback interface that receives the clicked Marker; the boolean it returns goes back to
 * the caller.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import maps.model.delegate.Marker;

public interface MarkerClickListener extends IInterface {
    boolean onMarkerClick(Marker marker) throws RemoteException;
}
