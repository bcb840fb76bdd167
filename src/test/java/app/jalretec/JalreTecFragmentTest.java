package app.jalretec;

import static org.junit.Assert.assertEquals;

import android.widget.LinearLayout;

import com.evsato.evsato.R;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** One lock card of the door control tab, over Bluetooth with the stand-in KW_ lock. */
@RunWith(RobolectricTestRunner.class)
public class JalreTecFragmentTest extends CardLock {

    @Test
    public void theCardUnlocksAndLocksTheLockOverBluetooth() throws Exception {
        registerLock();
        JalreTecFragment card = host(JalreTecFragment.getInstance(door(), new LinearLayout(activity()), () -> { }));
        card.reconnectWhenReady();
        String closed = activity.getString(R.string.control_door_is_closed);
        String open = activity.getString(R.string.control_door_is_open);
        waitFor(() -> closed.equals(text(R.id.tv_door_state_view)), 30000);

        click(R.id.controlActionView);
        waitFor(() -> lock.locked == 0 && open.equals(text(R.id.tv_door_state_view)), 20000);

        passTime(1500);
        click(R.id.controlActionView);
        waitFor(() -> lock.locked == 1 && closed.equals(text(R.id.tv_door_state_view)), 20000);
        assertEquals(activity.getString(R.string.control_bluetooth), text(R.id.tv_door_connect_view));
    }

    @Test
    public void withBluetoothOffTheCardSendsItsCommandsThroughTheBridge() throws Exception {
        registerLock();
        ArrayList<String> locks = new ArrayList<>();
        locks.add(doorLockUid);
        call(cb -> client.createDoorUsers("BR-01", "Hall bridge", locks, cb));
        reloadStore();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setState(BluetoothAdapter.STATE_OFF);
        server.state.locks.get(doorLockUid).addProperty("locked", true);

        JalreTecFragment card = host(JalreTecFragment.getInstance(door(), new LinearLayout(activity()), () -> { }));
        card.reconnectWhenReady();
        String closed = activity.getString(R.string.control_door_is_closed);
        String open = activity.getString(R.string.control_door_is_open);
        waitFor(() -> closed.equals(text(R.id.tv_door_state_view)), 30000);
        assertEquals(activity.getString(R.string.control_wifi), text(R.id.tv_door_connect_view));

        click(R.id.controlActionView);
        waitFor(() -> open.equals(text(R.id.tv_door_state_view)), 20000);
        assertEquals(false, server.state.locks.get(doorLockUid).get("locked").getAsBoolean());

        passTime(1500);
        click(R.id.controlActionView);
        waitFor(() -> closed.equals(text(R.id.tv_door_state_view)), 20000);
        assertEquals(true, server.state.locks.get(doorLockUid).get("locked").getAsBoolean());
        assertEquals(1, lock.locked);
    }
}
