/*
 * Each test registers the lock first. The first test sends two events to the server for the door,
 * hosts the history fragment, and checks the order and fields of its items. The second test opens
 * the door from MainActivity's card and waits for the card's poll to empty the lock's stored
 * events. It then switches to the history tab and checks that the unlock appears once and its row
 * is visible with the app's event text.
 */
package app.jalretec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evsato.evsato.MainActivity;
import com.evsato.evsato.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** The history tab: the events the server keeps for the selected door, newest first. */
@RunWith(RobolectricTestRunner.class)
public class DoorLockHistoryFragmentTest extends CardLock {

    @Test
    public void theHistoryTabShowsTheServersEventsOfTheDoorNewestFirst() throws Exception {
        registerLock();
        // userUid is read from the signed-in user the inherited server calls hold.
        String userUid = user.get("userUid").getAsString();
        long now = System.currentTimeMillis() / 1000;
        // Two events for the door: one sent 7200 s back and one 60 s back.
        call(cb -> client.updateDoorLockConfigWithRefresh(doorLockUid, userUid, 1, now - 7200, 0x402, cb));
        call(cb -> client.updateDoorLockConfigWithRefresh(doorLockUid, userUid, 2, now - 60, 0x302, cb));

        DoorLockHistoryFragment history = host(DoorLockHistoryFragment.newInstance());
        await(() -> history.lockEventAdapter != null, 20000);

        assertEquals(doorLockUid, history.doorLockUid);
        // the two events and the list's two trailing marker rows
        assertEquals(4, history.lockEventAdapter.getItemCount());
        // now - 60 is newer than now - 7200, so newest-first order puts it at 0 and the older
        // event at 1.
        assertEquals(now - 60, history.lockEventItems.get(0).getTimestamp());
        assertEquals("Ann", history.lockEventItems.get(1).getLabel());
        assertEquals(0x402, history.lockEventItems.get(1).getAccessType());
    }

    @Test
    public void theDoorOpenedFromTheMainScreensCardIsListedOnce() throws Exception {
        registerLock();
        Robolectric.buildActivity(AppCompatActivity.class).setup();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The card's state text is compared with these strings to know when the door opened or
        // closed.
        String closed = activity.getString(R.string.control_door_is_closed);
        String open = activity.getString(R.string.control_door_is_open);
        await(() -> activity.findViewById(R.id.controlActionView) != null
                && closed.equals(text(R.id.tv_door_state_view)), 30000);
        click(R.id.controlActionView);
        await(() -> open.equals(text(R.id.tv_door_state_view)), 20000);
        // the card asks the lock for its stored events every ten seconds
        int polls = Collections.frequency(lock.log, "cmd E1");
        // The count is taken before waiting, so the wait needs at least one new "cmd E1" in the
        // log after the unlock, and the lock's events list must also be empty. Only then is the
        // tab opened.
        await(() -> Collections.frequency(lock.log, "cmd E1") > polls && lock.events.isEmpty(), 30000);

        click(R.id.tv_menu_history);
        // The tab switch replaces the fragment asynchronously, so the wait needs both the new
        // fragment and its adapter.
        await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout) instanceof DoorLockHistoryFragment
                && ((DoorLockHistoryFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout)).lockEventAdapter != null, 20000);
        DoorLockHistoryFragment history = (DoorLockHistoryFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        // the unlock and the list's two trailing marker rows, and no "no history" message
        assertEquals(3, history.lockEventAdapter.getItemCount());
        assertEquals(0x402, history.lockEventItems.get(0).getAccessType());
        assertFalse(activity.findViewById(R.id.tv_empty_description).isShown());
        // the row is on the screen: "App | <time>"
        passTime(100);
        RecyclerView rows = activity.findViewById(R.id.recycler_view);
        TextView row = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_description_01);
        // getGlobalVisibleRect is true only when some part of the row is visible on screen.
        assertTrue(row.getGlobalVisibleRect(new Rect()));
        assertTrue(row.getText().toString().startsWith(activity.getString(R.string.history_event_app) + " | "));
    }
}
