/*
 * Declares the ground-overlay calls a client can make across the binder. CallbackDelegateProxy
 * implements each one as a transaction, and OnGroundOverlayClickListener hands an instance to
 * click handlers. Every method can fail with RemoteException when the transaction does not
 * complete.
 */
package maps.model.delegate;

import android.os.IInterface;
import android.os.RemoteException;

import app.lifecycle.ObjectWrapper;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Binder interface of a ground-overlay delegate, as called by maps.model.GroundOverlay.
 */
public interface CallbackDelegate extends IInterface {
    void remove() throws RemoteException;
    String getId() throws RemoteException;
    void setPosition(LatLng position) throws RemoteException;
    LatLng getPosition() throws RemoteException;
    void setWidth(float width) throws RemoteException;
    /**
     * Sets width and height in one call, with width first.
     */
    void setDimensions(float width, float height) throws RemoteException;
    float getWidth() throws RemoteException;
    float getHeight() throws RemoteException;
    void setBounds(LatLngBounds bounds) throws RemoteException;
    LatLngBounds getBounds() throws RemoteException;
    void setBearing(float bearing) throws RemoteException;
    float getBearing() throws RemoteException;
    float getZIndex() throws RemoteException;
    void setVisible(boolean visible) throws RemoteException;
    boolean isVisible() throws RemoteException;
    void setTransparency(float transparency) throws RemoteException;
    float getTransparency() throws RemoteException;
    /**
     * Equality and hash come from the remote object, not from this client-side instance.
     */
    boolean equalsRemote(CallbackDelegate other) throws RemoteException;
    int hashCodeRemote() throws RemoteException;
    void setImage(IObjectWrapper image) throws RemoteException;
    void setClickable(boolean clickable) throws RemoteException;
    boolean isClickable() throws RemoteException;
    /**
     * The tag travels as an ObjectWrapper, while setImage takes an IObjectWrapper.
     */
    void setTag(ObjectWrapper tag) throws RemoteException;
    ObjectWrapper getTag() throws RemoteException;
    void setHeight(float height) throws RemoteException;
}
