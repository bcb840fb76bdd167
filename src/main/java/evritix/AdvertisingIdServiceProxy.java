/*
 * Client-side binder proxy for the advertising ID service. Each call builds a request parcel that
 * starts with the interface descriptor and sends it with a fixed transaction code through
 * RemoteProxy.transactForResult. It then reads one value from the reply and recycles the reply,
 * which the caller of transactForResult owns.
 */
package evritix;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdServiceProxy extends RemoteProxy
    implements AdvertisingIdService
{
    public AdvertisingIdServiceProxy(IBinder binder)
    {
        super(binder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    }

    @Override
    public final boolean setOptOut(boolean flag)
            throws RemoteException
    {
        Parcel parcel = obtainInterfaceParcel();
        BooleanParcels.write(
                parcel, flag);
        // Code 2 is the set-opt-out transaction; transactForResult recycles the request parcel, so
        // it must not be used after this call.
        Parcel parcel1 = transactForResult(2, parcel);
        boolean flag1 = BooleanParcels.read(parcel1);
        parcel1.recycle();
        return flag1;
    }

    @Override
    public final String getId()
            throws RemoteException
    {
        Parcel parcel = transactForResult(1, obtainInterfaceParcel());
        String s = parcel.readString();
        parcel.recycle();
        return s;
    }

    @Override
    public final boolean isOptOut()
            throws RemoteException
    {
        Parcel parcel = transactForResult(6, obtainInterfaceParcel());
        boolean flag = BooleanParcels.read(parcel);
        parcel.recycle();
        return flag;
    }
}
