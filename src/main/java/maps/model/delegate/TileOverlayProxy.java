/*
 * Sends each tile-overlay call to a remote object over its binder, using the tile-overlay
 * descriptor. It follows the same createRequest, transactVoid and transactForReply steps as the
 * other proxies and implements PolylineDelegate. Codes run from 1 to 13, one per method.
 */
package maps.model.delegate;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * A proxy implementing {@link PolylineDelegate}.
 */
public final class TileOverlayProxy
                    extends RemoteProxy
                    implements PolylineDelegate {
  
  public TileOverlayProxy(IBinder binder) {
    // createRequest stamps this descriptor on every request.
    super(binder, "com.google.android.gms.maps.model.internal.ITileOverlayDelegate");
  }

  @Override
  public void invalidate()
          throws RemoteException {
    Parcel data = createRequest();
    // Invalidate takes code 1 and carries no arguments.
    transactVoid(1, data);
  }

  @Override
  public void remove()
          throws RemoteException {
    Parcel data = createRequest();
    transactVoid(2, data);
  }

  @Override
  public String getId()
          throws RemoteException {
    Parcel data = createRequest();
    // The id is read with code 3, and the reply is recycled after reading.
    Parcel reply = transactForReply(3, data);
    String returnVal = reply.readString();
    reply.recycle();
    return returnVal;
  }

  @Override
  public void setStrokeWidth(float width)
          throws RemoteException {
    Parcel data = createRequest();
    data.writeFloat(width);
    // Stroke width is set with 4 and read with 5.
    transactVoid(4, data);
  }

  @Override
 public float getStrokeWidth()
          throws RemoteException {
    Parcel data = createRequest();
    Parcel reply = transactForReply(5, data);
    float returnVal = reply.readFloat();
    reply.recycle();
    return returnVal;
  }

  @Override
  public void setVisible(boolean visible)
          throws RemoteException {
    Parcel data = createRequest();
    ParcelHelper.writeBoolean(data, visible);
    // Visibility is set with 6 but read with 11, so the pairs here are not adjacent.
    transactVoid(6, data);
  }

  @Override
  public boolean isVisible()
          throws RemoteException {
    Parcel data = createRequest();
    Parcel reply = transactForReply(11, data);
    boolean returnVal = ParcelHelper.readBoolean(reply);
    reply.recycle();
    return returnVal;
  }

  @Override
  public boolean isGeodesic()
          throws RemoteException {
    Parcel data = createRequest();
    // Geodesic is read with 7 and set with 10.
    Parcel reply = transactForReply(7, data);
    boolean returnVal = ParcelHelper.readBoolean(reply);
    reply.recycle();
    return returnVal;
  }

  @Override
  public int getStrokeColor()
          throws RemoteException {
    Parcel data = createRequest();
    // The stroke color is read as a plain int under code 9.
    Parcel reply = transactForReply(9, data);
    int returnVal = reply.readInt();
    reply.recycle();
    return returnVal;
  }

  @Override
  public void setGeodesic(boolean geodesic)
          throws RemoteException {
    Parcel data = createRequest();
    ParcelHelper.writeBoolean(data, geodesic);
    transactVoid(10, data);
  }

  @Override
  public void setZIndex(float zIndex)
          throws RemoteException {
    Parcel data = createRequest();
    data.writeFloat(zIndex);
    // Z-index is set with 12 and read with 13.
    transactVoid(12, data);
  }

  @Override
  public float getZIndex()
          throws RemoteException {
    Parcel data = createRequest();
    Parcel reply = transactForReply(13, data);
    float returnVal = reply.readFloat();
    reply.recycle();
    return returnVal;
  }

  @Override
  public boolean equalsRemote(PolylineDelegate tileOverlayDelegate)
          throws RemoteException {
    Parcel data = createRequest();
    // The other delegate is written as an interface, and the remote side's boolean answer comes
    // back under code 8.
    ParcelHelper.writeStrongInterface(data, tileOverlayDelegate);
    Parcel reply = transactForReply(8, data);
    boolean returnVal = ParcelHelper.readBoolean(reply);
    reply.recycle();
    return returnVal;
  }
}
