/*
 * Service-side base for the advertising ID interface. Its asInterface turns a binder into an
 * AdvertisingIdService: null stays null, an in-process implementation is returned directly with no
 * IPC, and anything else is wrapped in AdvertisingIdServiceProxy.
 */
package evritix;

import android.os.IBinder;
import android.os.IInterface;

public abstract class AdvertisingIdServiceStub extends RemoteStub
    implements AdvertisingIdService
{
    public AdvertisingIdServiceStub() {}

    public static AdvertisingIdService asInterface(IBinder iBinder)
    {
        if (iBinder == null) {
            return null;
        }

        IInterface iInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        if (iInterface instanceof AdvertisingIdService) {
            return (AdvertisingIdService)iInterface;
        }

        return new AdvertisingIdServiceProxy(iBinder);
    }
}
