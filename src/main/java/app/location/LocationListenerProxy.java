/*
 * Caller-side proxy for the location listener interface, built over a remote IBinder with the same
 * descriptor string that LocationListenerStub registers.
 */
package app.location;

import android.location.Location;
import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.internal.location.zza;

public final class LocationListenerProxy extends zza implements ILocationListener {

    public LocationListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.location.ILocationListener");
    }

    @Override
    public final void onLocationChanged(Location location) throws RemoteException {
        throw null;
    }
}
