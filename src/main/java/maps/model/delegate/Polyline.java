/*
 * Declares the polyline operations that cross a binder, each of which can throw RemoteException.
 * PolylineProxy sends every one as a single transaction, and PolylineStub.asInterface picks either
 * a local object or that proxy.
 */
package maps.model.delegate;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import javax.annotation.Nullable;

import com.google.android.gms.maps.model.Cap;
import maps.model.PatternItem;
import app.lifecycle.ObjectWrapper;

/**
 * A delegate for polylines.
 */
public interface Polyline 
                 extends IInterface {
  
  void remove()
          throws RemoteException;

  void setPoints(List<LatLng> points)
          throws RemoteException;

  List<LatLng> getPoints()
          throws RemoteException;

  void setWidth(float width)
          throws RemoteException;

  float getWidth()
          throws RemoteException;

  void setColor(int color)
          throws RemoteException;

  int getColor()
          throws RemoteException;

  String getId()
          throws RemoteException;

  void setZIndex(float zIndex)
          throws RemoteException;

  float getZIndex()
          throws RemoteException;

  void setVisible(boolean visible)
          throws RemoteException;

  boolean isVisible()
          throws RemoteException;

  boolean isGeodesic()
          throws RemoteException;

  void setGeodesic(boolean geodesic)
          throws RemoteException;

  /**
   * Nullable. PolylineProxy writes the argument with ParcelHelper.writeStrongInterface and reads
   * back a boolean answer.
   */
  boolean isSamePolyline(@Nullable Polyline polyline)
          throws RemoteException;

  void setClickable(boolean clickable)
          throws RemoteException;

  boolean isClickable()
          throws RemoteException;

  /**
   * Counts the points on the remote side under its own code, so callers need not fetch the whole
   * list.
   */
  int getPointCount()
          throws RemoteException;

  /**
   * Caps cross as parcelables: the proxy writes them with ParcelHelper.writeParcelable and reads
   * them back with Cap.CREATOR.
   */
  void setStartCap(Cap cap)
          throws RemoteException;

  void setEndCap(Cap cap)
          throws RemoteException;

  Cap getStartCap()
          throws RemoteException;

  Cap getEndCap()
          throws RemoteException;

  void setJointType(int type)
          throws RemoteException;

  int getJointType()
          throws RemoteException;

  /**
   * Nullable. The proxy passes the list to Parcel.writeTypedList, which writes a null list as a
   * count of -1.
   */
  void setPattern(@Nullable List<PatternItem> patternItems)
          throws RemoteException;

  List<PatternItem> getPattern()
          throws RemoteException;

  void setTag(ObjectWrapper tag)
          throws RemoteException;

  ObjectWrapper getTag()
          throws RemoteException;
}
