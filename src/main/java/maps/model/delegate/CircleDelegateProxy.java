/*
 * Client side of a remote circle, where each CircleDelegate call is one Binder transaction on the
 * RemoteProxy base. Setters and remove fill a request with their argument and send it through
 * transactVoid, reading nothing back. Queries send a request through transactForReply, read one
 * value from the reply and recycle it; equalsRemote is the only one that also writes an argument.
 * Each method has its own fixed code, from 1 for remove to 24 for getTag. The serving side has to
 * dispatch the same codes and read the same layout, so renumbering a call or reordering its writes
 * silently breaks it.
 */
package maps.model.delegate;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.lifecycle.ObjectWrapper;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import maps.model.PatternItem;

public final class CircleDelegateProxy extends RemoteProxy
        implements CircleDelegate
{
    public CircleDelegateProxy(IBinder paramIBinder)
    {
        super(paramIBinder, "com.google.android.gms.maps.model.internal.ICircleDelegate");

    }

    @Override
    public final void setFillColor(int paramInt) throws RemoteException
    {
        Parcel localParcel1 = createRequest();
        localParcel1.writeInt(paramInt);
        // Code 9 must match the serving side's fill-color case. The int color is sent unchanged
        // and nothing is read back.
        transactVoid(9, localParcel1);
    }

    @Override
    public final boolean isClickable() throws RemoteException
    {
        Parcel localParcel1 = transactForReply(20, createRequest());
        // The flag is decoded with ParcelHelper.readBoolean, so the remote end must write it in
        // the same boolean encoding.
        boolean bool = ParcelHelper.readBoolean(localParcel1);
        localParcel1.recycle();
        return bool;
    }

    @Override
    public final void setStrokePattern(List<PatternItem> paramList)
            throws RemoteException
    {
        Parcel localParcel1 = createRequest();
        // writeTypedList writes the element count and then each PatternItem. A null list is
        // written as a count of -1.
        localParcel1.writeTypedList(paramList);
        transactVoid(21, localParcel1);
    }

    @Override
    public final boolean isVisible() throws RemoteException
    {
        Parcel localParcel1 = transactForReply(16, createRequest());
        boolean bool = ParcelHelper.readBoolean(localParcel1);
        localParcel1.recycle();
        return bool;
    }

    @Override
    public final boolean equalsRemote(CircleDelegate paramCircleDelegate)
            throws RemoteException
    {
        Parcel localParcel1 = createRequest();
        // The other circle is sent as a strong binder reference so the remote end can compare the
        // two objects itself.
        ParcelHelper.writeStrongInterface(localParcel1, paramCircleDelegate);
        Parcel localParcel2 = transactForReply(17, localParcel1);
        boolean bool = ParcelHelper.readBoolean(localParcel2);
        localParcel2.recycle();
        return bool;
    }

    @Override
    public final void setStrokeCapType(int paramInt) throws RemoteException
    {
        Parcel localParcel1 = createRequest();
        localParcel1.writeInt(paramInt);
        transactVoid(11, localParcel1);
    }

    @Override
    public final void setVisible(boolean paramBoolean) throws RemoteException
    {
        Parcel localParcel1 = createRequest();
        // Booleans go through ParcelHelper so that both directions use one encoding. setClickable
        // uses the same encoding under code 19.
        ParcelHelper.writeBoolean(localParcel1, paramBoolean);
        transactVoid(15, localParcel1);
    }

    @Override
    public final double getRadius() throws RemoteException
    {
        Parcel localParcel1 = transactForReply(6, createRequest());
        // The radius travels as a double, which is a wider type than the other getters here.
        // Reading it as a float would misread the reply.
        double d = localParcel1.readDouble();
        localParcel1.recycle();
        return d;
    }

    @Override
    public final void setZIndex(float paramFloat) throws RemoteException
    {
        Parcel localParcel1 = createRequest();
        localParcel1.writeFloat(paramFloat);
        transactVoid(13, localParcel1);
    }

    @Override
    public final float getStrokeWidth() throws RemoteException
    {
        Parcel localParcel1 = transactForReply(8, createRequest());
        float f = localParcel1.readFloat();
        localParcel1.recycle();
        return f;
    }

    @Override
    public final int getStrokeColor() throws RemoteException
    {
        Parcel localParcel1 = transactForReply(12, createRequest());
        int i = localParcel1.readInt();
        localParcel1.recycle();
        return i;
    }

    @Override
    public final int getFillColor() throws RemoteException
    {
        Parcel localParcel1 = transactForReply(10, createRequest());
        int i = localParcel1.readInt();
        localParcel1.recycle();
        return i;
    }

    @Override
    public final void setClickable(boolean paramBoolean) throws RemoteException
    {
        Parcel localParcel1 = createRequest();
        ParcelHelper.writeBoolean(localParcel1, paramBoolean);
        transactVoid(19, localParcel1);
    }

    @Override
    public final void setCenter(LatLng paramLatLng) throws RemoteException
    {
        Parcel localParcel1 = createRequest();
        // The center is written as a parcelable through ParcelHelper, and getCenter reads it back
        // with LatLng.CREATOR.
        ParcelHelper.writeParcelable(localParcel1, paramLatLng);
        transactVoid(3, localParcel1);
    }

    @Override
    public final int hashCodeRemote() throws RemoteException
    {
        Parcel localParcel1 = transactForReply(18, createRequest());
        int i = localParcel1.readInt();
        localParcel1.recycle();
        return i;
    }

    @Override
    public final void setStrokeWidth(float paramFloat) throws RemoteException
    {
        Parcel localParcel1 = createRequest();
        localParcel1.writeFloat(paramFloat);
        transactVoid(7, localParcel1);
    }

    @Override
    public final float getZIndex() throws RemoteException
    {
        Parcel localParcel1 = transactForReply(14, createRequest());
        float f = localParcel1.readFloat();
        localParcel1.recycle();
        return f;
    }

    @Override
    public final List<PatternItem> getStrokePattern()
            throws RemoteException
    {
        Parcel localParcel1 = transactForReply(22, createRequest());
        // createTypedArrayList rebuilds the list with PatternItem.CREATOR. It returns null when
        // the remote end wrote a count of -1.
        List localList = localParcel1.createTypedArrayList(PatternItem.CREATOR);
        localParcel1.recycle();
        return localList;
    }

    @Override
    public final ObjectWrapper getTag() throws RemoteException
    {
        Parcel localParcel1 = transactForReply(24, createRequest());
        // The tag binder is rewrapped through ObjectWrapperStub.asInterface before the reply is
        // recycled. A null binder from readStrongBinder is passed to asInterface unchanged.
        ObjectWrapper localObjectWrapper = ObjectWrapper.ObjectWrapperStub.asInterface(localParcel1.readStrongBinder());
        localParcel1.recycle();
        return localObjectWrapper;
    }

    @Override
    public final void setRadius(double paramDouble) throws RemoteException
    {
        Parcel localParcel1 = createRequest();
        localParcel1.writeDouble(paramDouble);
        transactVoid(5, localParcel1);
    }

    @Override
    public final LatLng getCenter() throws RemoteException
    {
        Parcel localParcel1 = transactForReply(4, createRequest());
        LatLng localLatLng = ParcelHelper.readParcelable(localParcel1, LatLng.CREATOR);
        localParcel1.recycle();
        return localLatLng;
    }

    @Override
    public final String getId() throws RemoteException
    {
        Parcel localParcel1 = transactForReply(2, createRequest());
        String str = localParcel1.readString();
        localParcel1.recycle();
        return str;
    }

    @Override
    public final void remove() throws RemoteException
    {
        // remove sends only the bare request under code 1 and reads no reply.
        transactVoid(1, createRequest());
    }

    @Override
    public final void setTag(ObjectWrapper paramObjectWrapper)
            throws RemoteException
    {
        Parcel localParcel1 = createRequest();
        // The tag is written as a strong interface, so the remote end receives a binder reference
        // to the wrapped object.
        ParcelHelper.writeStrongInterface(localParcel1, paramObjectWrapper);
        transactVoid(23, localParcel1);
    }
}
