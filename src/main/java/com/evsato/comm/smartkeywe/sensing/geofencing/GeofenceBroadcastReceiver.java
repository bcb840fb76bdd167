/*
 * Receives geofence transition broadcasts from Google Play services and forwards enter, exit and
 * dwell events to the location manager. Events that report an error, or any other transition type,
 * stop here without further action.
 */
package com.evsato.comm.smartkeywe.sensing.geofencing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import location.SmartKeyLocationManager;

import com.google.android.gms.location.GeofenceStatusCodes;

import com.evsato.evsato.R;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;

public class GeofenceBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        handleGeofenceIntent(context, intent);
    }

    public final void handleGeofenceIntent(Context context, Intent intent) {
        GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);
        if (geofencingEvent.hasError()) {
            // On error, only the status text is looked up, and the event is not forwarded.
            GeofenceStatusCodes.getStatusCodeString(geofencingEvent.getErrorCode());
        } else {
            // Get the transition type.
            int geofenceTransition = geofencingEvent.getGeofenceTransition();

            // The transition value is read only after the error check, since an error event
            // carries no usable transition.
            new StringBuilder().append("GeofenceBroadcastReceiver : geofenceTransition = ").append(geofenceTransition);
            // Test that the reported transition was of interest.
            if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER
                    || geofenceTransition == Geofence.GEOFENCE_TRANSITION_EXIT
                    || geofenceTransition == Geofence.GEOFENCE_TRANSITION_DWELL) {

                // Pass the event on to the location manager.
                SmartKeyLocationManager.getInstance(context).onGeofenceEvent(geofencingEvent);

            } else {
                // Unexpected transition type.
                context.getString(R.string.geofence_transition_invalid_type, geofenceTransition);
            }
        }
    }


    /**
     * Maps the Geofence constants (enter 1, exit 2, dwell 4) to their constant names, and returns
     * "None" for any other value.
     */
    public final String transitionName(int geofrenceTransition) {
        switch (geofrenceTransition) {
            case Geofence.GEOFENCE_TRANSITION_ENTER:
                return "GEOFENCE_TRANSITION_ENTER";
            case Geofence.GEOFENCE_TRANSITION_EXIT:
                return "GEOFENCE_TRANSITION_EXIT";
            case Geofence.GEOFENCE_TRANSITION_DWELL:
                return "GEOFENCE_TRANSITION_DWELL";
            default:
                return "None";
        }
    }
}
