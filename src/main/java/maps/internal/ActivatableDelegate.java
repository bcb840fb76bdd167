/*
 * Binder interface offering deactivate and a setter that takes a LocationChangeListener; both
 * calls may throw RemoteException.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface ActivatableDelegate extends IInterface {
    void deactivate() throws RemoteException;

    void setInfoWindowAdapterDelegate(LocationChangeListener locationChangeListener2Wrapper)
            throws RemoteException;
}
