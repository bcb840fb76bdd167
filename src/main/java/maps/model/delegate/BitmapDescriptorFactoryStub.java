/*
 * Server-side base for the bitmap-descriptor factory. It also provides asInterface, which maps a
 * binder to either a local implementation or a new BitmapDescriptorFactoryProxy.
 */
package maps.model.delegate;

import android.os.IBinder;
import android.os.IInterface;

public abstract class BitmapDescriptorFactoryStub extends DelegateStub
        implements BitmapDescriptorFactoryDelegate
{
    public static BitmapDescriptorFactoryDelegate asInterface(IBinder paramIBinder)
    {
        if (paramIBinder == null)
            return null;
        // A binder whose attached descriptor matches returns its local object, which avoids a
        // transaction. Any other binder falls through to the proxy below.
        IInterface localIInterface = paramIBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
        if ((localIInterface instanceof BitmapDescriptorFactoryDelegate))
            return (BitmapDescriptorFactoryDelegate)localIInterface;
        return new BitmapDescriptorFactoryProxy(paramIBinder);
    }

    protected BitmapDescriptorFactoryStub()
    {
        super(null);
    }
}
