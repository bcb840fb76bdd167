// Stand-in of the geocoding host behind android.location.Geocoder under Robolectric: it knows the addresses added
// for the running application (its map data) and answers a reverse lookup with the nearest of them first.
package standin.location;

import android.app.Application;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

@Implements(Geocoder.class)
public class ShadowGeocoder {
    private static final Map<Application, List<Address>> ADDRESSES = new WeakHashMap<>();

    /** The host's addresses for the running application. */
    public static synchronized List<Address> addresses() {
        return ADDRESSES.computeIfAbsent(RuntimeEnvironment.getApplication(), app -> new ArrayList<>());
    }

    /**
     * Latitude and longitude are not range-checked here, unlike Android's Geocoder, which throws
     * IllegalArgumentException outside -90..90 and -180..180.
     */
    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        List<Address> nearest = new ArrayList<>(addresses());
        nearest.sort(Comparator.comparingDouble(address -> distance(latitude, longitude, address)));
        return new ArrayList<>(nearest.subList(0, Math.min(maxResults, nearest.size())));
    }

    private static float distance(double latitude, double longitude, Address address) {
        float[] metres = new float[1];
        Location.distanceBetween(latitude, longitude, address.getLatitude(), address.getLongitude(), metres);
        return metres[0];
    }
}
