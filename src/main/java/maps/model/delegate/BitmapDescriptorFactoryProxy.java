/*
 * Client side of the bitmap-descriptor factory. Each method packs its single argument into a
 * request from createRequest and sends it through transactForReply under a fixed code:
 * fromResource 1, fromAsset 2, fromFile 3, getInstance 4, defaultMarker 5, fromBitmap 6 and
 * fromPath 7. It then turns the binder in the reply into an ObjectWrapper. These codes and the
 * order of writes are a contract with the serving side, so changing either breaks the matching
 * call.
 */
package maps.model.delegate;

import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.lifecycle.ObjectWrapper;

public final class BitmapDescriptorFactoryProxy extends RemoteProxy
        implements BitmapDescriptorFactoryDelegate
{
    public BitmapDescriptorFactoryProxy(IBinder paramIBinder)
    {
        // The descriptor given to the base has to match the one the serving stub checks with
        // enforceInterface. Otherwise incoming calls are rejected.
        super(paramIBinder, "com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");

    }

    @Override
    public final ObjectWrapper fromAsset(String paramString) throws RemoteException
    {
        Parcel localParcel1 = createRequest();
        localParcel1.writeString(paramString);
        Parcel localParcel2 = transactForReply(2, localParcel1);
        // The reply holds a strong binder, which asInterface turns back into an ObjectWrapper. The
        // reply is recycled only after this read, since a recycled parcel must not be read.
        ObjectWrapper localObjectWrapper = ObjectWrapper.ObjectWrapperStub.asInterface(localParcel2.readStrongBinder());
        localParcel2.recycle();
        return localObjectWrapper;
    }

    @Override
    public final ObjectWrapper fromFile(String paramString) throws RemoteException
    {
        Parcel localParcel1 = createRequest();
        localParcel1.writeString(paramString);
        Parcel localParcel2 = transactForReply(3, localParcel1);
        ObjectWrapper localObjectWrapper = ObjectWrapper.ObjectWrapperStub.asInterface(localParcel2.readStrongBinder());
        localParcel2.recycle();
        return localObjectWrapper;
    }

    @Override
    public final ObjectWrapper getInstance() throws RemoteException
    {
        // There is no argument, so the fresh request goes straight to transactForReply.
        Parcel localParcel1 = transactForReply(4, createRequest());
        ObjectWrapper localObjectWrapper = ObjectWrapper.ObjectWrapperStub.asInterface(localParcel1.readStrongBinder());
        localParcel1.recycle();
        return localObjectWrapper;
    }

    @Override
    public final ObjectWrapper fromBitmap(Bitmap paramBitmap)
            throws RemoteException
    {
        Parcel localParcel1 = createRequest();
        // The Bitmap is written through ParcelHelper as a parcelable rather than as primitives.
        // The serving side must read it back with the matching parcelable reader.
        ParcelHelper.writeParcelable(localParcel1, paramBitmap);
        Parcel localParcel2 = transactForReply(6, localParcel1);
        ObjectWrapper localObjectWrapper = ObjectWrapper.ObjectWrapperStub.asInterface(localParcel2.readStrongBinder());
        localParcel2.recycle();
        return localObjectWrapper;
    }

    @Override
    public final ObjectWrapper fromResource(int paramInt) throws RemoteException
    {
        Parcel localParcel1 = createRequest();
        localParcel1.writeInt(paramInt);
        Parcel localParcel2 = transactForReply(1, localParcel1);
        ObjectWrapper localObjectWrapper = ObjectWrapper.ObjectWrapperStub.asInterface(localParcel2.readStrongBinder());
        localParcel2.recycle();
        return localObjectWrapper;
    }

    @Override
    public final ObjectWrapper fromPath(String paramString) throws RemoteException
    {
        Parcel localParcel1 = createRequest();
        localParcel1.writeString(paramString);
        Parcel localParcel2 = transactForReply(7, localParcel1);
        ObjectWrapper localObjectWrapper = ObjectWrapper.ObjectWrapperStub.asInterface(localParcel2.readStrongBinder());
        localParcel2.recycle();
        return localObjectWrapper;
    }

    @Override
    public final ObjectWrapper defaultMarker(float paramFloat)
            throws RemoteException
    {
        Parcel localParcel1 = createRequest();
        localParcel1.writeFloat(paramFloat);
        // The float goes out unchanged with writeFloat. Any limits on its value are applied by
        // whatever serves code 5.
        Parcel localParcel2 = transactForReply(5, localParcel1);
        ObjectWrapper localObjectWrapper = ObjectWrapper.ObjectWrapperStub.asInterface(localParcel2.readStrongBinder());
        localParcel2.recycle();
        return localObjectWrapper;
    }
}
