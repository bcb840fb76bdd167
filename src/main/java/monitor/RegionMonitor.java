/*
 * Reads every stored region from DoorLockInfoDao and registers each one as a geofence with Play
 * services, all routed to one broadcast PendingIntent. stopMonitoring removes them again through
 * an equal PendingIntent. One shared instance holds the application context.
 */
package monitor;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.evsato.comm.smartkeywe.sensing.geofencing.GeofenceBroadcastReceiver;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;

import java.util.List;

import regiondb.AuthDataInfo;
import regiondb.DoorLockInfoDao;

/**
 * Registers the stored smart-key regions as geofences (enter / exit) with Play services; their
 * transitions go to GeofenceBroadcastReceiver.
 */
public class RegionMonitor {
    public static RegionMonitor instance;
    public final Context context;

    public RegionMonitor(Context context) {
        // The application context outlives any activity, so the shared instance does not keep one
        // alive.
        this.context = context.getApplicationContext();
    }

    public static RegionMonitor getInstance(Context context) {
        if (instance == null) {
            instance = new RegionMonitor(context);
        }
        return instance;
    }

    public PendingIntent geofencePendingIntent() {
        Intent intent = new Intent(context, GeofenceBroadcastReceiver.class);
        // Request code 0 and the same explicit intent give an equal PendingIntent on every call,
        // which lets removeGeofences find the geofences added earlier; it is mutable because the
        // geofencing service adds the transition details to the intent.
        return PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
    }

    public void startMonitoring() {
        List<AuthDataInfo> regions = DoorLockInfoDao.getInstance(context).getAll();
        // GeofencingRequest.Builder.build throws when no geofence was added, so an empty list
        // returns before building.
        if (regions.isEmpty()) return;

        GeofencingRequest.Builder request = new GeofencingRequest.Builder()
                .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER);
        for (AuthDataInfo region : regions) {
            // The lock UID becomes the request ID, so adding a region again replaces its old
            // geofence and each transition reports which lock it concerns.
            request.addGeofence(new Geofence.Builder()
                    .setRequestId(region.getUid())
                    .setCircularRegion(region.getLatitude(), region.getLongitude(), region.getRadius())
                    .setExpirationDuration(Geofence.NEVER_EXPIRE)
                    .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT)
                    .build());
        }
        try {
            LocationServices.getGeofencingClient(context).addGeofences(request.build(), geofencePendingIntent());
        } catch (SecurityException e) {
            // no location permission: nothing is monitored
        }
    }

    public void stopMonitoring() {
        LocationServices.getGeofencingClient(context).removeGeofences(geofencePendingIntent());
    }
}
