/*
 * Binder interface with one call that delivers a location wrapped in an ObjectWrapper.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import app.lifecycle.ObjectWrapper;

public interface OnMyLocationChangeListener extends IInterface {
    void onMyLocationChanged(ObjectWrapper location) throws RemoteException;
}
