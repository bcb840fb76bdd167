/*
 * Binder interface whose single call returns a boolean result to the caller.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface OnMyLocationButtonClickListener extends IInterface {
    boolean onMyLocationButtonClick() throws RemoteException;
}
