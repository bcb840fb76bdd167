/*
 * Receiving side of the cancel and finish callback. dispatchTransaction maps code 1 to onCancel
 * and code 2 to onFinish, reading no arguments for either. Subclasses supply both methods.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import maps.model.delegate.DelegateStub;

public abstract class CancelableCallbackStub extends DelegateStub implements CancelableCallback {
    public CancelableCallbackStub() {
        super("com.google.android.gms.maps.internal.ICancelableCallback");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel request, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1:
                onCancel();
                break;
            case 2:
                onFinish();
                break;
            default:
                return false;
        }
        // This is reached only for codes 1 and 2. Any other code has already returned false
        // without writing to reply.
        reply.writeNoException();
        return true;
    }
}
