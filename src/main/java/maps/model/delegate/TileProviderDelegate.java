/*
 * Declares a single remote call that returns a Tile for three ints. The result may be null, as the
 * annotation marks.
 */
package maps.model.delegate;

import android.os.IInterface;
import android.os.RemoteException;

import javax.annotation.Nullable;

import com.google.android.gms.maps.model.Tile;

public abstract interface TileProviderDelegate extends IInterface
{
    @Nullable
    public abstract Tile getTile(int paramInt1, int paramInt2, int paramInt3)
            throws RemoteException;
}
