package app.doorlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.evsato.comm.buff.db.AppDatabase;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.doorlock.api.DoorLockInfo;
import app.doorlock2.BridgeDevice;
import app.model.GuestInvitation;

/**
 * Checks that DoorLockManager keeps its lock, group, bridge and guest lists in its database across
 * a restart, and that removing guest doors updates their groups. A restart is imitated by closing
 * the database, clearing every static cache and calling initDatabase, so later lookups must come
 * from storage. Each test runs between two such clears, since the manager's state is static and
 * would otherwise carry over.
 */
@RunWith(RobolectricTestRunner.class)
public class DoorLockManagerTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final Gson gson = new Gson();

    @Before
    public void setUp() {
        closeStore(); // an earlier test class may leave the store open on its own sandbox's files
        // Opened only after the clear, so each test gets a database in its own sandbox.
        DoorLockManager.initDatabase(context);
    }

    @After
    public void tearDown() {
        closeStore();
    }

    /** What a restart leaves: no open database and no cached lists. */
    public static void closeStore() {
        if (DoorLockManager.database != null) {
            DoorLockManager.database.close();
        }
        AppDatabase.instance = null;
        DoorLockManager.database = null;
        DoorLockManager.doorLockList = null;
        DoorLockManager.groupList = null;
        DoorLockManager.guestDoorList = null;
        DoorLockManager.guestGroupList = null;
        DoorLockManager.wifiBridgeList = null;
    }

    private void restart() {
        closeStore();
        DoorLockManager.initDatabase(context);
    }

    /**
     * Parses JSON the way server answers are parsed and hands the list to the manager.
     */
    private void receiveGuestInvitations(String json) {
        ArrayList<GuestInvitation> invitations = gson.fromJson(json, new TypeToken<ArrayList<GuestInvitation>>() {}.getType());
        DoorLockManager.setGuestDataFromServer(invitations);
    }

    @Test
    public void listsFromTheServerAreReadBackAfterARestart() {
        // The MAC is stored without colons while the lookup below uses colons, so getDoorLockUid
        // is expected to match across both forms.
        List<DoorLockInfo> locks = gson.fromJson("[{\"doorLockUid\":\"L1\",\"bleMac\":\"AABBCCDDEEFF\",\"name\":\"Front\","
                + "\"groupUid\":\"G1\",\"groupName\":\"Home\",\"serialNo\":\"S-1\",\"featureGenerationNo\":1}]",
                new TypeToken<List<DoorLockInfo>>() {}.getType());
        DoorLockManager.resetDoorLockData(locks);
        ArrayList<BridgeDevice> bridges = gson.fromJson("[{\"bridgeUid\":\"B1\",\"name\":\"Hub\",\"serialNo\":\"BS-1\"}]",
                new TypeToken<ArrayList<BridgeDevice>>() {}.getType());
        DoorLockManager.setWifiBridgeList(bridges);
        receiveGuestInvitations("[{\"invitationCode\":\"INV1\",\"name\":\"Kim\",\"doorLockGuestItems\":[{\"doorLockGuestUid\":\"GU1\","
                + "\"doorLockUid\":\"T1\",\"doorLockName\":\"Back\",\"doorLockBleMac\":\"112233445566\",\"doorLockGroupUid\":\"GG1\","
                + "\"doorLockGroupName\":\"Office\",\"isAllowed\":true}]}]");

        // From here every value must come from the database.
        restart();

        assertEquals("Front", DoorLockManager.findDoorLock("L1").getName());
        assertEquals("S-1", DoorLockManager.findDoorLock("L1").getSerialNo());
        assertEquals("L1", DoorLockManager.getDoorLockUid("AA:BB:CC:DD:EE:FF"));
        assertEquals("Home", DoorLockManager.findGroup("G1").getGroupName());
        assertEquals("Hub", DoorLockManager.findWifiBridge("B1").getName());
        // Guest doors are found by MAC in colon form, for both the lock uid and the guest uid.
        assertEquals("T1", DoorLockManager.getTmpDoorLockUid("11:22:33:44:55:66"));
        assertEquals("GU1", DoorLockManager.getDoorLockGuestUid("11:22:33:44:55:66"));
        assertEquals("Office", DoorLockManager.findGuestGroup("GG1").getGroupName());
    }

    @Test
    public void removingOneGuestDoorKeepsTheOtherDoorOfItsGroup() {
        // Two guest doors share group GG1.
        receiveGuestInvitations("[{\"invitationCode\":\"INV1\",\"doorLockGuestItems\":["
                + "{\"doorLockGuestUid\":\"GU1\",\"doorLockUid\":\"T1\",\"doorLockBleMac\":\"111111111111\",\"doorLockGroupUid\":\"GG1\",\"isAllowed\":true},"
                + "{\"doorLockGuestUid\":\"GU2\",\"doorLockUid\":\"T2\",\"doorLockBleMac\":\"222222222222\",\"doorLockGroupUid\":\"GG1\",\"isAllowed\":true}]}]");

        DoorLockManager.removeGuestDoorByTmpUid("T1");
        restart();

        // A removed door gives an empty string, not null.
        assertEquals("", DoorLockManager.getTmpDoorLockUid("111111111111"));
        assertEquals("T2", DoorLockManager.getTmpDoorLockUid("222222222222"));
        // The group stays while one of its doors remains.
        assertNotNull(DoorLockManager.findGuestGroup("GG1"));

        DoorLockManager.removeGuestDoorByTmpUid("T2");
        restart();
        // Once its last door is removed, the group is gone too.
        assertNull(DoorLockManager.findGuestGroup("GG1"));
    }
}
