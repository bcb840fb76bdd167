// Stand-in of the Maps renderer (a host) for the map fragment under Robolectric: getMapAsync answers on the main
// thread with the fragment's one GoogleMap on a MapStandIn, the camera and bitmap factories set up as the Maps initializer does.
package standin.maps;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(SupportMapFragment.class)
public class ShadowSupportMapFragment {
    public MapStandIn standIn;

    /**
     * No main-thread check here, unlike the real getMapAsync, which throws IllegalStateException
     * off the main thread.
     */
    @Implementation
    protected void getMapAsync(OnMapReadyCallback callback) {
        MapStandIn.initialize();
        if (standIn == null) {
            standIn = new MapStandIn();
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(standIn.googleMap));
    }
}
