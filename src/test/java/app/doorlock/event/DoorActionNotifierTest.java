/*
 * Checks that door events saved through DoorActionNotifier stay in the Room store while posting
 * fails, and reach the server once DoorLockManager's restore calls run. setUp opens the store and
 * points the API client at a local server with a matching key and an accepted token. It also
 * places lock "L1" with the user as a member and an empty event list. Each test sets the server
 * URL system property before saving an event: a closed port makes the post fail, and the server
 * URL lets it through. waitUntil polls store reads made on a worker thread, idling the main looper
 * between checks.
 */
package app.doorlock.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import api.DoorApiClient;
import app.doorlock.DoorLockManager;
import app.doorlock.DoorLockManagerTest;
import app.doorlock.db.DoorLockEvent2;
import app.doorlock.db.DoorLockEventGuestDto;
import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class DoorActionNotifierTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private StandInServer server;
    private String userUid;

    @Before
    public void setUp() throws Exception {
        // Starts from no open store, so events kept by another test class cannot show up here.
        DoorLockManagerTest.closeStore(); // no store an earlier test class left open
        DoorLockManager.initDatabase(context);
        com.evsato.evsato.BaseApplication.analyticsEnabled = true; // the network is up
        // The key must equal the one StandInServer is started with below, or requests are refused.
        System.setProperty(DoorApiClient.KEY_API_KEY, "test-key");
        DoorApiClient.getInstance(context).setAccessToken("token-1");
        server = new StandInServer("test-key").start();
        userUid = server.state.addUser("ann@example.com", "secret-1", "Ann").get("userUid").getAsString();
        // Requests carrying token-1 are treated as this user's, the same uid used as the lock
        // member and event user.
        server.acceptToken("token-1", userUid);
        JsonObject lock = new JsonObject();
        lock.addProperty("doorLockUid", "L1");
        lock.addProperty("name", "Front");
        lock.addProperty("bleMac", "AABBCCDDEEFF");
        lock.addProperty("groupUid", "G1");
        JsonArray members = new JsonArray();
        members.add(userUid);
        lock.add("members", members);
        // An empty event list, so server.state.events("L1") holds only what the tests post.
        lock.add("events", new JsonArray());
        server.state.locks.put("L1", lock);
    }

    @After
    public void tearDown() {
        server.stop();
        DoorLockManagerTest.closeStore();
    }

    private static String closedPortUrl() throws Exception {
        // Port 0 gets a free port, and try-with-resources closes it, so the returned URL points at
        // a port with nothing listening.
        try (ServerSocket socket = new ServerSocket(0)) {
            return "http://127.0.0.1:" + socket.getLocalPort() + "/";
        }
    }

    /** The events Room keeps, read off the main thread as Room requires. */
    private static List<DoorLockEvent2> keptEvents() throws Exception {
        List<DoorLockEvent2> events = new ArrayList<>();
        Thread reader = new Thread(() -> events.addAll(DoorLockManager.database.getDoorLockEventDao().getAll()));
        reader.start();
        // The list is filled by the reader thread and is handed back only after join, once the
        // read has finished.
        reader.join();
        return events;
    }

    private static List<DoorLockEventGuestDto> keptGuestEvents() throws Exception {
        List<DoorLockEventGuestDto> events = new ArrayList<>();
        // Same pattern for guest events, which are kept in their own table through a separate DAO.
        Thread reader = new Thread(() -> events.addAll(DoorLockManager.database.getDoorLockEventGuestDao().getAll()));
        reader.start();
        reader.join();
        return events;
    }

    private static void waitUntil(Callable<Boolean> condition) throws Exception {
        // Up to 200 rounds of 25 ms, about 5 s. Each round runs the callbacks queued on the main
        // looper.
        for (int i = 0; i < 200 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // Checks once more, so a condition still false after the last round fails the test.
        assertTrue(condition.call());
    }

    @Test
    public void eventWhosePostFailsIsKeptAndPostedAgainLater() throws Exception {
        System.setProperty(DoorApiClient.KEY_SERVER_URL, closedPortUrl());
        // Slot 3 for a user pin unlock. The post fails against the closed port, so the event must
        // stay in the store.
        DoorActionNotifier.saveLockEvent(context, "L1", userUid, 3, 1700000000L, DoorActionNotifier.UNLOCKED_BY_USER_PIN_CODE);
        waitUntil(() -> keptEvents().size() == 1);
        assertEquals(Integer.valueOf(3), keptEvents().get(0).getSlotId());

        System.setProperty(DoorApiClient.KEY_SERVER_URL, server.url());
        // With the URL now pointing at the server, the restore posts the kept events. An empty
        // store afterwards shows that they were accepted.
        DoorLockManager.restoreDoorLockEventsAsync(context);
        waitUntil(() -> keptEvents().isEmpty());
        JsonArray posted = server.state.events("L1");
        assertEquals(1, posted.size());
        // The test expects the server to hold event code 6 for this pin code unlock.
        assertEquals(6, posted.get(0).getAsJsonObject().get("eventCode").getAsInt());
    }

    @Test
    public void eventTheServerRefusesIsKept() throws Exception {
        System.setProperty(DoorApiClient.KEY_SERVER_URL, server.url());
        // "L9" is not a lock on the server and the slot is null, so the post is refused and the
        // event stays.
        DoorActionNotifier.saveLockEvent(context, "L9", userUid, null, 1700000100L, DoorActionNotifier.LOCKED_BY_USER);
        waitUntil(() -> keptEvents().size() == 1);
        // A null slot is kept as -1.
        assertEquals(Integer.valueOf(-1), keptEvents().get(0).getSlotId());
    }

    @Test
    public void guestEventWhosePostFailsIsKeptAndPostedAgainLater() throws Exception {
        // Times of 0 for both bounds. The first guest item supplies the door uid and guest uid
        // that the guest event is saved under.
        JsonObject access = server.state.addGuestInvitation("L1", "Kim", true, 0L, 0L)
                .getAsJsonArray("doorLockGuestItems").get(0).getAsJsonObject();
        String tmpUid = access.get("doorLockUid").getAsString();
        String guestUid = access.get("doorLockGuestUid").getAsString();
        System.setProperty(DoorApiClient.KEY_SERVER_URL, closedPortUrl());
        // Slot 2 for a card unlock, with an appUid string that is expected to reach the server
        // unchanged.
        DoorActionNotifier.saveLockEventWithAppUid(context, tmpUid, guestUid, 2, 1700000200L,
                DoorActionNotifier.UNLOCKED_BY_USER_CARD, "YXBwLTE=");
        waitUntil(() -> keptGuestEvents().size() == 1);

        System.setProperty(DoorApiClient.KEY_SERVER_URL, server.url());
        DoorLockManager.restoreGuestEventsAsync(context);
        waitUntil(() -> keptGuestEvents().isEmpty());
        JsonObject posted = server.state.events("L1").get(0).getAsJsonObject();
        // The test expects code 160 for this guest card event, and expects it in L1's event list.
        assertEquals(160, posted.get("eventCode").getAsInt());
        assertEquals("YXBwLTE=", posted.get("appUid").getAsString());
    }
}
