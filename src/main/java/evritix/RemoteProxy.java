/*
 * Base for binder client proxies: it keeps the remote binder and descriptor, builds request
 * parcels headed by that descriptor, and runs two-way transactions that return the reply.
 */
package evritix;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxy implements IInterface
{
    public final IBinder remote;
    public final String descriptor;

    public RemoteProxy(IBinder binder, String descriptor)
    {
        this.remote = binder;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    public final Parcel obtainInterfaceParcel() {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(descriptor);
        return obtain;
    }

    /**
     * The request is always recycled. On success the caller owns the reply and must recycle it;
     * readException rethrows an exception written by the remote side, and the reply is recycled
     * before a RuntimeException propagates.
     */
    public final Parcel transactForResult(int code, Parcel data) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            remote.transact(code, data, obtain, 0);
            obtain.readException();
        } catch (RuntimeException e2) {
            obtain.recycle();
            throw e2;
        } finally {
            data.recycle();
        }
        return obtain;
    }
}
