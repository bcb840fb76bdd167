/*
 * Declares the polygon operations that cross a binder, each of which can throw RemoteException.
 * Getters and setters come in pairs for points, holes, stroke, fill, z-index, visibility,
 * geodesic, clickable, joint type, pattern and tag.
 */
package maps.model.delegate;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import javax.annotation.Nullable;

import maps.model.PatternItem;
import app.lifecycle.ObjectWrapper;

/**
 * A delegate for polygons.
 */
public interface Polygon 
                 extends IInterface {

  void remove()
          throws RemoteException;

  void setPoints(List<LatLng> points)
          throws RemoteException;

  List<LatLng> getPoints()
          throws RemoteException;

  /**
   * Holes use a raw List, so the compiler does not check the element type.
   */
  void setHoles(List holes)
          throws RemoteException;

  List getHoles()
          throws RemoteException;

  String getId()
          throws RemoteException;

  void setStrokeWidth(float width)
          throws RemoteException;

  float getStrokeWidth()
          throws RemoteException;

  /**
   * Colors are plain ints, and nothing here converts or checks them.
   */
  void setStrokeColor(int color)
          throws RemoteException;

  int getStrokeColor()
          throws RemoteException;

  void setFillColor(int color)
          throws RemoteException;

  int getFillColor()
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
   * Nullable: callers may pass null as the polygon to compare against.
   */
  boolean isSamePolygon(@Nullable Polygon polygon)
          throws RemoteException;

  /**
   * Returns an int from the remote polygon, not this object's own hashCode.
   */
  int getHashCode()
          throws RemoteException;

  void setClickable(boolean clickable)
          throws RemoteException;

  boolean isClickable()
          throws RemoteException;

  /**
   * The joint type is an int code, and no range is enforced at this level.
   */
  void setStrokeJointType(int type)
          throws RemoteException;

  int getStrokeJointType()
          throws RemoteException;

  /**
   * The pattern is nullable, and the matching getter returns a list of PatternItem.
   */
  void setStrokePattern(@Nullable List<PatternItem> pattern)
          throws RemoteException;

  List<PatternItem> getStrokePattern()
          throws RemoteException;

  void setTag(ObjectWrapper tag)
          throws RemoteException;

  ObjectWrapper getTag()
          throws RemoteException;
}
