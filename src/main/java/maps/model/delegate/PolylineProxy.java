/*
 * Sends every Polyline call to a remote polyline over its binder. Each method gets a request from
 * createRequest, which carries the polyline descriptor, appends its arguments and sends it with a
 * fixed code, and each of codes 1 to 28 is used by exactly one method. From code 3 on, a setter
 * takes an odd code and its getter takes the next even one, for example setWidth 5 and getWidth 6.
 * The exceptions are 15 and 16, which are the same-polyline test and the point count. Getters read
 * one value before recycling the reply.
 */
package maps.model.delegate;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import com.google.android.gms.maps.model.Cap;
import maps.model.PatternItem;
import app.lifecycle.ObjectWrapper;

/**
 * A proxy implementing {@link Polyline}.
 */
public final class PolylineProxy
                    extends RemoteProxy
                    implements Polyline {
  
  /**
   * createRequest stamps this descriptor on every request, so it must match the remote polyline's
   * descriptor.
   */
  public PolylineProxy(IBinder binder) {
    super(binder, "com.google.android.gms.maps.model.internal.IPolylineDelegate");
  }
  
  @Override
  public void remove()
          throws RemoteException {
    Parcel data = createRequest();
    // Code 1 takes no arguments and returns no value, but transactVoid still checks for a remote
    // exception.
    transactVoid(1, data);
  }

  @Override
  public void setClickable(boolean clickable)
          throws RemoteException {
    Parcel data = createRequest();
    ParcelHelper.writeBoolean(data, clickable);
    // Clickable is set with 17 and read with 18.
    transactVoid(17, data);
  }

  @Override
  public boolean isGeodesic()
          throws RemoteException {
    Parcel data = createRequest();
    Parcel reply = transactForReply(14, data);
    boolean returnVal = ParcelHelper.readBoolean(reply);
    reply.recycle();
    return returnVal;
  }

  @Override
  public boolean isClickable()
          throws RemoteException {
    Parcel data = createRequest();
    Parcel reply = transactForReply(18, data);
    boolean returnVal = ParcelHelper.readBoolean(reply);
    reply.recycle();
    return returnVal;
  }

  @Override
  public void setJointType(int type)
          throws RemoteException {
    Parcel data = createRequest();
    // The joint type goes as a raw int under 23, and getJointType reads it with 24.
    data.writeInt(type);
    transactVoid(23, data);
  }

  @Override
  public void setWidth(float width)
          throws RemoteException {
    Parcel data = createRequest();
    data.writeFloat(width);
    transactVoid(5, data);
  }

  @Override
  public void setColor(int color)
          throws RemoteException {
    Parcel data = createRequest();
    data.writeInt(color);
    // The color int is sent unchanged under 7 and read back with 8.
    transactVoid(7, data);
  }

  @Override
  public boolean isVisible()
          throws RemoteException {
    Parcel data = createRequest();
    Parcel reply = transactForReply(12, data);
    boolean returnVal = ParcelHelper.readBoolean(reply);
    reply.recycle();
    return returnVal;
  }

  @Override
  public void setStartCap(Cap cap)
          throws RemoteException {
    Parcel data = createRequest();
    // The start cap is written through ParcelHelper.writeParcelable and read back under 20 with
    // Cap.CREATOR. The end cap uses 21 and 22 in the same way.
    ParcelHelper.writeParcelable(data, cap);
    transactVoid(19, data);
  }

  @Override
  public boolean isSamePolyline(Polyline polyline)
          throws RemoteException {
    Parcel data = createRequest();
    // The other polyline is written as an interface so the remote side can compare it with this
    // one under code 15.
    ParcelHelper.writeStrongInterface(data, polyline);
    Parcel reply = transactForReply(15, data);
    boolean returnVal = ParcelHelper.readBoolean(reply);
    reply.recycle();
    return returnVal;
  }

  @Override
  public float getZIndex()
          throws RemoteException {
    Parcel data = createRequest();
    Parcel reply = transactForReply(10, data);
    float returnVal = reply.readFloat();
    reply.recycle();
    return returnVal;
  }

  @Override
  public void setPoints(List<LatLng> points)
          throws RemoteException {
    Parcel data = createRequest();
    // writeTypedList writes the count and then each LatLng, and getPoints reverses this with
    // createTypedArrayList. An empty list therefore comes back empty, and a null one comes back as
    // null.
    data.writeTypedList(points);
    transactVoid(3, data);
  }

  @Override
  public float getWidth()
          throws RemoteException {
    Parcel data = createRequest();
    Parcel reply = transactForReply(6, data);
    float returnVal = reply.readFloat();
    reply.recycle();
    return returnVal;
  }

  @Override
  public void setGeodesic(boolean geodesic)
          throws RemoteException {
    Parcel data = createRequest();
    ParcelHelper.writeBoolean(data, geodesic);
    transactVoid(13, data);
  }

  @Override
  public int getJointType()
          throws RemoteException {
    Parcel data = createRequest();
    Parcel reply = transactForReply(24, data);
    int returnVal = reply.readInt();
    reply.recycle();
    return returnVal;
  }

  @Override
  public int getPointCount()
          throws RemoteException {
    Parcel data = createRequest();
    // Code 16 returns just the count as an int, without sending the point list.
    Parcel reply = transactForReply(16, data);
    int returnVal = reply.readInt();
    reply.recycle();
    return returnVal;
  }

  @Override
  public void setVisible(boolean visible)
          throws RemoteException {
    Parcel data = createRequest();
    ParcelHelper.writeBoolean(data, visible);
    transactVoid(11, data);
  }

  @Override
  public void setPattern(List<PatternItem> items)
          throws RemoteException {
    Parcel data = createRequest();
    // The pattern uses the same typed-list encoding as the points, under 25, and getPattern
    // decodes it with PatternItem.CREATOR under 26.
    data.writeTypedList(items);
    transactVoid(25, data);
  }

  @Override
  public void setTag(ObjectWrapper tag)
          throws RemoteException {
    Parcel data = createRequest();
    // The tag travels as an interface under 27, and getTag turns the returned binder into an
    // ObjectWrapper under 28.
    ParcelHelper.writeStrongInterface(data, tag);
    transactVoid(27, data);
  }

  @Override
  public ObjectWrapper getTag()
          throws RemoteException {
    Parcel data = createRequest();
    Parcel reply = transactForReply(28, data);
    // The binder must be read before the reply is recycled.
    ObjectWrapper returnVal = ObjectWrapper.ObjectWrapperStub.asInterface(reply.readStrongBinder());
    reply.recycle();
    return returnVal;
  }

  @Override
  public void setZIndex(float zIndex)
          throws RemoteException {
    Parcel data = createRequest();
    data.writeFloat(zIndex);
    // Z-index is set with 9 and read with 10.
    transactVoid(9, data);
  }

  @Override
  public int getColor()
          throws RemoteException {
    Parcel data = createRequest();
    Parcel reply = transactForReply(8, data);
    int returnVal = reply.readInt();
    reply.recycle();
    return returnVal;
  }

  @Override
  public List<PatternItem> getPattern()
          throws RemoteException {
    Parcel data = createRequest();
    Parcel reply = transactForReply(26, data);
    List<PatternItem> returnVal = reply.createTypedArrayList(PatternItem.CREATOR);
    reply.recycle();
    return returnVal;
  }

  @Override
  public void setEndCap(Cap cap)
          throws RemoteException {
    Parcel data = createRequest();
    ParcelHelper.writeParcelable(data, cap);
    transactVoid(21, data);
  }

  @Override
  public Cap getStartCap()
          throws RemoteException {
    Parcel data = createRequest();
    Parcel reply = transactForReply(20, data);
    Cap returnVal = ParcelHelper.readParcelable(reply, Cap.CREATOR);
    reply.recycle();
    return returnVal;
  }

  @Override
  public Cap getEndCap()
          throws RemoteException {
    Parcel data = createRequest();
    Parcel reply = transactForReply(22, data);
    Cap returnVal = ParcelHelper.readParcelable(reply, Cap.CREATOR);
    reply.recycle();
    return returnVal;
  }

  @Override
  public String getId()
          throws RemoteException {
    Parcel data = createRequest();
    Parcel reply = transactForReply(2, data);
    String returnVal = reply.readString();
    reply.recycle();
    return returnVal;
  }

  @Override
  public List<LatLng> getPoints()
          throws RemoteException {
    Parcel data = createRequest();
    Parcel reply = transactForReply(4, data);
    // The list is read before recycling, because the reply parcel returns to the pool once
    // recycled.
    List<LatLng> returnVal = reply.createTypedArrayList(LatLng.CREATOR);
    reply.recycle();
    return returnVal;
  }
}
