/*
 * Turns tile coordinates into a downloaded tile. A subclass supplies the URL, and getTile reads
 * the whole response into a Tile carrying the width and height given to the constructor. A null
 * URL gives NO_TILE, while a failed download gives null. The download runs between
 * DelegateFactoryHolder.setTrimLevel and releaseResources, with releaseResources in the finally
 * block.
 */
package maps.model;

import com.google.android.gms.maps.model.Tile;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import androidx.annotation.Nullable;
import maps.model.delegate.DelegateFactoryHolder;
import com.google.android.gms.common.internal.Preconditions;

public abstract class UrlTileProvider implements TileProvider {
    public final int tileHeight;
    public final int tileWidth;

    @Override
    @Nullable
    public final Tile getTile(int x, int y, int zoom) {
        URL url = getTileUrl(x, y, zoom);
        if (url == null) {
            return TileProvider.NO_TILE;
        }
        Tile tile = null;
        try {
            DelegateFactoryHolder.setTrimLevel(4352);
            int width = this.tileWidth;
            int height = this.tileHeight;
            try (InputStream in = url.openConnection().getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                Preconditions.checkNotNull(in, "from must not be null.");
                Preconditions.checkNotNull(out, "to must not be null.");
                // Copies in 4096-byte chunks until read returns -1. For example, a 10000-byte body
                // takes reads of 4096, 4096 and 1808 bytes, then a final -1.
                byte[] buffer = new byte[4096];
                int read = in.read(buffer);
                while (read != -1) {
                    out.write(buffer, 0, read);
                    read = in.read(buffer);
                }
                tile = new Tile(width, height, out.toByteArray());
            }
        } catch (IOException e) {
            // a failed download yields no tile
        } finally {
            // Runs after a successful download and after an IOException alike, so the setTrimLevel
            // call above is matched on both paths.
            DelegateFactoryHolder.releaseResources();
        }
        return tile;
    }

    public UrlTileProvider(int width, int height) {
        this.tileWidth = width;
        this.tileHeight = height;
    }

    @Nullable
    public abstract URL getTileUrl(int x, int y, int zoom);
}
