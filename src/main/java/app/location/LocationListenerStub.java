/*
 * Receiving side of the location listener binder: subclasses implement onLocationChanged,
 * asInterface picks a local object or a proxy, and dispatchTransaction turns incoming transaction
 * 1 into an onLocationChanged call.
 */
package app.location;

import android.location.Location;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.location.zzb;
import com.google.android.gms.internal.location.zzc;

public abstract class LocationListenerStub extends zzb implements ILocationListener {
    
    public LocationListenerStub() {
        super("com.google.android.gms.location.ILocationListener");
    }

    public static ILocationListener asInterface(IBinder iBinder) {
        // When the binder was created in this process by a stub with this descriptor,
        // queryLocalInterface returns that object and calls skip marshalling; otherwise a
        // LocationListenerProxy is built.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.location.ILocationListener");
        if (queryLocalInterface instanceof ILocationListener) {
            return (ILocationListener) queryLocalInterface;
        }
        return new LocationListenerProxy(iBinder);
    }

    // Transaction 1 delivers a new location.
    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Any other code returns false, reporting it as not handled; no reply is written for code
        // 1 either.
        if (code != 1) {
            return false;
        }
        onLocationChanged(zzc.zza(data, Location.CREATOR));
        return true;
    }
}
