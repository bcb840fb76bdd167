/*
 * Runs DoorLockBle's connect, handshake and commands against a LegacyLockDevice over Robolectric's
 * Bluetooth shadows. The lock's key is the fourth value LegacyLockCrypto.issueKeys returns for the
 * lock's MAC bytes. The callback records every connection state and answers the HADN_SHAKE_WAIT
 * result by deriving the four keys from the app's random bytes and the lock's data, then handing
 * them to keySetData. Once CONTROL_MODE is reported, a lock and then an unlock are sent, and the
 * test expects one unlock with the lock left open.
 */
package com.evsato.evsato.sdk.doorlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.util.Base64;

import com.evsato.evsato.sdk.doorlock.cmd.CommandResult;
import com.evsato.evsato.sdk.doorlock.cmd.EDoorCommand;
import com.evsato.evsato.sdk.doorlock.data.DoorStateData;
import com.evsato.evsato.sdk.doorlock.type.EConnectionState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import standin.legacylock.LegacyLockCrypto;
import standin.legacylock.LegacyLockDevice;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DoorLockBleTest {
    /**
     * Used with colons for the device and for lock/unlock, and without colons (the same six bytes)
     * for connectNew and the key derivation.
     */
    private static final String MAC = "C4:7C:8D:11:22:33";

    /**
     * A copy-on-write list, so await can read it while the callback appends, whatever thread the
     * callback runs on.
     */
    private final List<EConnectionState> states = new CopyOnWriteArrayList<>();
    /**
     * A field, because the anonymous callback must call keySetData on it and cannot capture a
     * local that is still being assigned.
     */
    private DoorLockBle ble;

    /**
     * Gives up after 8 s and then asserts the condition once more, so a timeout shows as a "timed
     * out" assertion failure.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 8000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** The server's keys reach the handshake before the lock's second notification does. */
    @Test
    public void handshakeWithKeysBeforeSecondNotificationReachesControl() throws Exception {
        // LE support, the connect permission and an enabled adapter are set first, so DoorLockBle
        // has what it needs to open a connection.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        LegacyLockDevice lock = new LegacyLockDevice(MAC, "EvsaTo_1122");
        // The lock's key is taken from the fourth slot of the keys issued for its MAC bytes.
        lock.eKey = LegacyLockCrypto.unhex(LegacyLockCrypto.issueKeys(new byte[16], LegacyLockCrypto.unhex("C47C8D112233"))[3]);
        lock.install();
        // The same 16 bytes go to connectNew as Base64 and into the key derivation in the
        // callback, so both sides use one random value.
        byte[] appRandom = LegacyLockCrypto.random(16);
        ble = new DoorLockBle(RuntimeEnvironment.getApplication(), new IDoorLockCallback() {
            @Override
            public void onConnectionStateChange(String address, EConnectionState state) {
                states.add(state);
            }

            @Override
            public void onReceiveDoorState(String address, DoorStateData data) {
            }

            @Override
            public void onCommandResult(String address, CommandResult result) {
                // The handshake's wait step carries the lock's data; keys are derived from it and
                // the app random and sent back while the handshake is still open.
                if (result.getDoorCommand() == EDoorCommand.HADN_SHAKE_WAIT) {
                    String[] k = LegacyLockCrypto.issueKeys(appRandom, (byte[]) result.getData());
                    ble.keySetData(address, k[0], k[1], k[2], k[3]);
                }
            }
        });
        // NO_WRAP keeps a line break out of the encoded random.
        ble.connectNew(MAC.replace(":", ""), Base64.encodeToString(appRandom, Base64.NO_WRAP));
        await(() -> states.contains(EConnectionState.CONTROL_MODE));
        ble.lock(MAC);
        // Sent right after lock; one unlock and an unlocked state together show that the later
        // command was carried out last.
        ble.unlock(MAC, 5);
        await(() -> lock.unlockCount == 1);
        assertEquals(false, lock.locked);
    }
}
