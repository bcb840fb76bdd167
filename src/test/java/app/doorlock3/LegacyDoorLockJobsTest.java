/*
 * Runs the same facade jobs against the legacy test lock from LegacyLockJobs, which supplies lock,
 * server, states, callback, registeredLock, awaitResult and ok. Each test gets its own
 * DoorLockManager built with its constructor, and disconnect runs after the test. bound() binds
 * the registered lock and waits until CONTROL_MODE appears among the reported states. Command
 * outcomes are read as CommandResult by EDoorCommand, with ok() for success and getData() for
 * returned values.
 */
package app.doorlock3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evsato.evsato.sdk.doorlock.cmd.CommandResult;
import com.evsato.evsato.sdk.doorlock.cmd.EDoorCommand;
import com.evsato.evsato.sdk.doorlock.type.EConnectionState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import device.model.LockSettings;
import device.model.Volume;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import scan.BleType;
import scan.ScanData;
import standin.legacylock.LegacyLockCrypto;
import standin.legacylock.LegacyLockDevice;

/** The legacy lock's jobs as the screens run them, through the facade. */
@RunWith(RobolectricTestRunner.class)
public class LegacyDoorLockJobsTest extends LegacyLockJobs {

    private DoorLockManager manager;

    @Before
    public void facade() {
        // Built directly rather than taken from getInstance, so no link carries over from another
        // test.
        manager = new DoorLockManager(RuntimeEnvironment.getApplication(), "app-uid");
    }

    /** Stops the link's poll thread. */
    @After
    public void unbind() {
        manager.disconnect();
    }

    private DoorLockManager bound() throws Exception {
        manager.bindDoorLock(registeredLock(), callback);
        // CONTROL_MODE is the state that tells the test the handshake and ekey check are done.
        await(() -> states.contains(EConnectionState.CONTROL_MODE));
        return manager;
    }

    @Test
    public void registerAddsTheScannedLockAndHandsItTheEkey() throws Exception {
        lock.advertise(-50);
        List<ScanData> found = new CopyOnWriteArrayList<>();
        BleScanner scanner = BleScanner.getInstance(RuntimeEnvironment.getApplication());
        scanner.startTimedScan(3000, new ScanListener() {
            @Override
            public void onScanStarted() {
            }

            @Override
            public void onDevicesFound(List<ScanData> devices) {
                found.addAll(devices);
            }

            @Override
            public void onScanStopped() {
            }
        });
        await(() -> !found.isEmpty());
        // Stops the timed scan once the lock is found, instead of waiting out its 3000 ms.
        scanner.stopScan2();
        ScanData scanData = found.get(0);
        // The legacy lock is reported with type MIDDLE.
        assertEquals(BleType.MIDDLE, scanData.getBleType());
        String[] registered = new String[1];
        manager.registerDoorLock(scanData, "US", null, new RegisterCallback() {
            @Override
            public void onRegistered(ActionType step) {
                registered[0] = "failed";
            }

            @Override
            public void onRegisterError(ActionType step, String doorLockUid, Object object) {
                // The new door lock uid arrives here, and the test waits on it.
                registered[0] = doorLockUid;
            }
        });
        await(() -> registered[0] != null);
        assertTrue(server.state.locks.containsKey(registered[0]));
        // Registration has to hand the lock an ekey.
        assertTrue(lock.eKey != null);
    }

    @Test
    public void aLockTheServerHasNoKeysForFailsTheHandshake() throws Exception {
        // A new lock with the same MAC and a random 32-byte key, for which the server holds no
        // keys.
        lock = new LegacyLockDevice(MAC, "EvsaTo_2233", LegacyLockCrypto.random(32));
        manager.bindDoorLock(registeredLock(), callback);
        // Also waits for the connect wait thread to finish, so the failure is checked after any
        // waiting is over.
        await(() -> states.contains(EConnectionState.CONNECTION_FAIL) && !manager.legacyDoorLock.connectWaitThread.isWaiting());
        assertFalse(states.contains(EConnectionState.CONTROL_MODE));
        assertFalse(manager.isConnected());
    }

    @Test
    public void bindRunsTheHandshakeAndVerifiesTheEkey() throws Exception {
        DoorLockManager manager = bound();
        assertTrue(manager.isConnected());
    }

    @Test
    public void unlockOpensTheBolt() throws Exception {
        DoorLockManager manager = bound();
        manager.clearAllSlots();
        // clearAllSlots reaches DOOR_UNLOCK on the legacy lock.
        assertTrue(ok(awaitResult(EDoorCommand.DOOR_UNLOCK)));
        assertFalse(lock.locked);
    }

    @Test
    public void lockClosesTheBolt() throws Exception {
        lock.locked = false;
        DoorLockManager manager = bound();
        manager.cancelOperation();
        // cancelOperation reaches DOOR_LOCK.
        assertTrue(ok(awaitResult(EDoorCommand.DOOR_LOCK)));
        assertTrue(lock.locked);
    }

    @Test
    public void masterPinIsSetAndReadBack() throws Exception {
        DoorLockManager manager = bound();
        manager.addPinCode("5678");
        assertTrue(ok(awaitResult(EDoorCommand.DOOR_BANK_MASTER_PASSCODE_SET)));
        manager.reset();
        CommandResult read = awaitResult(EDoorCommand.DOOR_BANK_MASTER_PASSCODE_GET);
        // reset reads the master passcode back as the result's data.
        assertEquals("5678", read.getData());
    }

    @Test
    public void userPinAndDoorPasswordReachTheLock() throws Exception {
        DoorLockManager manager = bound();
        manager.setPinCode(3, "2468");
        assertTrue(ok(awaitResult(EDoorCommand.DOOR_BANK_PASSCODE_SET)));
        // The door password is a separate command from the slot passcode bank, and both are
        // checked below.
        manager.setLegacyPinCode("13579");
        assertTrue(ok(awaitResult(EDoorCommand.DOOR_PASSWORD_SET)));
        assertEquals("2468", lock.passcodes.get(3));
        assertEquals("13579", lock.doorPassword);
    }

    @Test
    public void settingsAreReadAndWritten() throws Exception {
        DoorLockManager manager = bound();
        manager.configure(Volume.MUTE, false, 10, false);
        // Waits for the write to finish before connect reads the settings back.
        awaitResult(EDoorCommand.DOOR_DEVICE_INFO_SET);
        manager.connect();
        LockSettings settings = (LockSettings) awaitResult(EDoorCommand.DOOR_DEVICE_INFO_GET).getData();
        assertEquals(Volume.MUTE, settings.getVolume());
        assertFalse(settings.isAutoLockLock());
        assertEquals(10, settings.getReLockTime());
    }

    @Test
    public void factoryResetClearsBanksMasterAndEkey() throws Exception {
        lock.passcodes.put(2, "1111");
        lock.cards.put(4, "0A0B0C0D0E");
        DoorLockManager manager = bound();
        manager.addPinCode("9999");
        // Sets a master passcode first, so the reset is checked with one in place.
        awaitResult(EDoorCommand.DOOR_BANK_MASTER_PASSCODE_SET);
        manager.resetToFactory();
        assertTrue(ok(awaitResult(EDoorCommand.EKEY_CLEAR)));
        assertNull(lock.eKey);
        // After the reset the bank holds a single passcode, "1234" in slot 0, and the card bank is
        // empty.
        assertEquals("1234", lock.passcodes.get(0));
        assertEquals(1, lock.passcodes.size());
        assertTrue(lock.cards.isEmpty());
    }
}
