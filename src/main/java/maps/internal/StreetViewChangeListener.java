/*
 * Binder callback receiving the new panorama location; StreetViewChangeListenerStub decodes the
 * incoming transaction for it.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.StreetViewPanoramaLocation;

public interface StreetViewChangeListener extends IInterface {
    void onStreetViewPanoramaChange(StreetViewPanoramaLocation location) throws RemoteException;
}
