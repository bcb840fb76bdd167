/*
 * Extends LifecycleDelegate with a single onMapLoaded callback that receives a non-null DoorInfo.
 */
package maps.internal;

import androidx.annotation.NonNull;
import com.google.android.gms.dynamic.LifecycleDelegate;
import app.streetview.DoorInfo;

public interface MapDelegateListener extends LifecycleDelegate {
    void onMapLoaded(@NonNull DoorInfo panorama);
}
