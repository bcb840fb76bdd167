/*
 * Declares the calls an indoor-level object answers across a binder. IndoorLevelProxy sends them
 * to another process, and IndoorLevelStub.asInterface chooses between that proxy and a local
 * object.
 */
package maps.model.delegate;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * A delegate for indoor levels.
 */
public interface IndoorLevel
                 extends IInterface {

  String getName()
          throws RemoteException;

  String getShortName()
          throws RemoteException;

  void activate()
          throws RemoteException;

  int getLevelNumber()
          throws RemoteException;

  boolean isSameLevel(IndoorLevel level)
          throws RemoteException;
}
