/*
 * Runs the doorlock3 facade's jobs against the modern test lock. Most tests call bind() first,
 * call one facade method, then read the report with result(type) and check the lock's fields. The
 * command each call reaches is given by the CommandType the test waits for. For example,
 * clearAllSlots leads to UNLOCK, cancelOperation to LOCK, reset to GET_MASTER_PIN_CODE,
 * deletePinSlot to SET_SLOT_BIO, deleteFingerprint to SET_SLOT_RF_ID and connect to
 * GET_DEVICE_INFO. Codes are compared as returned, with 0 for success.
 */
package app.doorlock3;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import callback.DataCallback;
import command.CommandType;
import device.model.LockSettings;
import device.model.Volume;
import evsato.sdk.callback.BioResultCallback;
import evsato.sdk.data.DoorLockEvent;
import evsato.sdk.data.DoorLockStatus;

/** The modern lock's jobs through the facade, as the screens call them. */
@RunWith(RobolectricTestRunner.class)
public class DoorLockManagerTest extends BoundLock {

    @Test
    public void registerDoorLockActivatesTheScannedLockAndRecordsItOnTheServer() throws Exception {
        lock.advertise(-50);
        BleScannerTest.Listener listener = new BleScannerTest.Listener();
        BleScanner.getInstance(RuntimeEnvironment.getApplication()).startScan(3000, listener);
        waitFor(() -> !listener.found.isEmpty(), 10000);
        String[] done = new String[1];
        // Registration starts from the ScanData the scan produced, with region "JP".
        DoorLockManager.getInstance(RuntimeEnvironment.getApplication(), "app-uid").registerDoorLock(
                listener.found.get(0), "JP", null, new RegisterCallback() {
                    @Override
                    public void onRegistered(ActionType step) {
                    }

                    @Override
                    public void onRegisterError(ActionType step, String doorLockUid, Object data) {
                        // The new door lock uid arrives through onRegisterError, and the test
                        // waits on it.
                        done[0] = doorLockUid;
                    }
                });
        waitFor(() -> done[0] != null, 20000);
        JsonObject record = server.state.locks.get(done[0]);
        assertEquals(lock.serialNo, record.get("serialNo").getAsString());
        // The server's public key must be the lock's own public key, Base64 encoded with flag 0.
        assertEquals(android.util.Base64.encodeToString(
                standin.kwlock.KwLockStandIn.publicBytes(lock.lockKeys), 0), record.get("pubKey").getAsString());
        assertTrue(lock.registered);
        waitFor(() -> lock.baseTime != 0, 5000);
        // The base time the lock received must equal the one the server recorded.
        assertEquals(record.get("baseTime").getAsLong(), lock.baseTime);
    }

    @Test
    public void bindRunsTheHandshakeAndReportsTheLockStatus() throws Exception {
        // Opened before binding, so the status reported on connect carries lock status 0.
        lock.locked = 0;
        bind();
        // Step 2 of the lock's handshake has been reached.
        assertEquals(2, lock.step);
        waitFor(() -> !statuses.isEmpty(), 5000);
        DoorLockStatus status = statuses.get(statuses.size() - 1);
        assertEquals(DoorLockStatus.BLE_CONN_CONNECTED, status.getConnectionStatus());
        assertEquals(0, status.getLockStatus());
        assertEquals("1.0.3", status.getFw());
        facade.disconnect();
        waitFor(() -> !facade.isConnected(), 5000);
    }

    @Test
    public void aLockKeyThatDoesNotMatchTheServersIsAnInvalidPublicKey() throws Exception {
        // A new key pair's public key is registered, so the server's key and the lock's own key
        // differ.
        startBind(standin.kwlock.KwLockStandIn.publicBytes(standin.kwlock.KwLockStandIn.newKeyPair()));
        waitFor(() -> statuses.stream().anyMatch(DoorLockStatus::isInvalidOperation), 15000);
        assertEquals("RESULT_ERR_INVALID_PUBLIC_KEY", statuses.get(statuses.size() - 1).getErrorMsg());
        assertFalse(facade.isConnected());
        // The handshake stops at step 1 and the link is not left connected.
        assertEquals(1, lock.step);
    }

    @Test
    public void clearAllSlotsUnlocksTheDoor() throws Exception {
        bind();
        facade.clearAllSlots();
        assertEquals(0, result(CommandType.UNLOCK)[0]);
        assertEquals(0, lock.locked);
    }

    @Test
    public void cancelOperationLocksTheDoor() throws Exception {
        lock.locked = 0;
        bind();
        facade.cancelOperation();
        assertEquals(0, result(CommandType.LOCK)[0]);
        assertEquals(1, lock.locked);
    }

    @Test
    public void addPinCodeSetsTheMasterPinAndResetReadsItBack() throws Exception {
        bind();
        facade.addPinCode("482916");
        assertEquals(0, result(CommandType.SET_MASTER_PIN_CODE)[0]);
        assertEquals("482916", lock.masterPin);
        facade.reset();
        assertEquals("482916", result(CommandType.GET_MASTER_PIN_CODE)[1]);
    }

    @Test
    public void setPinCodeFillsASlotAndRefusesAPinInUse() throws Exception {
        bind();
        facade.setPinCode(3, "7391");
        assertEquals(0, result(CommandType.SET_SLOT_PIN_CODE)[0]);
        assertEquals("7391", lock.pins[3]);
        facade.setPinCode(4, "7391");
        // Reusing the pin of slot 3 is refused with code 5, and slot 4 stays empty.
        assertEquals(5, result(CommandType.SET_SLOT_PIN_CODE)[0]);
        assertEquals(null, lock.pins[4]);
    }

    @Test
    public void deletePinSlotEnrolsAFingerprintStepByStep() throws Exception {
        bind();
        facade.deletePinSlot(7);
        List<Integer> steps = new ArrayList<>();
        // Exactly ten SET_SLOT_BIO reports are taken. Only those carrying data count as steps,
        // giving 0 to 3 and then the completion value.
        for (int i = 0; i < 10; i++) {
            Object[] r = result(CommandType.SET_SLOT_BIO);
            if (r[1] != null) {
                steps.add((Integer) r[0]);
                assertEquals(4, r[1]);
            }
        }
        assertEquals(List.of(0, 1, 2, 3, BioResultCallback.BIO_REGISTRATION_COMPLETE), steps);
        assertTrue(lock.bios[7]);
    }

    @Test
    public void deleteFingerprintEnrolsAnRfCard() throws Exception {
        bind();
        facade.deleteFingerprint(9);
        Object[] ready = result(CommandType.SET_SLOT_RF_ID);
        // Two reports for the same type: first code 0, then code 1 with slot 9 as its data.
        Object[] read = result(CommandType.SET_SLOT_RF_ID);
        assertEquals(0, ready[0]);
        assertEquals(1, read[0]);
        assertEquals(9, read[1]);
        assertNotNull(lock.cards[9]);
    }

    @Test
    public void configureWritesTheSettingsAndConnectReadsThem() throws Exception {
        bind();
        facade.configure(Volume.LOW, false, 12, true);
        assertEquals(0, result(CommandType.SET_DEVICE_INFO)[0]);
        // The test expects the lock to store 2 in both fields for these settings.
        assertEquals(2, lock.control);
        assertEquals(2, lock.autoLock);
        facade.connect();
        LockSettings settings = (LockSettings) result(CommandType.GET_DEVICE_INFO)[1];
        assertEquals(Volume.LOW, settings.getVolume());
        assertFalse(settings.isAutoLockLock());
        assertEquals(12, settings.getReLockTime());
        assertTrue(settings.isDeviceTimeLimitedPinCode());
    }

    @Test
    public void aWrongMasterPinIsAVerificationError() throws Exception {
        bind();
        facade.verifyMasterPin("0000");
        // "0000" was never set as the master pin. The test expects code 6 for it.
        assertEquals(6, result(CommandType.VERIFY_MASTER_PIN_CODE)[0]);
    }

    @Test
    public void resetToFactoryClearsEverythingAndForgetsTheApp() throws Exception {
        lock.masterPin = "5555";
        lock.pins[2] = "2468";
        lock.bios[2] = true;
        lock.cards[2] = "CAFE0001";
        bind();
        facade.resetToFactory();
        // result() looks for each type on its own, so these three checks hold whatever order the
        // reports arrive in.
        assertEquals(0, result(CommandType.DOOR_RESET)[0]);
        assertEquals(6, result(CommandType.VERIFY_MASTER_PIN_CODE)[0]);
        assertEquals(0, result(CommandType.SET_MASTER_PIN_CODE)[0]);
        assertFalse(lock.registered);
        assertEquals(null, lock.pins[2]);
        assertFalse(lock.bios[2]);
        assertTrue(lock.log.contains("factory reset"));
    }

    @Test
    public void eventsStoredInTheLockReachTheServerOnConnect() throws Exception {
        // Opens a fresh store, so startBind adds the lock to it and the bind can move the lock's
        // events to the server.
        app.doorlock.DoorLockManagerTest.closeStore(); // no store or lock of an earlier test
        app.doorlock.DoorLockManager.initDatabase(RuntimeEnvironment.getApplication());
        try {
            lock.addEvent(DoorLockEvent.EVENT_UNLOCKED_BY_USER_PIN_CODE, 3);
            bind();
            // The lock's stored events are drained after connecting.
            waitFor(() -> lock.events.isEmpty(), 15000);
            JsonArray events = server.state.events(info.getDoorLockUid());
            // Arrival on the server is polled for separately from the lock draining its events.
            waitFor(() -> events.size() > 0, 10000);
            JsonObject event = events.get(0).getAsJsonObject();
            assertEquals(DoorLockEvent.EVENT_UNLOCKED_BY_USER_PIN_CODE, event.get("eventCode").getAsInt());
            assertEquals(3, event.get("slotId").getAsInt());
        } finally {
            // Closes the store and clears the static references, so later tests start with no
            // store.
            app.doorlock.DoorLockManager.database.close();
            com.evsato.comm.buff.db.AppDatabase.instance = null;
            app.doorlock.DoorLockManager.database = null;
            app.doorlock.DoorLockManager.doorLockList = null;
        }
    }

    @Test
    public void updateFirmwareSendsTheImageWithProgressToDone() throws Exception {
        bind();
        byte[] image = new byte[70];
        for (int i = 0; i < image.length; i++) {
            // A patterned image. (byte) wraps the values, for example i = 40 gives 280, which is
            // stored as 24.
            image[i] = (byte) (i * 7);
        }
        List<Float> progress = new ArrayList<>();
        String[] done = new String[1];
        facade.updateFirmware(RuntimeEnvironment.getApplication(), image, false, MAC, new DataCallback() {
            @Override
            public void onProgress(float p) {
                progress.add(p);
            }

            @Override
            public void onResult(boolean ok, String msg) {
                done[0] = ok + " " + msg;
            }
        });
        waitFor(() -> done[0] != null, 15000);
        assertEquals("true OTA complete", done[0]);
        // Four progress reports of 25 each, ending at 100.
        assertEquals(List.of(25f, 50f, 75f, 100f), progress);
        // The bytes the lock received must equal the image exactly.
        assertArrayEquals(image, lock.received.toByteArray());
        assertNotEquals(0, lock.received.size());
    }
}
