/*
 * Each test registers the lock, then reaches a lock card, either hosted alone or inside
 * MainActivity. It taps the card's action view and waits for the door text to change. The first
 * test works over Bluetooth and checks the lock object's locked field. The others turn the adapter
 * off after creating a bridge with createDoorUsers, so the card shows the wifi label and the
 * server's lock record changes instead. The last test swaps the server's bridgeAgent so that an
 * unlock is refused.
 */
package app.jalretec;

import static org.junit.Assert.assertEquals;

import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.evsato.evsato.MainActivity;
import com.evsato.evsato.R;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;

import java.util.ArrayList;

import standin.server.StandInServer;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** One lock card of the door control tab, over Bluetooth with the stand-in KW_ lock. */
@RunWith(RobolectricTestRunner.class)
public class JalreTecFragmentTest extends CardLock {

    @Test
    public void theCardUnlocksAndLocksTheLockOverBluetooth() throws Exception {
        registerLock();
        // The card gets the door, a parent LinearLayout and a no-op callback. reconnectWhenReady
        // starts the connection, and the closed text shows once the state is known.
        JalreTecFragment card = host(JalreTecFragment.getInstance(door(), new LinearLayout(activity()), () -> { }));
        card.reconnectWhenReady();
        String closed = activity.getString(R.string.control_door_is_closed);
        String open = activity.getString(R.string.control_door_is_open);
        waitFor(() -> closed.equals(text(R.id.tv_door_state_view)), 30000);

        click(R.id.controlActionView);
        // After the unlock, the lock reports locked 0 and the card reads open.
        waitFor(() -> lock.locked == 0 && open.equals(text(R.id.tv_door_state_view)), 20000);

        // 1.5 s of looper time passes between the two taps.
        passTime(1500);
        click(R.id.controlActionView);
        waitFor(() -> lock.locked == 1 && closed.equals(text(R.id.tv_door_state_view)), 20000);
        // The connection label still names Bluetooth after both commands.
        assertEquals(activity.getString(R.string.control_bluetooth), text(R.id.tv_door_connect_view));
    }

    @Test
    public void withBluetoothOffTheCardSendsItsCommandsThroughTheBridge() throws Exception {
        registerLock();
        // The bridge covers only this door. reloadStore then brings the bridge into the app's
        // store.
        ArrayList<String> locks = new ArrayList<>();
        locks.add(doorLockUid);
        call(cb -> client.createDoorUsers("BR-01", "Hall bridge", locks, cb));
        reloadStore();
        // The adapter goes off before the card is hosted, and the server record is marked locked
        // so the card's first state reads closed.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setState(BluetoothAdapter.STATE_OFF);
        server.state.locks.get(doorLockUid).addProperty("locked", true);

        JalreTecFragment card = host(JalreTecFragment.getInstance(door(), new LinearLayout(activity()), () -> { }));
        card.reconnectWhenReady();
        String closed = activity.getString(R.string.control_door_is_closed);
        String open = activity.getString(R.string.control_door_is_open);
        waitFor(() -> closed.equals(text(R.id.tv_door_state_view)), 30000);
        // With the adapter off, the connection label reads wifi instead of Bluetooth.
        assertEquals(activity.getString(R.string.control_wifi), text(R.id.tv_door_connect_view));

        click(R.id.controlActionView);
        waitFor(() -> open.equals(text(R.id.tv_door_state_view)), 20000);
        // The bridge flipped the server's record to unlocked.
        assertEquals(false, server.state.locks.get(doorLockUid).get("locked").getAsBoolean());

        passTime(1500);
        click(R.id.controlActionView);
        waitFor(() -> closed.equals(text(R.id.tv_door_state_view)), 20000);
        assertEquals(true, server.state.locks.get(doorLockUid).get("locked").getAsBoolean());
        // The lock object's own field reads 1, matching the server's locked record.
        assertEquals(1, lock.locked);
    }

    @Test
    public void aBridgeCommandTheLockRefusesLeavesTheDoorAsItWas() throws Exception {
        registerLock();
        ArrayList<String> locks = new ArrayList<>();
        locks.add(doorLockUid);
        call(cb -> client.createDoorUsers("BR-01", "Hall bridge", locks, cb));
        reloadStore();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setState(BluetoothAdapter.STATE_OFF);
        server.state.locks.get(doorLockUid).addProperty("locked", true);
        // Every command except unlock goes to InstantBridge. An unlock gets a body whose
        // resultCode is 3 instead.
        StandInServer.InstantBridge bridge = new StandInServer.InstantBridge();
        server.bridgeAgent = (command, lockRecord, body) -> {
            if (!command.equals("unlock")) {
                return bridge.run(command, lockRecord, body);
            }
            JsonObject refused = new JsonObject();
            refused.addProperty("resultCode", 3);
            return refused;
        };

        // the door control tab of the main screen, whose card reports the refusal in a snackbar
        Robolectric.buildActivity(AppCompatActivity.class).setup();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        String closed = activity.getString(R.string.control_door_is_closed);
        // The main screen's card must exist and read closed before the tap.
        await(() -> activity.findViewById(R.id.controlActionView) != null
                && closed.equals(text(R.id.tv_door_state_view)), 30000);

        click(R.id.controlActionView);
        // the refused unlock is reported, and the card rolls back to the door's state before it
        String refused = activity.getString(R.string.control_wifi_bridge_toast_command_fail);
        // The refusal text is searched across the whole window, since a snackbar shows it.
        await(() -> shows(refused), 20000);
        // Both the card and the server's record still say locked.
        assertEquals(closed, text(R.id.tv_door_state_view));
        assertEquals(true, server.state.locks.get(doorLockUid).get("locked").getAsBoolean());
    }
}
