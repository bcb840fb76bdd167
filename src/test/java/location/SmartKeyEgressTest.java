/*
 * Checks how SmartKeyLocationManager moves a door's geofence state from INGRESS through
 * EGRESS_CHECKING to EGRESS as location fixes are applied. Each test sets up one door with
 * smartKey(mode, state) from the SmartKeyDoors base. It then takes the manager for the test
 * context and calls refreshGeofences before the first fix. Next it feeds fixes made by fix(n) and
 * reads the stored state back with state() after each step.
 */
package location;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import doorlock.model.GeofenceState;
import doorlock.model.OperationMode;

/** Leaving home takes three fixes beyond the door's radius; a magic-touch door measures against its own radius. */
@RunWith(RobolectricTestRunner.class)
public class SmartKeyEgressTest extends SmartKeyDoors {

    /**
     * Worked count: the first and second fixes at 500 both leave EGRESS_CHECKING, and only the
     * third gives EGRESS, so exactly three outside samples are needed.
     */
    @Test
    public void thirdFixBeyondTheRadiusConfirmsTheExit() {
        smartKey(OperationMode.SMART_OPEN, GeofenceState.INGRESS);
        SmartKeyLocationManager manager = SmartKeyLocationManager.getInstance(context);
        manager.refreshGeofences();

        manager.applyLocationToGeofences(fix(500));
        assertEquals(GeofenceState.EGRESS_CHECKING, state());
        manager.applyLocationToGeofences(fix(500));
        assertEquals(GeofenceState.EGRESS_CHECKING, state());
        manager.applyLocationToGeofences(fix(500));
        assertEquals(GeofenceState.EGRESS, state());
    }

    /**
     * Two outside fixes, then one at 100, bring the door back to INGRESS. Had the two samples been
     * kept, the next fix at 500 would be the third and give EGRESS. It only reaches
     * EGRESS_CHECKING, so the count restarts from zero.
     */
    @Test
    public void aFixBackInsideClearsTheCountedSamples() {
        smartKey(OperationMode.SMART_OPEN, GeofenceState.INGRESS);
        SmartKeyLocationManager manager = SmartKeyLocationManager.getInstance(context);
        manager.refreshGeofences();

        manager.applyLocationToGeofences(fix(500));
        manager.applyLocationToGeofences(fix(500));
        manager.applyLocationToGeofences(fix(100));
        assertEquals(GeofenceState.INGRESS, state());
        manager.applyLocationToGeofences(fix(500));
        assertEquals(GeofenceState.EGRESS_CHECKING, state());
    }

    /**
     * The fix at 500 that sends a SMART_OPEN door into EGRESS_CHECKING leaves a MAGIC_TOUCH door
     * at INGRESS, while 1200 starts the check. This mode's radius therefore lies between those two
     * values, in whatever units fix takes.
     */
    @Test
    public void magicTouchDoorStaysInsideWithinItsWiderRadius() {
        smartKey(OperationMode.MAGIC_TOUCH, GeofenceState.INGRESS);
        SmartKeyLocationManager manager = SmartKeyLocationManager.getInstance(context);
        manager.refreshGeofences();

        manager.applyLocationToGeofences(fix(500));
        assertEquals(GeofenceState.INGRESS, state());
        manager.applyLocationToGeofences(fix(1200));
        assertEquals(GeofenceState.EGRESS_CHECKING, state());
    }
}
