/*
 * Test base that builds on LockJobs. It registers locks on the test server, loads the server's
 * locks and bridges into the app's static DoorLockManager store, and tears that store down after
 * each test. It also provides helpers that drive the Robolectric main looper: idle, waiting for a
 * started activity, and settling until the API client's executor is quiet. Subclasses register
 * locks first, call loadStore, and only then open screens. The store is loaded once, so anything
 * added on the server later needs another load or refresh to appear.
 */
package app.lock.connected;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.util.Base64;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.security.SecureRandom;
import java.util.concurrent.ThreadPoolExecutor;

import api.DoorApiClient;
import app.doorlock.DoorLockManager;
import prefs.CountryCodeProvider;
import app.doorlock3.LockJobs;
import app.message.DoorLockMessages;
import app.message.ListMessages;
import app.doorlock2.DeviceListResponse;
import standin.kwlock.KwLockKeys;

/** The stand-in server, a stand-in "KW_" lock registered on it, and the app's store loaded from the server. */
public abstract class DeviceJobs extends LockJobs {

    /** Registers the stand-in lock on the server as an activated lock (with its advertised address); returns its uid. */
    protected String registerLock(String name, String group) throws Exception {
        // Gives the server's record for the MAC an advertised address equal to the MAC itself,
        // which registration reads for the device.
        server.state.devices.get(KwLockKeys.key(MAC)).addProperty("featureAdvBleMac", MAC);
        // A fresh 24-byte random token per call means two registrations in one test never share a
        // token.
        byte[] token = new byte[24];
        new SecureRandom().nextBytes(token);
        // The lock derives its key from the token before registration, and that key is sent to the
        // server as the public key below.
        byte[] lockKey = lock.preRegister(token);
        // Stores the same token, in Base64 without line breaks, under the lock's key so later
        // connections to this lock can find it.
        keys.tokens.put(KwLockKeys.key(MAC), Base64.encodeToString(token, Base64.NO_WRAP));
        // call blocks until the client's callback fires; the fixed values for ek, sign, timestamp,
        // country, model and time zone do not vary between tests.
        Object reply = call(cb -> client.registerDoorLockWithRefresh(lock.serialNo, "ek", "sign", 0L,
                Base64.encodeToString(lockKey, Base64.NO_WRAP), "JP", name, group, null, "KW-100", "UTC", cb));
        // The payload of the registration result is the new lock's uid; a reply of any other type
        // fails the cast and the test.
        return ((DoorLockMessages.DoorLockResultResponse) reply).getPayload();
    }

    /** The app's language is set, as after a first start (BaseActivity reads it before a screen attaches). */
    @Before
    public void setLanguage() {
        // Runs before every test, so any screen the subclass opens already finds a language set.
        CountryCodeProvider.getInstance(RuntimeEnvironment.getApplication()).setLanguage("en");
    }

    /** The store is static (and its database a singleton): later tests start without this test's locks. */
    @After
    public void clearStore() {
        // Clears the stored data first while the database is still open, then closes it.
        DoorLockManager.clearAllLocalData();
        if (DoorLockManager.database != null) {
            DoorLockManager.database.close();
        }
        // Nulling the database singleton makes the next test open a new database instead of
        // reusing the closed one.
        com.evsato.comm.buff.db.AppDatabase.instance = null;
        // The manager's own references are reset too, so a later findDoorLock or list read cannot
        // see this test's locks.
        DoorLockManager.database = null;
        DoorLockManager.doorLockList = null;
        DoorLockManager.groupList = null;
        DoorLockManager.wifiBridgeList = null;
    }

    /** A second lock on the server only (no device behind it), in a new group or (groupUid) an existing one; returns its uid. */
    protected String registerOtherLock(String mac, String serialNo, String name, String group, String groupUid) throws Exception {
        // Only a serial number is put on the product record, so this lock has no advertised
        // address and no token is stored for it.
        JsonObject product = new JsonObject();
        product.addProperty("serialNo", serialNo);
        server.state.addDevice(KwLockKeys.key(mac), product);
        // A null groupUid with a group name makes a new group; a given groupUid adds the lock to
        // that group and the name is not used for grouping.
        Object reply = call(cb -> client.registerDoorLockWithRefresh(serialNo, "ek", "sign", 0L, "pub", "JP", name,
                group, groupUid, "KW-100", "UTC", cb));
        return ((DoorLockMessages.DoorLockResultResponse) reply).getPayload();
    }

    protected String groupOf(String lockUid) {
        // Reads the lock's group straight from the server state, not from the app's store, so it
        // works before loadStore.
        return server.state.locks.get(lockUid).get("groupUid").getAsString();
    }

    /** Loads the server's locks and bridges into the app's store, as the device list does. */
    protected void loadStore() throws Exception {
        // Locks are loaded before bridges so the bridge list can refer to locks already in the
        // store.
        DoorLockManager.resetDoorLockData(((ListMessages.ListResponse) call(client::getDoorList)).getPayload());
        DoorLockManager.setWifiBridgeList(((DeviceListResponse) call(client::getUserInfoList)).getPayload());
    }

    protected static void locationOn() {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
        // Turns location on in Robolectric's LocationManager shadow for screens that check it
        // before a Bluetooth scan.
        shadowOf(lm).setLocationEnabled(true);
    }

    /** Runs the main looper until the activity has started another screen; returns its intent. */
    protected static Intent nextStarted(Activity activity, long millis) throws InterruptedException {
        // A one-slot array lets the lambda keep the intent it found, since a lambda cannot assign
        // a local variable.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the array keeps the only copy.
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null, millis);
        return next[0];
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until no server request of the app is in flight and nothing is left to run, as a user waits for a screen to settle. */
    protected void settle() throws Exception {
        // The client's request executor is private, so it is read by reflection to see whether any
        // request is still running.
        Field field = DoorApiClient.class.getDeclaredField("executor");
        field.setAccessible(true);
        ThreadPoolExecutor requests = (ThreadPoolExecutor) field.get(client);
        // Counts consecutive quiet polls. Idle on polls one and two, then busy on poll three,
        // resets the count to 0. The wait ends only after three quiet polls in a row, so a request
        // that starts right after a callback is not missed.
        int[] quiet = {0};
        waitFor(() -> {
            boolean idle = requests.getActiveCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle();
            quiet[0] = idle ? quiet[0] + 1 : 0;
            // Fails after 10000 ms if the app never stays quiet for three polls.
            return quiet[0] >= 3;
        }, 10000);
    }
}
