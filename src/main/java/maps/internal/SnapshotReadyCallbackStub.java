/*
 * Routes two transaction codes to the snapshot callbacks and writes an empty exception header
 * after either one succeeds.
 */
package maps.internal;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.RemoteException;

import maps.model.delegate.DelegateStub;
import maps.model.delegate.ParcelHelper;
import app.lifecycle.ObjectWrapper;

public abstract class SnapshotReadyCallbackStub extends DelegateStub implements SnapshotReadyCallback {
    public SnapshotReadyCallbackStub() {
        super("com.google.android.gms.maps.internal.ISnapshotReadyCallback");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Code 1 carries a Bitmap parcelable read with Bitmap.CREATOR, code 2 carries a strong
        // binder wrapped as an ObjectWrapper, and anything else returns false.
        if (code == 1) {
            onSnapshotBitmap(ParcelHelper.readParcelable(data, Bitmap.CREATOR));
        } else if (code != 2) {
            return false;
        } else {
            onSnapshotReady(ObjectWrapper.ObjectWrapperStub.asInterface(data.readStrongBinder()));
        }
        reply.writeNoException();
        return true;
    }
}
