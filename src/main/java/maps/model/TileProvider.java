/*
 * Returns a tile for each x, y and zoom; NO_TILE is a shared sentinel with -1 sizes and no data,
 * distinct from a null result.
 */
package maps.model;

import com.google.android.gms.maps.model.Tile;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface TileProvider {
    @NonNull
    public static final Tile NO_TILE = new Tile(-1, -1, null);

    @Nullable
    Tile getTile(int x, int y, int zoom);
}
