/*
 * Binder callback interface whose single method, onCameraMove, takes no arguments and may throw
 * RemoteException.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface CameraMoveListener extends IInterface {
    void onCameraMove() throws RemoteException;
}
