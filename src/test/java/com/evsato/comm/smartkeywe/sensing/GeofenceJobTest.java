package com.evsato.comm.smartkeywe.sensing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.evsato.comm.smartkeywe.sensing.geofencing.GeofenceTransitionsJobIntentService;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.android.gms.location.Geofence;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import doorlock.model.GeofenceState;
import doorlock.model.OperationMode;
import location.SmartKeyDoors;
import location.SmartKeyLocationManager;

/** The geofence job: the system's enter/exit event for a smart-key door starts and stops its door action. */
@RunWith(RobolectricTestRunner.class)
public class GeofenceJobTest extends SmartKeyDoors {

    /** The intent Play services sends for a geofence transition. */
    private static Intent transition(int type, String requestId) {
        Geofence fence = new Geofence.Builder().setRequestId(requestId)
                .setCircularRegion(LAT, LON, 200).setExpirationDuration(Geofence.NEVER_EXPIRE)
                .setTransitionTypes(type).build();
        ArrayList<byte[]> list = new ArrayList<>();
        list.add(SafeParcelableSerializer.serializeToBytes((SafeParcelable) fence));
        return new Intent().putExtra("com.google.android.location.intent.extra.transition", type)
                .putExtra("com.google.android.location.intent.extra.geofence_list", list);
    }

    @Test
    public void enteringTheHomeFenceStartsTheDoorActionAndLeavingStopsIt() {
        smartKey(OperationMode.SMART_OPEN, GeofenceState.EGRESS);
        SmartKeyLocationManager manager = SmartKeyLocationManager.getInstance(context);
        manager.refreshGeofences();
        GeofenceTransitionsJobIntentService job =
                Robolectric.buildService(GeofenceTransitionsJobIntentService.class).create().get();

        job.onHandleWork(transition(Geofence.GEOFENCE_TRANSITION_ENTER, "L1"));
        assertEquals(GeofenceState.INGRESS, state());
        assertEquals(1, manager.actions.size());
        assertTrue(notificationTexts().contains("You arrived near Front."));

        job.onHandleWork(transition(Geofence.GEOFENCE_TRANSITION_EXIT, "L1"));
        assertEquals(GeofenceState.EGRESS, state());
        assertEquals(0, manager.actions.size());
        assertTrue(notificationTexts().contains("You left Front."));
    }
}
