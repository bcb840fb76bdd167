/*
 * Binder interface with two snapshot callbacks: one takes a Bitmap directly, the other takes an
 * ObjectWrapper.
 */
package maps.internal;

import android.graphics.Bitmap;
import android.os.IInterface;
import android.os.RemoteException;

import app.lifecycle.ObjectWrapper;

public interface SnapshotReadyCallback extends IInterface {
    void onSnapshotReady(ObjectWrapper bitmap) throws RemoteException;

    public void onSnapshotBitmap(Bitmap bitmap) throws RemoteException;
}
