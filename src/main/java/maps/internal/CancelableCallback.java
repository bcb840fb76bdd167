/*
 * Binder interface with two notifications, onCancel and onFinish, either of which may throw
 * RemoteException.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface CancelableCallback extends IInterface {
    void onCancel() throws RemoteException;

    void onFinish() throws RemoteException;
}
