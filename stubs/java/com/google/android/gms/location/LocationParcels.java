// Stand-in: public access to play-services-location's package-private constructors of LocationRequest
// and LocationAvailability (their creators' constructors), for the tree's own creators.
package com.google.android.gms.location;

public final class LocationParcels {
    private LocationParcels() {
    }

    /** The served 17.0.0 request has no field 9 (wait for an accurate location), so that value is not kept. */
    public static LocationRequest newLocationRequest(int priority, long interval, long fastestInterval, boolean fastestIntervalSet,
            long expirationTime, int numUpdates, float smallestDisplacement, long maxWaitTime, boolean waitForAccurateLocation) {
        return new LocationRequest(priority, interval, fastestInterval, fastestIntervalSet, expirationTime, numUpdates,
                smallestDisplacement, maxWaitTime);
    }

    public static LocationAvailability newLocationAvailability(int locationStatus, int cellStatus, int wifiStatus,
            long elapsedRealtimeNs, zzaj[] infos) {
        return new LocationAvailability(locationStatus, cellStatus, wifiStatus, elapsedRealtimeNs, infos);
    }
}
