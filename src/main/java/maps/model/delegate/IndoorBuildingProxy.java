/*
 * Client-side stub for a remote indoor-building object: each method sends one binder transaction
 * with a fixed code from 1 to 6 and reads the reply in the order the remote side writes it.
 * RemoteProxy supplies the request and transaction helpers, and each reply is recycled once its
 * value is read.
 */
package maps.model.delegate;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/**
 * A proxy implementing {@link IndoorBuilding}.
 */
public final class IndoorBuildingProxy
                    extends RemoteProxy
                    implements IndoorBuilding {

  public IndoorBuildingProxy(IBinder binder) {
    super(binder, "com.google.android.gms.maps.model.internal.IIndoorBuildingDelegate");
  }

  @Override
  public int getActiveLevelIndex()
          throws RemoteException {
    // The value is read before recycle because a recycled Parcel can be reused by another call.
    Parcel reply = transactForReply(1, createRequest());
    int returnVal = reply.readInt();
    reply.recycle();
    return returnVal;
  }

  @Override
  public int getDefaultLevelIndex()
          throws RemoteException {
    Parcel reply = transactForReply(2, createRequest());
    int returnVal = reply.readInt();
    reply.recycle();
    return returnVal;
  }

  @Override
  public List<IBinder> getLevels()
          throws RemoteException {
    Parcel reply = transactForReply(3, createRequest());
    // Returns raw binders, not wrapped level objects.
    List<IBinder> returnVal = reply.createBinderArrayList();
    reply.recycle();
    return returnVal;
  }

  @Override
  public boolean isUnderground()
          throws RemoteException {
    Parcel reply = transactForReply(4, createRequest());
    // Any non-zero int from the remote side reads as true.
    boolean returnVal = ParcelHelper.readBoolean(reply);
    reply.recycle();
    return returnVal;
  }

  @Override
  public boolean isSameBuilding(IndoorBuilding building)
          throws RemoteException {
    Parcel data = createRequest();
    // Sends the other building's binder, or a null binder when building is null, for the remote
    // side to compare.
    ParcelHelper.writeStrongInterface(data, building);
    Parcel reply = transactForReply(5, data);
    boolean returnVal = ParcelHelper.readBoolean(reply);
    reply.recycle();
    return returnVal;
  }

  @Override
  public int getLevelCount()
          throws RemoteException {
    Parcel reply = transactForReply(6, createRequest());
    int returnVal = reply.readInt();
    reply.recycle();
    return returnVal;
  }
}
