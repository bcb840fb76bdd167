/*
 * Runs a Bluetooth LE scan that stops on its own after a fixed time. startScan checks the shared
 * scanning flag, Bluetooth state and, on newer Android versions, the location setting. It then
 * starts an unfiltered low-latency scan and posts stopRunnable on a main-thread handler. Single
 * and batched results both go through handleScanResult, which ignores devices with no name and
 * branches on the name prefix. The scanning flag is shared by startScan, the timed stop and
 * stopScan, and a second start is refused while it is set.
 */
package app.doorlock3;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.List;

import androidx.core.location.LocationManagerCompat;

public class BleScanner2 {
    /**
     * Set only after the scan and its auto-stop timer are both in place, and cleared by either
     * stop path; startScan returns early while it is true.
     */
    public boolean scanning = false;

    public ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);
            handleScanResult(result);
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            super.onBatchScanResults(results);
            for (ScanResult r : results) {
                handleScanResult(r);
            }
        }

        // The "EvsaTo_" test must come before the "EvsaTo" test, because every name starting with
        // "EvsaTo_" also starts with "EvsaTo".
        public final void handleScanResult(ScanResult result) {
            String name = result.getDevice().getName();
            if (TextUtils.isEmpty(name)) return;
            if (name.startsWith("KW_")) {
            } else if (name.startsWith("EvsaTo_")) {

            } else if (name.startsWith("EvsaTo")) {

            }
        }
    };

    /**
     * Bound to the main looper, so the timed stop runs on the UI thread whichever thread called
     * startScan.
     */
    private final Handler stopHandler = new Handler(Looper.getMainLooper());
    /**
     * One Runnable instance is kept so that stopScan can remove exactly this pending callback with
     * removeCallbacks.
     */
    private final Runnable stopRunnable = this::stopScanning;

    /**
     * Timed stop path. The flag is cleared even when getBluetoothLeScanner returns null, which
     * happens when Bluetooth is off.
     */
    private void stopScanning() {
        BluetoothLeScanner scanner = BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner();
        if (scanner != null) {
            scanner.stopScan(scanCallback);
        }
        scanning = false;
    }

    public void startScan(final Context ctx) {
        new StringBuilder().append("isScanningFlag = ").append(this.scanning);
        if (scanning) return;

        // When Bluetooth is off or has no LE scanner, the method returns without starting anything
        // and scanning stays false.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        final BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
        if (!adapter.isEnabled() || scanner == null) return;

        // On API 23 and later the scan starts only if a location service exists and the system
        // location setting is on; otherwise nothing starts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            LocationManager locationManager = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
            if (locationManager == null || !LocationManagerCompat.isLocationEnabled(locationManager)) {
                return;
            }
        }

        // A null filter list makes every advertising device reach scanCallback.
        scanner.startScan(null, new ScanSettings.Builder().
                setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build(), scanCallback);

        final BleScanner2 instance = this;
        // Auto-stop after 10 * 1000 = 10000 ms on the main thread. The timer is cancelled by
        // stopScan, so it does not stop a later scan early.
        stopHandler.postDelayed(stopRunnable, 10 * 1000);

        scanning = true;
    }

    /**
     * Manual stop. When the scanner is null, nothing is done here: the pending auto-stop stays
     * posted and will clear the flag when it runs.
     */
    public void stopScan() {
        BluetoothLeScanner scanner = BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner();
        if (scanner != null) {
            stopHandler.removeCallbacks(stopRunnable);
            scanner.stopScan(scanCallback);
            scanning = false;
        }
    }
}
