/*
 * Deprecated location API in which every operation takes an ApiClient: calls that change state
 * return a PendingResult of Status, while getLocationAvailability and getLastLocation return their
 * values directly. Updates can be requested with a LocationCallback plus Looper, with a
 * LocationListener with or without a Looper, or with a PendingIntent, and each of these three
 * styles has a remove method taking the same object. Requests, reads and mock setters carry
 * location permission annotations; flush and the remove methods carry none.
 */
package app.location;

import android.app.PendingIntent;
import android.location.Location;
import android.os.Looper;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RequiresPermission;
import api.ApiClient;
import com.google.android.gms.common.api.PendingResult;

@Deprecated
public interface LocationApi {

    /**
     * Marked deprecated on its own, in addition to the interface.
     */
    @Deprecated
    @RecentlyNonNull
    String LOCATION_ACTION = "com.google.android.location.LOCATION";

    /**
     * Holds the same string as FusedLocationClient.MOCK_LOCATION_EXTRA.
     */
    @RecentlyNonNull
    String MOCK_LOCATION_KEY = "mockLocation";

    @RecentlyNonNull
    PendingResult<Status> flushLocations(@RecentlyNonNull ApiClient client);

    @RecentlyNonNull
    @RequiresPermission(anyOf = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})
    LocationAvailability getLocationAvailability(@RecentlyNonNull ApiClient client);

    @RecentlyNonNull
    @RequiresPermission(anyOf = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})
    PendingResult<Status> requestLocationUpdatesWithCallback(@RecentlyNonNull ApiClient client, @RecentlyNonNull LocationRequest request, @RecentlyNonNull LocationCallback callback, @RecentlyNonNull Looper looper);

    @RecentlyNonNull
    PendingResult<Status> removeLocationUpdatesByCallback(@RecentlyNonNull ApiClient client, @RecentlyNonNull LocationCallback callback);

    @RecentlyNonNull
    @RequiresPermission(anyOf = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})
    Location getLastLocation(@RecentlyNonNull ApiClient client);

    @RecentlyNonNull
    PendingResult<Status> removeLocationUpdatesByIntent(@RecentlyNonNull ApiClient client, @RecentlyNonNull PendingIntent intent);

    @RecentlyNonNull
    @RequiresPermission(anyOf = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})
    PendingResult<Status> setMockMode(@RecentlyNonNull ApiClient client, boolean isMockMode);

    @RecentlyNonNull
    @RequiresPermission(anyOf = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})
    PendingResult<Status> requestLocationUpdatesWithListener(@RecentlyNonNull ApiClient client, @RecentlyNonNull LocationRequest request, @RecentlyNonNull LocationListener listener);

    @RecentlyNonNull
    PendingResult<Status> removeLocationUpdatesByListener(@RecentlyNonNull ApiClient client, @RecentlyNonNull LocationListener listener);

    @RecentlyNonNull
    @RequiresPermission(anyOf = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})
    PendingResult<Status> setMockLocation(@RecentlyNonNull ApiClient client, @RecentlyNonNull Location location);

    @RecentlyNonNull
    @RequiresPermission(anyOf = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})
    PendingResult<Status> requestLocationUpdatesWithIntent(@RecentlyNonNull ApiClient client, @RecentlyNonNull LocationRequest request, @RecentlyNonNull PendingIntent intent);

    @RecentlyNonNull
    @RequiresPermission(anyOf = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})
    PendingResult<Status> requestLocationUpdatesWithListenerLooper(@RecentlyNonNull ApiClient client, @RecentlyNonNull LocationRequest request, @RecentlyNonNull LocationListener listener, @RecentlyNonNull Looper looper);
}
