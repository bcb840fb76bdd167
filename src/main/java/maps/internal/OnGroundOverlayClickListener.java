/*
 * Binder callback that hands the clicked ground overlay's delegate to the listener.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import maps.model.delegate.CallbackDelegate;

public interface OnGroundOverlayClickListener extends IInterface {
    void onGroundOverlayClick(CallbackDelegate groundOverlay) throws RemoteException;
}
