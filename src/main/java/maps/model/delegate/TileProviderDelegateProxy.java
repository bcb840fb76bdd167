/*
 * Client side of the tile provider. getTile writes its three ints, sends them under code 1 and
 * reads back a Tile that may be null.
 */
package maps.model.delegate;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.Tile;

public final class TileProviderDelegateProxy extends RemoteProxy implements TileProviderDelegate
{
    public TileProviderDelegateProxy(IBinder paramIBinder)
    {
        super(paramIBinder, "com.google.android.gms.maps.model.internal.ITileProviderDelegate");

    }

    @Override
    public final Tile getTile(int paramInt1, int paramInt2, int paramInt3)
            throws RemoteException
    {
        Parcel localParcel1 = createRequest();
        // The ints are written in parameter order, and TileProviderDelegateStub reads them back in
        // that same order. Swapping two writes would swap the arguments on the serving side.
        localParcel1.writeInt(paramInt1);
        localParcel1.writeInt(paramInt2);
        localParcel1.writeInt(paramInt3);
        Parcel localParcel2 = transactForReply(1, localParcel1);
        // The Tile is read with Tile.CREATOR through ParcelHelper, mirroring the nullable
        // parcelable write on the stub side.
        Tile localTile = ParcelHelper.readParcelable(localParcel2, Tile.CREATOR);
        localParcel2.recycle();
        return localTile;
    }
}
