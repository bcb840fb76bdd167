/*
 * Binder callback interface that receives the StreetViewPanoramaOrientation of a click on a
 * panorama.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.StreetViewPanoramaOrientation;

public interface StreetViewClickListener extends IInterface {
        void onStreetViewPanoramaClick(StreetViewPanoramaOrientation orientation) throws RemoteException;
}
