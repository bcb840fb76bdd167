/*
 * Declares the calls an indoor-building object answers across a binder; each of them can throw
 * RemoteException.
 */
package maps.model.delegate;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

/**
 * A delegate for indoor buildings.
 */
public interface IndoorBuilding 
                 extends IInterface {

  boolean isUnderground()
          throws RemoteException;

  int getDefaultLevelIndex()
          throws RemoteException;

  int getActiveLevelIndex()
          throws RemoteException;

  int getLevelCount()
          throws RemoteException;

  /**
   * Levels come back as raw binders, and IndoorLevelStub.asInterface can wrap each one as an
   * IndoorLevel.
   */
  List<IBinder> getLevels()
          throws RemoteException;

  boolean isSameBuilding(IndoorBuilding building)
          throws RemoteException;
}
