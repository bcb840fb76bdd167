/*
 * Server-side base for circles. Its asInterface returns null for a null binder, the local
 * CircleDelegate when the attached descriptor matches, and otherwise a new CircleDelegateProxy.
 */
package maps.model.delegate;

import android.os.IBinder;
import android.os.IInterface;

public abstract class CircleDelegateStub extends DelegateStub
        implements CircleDelegate
{
    public static CircleDelegate asInterface(IBinder paramIBinder)
    {
        if (paramIBinder == null)
            return null;
        IInterface localIInterface = paramIBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.ICircleDelegate");
        if ((localIInterface instanceof CircleDelegate))
            return (CircleDelegate)localIInterface;
        return new CircleDelegateProxy(paramIBinder);
    }

    protected CircleDelegateStub()
    {
        // Registers this object under the same descriptor that asInterface queries, so lookups in
        // the same process find it.
        super("com.google.android.gms.maps.model.internal.ICircleDelegate");
    }
}
