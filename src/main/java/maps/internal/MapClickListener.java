/*
 * Binder callback the map delegate invokes with the clicked point; MapClickListenerStub is its
 * receiving end.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

public interface MapClickListener extends IInterface {
    void onMapClick(LatLng point) throws RemoteException;
}
