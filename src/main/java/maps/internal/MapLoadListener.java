package maps.internal;

import androidx.annotation.NonNull;
import app.lifecycle.IMapDelegateBase;
import app.streetview.PanoramaCallback;

/**
 * Notified through the callback when the map is ready.
 */
public interface MapLoadListener extends IMapDelegateBase {
    void onMapReady(@NonNull PanoramaCallback callback);
}
