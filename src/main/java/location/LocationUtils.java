/*
 * Returns true when either the GPS or the network provider is on, so network alone counts. A null
 * manager throws.
 */
package location;

import android.location.LocationManager;

/**
 * Whether the phone's location service is on (BLE scans need it on older Android versions).
 */
public class LocationUtils {

    public static boolean isLocationEnabled(LocationManager locationManager) {
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
