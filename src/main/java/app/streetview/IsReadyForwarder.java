/*
 * Answers the remote my-location-button click query by asking the held listener; its boolean goes
 * back to the remote side unchanged, and a RemoteException it throws propagates as is.
 */
package app.streetview;

import android.os.RemoteException;

import maps.internal.OnMyLocationButtonClickListenerStub;

public final class IsReadyForwarder extends OnMyLocationButtonClickListenerStub {
    public final OperationType.InfoWindowCloseListener listener;

    public IsReadyForwarder(OperationType operationType, OperationType.InfoWindowCloseListener listener) {
        this.listener = listener;
    }

    @Override
    public final boolean onMyLocationButtonClick() throws RemoteException {
        return this.listener.onMyLocationButtonClick();
    }
}
