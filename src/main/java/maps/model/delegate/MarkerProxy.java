/*
 * Sends every Marker call to a remote marker over its binder. Each method gets a request from
 * createRequest, which already carries the marker descriptor, and appends its arguments. It then
 * hands the request to transactVoid or transactForReply with its own code, and each of codes 1 to
 * 30 is used by exactly one method. Getters read one typed value from the reply and then recycle
 * it, while transactVoid recycles both parcels itself. The methods appear out of code order, so
 * the code number, not the position, decides which remote method runs.
 */
package maps.model.delegate;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import app.lifecycle.ObjectWrapper;

/**
 * A proxy implementing {@link Marker}.
 */
public final class MarkerProxy
                    extends RemoteProxy
                    implements Marker {
  
  /**
   * createRequest stamps this descriptor on every request, so it must match the remote marker's
   * descriptor.
   */
  public MarkerProxy(IBinder binder) {
    super(binder, "com.google.android.gms.maps.model.internal.IMarkerDelegate");
  }
  
  @Override
  public void remove()
          throws RemoteException {
    Parcel data = createRequest();
    transactVoid(1, data);
  }

  @Override
  public void hideInfoWindow()
          throws RemoteException {
    Parcel data = createRequest();
    // Showing uses 11 and hiding uses 12; isInfoWindowShown is 13.
    transactVoid(12, data);
  }

  @Override
  public boolean isDraggable()
          throws RemoteException {
    Parcel data = createRequest();
    // Booleans come back through ParcelHelper.readBoolean, which matches the
    // ParcelHelper.writeBoolean the setters use.
    Parcel reply = transactForReply(10, data);
    boolean returnVal = ParcelHelper.readBoolean(reply);
    // Recycle only after reading. transactForReply leaves the reply to the caller, so skipping
    // this step leaks a pooled parcel.
    reply.recycle();
    return returnVal;
  }

  @Override
  public boolean isInfoWindowShown()
          throws RemoteException {
    Parcel data = createRequest();
    Parcel reply = transactForReply(13, data);
    boolean returnVal = ParcelHelper.readBoolean(reply);
    reply.recycle();
    return returnVal;
  }

  @Override
  public void showInfoWindow()
          throws RemoteException {
    Parcel data = createRequest();
    transactVoid(11, data);
  }

  @Override
  public void setVisible(boolean visible)
          throws RemoteException {
    Parcel data = createRequest();
    // Visibility is set with 14 and read with 15.
    ParcelHelper.writeBoolean(data, visible);
    transactVoid(14, data);
  }

  @Override
  public void setDraggable(boolean draggable)
          throws RemoteException {
    Parcel data = createRequest();
    ParcelHelper.writeBoolean(data, draggable);
    // Draggable is set with 9 and read with 10.
    transactVoid(9, data);
  }

  @Override
  public void setPosition(LatLng latLng)
          throws RemoteException {
    Parcel data = createRequest();
    // The LatLng goes out through ParcelHelper.writeParcelable, and getPosition reads it back with
    // LatLng.CREATOR under code 4.
    ParcelHelper.writeParcelable(data, latLng);
    transactVoid(3, data);
  }

  @Override
  public LatLng getPosition()
          throws RemoteException {
    Parcel data = createRequest();
    Parcel reply = transactForReply(4, data);
    LatLng returnVal = ParcelHelper.readParcelable(reply, LatLng.CREATOR);
    reply.recycle();
    return returnVal;
  }

  @Override
  public void setTitle(String title)
          throws RemoteException {
    Parcel data = createRequest();
    // Parcel.writeString accepts null, so a null title is sent as it is.
    data.writeString(title);
    transactVoid(5, data);
  }

  @Override
  public String getTitle()
          throws RemoteException {
    Parcel data = createRequest();
    Parcel reply = transactForReply(6, data);
    String returnVal = reply.readString();
    reply.recycle();
    return returnVal;
  }

  @Override
  public void setSnippet(String snippet)
          throws RemoteException {
    Parcel data = createRequest();
    // The snippet uses 7 to set and 8 to read, like the title pair 5 and 6.
    data.writeString(snippet);
    transactVoid(7, data);
  }

  @Override
  public String getSnippet()
          throws RemoteException {
    Parcel data = createRequest();
    Parcel reply = transactForReply(8, data);
    String returnVal = reply.readString();
    reply.recycle();
    return returnVal;
  }

  @Override
  public String getId()
          throws RemoteException {
    Parcel data = createRequest();
    // The id is read-only here, and code 2 has no setter counterpart.
    Parcel reply = transactForReply(2, data);
    String returnVal = reply.readString();
    reply.recycle();
    return returnVal;
  }

  @Override
  public boolean isVisible()
          throws RemoteException {
    Parcel data = createRequest();
    Parcel reply = transactForReply(15, data);
    boolean returnVal = ParcelHelper.readBoolean(reply);
    reply.recycle();
    return returnVal;
  }

  @Override
  public boolean isSameMarker(Marker marker)
          throws RemoteException {
    Parcel data = createRequest();
    // The other marker is written as an interface so the remote side can compare it with this one.
    // The boolean answer comes back under code 16.
    ParcelHelper.writeStrongInterface(data, marker);
    Parcel reply = transactForReply(16, data);
    boolean returnVal = ParcelHelper.readBoolean(reply);
    reply.recycle();
    return returnVal;
  }

  @Override
  public int getHashCode()
          throws RemoteException {
    Parcel data = createRequest();
    Parcel reply = transactForReply(17, data);
    // Code 17 returns an int from the remote marker, which is not this proxy's Java hashCode.
    int returnVal = reply.readInt();
    reply.recycle();
    return returnVal;
  }

  @Override
  public void setAnchor(float anchorU, float anchorV)
          throws RemoteException {
    Parcel data = createRequest();
    // U is written before V, and both go as two floats under code 19.
    data.writeFloat(anchorU);
    data.writeFloat(anchorV);
    transactVoid(19, data);
  }

  @Override
  public void setInfoWindowAnchor(float anchorU, float anchorV)
          throws RemoteException {
    Parcel data = createRequest();
    // Same U then V order as setAnchor, but with code 24 instead of 19.
    data.writeFloat(anchorU);
    data.writeFloat(anchorV);
    transactVoid(24, data);
  }

  @Override
  public void setFlat(boolean flat)
          throws RemoteException {
    Parcel data = createRequest();
    ParcelHelper.writeBoolean(data, flat);
    // Flatness is set with 20 and read with 21.
    transactVoid(20, data);
  }

  @Override
  public boolean isFlat()
          throws RemoteException {
    Parcel data = createRequest();
    Parcel reply = transactForReply(21, data);
    boolean returnVal = ParcelHelper.readBoolean(reply);
    reply.recycle();
    return returnVal;
  }

  @Override
  public void setRotation(float rotation)
          throws RemoteException {
    Parcel data = createRequest();
    data.writeFloat(rotation);
    // Rotation is set with 22 and read with 23.
    transactVoid(22, data);
  }

  @Override
  public float getRotation()
          throws RemoteException {
    Parcel data = createRequest();
    Parcel reply = transactForReply(23, data);
    float returnVal = reply.readFloat();
    reply.recycle();
    return returnVal;
  }

  @Override
  public void setZIndex(float zIndex)
          throws RemoteException {
    Parcel data = createRequest();
    data.writeFloat(zIndex);
    transactVoid(27, data);
  }

  @Override
  public float getZIndex()
          throws RemoteException {
    Parcel data = createRequest();
    // The z-index is read with 28, while 27 sets it.
    Parcel reply = transactForReply(28, data);
    float returnVal = reply.readFloat();
    reply.recycle();
    return returnVal;
  }

  @Override
  public void setAlpha(float alpha)
          throws RemoteException {
    Parcel data = createRequest();
    data.writeFloat(alpha);
    // Alpha is set with 25 and read with 26.
    transactVoid(25, data);
  }

  @Override
  public float getAlpha()
          throws RemoteException {
    Parcel data = createRequest();
    Parcel reply = transactForReply(26, data);
    float returnVal = reply.readFloat();
    reply.recycle();
    return returnVal;
  }

  @Override
  public void setTag(ObjectWrapper tag)
          throws RemoteException {
    Parcel data = createRequest();
    // The tag is sent as an interface, not as parcelled data, and getTag gets one back under code
    // 30.
    ParcelHelper.writeStrongInterface(data, tag);
    transactVoid(29, data);
  }

  @Override
  public ObjectWrapper getTag()
          throws RemoteException {
    Parcel data = createRequest();
    Parcel reply = transactForReply(30, data);
    // The binder is read before the reply is recycled and is then wrapped with
    // ObjectWrapper.ObjectWrapperStub.asInterface.
    ObjectWrapper returnVal = ObjectWrapper.ObjectWrapperStub.asInterface(reply.readStrongBinder());
    reply.recycle();
    return returnVal;
  }

  @Override
  public void setIcon(ObjectWrapper icon)
          throws RemoteException {
    Parcel data = createRequest();
    // The icon wrapper goes out under code 18, the same way setTag sends its tag.
    ParcelHelper.writeStrongInterface(data, icon);
    transactVoid(18, data);
  }
}
