/*
 * Runs GeofenceTransitionsJobIntentService.onHandleWork with enter and exit intents from
 * transition() for two kinds of lock. It checks the geofence state, notifications, lock state,
 * server events and manager.actions that result. The first test registers a LegacyLockDevice
 * through the client, loads the server's door list into DoorLockManager and refreshes geofences
 * first. The second registers a KwLock with a random token and loads no geofences, so the job must
 * cope with a manager that has loaded nothing. Both end with the exit event, which returns the
 * door to EGRESS and leaves no door action.
 */
package com.evsato.comm.smartkeywe.sensing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Base64;

import com.evsato.comm.smartkeywe.sensing.geofencing.GeofenceTransitionsJobIntentService;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.android.gms.location.Geofence;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.security.SecureRandom;
import java.util.ArrayList;

import app.doorlock.DoorLockManager;
import app.doorlock.event.DoorActionNotifier;
import app.message.AddDoorLockMessages;
import app.message.DoorLockMessages;
import app.message.ListMessages;
import doorlock.model.GeofenceState;
import doorlock.model.OperationMode;
import location.SmartKeyDoors;
import location.SmartKeyLocationManager;
import standin.kwlock.KwLockKeys;
import standin.kwlock.KwLockStandIn;
import standin.legacylock.LegacyLockDevice;

/** The geofence job: the system's enter/exit event for a smart-key door opens the stand-in lock and stops its door action. */
@RunWith(RobolectricTestRunner.class)
public class GeofenceJobTest extends SmartKeyDoors {

    /** The intent Play services sends for a geofence transition. */
    public static Intent transition(int type, String requestId) {
        // The fence's request id is the lock uid the tests pass in, which is how the job can tell
        // which door the event is for. Centre LAT/LON comes from SmartKeyDoors and the radius is
        // 200 metres.
        Geofence fence = new Geofence.Builder().setRequestId(requestId)
                .setCircularRegion(LAT, LON, 200).setExpirationDuration(Geofence.NEVER_EXPIRE)
                .setTransitionTypes(type).build();
        ArrayList<byte[]> list = new ArrayList<>();
        // Each geofence is stored as serialized bytes in a list, under the extra key where
        // GeofencingEvent looks for the triggering fences.
        list.add(SafeParcelableSerializer.serializeToBytes((SafeParcelable) fence));
        return new Intent().putExtra("com.google.android.location.intent.extra.transition", type)
                .putExtra("com.google.android.location.intent.extra.geofence_list", list);
    }

    @Test
    public void enteringOpensAnEvsaToLockBySmartOpenAndLeavingStopsTheAction() throws Exception {
        // BLE support and an enabled adapter are needed for the job to reach the lock over
        // Bluetooth.
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        LegacyLockDevice lock = new LegacyLockDevice("C4:7C:8D:11:22:33", "EvsaTo_2233");
        // The lock is announced to the server with its serial and installed as registered, so the
        // client can add it by that serial below.
        lock.announce(server, "EVL0001122");
        lock.registered().install();
        // Adds the lock by serial and keeps the uid from the response payload. That uid is used
        // for the smart-key setup, the geofence request id and every server lookup.
        String uid = ((AddDoorLockMessages.AddDoorLockResponse) call(cb -> client.updateDoorLockScheduleWithRefresh(
                "EVL0001122", "US", "Front", "Home", null, "UTC", cb))).getPayload();
        // The door list is loaded from the server into DoorLockManager, so the job finds the new
        // lock locally.
        DoorLockManager.resetDoorLockData(((ListMessages.ListResponse) call(client::getDoorList)).getPayload());
        // Starting in EGRESS makes the enter event a real transition to INGRESS.
        smartKey(uid, OperationMode.SMART_OPEN, GeofenceState.EGRESS);
        SmartKeyLocationManager manager = SmartKeyLocationManager.getInstance(context);
        manager.refreshGeofences();
        GeofenceTransitionsJobIntentService job =
                Robolectric.buildService(GeofenceTransitionsJobIntentService.class).create().get();

        job.onHandleWork(transition(Geofence.GEOFENCE_TRANSITION_ENTER, uid));
        assertEquals(GeofenceState.INGRESS, state(uid));
        assertTrue(notificationTexts().contains("You arrived near Front."));
        // Waits until the lock is unlocked and the server has a SMART_OPEN event for the door; the
        // lock alone is not enough.
        waitFor(() -> !lock.locked && serverEvents(uid).contains(DoorActionNotifier.SMART_OPEN));
        // the open is posted with the time it happened, in seconds
        long openedAt = server.state.events(uid).get(serverEvents(uid).indexOf(DoorActionNotifier.SMART_OPEN))
                .getAsJsonObject().get("eventTime").getAsLong();
        // The server's eventTime is in seconds. It is compared with the current time in seconds,
        // with 60 s of tolerance.
        assertEquals(System.currentTimeMillis() / 1000.0, openedAt, 60);

        job.onHandleWork(transition(Geofence.GEOFENCE_TRANSITION_EXIT, uid));
        assertEquals(GeofenceState.EGRESS, state(uid));
        // Leaving removes the door action started on entry.
        assertEquals(0, manager.actions.size());
        assertTrue(notificationTexts().contains("You left Front."));
    }

    @Test
    public void enteringInAFreshProcessOpensAKwLockByMagicTouchAndLeavingStopsTheAction() throws Exception {
        KwLockStandIn lock = new KwLockStandIn("A4:C1:38:5E:12:34");
        lock.announce(server);
        // The KwLockKeys is built from the current server.keys and takes its place, so tokens
        // added below are served alongside the existing keys.
        KwLockKeys keys = new KwLockKeys(server.keys);
        server.keys = keys;
        // 24 random bytes form the registration token. preRegister gives back the lock key, which
        // goes Base64-encoded into the register call.
        byte[] token = new byte[24];
        new SecureRandom().nextBytes(token);
        byte[] lockKey = lock.preRegister(token);
        // The token is stored under a key derived from the lock's MAC, so the server can hand it
        // out for this lock.
        keys.tokens.put(KwLockKeys.key(lock.mac), Base64.encodeToString(token, Base64.NO_WRAP));
        String uid = ((DoorLockMessages.DoorLockResultResponse) call(cb -> client.registerDoorLockWithRefresh(lock.serialNo,
                "ek", "sign", 0L, Base64.encodeToString(lockKey, Base64.NO_WRAP), "JP", "Back", "Home", null, "KW-100", "UTC", cb))).getPayload();
        smartKey(uid, OperationMode.MAGIC_TOUCH, GeofenceState.EGRESS);
        // a process the event wakes: no geofence loaded yet
        SmartKeyLocationManager manager = SmartKeyLocationManager.getInstance(context);
        GeofenceTransitionsJobIntentService job =
                Robolectric.buildService(GeofenceTransitionsJobIntentService.class).create().get();

        job.onHandleWork(transition(Geofence.GEOFENCE_TRANSITION_ENTER, uid));
        // The KwLock's locked field is a number; 0 means the open went through, and a MAGIC_TOUCH
        // event must also reach the server.
        waitFor(() -> lock.locked == 0 && serverEvents(uid).contains(DoorActionNotifier.MAGIC_TOUCH));
        assertEquals(GeofenceState.INGRESS, state(uid));

        job.onHandleWork(transition(Geofence.GEOFENCE_TRANSITION_EXIT, uid));
        assertEquals(GeofenceState.EGRESS, state(uid));
        assertEquals(0, manager.actions.size());
        // The lock is powered off at the end, so it does not outlive the test.
        lock.powerOff();
    }
}
