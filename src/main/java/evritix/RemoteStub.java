/*
 * Binder base whose final onTransact and asBinder throw NullPointerException on every call, so
 * subclasses cannot override either method.
 */
package evritix;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteStub extends Binder implements IInterface
{

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        throw new NullPointerException();
    }

    @Override
    public final IBinder asBinder() {
        throw new NullPointerException();
    }
}
