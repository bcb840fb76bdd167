package maps.internal;

import androidx.annotation.NonNull;
import app.lifecycle.IMapDelegateBase;
import streetview.StreetViewPanorama;

/**
 * Notified with the panorama once the map has loaded.
 */
public interface MapDelegateListener extends IMapDelegateBase {
    void onMapLoaded(@NonNull StreetViewPanorama panorama);
}
