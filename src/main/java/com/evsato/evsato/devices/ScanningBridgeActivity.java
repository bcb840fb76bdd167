/*
 * Finds a bridge by BLE scan and passes the chosen BluetoothDevice to
 * BridgeConnectedOnRegProcessActivity. Each onResume checks fine-location permission and, when it
 * is granted, starts a scan. Otherwise a guide dialog leads to the system permission request; if
 * that is denied, a settings activity opens, and an OK result from it restarts the scan. Results
 * pass through BridgeScanCallback, which picks the stronger of the first two name-matched results
 * and opens the next screen. Meanwhile a waiter on a single-thread executor stops the scan after
 * about ten seconds.
 */
package com.evsato.evsato.devices;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.evsato.evsato.BaseActivity;
import com.evsato.evsato.R;
import com.evsato.evsato.deviceregister.BleLocationPermissionActivity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import app.ui.enums.ToastIcon;

import app.ui.util.InfoToast;

import app.ui.dialog.LocationPermissionGuideDialog;

import ble.BluetoothUtil;

import location.LocationUtils;

import androidx.core.content.ContextCompat;

public class ScanningBridgeActivity extends BaseActivity {
    public static final String LOG_TAG = ScanningBridgeActivity.class.getSimpleName();
    public static final long SCAN_TIMEOUT_MS = 10000;
    public static final int LOCATION_PERMISSION_REQUEST = 1;

    public ExecutorService executor;
    public Future scanTask;
    /**
     * Written on the main thread and read each second by the waiter on the executor thread;
     * volatile lets a restart push back a timeout that is already counting.
     */
    public volatile long lastScanStartTime;
    public BridgeScanCallback scanCallback;

    /**
     * Remembers the first matching result of the current scan. startScan clears it so each scan
     * needs two fresh matches before it navigates.
     */
    public ScanResult bestScanResult;
    public LocationPermissionGuideDialog locationPermissionDialog;
    public final int permissionRequestCode = 300;

    public void initViews() {
        TextView btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(v -> onBackClicked(v));

        TextView bridgeSetupTopTitle = findViewById(R.id.tv_top_title);
        applyFontToTextView((TextView) bridgeSetupTopTitle);

        TextView btnScanAgain = findViewById(R.id.btn_scan_again);
        btnScanAgain.setOnClickListener(this::onScanAgainClicked);

        // 싱글 스레드 익스큐터 생성
        executor = Executors.newSingleThreadExecutor();
        // 스캔 시작 시간 초기화
        lastScanStartTime = SystemClock.elapsedRealtime();
        // 스캔 콜백 초기화
        scanCallback = new BridgeScanCallback();

    }

    private void onBackClicked(View view) {
        finish();
    }

    private void onScanAgainClicked(View view){
        // Resets the timeout window before starting; startScan also resets it when a scan begins.
        lastScanStartTime = SystemClock.elapsedRealtime();
        startScan();
    }

    /**
     * Called from the guide dialog's retry action; this leads to the system permission prompt,
     * whose answer arrives in onRequestPermissionsResult.
     */
    private void onPermissionGuideRetry(View view){
        requestLocationPermission();
    }

    public class BridgeScanCallback extends ScanCallback {

        public BridgeScanCallback() {
            super();
        }

        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            handleScanResult(result);
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            for (ScanResult result : results) {
                handleScanResult(result);
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
        }

        public final void handleScanResult(ScanResult result) {
            String deviceName = result.getDevice().getName();

            // Any result with no advertised name, or a name not starting with the bridge prefix,
            // is dropped before the RSSI comparison.
            if (!TextUtils.isEmpty("GTDLKBRD")
                    && (deviceName == null || !deviceName.startsWith("GTDLKBRD"))) {
                return;
            }

            // The first match is only remembered; navigation happens on the second matching
            // result, to the stronger (bestScanResult) of the two.
            if (bestScanResult == null) {
                bestScanResult = result;
                return;
            } else {
                // Replace bestScanResult if the current scanResult has a higher RSSI
                if (result.getRssi() > bestScanResult.getRssi()) {
                    bestScanResult = result;
                }
                // Opens the next screen with the stronger device and then stops the scan. For
                // example, a first result at -70 dBm and a second at -60 dBm picks the second,
                // since -60 is greater.
                openBridgeConnected(bestScanResult.getDevice());
                stopScanning();
            }

        }
    }

    /**
     * While scanning, the message and progress bar are shown and scan-again is hidden; otherwise
     * the reverse. Scan-again stays in the layout as INVISIBLE rather than GONE.
     */
    private void showScanningState(boolean isScanning) {
        if (isScanning) {
            findViewById(R.id.tv_can_take_up_view).setVisibility(View.VISIBLE);
            findViewById(R.id.progress_bar).setVisibility(View.VISIBLE);
            findViewById(R.id.btn_scan_again).setVisibility(View.GONE);
        } else {
            findViewById(R.id.tv_can_take_up_view).setVisibility(View.INVISIBLE);
            findViewById(R.id.progress_bar).setVisibility(View.INVISIBLE);
            findViewById(R.id.btn_scan_again).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Marshals to the UI thread because the waiter on the executor calls it when a scan times out.
     */
    public final void setScanningUi(boolean isScanning) {
        runOnUiThread(() -> showScanningState(isScanning));

    }

    /**
     * Polls once per second and ends when more than SCAN_TIMEOUT_MS has passed since
     * lastScanStartTime or when interrupted by stopScanning or shutdownNow. It then stops the scan
     * and restores the idle UI.
     */
    private void waitForScanTimeout() {
        // 현재 스레드가 인터럽트되지 않은 경우에만 반복
        while (!Thread.currentThread().isInterrupted()) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
                break;
            }

            long currentTime = SystemClock.elapsedRealtime();
            long timeSinceLastScan = currentTime - lastScanStartTime;

            if (timeSinceLastScan > SCAN_TIMEOUT_MS) {
                break;
            }
        }

        // BluetoothLeScanner 가져오기
        BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothLeScanner scanner = defaultAdapter.getBluetoothLeScanner();
        if (scanner != null) {
            // 이전에 시작된 스캔이 있다면 취소
            scanner.stopScan(scanCallback);
        }
        // 스캔 종료 후 진행 표시 숨김
        setScanningUi(false);
    }

    public final void startScan() {

        if (!BluetoothUtil.isBluetoothEnabled()) {

            showToast(ToastIcon.WARRING, getString(R.string.control_toast_ble_off_msg));

        } else {
            bestScanResult = null;
            BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
            BluetoothLeScanner scanner = defaultAdapter.getBluetoothLeScanner();
            if (defaultAdapter.isEnabled() && scanner != null) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                    boolean locationEnable = locationManager != null && LocationUtils.isLocationEnabled(locationManager);

                    // With location services off, the method returns without scanning and without
                    // changing the UI, so the screen stays in whatever state it was in.
                    if (!locationEnable) {
                        return;
                    }
                }

                // The timestamp is set just before the scanner starts, so the waiter's ten-second
                // window is measured from this scan.
                lastScanStartTime = SystemClock.elapsedRealtime();
                setScanningUi(true);
                scanner.startScan(null, new ScanSettings.Builder()
                        .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                        .build(), scanCallback);

                scanTask = executor.submit(this::waitForScanTimeout);

            }
        }
    }

    /**
     * Removes the scan callback, interrupts any running waiter, and switches the UI back to the
     * idle state with the scan-again button.
     */
    public final void stopScanning() {
        BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothLeScanner scanner = defaultAdapter.getBluetoothLeScanner();
        if (scanner != null) {
            // 이전에 시작한 스캔이 있다면 취소
            scanner.stopScan(scanCallback);
        }
        if (scanTask != null) {
            scanTask.cancel(true);
        }
        setScanningUi(false);
    }

    public final void showToast(ToastIcon icon, String msg) {
        View coordinatorView = findViewById(R.id.layout_coordinator);
        runOnUiThread(() -> InfoToast.showSnackbar(this, coordinatorView, icon, msg));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanning_bridge);

        initViews();
        setTransparentStatusBar();
    }

    /**
     * Runs on every return to the screen, so coming back from the settings or permission flow
     * starts a new scan when permission is present.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (checkLocationPermission2()) {
            startScan();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        stopScanning();

        // 익스큐터 종료
        executor.shutdownNow();
    }

    /**
     * Returns true below Android M without checking. On M and later, a missing fine-location
     * permission shows the guide dialog and returns false, so onResume does not scan.
     */
    public final boolean checkLocationPermission2() {
        boolean hasPermission = true;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            hasPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;

            if (!hasPermission) {
                // 권한 팝업대신 가이드 다이얼로그 표시
                locationPermissionDialog = LocationPermissionGuideDialog.newInstance(this::onPermissionGuideRetry);
                locationPermissionDialog.show(getSupportFragmentManager(), "locationPermissionGuide");
            }
        }

        return hasPermission;
    }

    /**
     * Reacts to each fine-location entry in the result: a grant starts a scan and a denial opens
     * the BLE location settings activity. Other permissions in the arrays are ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            String permission = permissions[i];
            int grantResult = grantResults[i];

            // Check if permission is ACCESS_FINE_LOCATION
            if (permission.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                // Check grant result
                if (grantResult == PackageManager.PERMISSION_GRANTED) {
                    // Location permission granted
                    startScan();
                } else {
                    // Location permission denied
                    openBleLocationSettings();
                }
            }
        }

    }

    public final void requestLocationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 위치 서비스 권한 요청
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, permissionRequestCode);
        }
    }

    public final void openBleLocationSettings() {
        Intent intent = new Intent(this, BleLocationPermissionActivity.class);
        // Request code 100 is the value onActivityResult checks before restarting the scan.
        startActivityForResult(intent, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result from the settings activity restarts the scan and closes the guide dialog if
        // one was shown. Any other result leaves the screen as it is.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            startScan();
            if (locationPermissionDialog != null) {
                locationPermissionDialog.dismiss();
            }
        }

    }

    /**
     * The device is passed under the key "device", the same key ScanLockThroughBridgeActivity
     * reads as its bridge.
     */
    public final void openBridgeConnected(BluetoothDevice bluetoothDevice) {
        Intent intent = new Intent(this, BridgeConnectedOnRegProcessActivity.class);
        intent.putExtra("device", bluetoothDevice);
        startActivity(intent);
    }

}
