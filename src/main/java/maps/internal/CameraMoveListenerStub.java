/*
 * Receives the camera-move Binder call and forwards it to the abstract onCameraMove that
 * subclasses supply. dispatchTransaction handles code 1 only, writing an empty success reply after
 * the callback returns. Any other code yields false, marking it unhandled.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import maps.model.delegate.DelegateStub;

/**
 * Stub implementation of OnCameraMoveListener
 */
public abstract class CameraMoveListenerStub extends DelegateStub implements CameraMoveListener {

    /**
     * Creates the stub for its interface descriptor.
     */
    public CameraMoveListenerStub() {
        super("com.google.android.gms.maps.internal.IOnCameraMoveListener");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel in, Parcel out, int flags)
            throws RemoteException {
        switch (code) {
            case 1:
                onCameraMove();
                out.writeNoException();
                return true;


            default:
                return false;
        }
    }
}
