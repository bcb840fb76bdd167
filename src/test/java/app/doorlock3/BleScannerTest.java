/*
 * Checks BleScanner's three scan calls against the advertising test lock from LockJobs. Listener
 * keeps the latest reported list and whether the scan started and stopped, and passTime advances
 * the clock so each scan's duration runs out. Which locks are reported depends on the server's
 * device list: with it cleared, the lock is dropped. startScanAll reports only at the end of its
 * time, while startScan reports while running.
 */
package app.doorlock3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import scan.BleType;
import scan.ScanData;

@RunWith(RobolectricTestRunner.class)
public class BleScannerTest extends LockJobs {

    /** Records what a scan reports. */
    static class Listener implements ScanListener {
        /**
         * Holds only the most recent report, since each call replaces the list.
         */
        final List<ScanData> found = new ArrayList<>();
        boolean started;
        boolean stopped;

        @Override
        public void onScanStarted() {
            started = true;
        }

        @Override
        public void onDevicesFound(List<ScanData> devices) {
            found.clear();
            found.addAll(devices);
        }

        @Override
        public void onScanStopped() {
            stopped = true;
        }
    }

    @Test
    public void startScanKeepsTheLockTheServerKnowsWithItsProductInfo() throws Exception {
        lock.advertise(-48);
        Listener listener = new Listener();
        BleScanner.getInstance(RuntimeEnvironment.getApplication()).startScan(3000, listener);
        // startScan reports during the scan, so a result can arrive well before its 3000 ms run
        // out.
        waitFor(() -> !listener.found.isEmpty(), 10000);
        ScanData data = listener.found.get(0);
        assertEquals(MAC, data.getAddress());
        assertEquals(BleType.NEW, data.getBleType());
        assertEquals(lock.serialNo, data.getProductInfo().getSerialNo());
        // The hash data must equal the lock's registration mode signature as hex.
        assertEquals(lock.regModeSignHex(), data.getHashData());
        // Advances past the scan's 3000 ms so it stops and onScanStopped fires.
        passTime(3000);
        assertTrue(listener.started && listener.stopped);
    }

    @Test
    public void startTimedScanDropsALockTheServerDoesNotKnow() throws Exception {
        // The server now knows no device, so the advertising lock has no match.
        server.state.devices.clear();
        lock.advertise(-60);
        Listener listener = new Listener();
        BleScanner.getInstance(RuntimeEnvironment.getApplication()).startTimedScan(2000, listener);
        // A real half-second pause before the clock is advanced, giving the scan time to see the
        // advertisement.
        Thread.sleep(500);
        passTime(2000);
        assertTrue(listener.stopped);
        assertTrue(listener.found.isEmpty());
    }

    @Test
    public void startScanAllReportsRegisteredLocksOnceAtTheEnd() throws Exception {
        lock.registered = true;
        lock.advertise(-55);
        Listener listener = new Listener();
        BleScanner scanner = BleScanner.getInstance(RuntimeEnvironment.getApplication());
        scanner.startScanAll(true, 2000, listener);
        // Nothing is reported before the scan's time has passed.
        assertTrue(listener.found.isEmpty());
        passTime(2000);
        // One report at the end, holding the registered lock exactly once.
        assertEquals(1, listener.found.size());
        assertEquals(1, listener.found.get(0).getOpenFlag());
        // The reported lock state follows the lock's locked field.
        assertEquals(lock.locked, listener.found.get(0).getLock());
    }
}
