/*
 * Maps a binder to a PolylineDelegate: a same-process object registered under the tile-overlay
 * descriptor, or else a new TileOverlayProxy.
 */
package maps.model.delegate;

import android.os.IBinder;
import android.os.IInterface;

/**
 * A stub implementation of {@link PolylineDelegate}.
 */
public abstract class TileOverlayStub 
                    extends DelegateStub 
                    implements PolylineDelegate {
  
  /**
   * Null in, null out. The descriptor here matches the one TileOverlayProxy writes on each
   * request.
   */
  public static PolylineDelegate asInterface(IBinder binder) {
    if (binder == null) {
      return null;
    }
    IInterface iface = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.ITileOverlayDelegate");
    if (iface instanceof PolylineDelegate) {
      return (PolylineDelegate) iface;
    }
    return new TileOverlayProxy(binder);
  }

  protected TileOverlayStub() {
    // Passes the descriptor to the base constructor.
    super("com.google.android.gms.maps.model.internal.ITileOverlayDelegate");
  }
}
