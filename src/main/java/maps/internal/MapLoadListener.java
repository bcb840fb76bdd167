/*
 * Extends LifecycleDelegate with one onMapReady method, which takes a non-null PanoramaCallback
 * from the caller.
 */
package maps.internal;

import androidx.annotation.NonNull;
import com.google.android.gms.dynamic.LifecycleDelegate;
import app.streetview.PanoramaCallback;

public interface MapLoadListener extends LifecycleDelegate {
    void onMapReady(@NonNull PanoramaCallback callback);
}
