// Stand-in: the client of Google Play services' account-notification service (a host).
package auth2;

import android.content.Context;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;
import service.GuestGroupInfoDaoDeleteDoorWrapperQuery;

public final class GuestGroupInfoDao_Impl extends GmsClient<GuestGroupInfoDaoDeleteDoorWrapperQuery> {
    public GuestGroupInfoDao_Impl(Context context, Looper looper, ClientSettings settings,
            GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener) {
        super(context, looper, 74, settings, callbacks, listener);
    }

    @Override
    protected String getStartServiceAction() { return "com.google.android.gms.auth.account.workaccount.START"; }

    @Override
    protected String getServiceDescriptor() { return "com.google.android.gms.auth.account.IWorkAccountService"; }

    @Override
    protected GuestGroupInfoDaoDeleteDoorWrapperQuery createServiceInterface(IBinder binder) {
        return new GuestGroupInfoDaoDeleteDoorWrapperQuery() {
            @Override
            public void setEnabled(boolean enabled) throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(getServiceDescriptor());
                    data.writeInt(enabled ? 1 : 0);
                    binder.transact(1, data, reply, 0);
                    reply.readException();
                } finally {
                    data.recycle();
                    reply.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return binder;
            }
        };
    }
}
