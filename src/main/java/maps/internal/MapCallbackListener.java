/*
 * Binder interface with a single method, setOnMapLoadedCallback, that receives a CallbackDelegate.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import maps.model.delegate.CallbackDelegate;

public interface MapCallbackListener extends IInterface {
    void setOnMapLoadedCallback(CallbackDelegate callbackDelegate) throws RemoteException;
}
