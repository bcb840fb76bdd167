/*
 * Prepares a Robolectric phone that reports Bluetooth LE support, grants the connect permission
 * and switches the adapter on. Before each test it builds a LegacyLockDevice and announces it to
 * the inherited server under SERIAL. The shared callback appends every connection state and
 * command result to two lists. await polls those lists while idling the main looper, and
 * awaitResult picks the newest result of one command kind from them. registeredLock installs the
 * lock's registered state, registers the door through the client and builds the DeviceInfo a
 * screen would be handed for it.
 */
package app.doorlock3;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.evsato.evsato.sdk.doorlock.cmd.CommandResult;
import com.evsato.evsato.sdk.doorlock.cmd.EDoorCommand;
import com.evsato.evsato.sdk.doorlock.type.ECommandResult;
import com.evsato.evsato.sdk.doorlock.type.EConnectionState;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import api.ServerCalls;
import app.doorlock.api.DoorLockInfo;
import app.message.AddDoorLockMessages;
import command.CommandType;
import device.model.DeviceInfo;
import device.model.LockStatus;
import evsato.sdk.data.DoorLockEvent;
import evsato.sdk.data.DoorLockStatus;
import standin.legacylock.LegacyLockDevice;

/** A phone with BLE on, the stand-in server (legacy keys by default) and a stand-in "EvsaTo_" lock. */
public abstract class LegacyLockJobs extends ServerCalls {
    protected static final String MAC = "C4:7C:8D:11:22:33";
    protected static final String SERIAL = "EVL0001122";

    protected LegacyLockDevice lock;
    /**
     * Copy-on-write lists let the callback append from whatever thread delivers it while the test
     * thread reads them in last().
     */
    protected final List<EConnectionState> states = new CopyOnWriteArrayList<>();
    protected final List<CommandResult> results = new CopyOnWriteArrayList<>();

    /** What the screens pass to bindDoorLock: it records the connection states and command results. */
    protected final DoorLockCallback callback = new DoorLockCallback() {
        @Override
        public void onStatusChanged(String uid, DoorLockStatus status) {
        }

        @Override
        public void onDoorLockEvent(String uid, DoorLockEvent event) {
        }

        @Override
        public void onDataReceived(String uid, LockStatus data) {
        }

        @Override
        public void onFailure(String uid, CommandType commandType, int errorCode, Object object) {
        }

        @Override
        public void onCommandResult(String uid, CommandResult result) {
            results.add(result);
        }

        @Override
        public void onConnectionStateChange(String uid, EConnectionState state) {
            states.add(state);
        }
    };

    @Before
    public void phoneAndLock() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // A new lock is built for every test. announce hands it, with SERIAL, to the server the
        // inherited client talks to.
        lock = new LegacyLockDevice(MAC, "EvsaTo_2233");
        lock.announce(server, SERIAL);
    }

    /**
     * Waits up to 15 s of wall time. Each round idles the main looper so posted callbacks run,
     * then sleeps 10 ms so other threads can progress. The condition is checked once more after
     * the loop, so a condition met right at the deadline still passes; otherwise the assertion
     * fails with "timed out".
     */
    protected static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** A lock the user registered earlier, as the lock list hands it to the screens. */
    protected DeviceInfo registeredLock() throws InterruptedException {
        // The lock's registered state is installed before the server call that registers the door
        // for SERIAL.
        lock.registered().install();
        // The reply is cast to AddDoorLockResponse, and its payload becomes the door uid in the
        // returned info.
        AddDoorLockMessages.AddDoorLockResponse added = (AddDoorLockMessages.AddDoorLockResponse) call(cb ->
                client.updateDoorLockScheduleWithRefresh(SERIAL, "US", "Front door", "Home", null,
                        TimeZone.getDefault().getID(), cb));
        DeviceInfo info = new DeviceInfo();
        info.setDoorLockUid(added.getPayload());
        info.setBleMac(MAC);
        info.setName("Front door");
        info.setModel("EL-100");
        // The generation and slot count come from the shared constants rather than literals, so
        // this info follows them if they change.
        info.setFeatureGenerationNo(DoorLockInfo.pendingCountB0);
        info.setFeatureSlotCount(LegacyLockDevice.BANKS);
        return info;
    }

    /** The result of the last command of this kind, once it came. */
    protected CommandResult awaitResult(EDoorCommand command) throws InterruptedException {
        // last() is evaluated again after the wait, so the returned result can be newer than the
        // one that ended the wait.
        await(() -> last(command) != null);
        return last(command);
    }

    /**
     * Scans from the end, so the newest result for the command wins. Returns null when there is
     * none, including when results is empty.
     */
    private CommandResult last(EDoorCommand command) {
        for (int i = results.size() - 1; i >= 0; i--) {
            if (results.get(i).getDoorCommand() == command) {
                return results.get(i);
            }
        }
        return null;
    }

    /**
     * Only SUCCESS counts; every other ECommandResult gives false. A null result throws.
     */
    protected static boolean ok(CommandResult result) {
        return result.getResult() == ECommandResult.SUCCESS;
    }
}
