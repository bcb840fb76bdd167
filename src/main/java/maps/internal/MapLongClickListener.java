/*
 * Binder callback interface that receives the LatLng point of a long click on the map.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

public interface MapLongClickListener extends IInterface {
    void onMapLongClick(LatLng point) throws RemoteException;
}
