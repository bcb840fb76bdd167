/*
 * Turns a binder into a Polyline, preferring a local implementation and otherwise wrapping it in a
 * new PolylineProxy.
 */
package maps.model.delegate;

import android.os.IBinder;
import android.os.IInterface;

/**
 * A stub implementation of {@link Polyline}.
 */
public abstract class PolylineStub 
                    extends DelegateStub 
                    implements Polyline {
  /**
   * Returns null for a null binder before any lookup.
   */
  public static Polyline asInterface(IBinder binder) {
    if (binder == null) {
      return null;
    }
    IInterface iface = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IPolylineDelegate");
    if (iface instanceof Polyline) {
      return (Polyline) iface;
    }
    return new PolylineProxy(binder);
  }

  protected PolylineStub() {
    super(null);
  }
}
