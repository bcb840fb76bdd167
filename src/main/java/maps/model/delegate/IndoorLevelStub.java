/*
 * Maps a binder to an IndoorLevel: the local object when the binder lives in this process, and an
 * IndoorLevelProxy otherwise.
 */
package maps.model.delegate;

import android.os.IBinder;
import android.os.IInterface;

/**
 * A stub implementation of {@link IndoorLevel}.
 */
public abstract class IndoorLevelStub 
                    extends DelegateStub 
                    implements IndoorLevel {
  
  /**
   * Null in, null out. The descriptor queried here must match the one the local object registered
   * under, or queryLocalInterface finds nothing.
   */
  public static IndoorLevel asInterface(IBinder binder) {
    if (binder == null) {
      return null;
    }
    IInterface iface = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IIndoorLevelDelegate");
    if (iface instanceof IndoorLevel) {
      return (IndoorLevel) iface;
    }
    return new IndoorLevelProxy(binder);
  }

  protected IndoorLevelStub() {
    // Passes the interface descriptor to the base constructor.
    super("com.google.android.gms.maps.model.internal.IIndoorLevelDelegate");
  }
}
