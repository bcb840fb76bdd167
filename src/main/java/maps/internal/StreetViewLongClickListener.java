/*
 * Binder callback interface that receives the StreetViewPanoramaOrientation of a long click on a
 * panorama.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.StreetViewPanoramaOrientation;

public interface StreetViewLongClickListener extends IInterface {
       void onStreetViewPanoramaLongClick(StreetViewPanoramaOrientation orientation) throws RemoteException;
}
