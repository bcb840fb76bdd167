/*
 * Static entry point for location features: it defines the Api descriptor, which pairs a client
 * builder with the key used to look up the built client, and hands out fused-location, settings
 * and geofencing client objects for an Activity or a Context. The deprecated fields expose older
 * interface implementations for code that uses a GoogleApiClient. getLocationServicesClient serves
 * that path by fetching the client registered under the same key, so the GoogleApiClient must have
 * been built with api added.
 */
package app.location;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import api.Api;
import api.GoogleApiClient;
import com.google.android.gms.internal.location.k0_2;
import com.google.android.gms.common.internal.Preconditions;

public class LocationServices {
    public static final Api.ClientKey<com.google.android.gms.internal.location.a0_2> clientKey = new Api.ClientKey<>();
    public static final Api.AbstractClientBuilder<com.google.android.gms.internal.location.a0_2, Api.ApiOptions.NoOptions> clientBuilder = new LocationClientBuilder();

    @NonNull
    public static final Api<Api.ApiOptions.NoOptions> api =
        new Api<>("LocationServices.API", clientBuilder, clientKey);

    @Deprecated
    @NonNull
    public static final FusedLocationApi fusedLocationApi =
        new com.google.android.gms.internal.location.v1_2();

    @Deprecated
    @NonNull
    public static final GeofencingApi geofencingApi =
        new com.google.android.gms.internal.location.g_2();

    @Deprecated
    @NonNull
    public static final SettingsApi settingsApi = new k0_2();

    /**
     * Each call builds a new client, and no instance is cached here.
     */
    @NonNull
    public static FusedLocationClient getFusedLocationProviderClient(@NonNull Activity activity) {
        return new FusedLocationClient(activity);
    }

    @NonNull
    public static FusedLocationClient getFusedLocationProviderClient(@NonNull Context context) {
        return new FusedLocationClient(context);
    }

    @NonNull
    public static SettingsClient getSettingsClient(@NonNull Activity activity) {
        return new SettingsClient(activity);
    }

    @NonNull
    public static SettingsClient getSettingsClient(@NonNull Context context) {
        return new SettingsClient(context);
    }

    @NonNull
    public static GeofencingClient getGeofencingClient(@NonNull Activity activity) {
        return new GeofencingClient(activity);
    }

    @NonNull
    public static GeofencingClient getGeofencingClient(@NonNull Context context) {
        return new GeofencingClient(context);
    }

    public static com.google.android.gms.internal.location.a0_2 getLocationServicesClient(GoogleApiClient client) {
        // Throws IllegalArgumentException on a null client and IllegalStateException when the
        // client holds no instance for this key.
        Preconditions.checkArgument(client != null, "GoogleApiClient parameter is required.");
        com.google.android.gms.internal.location.a0_2 locationClient = client.getClient(clientKey);
        Preconditions.checkState(locationClient != null, "GoogleApiClient is not configured to use the LocationServices.API Api. Pass this" + "into GoogleApiClient.Builder#addApi() to use this feature.");
        return locationClient;
    }
}
