/*
 * Binder callback interface whose single method, onCameraMoveCanceled, takes no arguments and may
 * throw RemoteException.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface CameraMoveCanceledListener extends IInterface {
    void onCameraMoveCanceled() throws RemoteException;
}
