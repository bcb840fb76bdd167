/*
 * Keeps one process-wide instance holding the single active listener: requestLocation removes the
 * old listener and registers the callback with each enabled provider on the main looper, and
 * stopUpdates unregisters it. Fixes from both providers reach the same callback, so they may
 * arrive interleaved.
 */
package provider;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

/**
 * Hands the device's location fixes (GPS and network providers) to one callback until stopUpdates;
 * a new request replaces the previous one. Used by the smart key's location checks.
 */
public class LocationProvider {
    public static LocationProvider instance;
    public final Context context;
    /**
     * Null when no request is active, which tells stopUpdates there is nothing to remove.
     */
    public LocationListener listener;

    public interface LocationCallback {
        void onLocation(Location location);
    }

    public LocationProvider(Context context) {
        this.context = context.getApplicationContext();
    }

    public static LocationProvider getInstance(Context context) {
        if (instance == null) {
            instance = new LocationProvider(context);
        }
        return instance;
    }

    public void requestLocation(LocationCallback callback) {
        // Called first so a second request never leaves the earlier callback registered.
        stopUpdates();
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // The method reference wraps the callback in one listener object that can be both
        // registered and later removed.
        listener = callback::onLocation;
        try {
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (manager.isProviderEnabled(provider)) {
                    // At most one update per second from each provider, with no minimum distance;
                    // if neither provider is enabled, no fix ever arrives.
                    manager.requestLocationUpdates(provider, 1000, 0, listener, Looper.getMainLooper());
                }
            }
        } catch (SecurityException e) {
            // no location permission: no fixes arrive
            listener = null;
        }
    }

    public void stopUpdates() {
        if (listener == null) return;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        manager.removeUpdates(listener);
        // Cleared so a repeated stopUpdates does nothing.
        listener = null;
    }
}
