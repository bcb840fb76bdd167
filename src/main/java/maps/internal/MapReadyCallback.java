/*
 * Binder callback interface that hands a GoogleMapDelegate to the receiver when called.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface MapReadyCallback extends IInterface {
        void onMapReady(GoogleMapDelegate googleMapDelegate) throws RemoteException;
}
