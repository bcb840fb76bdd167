/*
 * Server-side base for polygons. Its asInterface returns null for a null binder, the local Polygon
 * when queryLocalInterface finds one, and otherwise a new PolygonDelegateProxy.
 */
package maps.model.delegate;

import android.os.IBinder;
import android.os.IInterface;

public abstract class PolygonDelegateStub extends DelegateStub implements Polygon
{
	public static Polygon asInterface(IBinder paramIBinder)
	{
		if (paramIBinder == null)
			return null;
		IInterface localIInterface = paramIBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.IPolygonDelegate");
		if ((localIInterface instanceof Polygon))
			return (Polygon) localIInterface;
		return new PolygonDelegateProxy(paramIBinder);
	}

	protected PolygonDelegateStub()
	{
		super(null);
	}
}
