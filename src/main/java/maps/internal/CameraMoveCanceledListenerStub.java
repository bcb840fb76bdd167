/*
 * Receives the camera-move-canceled Binder call and forwards it to the abstract
 * onCameraMoveCanceled that subclasses supply. dispatchTransaction handles code 1 only, writing an
 * empty success reply after the callback returns. Any other code yields false, marking it
 * unhandled.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import maps.model.delegate.DelegateStub;

/**
 * Stub implementation of OnCameraMoveCanceledListener.
 */
public abstract class CameraMoveCanceledListenerStub extends DelegateStub implements
        CameraMoveCanceledListener {

    public CameraMoveCanceledListenerStub() {
        super("com.google.android.gms.maps.internal.IOnCameraMoveCanceledListener");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel in, Parcel out, int flags)
            throws RemoteException {
        switch (code) {
            case 1:
                onCameraMoveCanceled();
                out.writeNoException();
                return true;

            default:
                return false;
        }
    }
}
