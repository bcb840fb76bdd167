/*
 * Binder interface with one call that delivers a clicked circle as a CircleDelegate.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import maps.model.delegate.CircleDelegate;

public interface OnCircleClickListener extends IInterface {
    void onCircleClick(CircleDelegate circle) throws RemoteException;
}
