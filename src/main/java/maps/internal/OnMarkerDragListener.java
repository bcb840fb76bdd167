/*
 * Binder interface for marker drag events: drag start, ongoing drag and drag end, each passing the
 * Marker involved.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import maps.model.delegate.Marker;

public interface OnMarkerDragListener extends IInterface {
    void onMarkerDragStart(Marker marker) throws RemoteException;

    void onMarkerDrag(Marker marker) throws RemoteException;

    void onMarkerDragEnd(Marker marker) throws RemoteException;
}
