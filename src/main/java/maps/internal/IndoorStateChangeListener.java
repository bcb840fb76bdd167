/*
 * Binder interface for two indoor notifications: one with no argument and one carrying an
 * IndoorBuilding.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import maps.model.delegate.IndoorBuilding;

public interface IndoorStateChangeListener extends IInterface {
    void onIndoorBuildingFocused() throws RemoteException;

    void onIndoorLevelActivated(IndoorBuilding indoorBuilding) throws RemoteException;
}
