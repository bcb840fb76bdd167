/*
 * Binder callback interface whose one method takes a StreetViewPanoramaCamera and may throw
 * RemoteException.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.StreetViewPanoramaCamera;

public interface StreetViewCameraChangeListener extends IInterface {
   void onStreetViewPanoramaCameraChange(StreetViewPanoramaCamera camera) throws RemoteException;
}
