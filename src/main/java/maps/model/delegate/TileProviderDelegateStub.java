/*
 * Server side of the tile provider. A subclass supplies getTile, and dispatchTransaction turns
 * code 1 into that call and writes the Tile into the reply. asInterface gives callers either the
 * local object or a TileProviderDelegateProxy.
 */
package maps.model.delegate;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.Tile;

public abstract class TileProviderDelegateStub extends DelegateStub implements TileProviderDelegate
{
    public TileProviderDelegateStub()
    {
        super("com.google.android.gms.maps.model.internal.ITileProviderDelegate");
    }

    public static TileProviderDelegate asInterface(IBinder paramIBinder)
    {
        if (paramIBinder == null)
            return null;
        IInterface localIInterface = paramIBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.ITileProviderDelegate");
        if ((localIInterface instanceof TileProviderDelegate))
            return (TileProviderDelegate)localIInterface;
        return new TileProviderDelegateProxy(paramIBinder);
    }

    @Override
    public final boolean dispatchTransaction(int paramInt1, Parcel paramParcel1, Parcel paramParcel2, int paramInt2)
            throws RemoteException
    {
        if (paramInt1 == 1)
        {
            // Java evaluates arguments left to right, so the three readInt calls consume the ints
            // in the order the proxy wrote them.
            Tile localTile = getTile(paramParcel1.readInt(), paramParcel1.readInt(), paramParcel1.readInt());
            // The no-exception header goes before the result because a Binder reply carries its
            // status first. If getTile throws, this line is never reached.
            paramParcel2.writeNoException();
            // getTile may return null, so the nullable parcelable writer is used.
            ParcelHelper.writeNullableParcelable(paramParcel2, localTile);
            return true;
        }
        // Any other code returns false, which tells onTransact the call was not handled.
        return false;
    }
}
