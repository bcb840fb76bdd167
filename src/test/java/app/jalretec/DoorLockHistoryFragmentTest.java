package app.jalretec;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The history tab: the events the server keeps for the selected door, newest first. */
@RunWith(RobolectricTestRunner.class)
public class DoorLockHistoryFragmentTest extends CardLock {

    @Test
    public void theHistoryTabShowsTheServersEventsOfTheDoorNewestFirst() throws Exception {
        registerLock();
        String userUid = user.get("userUid").getAsString();
        long now = System.currentTimeMillis() / 1000;
        call(cb -> client.updateDoorLockConfigWithRefresh(doorLockUid, userUid, 1, now - 7200, 0x402, cb));
        call(cb -> client.updateDoorLockConfigWithRefresh(doorLockUid, userUid, 2, now - 60, 0x302, cb));

        DoorLockHistoryFragment history = host(DoorLockHistoryFragment.newInstance());
        await(() -> history.lockEventAdapter != null, 20000);

        assertEquals(doorLockUid, history.doorLockUid);
        // the two events and the list's two trailing marker rows
        assertEquals(4, history.lockEventAdapter.getItemCount());
        assertEquals(now - 60, history.lockEventItems.get(0).getTimestamp());
        assertEquals("Ann", history.lockEventItems.get(1).getLabel());
        assertEquals(0x402, history.lockEventItems.get(1).getPriority());
    }
}
