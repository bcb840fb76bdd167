/*
 * Binder base for the server-side stubs. It attaches itself under a descriptor, checks and routes
 * each incoming transaction, and leaves the handling of each code to dispatchTransaction in
 * subclasses.
 */
package maps.model.delegate;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class DelegateStub extends Binder implements IInterface
{
	public DelegateStub(String paramString)
	{
		attachInterface(this, paramString);
	}

	@Override
	public final boolean onTransact(int paramInt1, Parcel paramParcel1, Parcel paramParcel2, int paramInt2) throws RemoteException
	{
		// 16777215 equals IBinder.LAST_CALL_TRANSACTION. Codes above it, such as
		// INTERFACE_TRANSACTION, go to the Binder base first and reach dispatchTransaction only if
		// the base does not handle them. Application codes first pass enforceInterface, which
		// throws SecurityException unless the caller wrote this stub's descriptor.
		if (paramInt1 > 16777215)
		{
			if (super.onTransact(paramInt1, paramParcel1, paramParcel2, paramInt2))
				return true;
		}
		else
			paramParcel1.enforceInterface(getInterfaceDescriptor());
		return dispatchTransaction(paramInt1, paramParcel1, paramParcel2, paramInt2);
	}

	public boolean dispatchTransaction(int paramInt1, Parcel paramParcel1, Parcel paramParcel2, int paramInt2) throws RemoteException
	{
		throw null;
	}

	@Override
	public final IBinder asBinder()
	{
		return this;
	}
}
