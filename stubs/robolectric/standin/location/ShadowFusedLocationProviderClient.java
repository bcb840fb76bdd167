// Stand-in of Play services' fused location provider (a host) under Robolectric: the phone's fixes come from its
// LocationManager (Robolectric's shadow), the newest last known one and the updates a callback asks for.
package standin.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

@Implements(FusedLocationProviderClient.class)
public class ShadowFusedLocationProviderClient {
    @RealObject
    private FusedLocationProviderClient client;
    private final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

    private LocationManager locationManager() {
        return (LocationManager) client.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * The task is already complete on return, unlike the real client, whose last-location task
     * completes later through Play services.
     */
    @Implementation
    protected Task<Location> getLastLocation() {
        Location last = null;
        for (String provider : locationManager().getAllProviders()) {
            Location fix = locationManager().getLastKnownLocation(provider);
            if (fix != null && (last == null || fix.getTime() > last.getTime())) {
                last = fix;
            }
        }
        return Tasks.forResult(last);
    }

    /**
     * The request's priority is ignored: fixes come only through LocationManager's passive
     * provider, whereas the real client picks its sources by priority.
     */
    @Implementation
    protected Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        LocationListener listener = fix -> callback.onLocationResult(LocationResult.create(Collections.singletonList(fix)));
        listeners.put(callback, listener);
        locationManager().requestLocationUpdates(LocationManager.PASSIVE_PROVIDER, request.getInterval(),
                request.getSmallestDisplacement(), listener, looper);
        return Tasks.forResult(null);
    }

    @Implementation
    protected Task<Void> removeLocationUpdates(LocationCallback callback) {
        LocationListener listener = listeners.remove(callback);
        if (listener != null) {
            locationManager().removeUpdates(listener);
        }
        return Tasks.forResult(null);
    }
}
