/*
 * Client side of a remote polygon, built on RemoteProxy in the same pattern as the circle proxy.
 * Setters write their argument and call transactVoid; queries call transactForReply, read one
 * value and recycle the reply. Codes run from 1 for remove to 28 for getTag and are numbered per
 * interface, so a shared name does not mean a shared code: setFillColor is 11 here but 9 on
 * circles. Points travel as a typed LatLng list, while holes travel as an untyped list encoded
 * with Parcel's generic value writer.
 */
package maps.model.delegate;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.lifecycle.ObjectWrapper;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import maps.model.PatternItem;

public final class PolygonDelegateProxy extends RemoteProxy implements Polygon
{
	public PolygonDelegateProxy(IBinder paramIBinder)
	{
		super(paramIBinder, "com.google.android.gms.maps.model.internal.IPolygonDelegate");

	}

	@Override
	public final void remove() throws RemoteException
	{
		// remove sends only the bare request under code 1 and expects no reply data.
		transactVoid(1, createRequest());
	}

	@Override
	public final boolean isSamePolygon(Polygon paramPolygon) throws RemoteException
	{
		Parcel localParcel1 = createRequest();
		// The other polygon is sent as a binder reference so the remote end decides whether the
		// two are the same. The answer comes back as a boolean under code 19.
		ParcelHelper.writeStrongInterface(localParcel1, paramPolygon);
		Parcel localParcel2 = transactForReply(19, localParcel1);
		boolean bool = ParcelHelper.readBoolean(localParcel2);
		localParcel2.recycle();
		return bool;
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
	public final void setPoints(List<LatLng> paramList) throws RemoteException
	{
		Parcel localParcel = createRequest();
		// writeTypedList writes the size and then each LatLng, and a null list travels as size -1.
		// getPoints reads the same layout back.
		localParcel.writeTypedList(paramList);
		transactVoid(3, localParcel);
	}

	@Override
	public final boolean isGeodesic() throws RemoteException
	{
		Parcel localParcel1 = transactForReply(18, createRequest());
		boolean bool = ParcelHelper.readBoolean(localParcel1);
		localParcel1.recycle();
		return bool;
	}

	@Override
	public final void setVisible(boolean paramBoolean) throws RemoteException
	{
		Parcel localParcel = createRequest();
		// The boolean goes through ParcelHelper so it uses the same encoding that readBoolean
		// expects in isVisible.
		ParcelHelper.writeBoolean(localParcel, paramBoolean);
		transactVoid(15, localParcel);
	}

	@Override
	public final void setZIndex(float paramFloat) throws RemoteException
	{
		Parcel localParcel = createRequest();
		localParcel.writeFloat(paramFloat);
		transactVoid(13, localParcel);
	}

	@Override
	public final void setFillColor(int paramInt) throws RemoteException
	{
		Parcel localParcel = createRequest();
		localParcel.writeInt(paramInt);
		transactVoid(11, localParcel);
	}

	@Override
	public final void setGeodesic(boolean paramBoolean) throws RemoteException
	{
		Parcel localParcel = createRequest();
		ParcelHelper.writeBoolean(localParcel, paramBoolean);
		transactVoid(17, localParcel);
	}

	@Override
	public final boolean isClickable() throws RemoteException
	{
		Parcel localParcel1 = transactForReply(22, createRequest());
		boolean bool = ParcelHelper.readBoolean(localParcel1);
		localParcel1.recycle();
		return bool;
	}

	@Override
	public final void setTag(ObjectWrapper paramObjectWrapper) throws RemoteException
	{
		Parcel localParcel = createRequest();
		ParcelHelper.writeStrongInterface(localParcel, paramObjectWrapper);
		transactVoid(27, localParcel);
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
	public final void setStrokeWidth(float paramFloat) throws RemoteException
	{
		Parcel localParcel = createRequest();
		localParcel.writeFloat(paramFloat);
		transactVoid(7, localParcel);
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
	public final void setStrokeColor(int paramInt) throws RemoteException
	{
		Parcel localParcel = createRequest();
		localParcel.writeInt(paramInt);
		transactVoid(9, localParcel);
	}

	@Override
	public final int getFillColor() throws RemoteException
	{
		Parcel localParcel1 = transactForReply(12, createRequest());
		int i = localParcel1.readInt();
		localParcel1.recycle();
		return i;
	}

	@Override
	public final int getStrokeColor() throws RemoteException
	{
		Parcel localParcel1 = transactForReply(10, createRequest());
		int i = localParcel1.readInt();
		localParcel1.recycle();
		return i;
	}

	@Override
	public final void setClickable(boolean paramBoolean) throws RemoteException
	{
		Parcel localParcel = createRequest();
		ParcelHelper.writeBoolean(localParcel, paramBoolean);
		transactVoid(21, localParcel);
	}

	@Override
	public final void setStrokePattern(List<PatternItem> paramList) throws RemoteException
	{
		Parcel localParcel = createRequest();
		// Pattern items use codes 25 and 26 here, not 21 and 22 as on circles.
		localParcel.writeTypedList(paramList);
		transactVoid(25, localParcel);
	}

	@Override
	public final int getHashCode() throws RemoteException
	{
		// This is the counterpart of isSamePolygon: the hash is computed remotely and read as an
		// int.
		Parcel localParcel1 = transactForReply(20, createRequest());
		int i = localParcel1.readInt();
		localParcel1.recycle();
		return i;
	}

	@Override
	public final int getStrokeJointType() throws RemoteException
	{
		// The joint type comes back as a plain int under code 24, the same type setStrokeJointType
		// sends under code 23.
		Parcel localParcel1 = transactForReply(24, createRequest());
		int i = localParcel1.readInt();
		localParcel1.recycle();
		return i;
	}

	@Override
	public final List<LatLng> getPoints() throws RemoteException
	{
		Parcel localParcel1 = transactForReply(4, createRequest());
		// createTypedArrayList with LatLng.CREATOR returns null if the remote end wrote a null
		// list. The unchecked cast only relabels the ArrayList.
		Object localObject = localParcel1.createTypedArrayList(LatLng.CREATOR);
		localParcel1.recycle();
		return (List<LatLng>) localObject;
	}

	@Override
	public final ObjectWrapper getTag() throws RemoteException
	{
		Parcel localParcel1 = transactForReply(28, createRequest());
		// The tag binder is rewrapped through ObjectWrapperStub.asInterface before the reply is
		// recycled.
		ObjectWrapper localObjectWrapper = ObjectWrapper.ObjectWrapperStub.asInterface(localParcel1.readStrongBinder());
		localParcel1.recycle();
		return localObjectWrapper;
	}

	@Override
	public final void setStrokeJointType(int paramInt) throws RemoteException
	{
		Parcel localParcel = createRequest();
		localParcel.writeInt(paramInt);
		transactVoid(23, localParcel);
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
	public final List getHoles() throws RemoteException
	{
		Parcel localParcel1 = transactForReply(6, createRequest());
		// Holes are read with ParcelHelper.readArrayList, the counterpart of the writeList in
		// setHoles. The result is a raw List, so callers get no element type.
		Object localObject = ParcelHelper.readArrayList(localParcel1);
		localParcel1.recycle();
		return (List) localObject;
	}

	@Override
	public final List<PatternItem> getStrokePattern() throws RemoteException
	{
		Parcel localParcel1 = transactForReply(26, createRequest());
		Object localObject = localParcel1.createTypedArrayList(PatternItem.CREATOR);
		localParcel1.recycle();
		return (List<PatternItem>) localObject;
	}

	@Override
	public final void setHoles(List paramList) throws RemoteException
	{
		Parcel localParcel = createRequest();
		// writeList sends each element through Parcel.writeValue, which throws at runtime for a
		// type it cannot write. Elements must therefore be values writeValue accepts, such as
		// Parcelable objects or lists of them.
		localParcel.writeList(paramList);
		transactVoid(5, localParcel);
	}
}
