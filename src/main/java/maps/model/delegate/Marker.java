/*
 * Declares the marker operations that cross a binder. Every method may throw RemoteException, and
 * MarkerProxy encodes each one as a single transaction, with its arguments in declaration order.
 */
package maps.model.delegate;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import javax.annotation.Nullable;

import app.lifecycle.ObjectWrapper;

/**
 * A delegate for markers.
 */
public interface Marker
                 extends IInterface {

  void showInfoWindow()
          throws RemoteException;

  void hideInfoWindow()
          throws RemoteException;

  boolean isInfoWindowShown()
          throws RemoteException;

  void remove()
          throws RemoteException;

  /**
   * Positions cross as LatLng parcelables, which MarkerProxy writes and reads through
   * ParcelHelper.
   */
  void setPosition(LatLng position)
          throws RemoteException;

  LatLng getPosition()
          throws RemoteException;

  /**
   * Nullable: MarkerProxy passes the string straight to Parcel.writeString, which also accepts
   * null.
   */
  void setTitle(@Nullable String title)
          throws RemoteException;

  String getTitle()
          throws RemoteException;

  void setSnippet(@Nullable String snippet)
          throws RemoteException;

  String getSnippet()
          throws RemoteException;

  String getId()
          throws RemoteException;

  void setDraggable(boolean draggable)
          throws RemoteException;

  boolean isDraggable()
          throws RemoteException;

  void setVisible(boolean visible)
          throws RemoteException;

  boolean isVisible()
          throws RemoteException;

  boolean isSameMarker(Marker marker)
          throws RemoteException;

  /**
   * An int produced on the remote side, separate from this object's own Java hashCode.
   */
  int getHashCode()
          throws RemoteException;

  /**
   * The proxy writes U before V, so callers must not swap the two arguments.
   */
  void setAnchor(float anchorU, float anchorV)
          throws RemoteException;

  void setInfoWindowAnchor(float anchorU, float anchorV)
          throws RemoteException;

  void setFlat(boolean flat)
          throws RemoteException;

  boolean isFlat()
          throws RemoteException;

  void setRotation(float rotation)
          throws RemoteException;

  float getRotation()
          throws RemoteException;

  void setZIndex(float zIndex)
          throws RemoteException;

  float getZIndex()
          throws RemoteException;

  void setAlpha(float alpha)
          throws RemoteException;

  float getAlpha()
          throws RemoteException;

  /**
   * Tags and icons cross as ObjectWrapper interfaces written with writeStrongInterface, not as
   * parcelled data.
   */
  void setTag(ObjectWrapper tag)
          throws RemoteException;

  ObjectWrapper getTag()
          throws RemoteException;

  void setIcon(@Nullable ObjectWrapper icon)
          throws RemoteException;
}
