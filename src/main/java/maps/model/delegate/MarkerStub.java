/*
 * Turns a binder into a Marker, preferring a local implementation and falling back to a new
 * MarkerProxy.
 */
package maps.model.delegate;

import android.os.IBinder;
import android.os.IInterface;

/**
 * A stub implementation of {@link Marker}.
 */
public abstract class MarkerStub 
                    extends DelegateStub 
                    implements Marker {
  
  /**
   * Returns null for a null binder before any lookup.
   */
  public static Marker asInterface(IBinder binder) {
    if (binder == null) {
      return null;
    }
    IInterface iface = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IMarkerDelegate");
    if (iface instanceof Marker) {
      return (Marker) iface;
    }
    return new MarkerProxy(binder);
  }

  protected MarkerStub() {
    super(null);
  }
}
