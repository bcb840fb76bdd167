/*
 * Sets up one smart-key door in SMART_OPEN and EGRESS, then delivers an IN_VEHICLE enter
 * transition to ActivityRecognitionReceiver as Play services would. A GPS fix from fix(50) is then
 * simulated. The test expects the door to become INGRESS with one door action, and an alarm about
 * 6 s ahead aimed at LocationUpdateReservationReceiver that carries the activity type. Permission,
 * the GPS provider and the loaded geofences must all be in place before the transition, since the
 * receiver's fix request depends on them.
 */
package com.evsato.comm.smartkeywe.sensing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import com.evsato.comm.smartkeywe.sensing.activityrecognition.ActivityRecognitionReceiver;
import com.evsato.comm.smartkeywe.sensing.location.LocationUpdateReservationReceiver;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.ActivityTransitionResult;
import com.google.android.gms.location.DetectedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Collections;

import doorlock.model.GeofenceState;
import doorlock.model.OperationMode;
import location.SmartKeyDoors;
import location.SmartKeyLocationManager;

/** The activity job: a detected movement asks for a fix; a fix inside the home radius starts the door action and books the next check. */
@RunWith(RobolectricTestRunner.class)
public class ActivityRecognitionJobTest extends SmartKeyDoors {

    @Test
    public void drivingHomeStartsTheDoorActionAndBooksTheNextFixByTheDrivingSpeed() {
        // Fine location is granted and GPS enabled, so the fix request can be served by
        // Robolectric's LocationManager shadow.
        shadowOf((Application) context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        smartKey(OperationMode.SMART_OPEN, GeofenceState.EGRESS);
        // Loads the door's fence, so the later fix can be matched to it.
        SmartKeyLocationManager.getInstance(context).refreshGeofences();

        Intent intent = new Intent();
        // The extra key is the one ActivityTransitionResult reads from an intent, so the receiver
        // sees this event as a real transition result.
        ActivityTransitionEvent event = new ActivityTransitionEvent(DetectedActivity.IN_VEHICLE,
                ActivityTransition.ACTIVITY_TRANSITION_ENTER, SystemClock.elapsedRealtimeNanos());
        SafeParcelableSerializer.serializeToIntentExtra(new ActivityTransitionResult(Collections.singletonList(event)),
                intent, "com.google.android.location.internal.EXTRA_ACTIVITY_TRANSITION_RESULT");
        new ActivityRecognitionReceiver().onReceive(context, intent);

        // Taken before the fix is delivered, so the alarm's delay is measured from just before it
        // can be scheduled.
        long before = System.currentTimeMillis();
        // simulateLocation hands the fix to registered listeners; idling the main looper runs any
        // callbacks they posted.
        shadowOf(lm).simulateLocation(fix(50));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(GeofenceState.INGRESS, state());
        assertEquals(1, SmartKeyLocationManager.getInstance(context).actions.size());
        // Inside the home fence the next fix is due after the radius at driving speed: 0.2 km / 120 km/h = 6 s.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE))
                .peekNextScheduledAlarm();
        assertNotNull(alarm);
        long due = alarm.getTriggerAtMs() - before;
        // A window of 5 to 7 s around the expected 6 s allows for elapsed test time.
        assertTrue("due in " + due, due >= 5000 && due <= 7000);
        Intent booked = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(LocationUpdateReservationReceiver.class.getName(), booked.getComponent().getClassName());
        // The booked intent carries the activity type as detectedActivityType. The default of -1
        // makes a missing extra fail.
        assertEquals(DetectedActivity.IN_VEHICLE, booked.getIntExtra("detectedActivityType", -1));
    }
}
