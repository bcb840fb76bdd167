/*
 * Every call uses one binder transaction to the remote ground overlay. Arguments are written in
 * order to a parcel from createRequest. Setters send it with transactVoid, while getters read one
 * value from the reply of transactForReply and then recycle it. Each method has a fixed
 * transaction code that must agree with the remote side under the descriptor passed to super.
 */
package maps.model.delegate;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.lifecycle.ObjectWrapper;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Client proxy for a remote ground-overlay delegate; each call is one transaction.
 */
public final class CallbackDelegateProxy extends RemoteProxy implements CallbackDelegate {
    public CallbackDelegateProxy(IBinder binder) {
        super(binder, "com.google.android.gms.maps.model.internal.IGroundOverlayDelegate");
    }

    @Override
    public final void remove() throws RemoteException {
        Parcel data = createRequest();
        // Code 1 carries no arguments and reads no reply.
        transactVoid(1, data);
    }

    @Override
    public final String getId() throws RemoteException {
        Parcel data = createRequest();
        Parcel reply = transactForReply(2, data);
        // readString returns null if the remote wrote null; the value is read before the reply is
        // recycled.
        String result = reply.readString();
        reply.recycle();
        return result;
    }

    @Override
    public final void setPosition(LatLng position) throws RemoteException {
        Parcel data = createRequest();
        // The position goes as a parcelable through ParcelHelper, and getPosition reads it back
        // with LatLng.CREATOR.
        ParcelHelper.writeParcelable(data, position);
        transactVoid(3, data);
    }

    @Override
    public final LatLng getPosition() throws RemoteException {
        Parcel data = createRequest();
        Parcel reply = transactForReply(4, data);
        LatLng result = ParcelHelper.readParcelable(reply, LatLng.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final void setWidth(float width) throws RemoteException {
        Parcel data = createRequest();
        data.writeFloat(width);
        transactVoid(5, data);
    }

    @Override
    public final void setDimensions(float width, float height) throws RemoteException {
        Parcel data = createRequest();
        // Width, then height, as two floats; the remote reads them in this order.
        data.writeFloat(width);
        data.writeFloat(height);
        transactVoid(6, data);
    }

    @Override
    public final float getWidth() throws RemoteException {
        Parcel data = createRequest();
        Parcel reply = transactForReply(7, data);
        // The width, height, bearing, zIndex and transparency getters each read one float from the
        // reply.
        float result = reply.readFloat();
        reply.recycle();
        return result;
    }

    @Override
    public final float getHeight() throws RemoteException {
        Parcel data = createRequest();
        Parcel reply = transactForReply(8, data);
        float result = reply.readFloat();
        reply.recycle();
        return result;
    }

    @Override
    public final void setBounds(LatLngBounds bounds) throws RemoteException {
        Parcel data = createRequest();
        // Bounds go out as a parcelable and come back through LatLngBounds.CREATOR under code 10.
        ParcelHelper.writeParcelable(data, bounds);
        transactVoid(9, data);
    }

    @Override
    public final LatLngBounds getBounds() throws RemoteException {
        Parcel data = createRequest();
        Parcel reply = transactForReply(10, data);
        LatLngBounds result = ParcelHelper.readParcelable(reply, LatLngBounds.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final void setBearing(float bearing) throws RemoteException {
        Parcel data = createRequest();
        // Bearing goes as one float under code 11 and is read back by getBearing under code 12.
        data.writeFloat(bearing);
        transactVoid(11, data);
    }

    @Override
    public final float getBearing() throws RemoteException {
        Parcel data = createRequest();
        Parcel reply = transactForReply(12, data);
        float result = reply.readFloat();
        reply.recycle();
        return result;
    }

    @Override
    public final float getZIndex() throws RemoteException {
        Parcel data = createRequest();
        Parcel reply = transactForReply(14, data);
        float result = reply.readFloat();
        reply.recycle();
        return result;
    }

    @Override
    public final void setVisible(boolean visible) throws RemoteException {
        Parcel data = createRequest();
        // Set through ParcelHelper.writeBoolean and read back in isVisible with
        // ParcelHelper.readBoolean.
        ParcelHelper.writeBoolean(data, visible);
        transactVoid(15, data);
    }

    @Override
    public final boolean isVisible() throws RemoteException {
        Parcel data = createRequest();
        Parcel reply = transactForReply(16, data);
        boolean result = ParcelHelper.readBoolean(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final void setTransparency(float transparency) throws RemoteException {
        Parcel data = createRequest();
        data.writeFloat(transparency);
        // Setters read no reply, so only the getters recycle a parcel.
        transactVoid(17, data);
    }

    @Override
    public final float getTransparency() throws RemoteException {
        Parcel data = createRequest();
        Parcel reply = transactForReply(18, data);
        float result = reply.readFloat();
        reply.recycle();
        return result;
    }

    @Override
    public final boolean equalsRemote(CallbackDelegate other) throws RemoteException {
        Parcel data = createRequest();
        // The other delegate goes as a binder so the remote can compare it with this overlay; the
        // answer comes back as a boolean.
        ParcelHelper.writeStrongInterface(data, other);
        Parcel reply = transactForReply(19, data);
        boolean result = ParcelHelper.readBoolean(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final int hashCodeRemote() throws RemoteException {
        Parcel data = createRequest();
        Parcel reply = transactForReply(20, data);
        // The hash is computed on the remote side and read back as one int.
        int result = reply.readInt();
        reply.recycle();
        return result;
    }

    @Override
    public final void setImage(IObjectWrapper image) throws RemoteException {
        Parcel data = createRequest();
        // The image wrapper is sent as a binder; a BitmapDescriptor holds one of this type.
        ParcelHelper.writeStrongInterface(data, image);
        transactVoid(21, data);
    }

    @Override
    public final void setClickable(boolean clickable) throws RemoteException {
        Parcel data = createRequest();
        // Same boolean pattern as setVisible, under code 22; isClickable reads the answer under
        // code 23.
        ParcelHelper.writeBoolean(data, clickable);
        transactVoid(22, data);
    }

    @Override
    public final boolean isClickable() throws RemoteException {
        Parcel data = createRequest();
        Parcel reply = transactForReply(23, data);
        boolean result = ParcelHelper.readBoolean(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final void setTag(ObjectWrapper tag) throws RemoteException {
        Parcel data = createRequest();
        // The tag goes out as a binder, and getTag rebuilds the returned binder into an
        // ObjectWrapper with asInterface.
        ParcelHelper.writeStrongInterface(data, tag);
        transactVoid(24, data);
    }

    @Override
    public final ObjectWrapper getTag() throws RemoteException {
        Parcel data = createRequest();
        Parcel reply = transactForReply(25, data);
        ObjectWrapper result = ObjectWrapper.ObjectWrapperStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    @Override
    public final void setHeight(float height) throws RemoteException {
        Parcel data = createRequest();
        // Height alone, under code 26, separate from setDimensions, which sends both values under
        // code 6.
        data.writeFloat(height);
        transactVoid(26, data);
    }
}
