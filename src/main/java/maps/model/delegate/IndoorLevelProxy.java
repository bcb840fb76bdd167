/*
 * Forwards each IndoorLevel call over a binder. It builds a request stamped with the level
 * descriptor and sends it under a fixed code: 1 name, 2 short name, 3 activate, 4 same-level test,
 * 5 level number. It then reads one typed value from the reply.
 */
package maps.model.delegate;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * A proxy implementing {@link IndoorLevel}.
 */
public final class IndoorLevelProxy
                    extends RemoteProxy
                    implements IndoorLevel {
  
  public IndoorLevelProxy(IBinder binder) {
    super(binder, "com.google.android.gms.maps.model.internal.IIndoorLevelDelegate");
  }
  
  @Override
  public void activate()
          throws RemoteException {
    Parcel data = createRequest();
    transactVoid(3, data);
  }

  @Override
  public String getName()
          throws RemoteException {
    Parcel data = createRequest();
    Parcel reply = transactForReply(1, data);
    // The value is read before recycle, because a recycled parcel goes back to the shared pool and
    // may be reused.
    String returnVal = reply.readString();
    reply.recycle();
    return returnVal;
  }

  @Override
  public String getShortName()
          throws RemoteException {
    Parcel data = createRequest();
    Parcel reply = transactForReply(2, data);
    String returnVal = reply.readString();
    reply.recycle();
    return returnVal;
  }

  @Override
  public int getLevelNumber()
          throws RemoteException {
    Parcel data = createRequest();
    Parcel reply = transactForReply(5, data);
    int returnVal = reply.readInt();
    reply.recycle();
    return returnVal;
  }

  @Override
  public boolean isSameLevel(IndoorLevel level)
          throws RemoteException {
    Parcel data = createRequest();
    // The other level is written into the request so the remote side can compare it with this one.
    ParcelHelper.writeStrongInterface(data, level);
    Parcel reply = transactForReply(4, data);
    boolean returnVal = ParcelHelper.readBoolean(reply);
    reply.recycle();
    return returnVal;
  }
}
