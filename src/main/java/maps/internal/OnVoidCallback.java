/*
 * Binder callback interface with one method that takes and returns nothing.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface OnVoidCallback extends IInterface {
        void onCallback() throws RemoteException;
}
