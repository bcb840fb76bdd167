/*
 * Receives the camera-idle Binder call and forwards it to the abstract onCameraIdle that
 * subclasses supply. dispatchTransaction handles code 1 only, writing an empty success reply after
 * the callback returns. Any other code yields false, marking it unhandled.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import maps.model.delegate.DelegateStub;

/**
 * Stub implementation of OnCameraIdleListener
 */
public abstract class CameraIdleListenerStub extends DelegateStub implements CameraIdleListener {

    /**
     * Creates the stub for its interface descriptor.
     */
    public CameraIdleListenerStub() {
        super("com.google.android.gms.maps.internal.IOnCameraIdleListener");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel in, Parcel out, int flags)
            throws RemoteException {
        switch (code) {
            case 1:
                onCameraIdle();
                out.writeNoException();
                return true;

            default:
                return false;
        }
    }
}
