// Stand-in: Play services' certificate-data binder interface (minified in the served library):
// getCertificates() asks the remote side for the wrapped certificate bytes (transaction 1).
package internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * Declares only transaction 1. Play services' certificate-data interface also has a second call,
 * which returns an int hash of the bytes.
 */
public interface GoogleCertificatesApi extends IInterface {

    String DESCRIPTOR = "com.google.android.gms.common.internal.ICertData";

    IObjectWrapper getCertificates() throws RemoteException;

    static GoogleCertificatesApi asInterface(IBinder binder) {
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof GoogleCertificatesApi) {
            return (GoogleCertificatesApi) local;
        }
        return new GoogleCertificatesApi() {
            @Override
            public IObjectWrapper getCertificates() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    binder.transact(1, data, reply, 0);
                    reply.readException();
                    return IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return binder;
            }
        };
    }
}
