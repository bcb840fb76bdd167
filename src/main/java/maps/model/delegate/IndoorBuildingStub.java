/*
 * Gives the indoor-building delegate its binder entry point. asInterface uses an implementation in
 * the same process when one exists and otherwise wraps the binder in a proxy.
 */
package maps.model.delegate;

import android.os.IBinder;
import android.os.IInterface;

/**
 * A stub implementation of {@link IndoorBuilding}.
 */
public abstract class IndoorBuildingStub 
                    extends DelegateStub 
                    implements IndoorBuilding {
  
  /**
   * A null binder yields null. queryLocalInterface only finds an object registered under this
   * descriptor in this process; any other binder gets a new IndoorBuildingProxy.
   */
  public static IndoorBuilding asInterface(IBinder binder) {
    if (binder == null) {
      return null;
    }
    IInterface iface = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IIndoorBuildingDelegate");
    if (iface instanceof IndoorBuilding) {
      return (IndoorBuilding) iface;
    }
    return new IndoorBuildingProxy(binder);
  }
  
  /**
   * Passes the interface descriptor to the base constructor.
   */
  protected IndoorBuildingStub() {
    super("com.google.android.gms.maps.model.internal.IIndoorBuildingDelegate");
  }
}
