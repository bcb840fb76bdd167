/*
 * Binder interface whose one call reports the start of a camera move with an int.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface OnCameraMoveStartedListener extends IInterface {
    void onCameraMoveStarted(int i) throws RemoteException;
}
