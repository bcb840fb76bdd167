/*
 * Base for smart key tests: before each test it resets the location singletons, opens the door
 * database, puts lock L1 with the user as its only member on the server, and loads the server's
 * door list into DoorLockManager. After each test it stops any SmartKeyLocationManager actions and
 * closes the store. Subclasses set a door's smart key with smartKey. They move the device with
 * fix, drive the main looper with waitFor, and check the outcome through state, serverEvents and
 * notificationTexts.
 */
package location;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.location.Location;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import api.ServerCalls;
import app.doorlock.DoorLockManager;
import app.doorlock.DoorLockManagerTest;
import app.message.ListMessages;
import doorlock.model.GeofenceState;
import doorlock.model.OperationMode;
import doorlock.model.SmartEvsaToData;
import monitor.RegionMonitor;
import prefs.CountryCodeProvider;
import provider.LocationProvider;
import regiondb.DoorLockInfoDao;

/** One door on the stand-in server and in the app's store, with its smart key set (home at HOME). */
public abstract class SmartKeyDoors extends ServerCalls {
    /**
     * Home position for every smart key set here; fix offsets from it.
     */
    protected static final double LAT = 37.5665, LON = 126.9780;
    protected final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void addDoor() throws Exception {
        // Cleared so each test builds fresh singletons instead of reusing ones that hold the
        // previous test's locks or regions.
        SmartKeyLocationManager.instance = null;
        LocationProvider.instance = null;
        RegionMonitor.instance = null;
        DoorLockInfoDao.instance = null;
        DoorLockManager.initDatabase(context);
        JsonObject lock = new JsonObject();
        lock.addProperty("doorLockUid", "L1");
        lock.addProperty("name", "Front");
        lock.addProperty("bleMac", "AABBCCDDEEFF");
        lock.addProperty("groupUid", "G1");
        JsonArray members = new JsonArray();
        members.add(user.get("userUid").getAsString());
        lock.add("members", members);
        // Starts empty; serverEvents reads this array to show what the app reported.
        lock.add("events", new JsonArray());
        server.state.locks.put("L1", lock);
        // Fetched through the client, so the app stores the lock exactly as the server returns it.
        List<app.doorlock.api.DoorLockInfo> doors = ((ListMessages.ListResponse) call(client::getDoorList)).getPayload();
        DoorLockManager.resetDoorLockData(doors);
    }

    @After
    public void closeStore() {
        // Stopped before the instance is dropped, so its actions cannot keep running into the next
        // test.
        if (SmartKeyLocationManager.instance != null) {
            SmartKeyLocationManager.instance.stopAllActions();
        }
        SmartKeyLocationManager.instance = null;
        DoorLockManagerTest.closeStore();
    }

    /** The smart key of door L1 as the settings save it: mode, home position, radii, geofence state. */
    protected SmartEvsaToData smartKey(OperationMode mode, GeofenceState state) {
        return smartKey("L1", mode, state);
    }

    /**
     * Reads the stored record, sets the mode, the home position and the radii 200 and 1000, and
     * saves it. The geofence state is saved by its own call, separate from the settings.
     */
    protected SmartEvsaToData smartKey(String lockUid, OperationMode mode, GeofenceState state) {
        SmartEvsaToData data = CountryCodeProvider.getInstance(context).getSmartEvsaToData(lockUid);
        data.setOperationMode(mode);
        data.setLatitude(LAT);
        data.setLongitude(LON);
        data.setRadius(200);
        data.setRadiusMagic(1000);
        CountryCodeProvider.getInstance(context).saveSmartEvsaToData(data);
        data.saveGeofenceState(context, state);
        return data;
    }

    protected GeofenceState state() {
        return state("L1");
    }

    protected GeofenceState state(String lockUid) {
        // Read through a freshly fetched record, so it shows what is stored rather than a cached
        // object.
        return CountryCodeProvider.getInstance(context).getSmartEvsaToData(lockUid).loadGeofenceState(context);
    }

    /** The event codes the server holds for a lock. */
    protected List<Integer> serverEvents(String lockUid) {
        List<Integer> codes = new ArrayList<>();
        // Assumes the lock exists on the server; an unknown uid fails with a NullPointerException.
        for (JsonElement e : server.state.locks.get(lockUid).getAsJsonArray("events")) {
            codes.add(e.getAsJsonObject().get("eventCode").getAsInt());
        }
        return codes;
    }

    /** Runs the main looper (server answers, lock reports, retries) until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The deadline is 30 s; idleFor moves the looper clock ahead 100 ms at a time, so delayed
        // posts such as retries also run.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    /** A fix the given distance north of the home position. */
    protected static Location fix(double metresNorth) {
        Location l = new Location("gps");
        // 111195 m is about one degree of latitude on a sphere of radius 6371 km; for example, 200
        // m north adds about 0.0017987 degrees.
        l.setLatitude(LAT + metresNorth / 111195.0);
        l.setLongitude(LON);
        // A small accuracy and the current time, so the fix is recent and precise.
        l.setAccuracy(10);
        l.setTime(System.currentTimeMillis());
        return l;
    }

    protected List<String> notificationTexts() {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        List<String> texts = new ArrayList<>();
        for (Notification n : shadowOf(nm).getAllNotifications()) {
            CharSequence text = n.extras.getCharSequence(Notification.EXTRA_TEXT);
            // A notification without text counts as "", so the list has exactly one entry per
            // notification.
            texts.add(text == null ? "" : text.toString());
        }
        return texts;
    }
}
