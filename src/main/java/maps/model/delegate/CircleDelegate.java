/*
 * Declares the circle operations that can be reached over Binder: center, radius, fill and stroke
 * colors, stroke width, cap type and pattern, z-index, visibility, clickability, an opaque tag, id
 * and removal. Every method throws RemoteException, so callers have to handle a failing or dead
 * remote end.
 */
package maps.model.delegate;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import javax.annotation.Nullable;

import maps.model.PatternItem;
import app.lifecycle.ObjectWrapper;

public abstract interface CircleDelegate extends IInterface
{
    public abstract void setFillColor(int paramInt)
            throws RemoteException;

    public abstract boolean isClickable()
            throws RemoteException;

    /**
     * The list may be null, as marked. The proxy sends a null list as a length of -1, and
     * createTypedArrayList reads that back as null.
     */
    public abstract void setStrokePattern(@Nullable List<PatternItem> paramList)
            throws RemoteException;

    public abstract boolean isVisible()
            throws RemoteException;

    /**
     * Equality is decided on the remote end. The argument is sent as a binder and compared there,
     * not by Java reference on this side.
     */
    public abstract boolean equalsRemote(@Nullable CircleDelegate paramCircleDelegate)
            throws RemoteException;

    public abstract void setStrokeCapType(int paramInt)
            throws RemoteException;

    public abstract void setVisible(boolean paramBoolean)
            throws RemoteException;

    public abstract double getRadius()
            throws RemoteException;

    public abstract void setZIndex(float paramFloat)
            throws RemoteException;

    public abstract float getStrokeWidth()
            throws RemoteException;

    public abstract int getStrokeColor()
            throws RemoteException;

    public abstract int getFillColor()
            throws RemoteException;

    public abstract void setClickable(boolean paramBoolean)
            throws RemoteException;

    public abstract void setCenter(LatLng paramLatLng)
            throws RemoteException;

    /**
     * This is the hashing counterpart of equalsRemote, and its value is also returned by the
     * remote end.
     */
    public abstract int hashCodeRemote()
            throws RemoteException;

    public abstract void setStrokeWidth(float paramFloat)
            throws RemoteException;

    public abstract float getZIndex()
            throws RemoteException;

    public abstract List<PatternItem> getStrokePattern()
            throws RemoteException;

    /**
     * The tag travels as an ObjectWrapper binder. Any object stored on a circle has to be wrapped
     * before setTag and unwrapped after getTag.
     */
    public abstract ObjectWrapper getTag()
            throws RemoteException;

    public abstract void setRadius(double paramDouble)
            throws RemoteException;

    public abstract LatLng getCenter()
            throws RemoteException;

    public abstract String getId()
            throws RemoteException;

    public abstract void remove()
            throws RemoteException;

    public abstract void setTag(ObjectWrapper paramObjectWrapper)
            throws RemoteException;
}
