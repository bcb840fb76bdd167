/*
 * Binder interface with a single callback that receives the clicked Marker.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import maps.model.delegate.Marker;

public interface InfoWindowClickListener extends IInterface {
    void onInfoWindowClick(Marker marker) throws RemoteException;
}
