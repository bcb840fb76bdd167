/*
 * Scans over BLE for door locks near a bridge, lists only those whose advertised MAC matches a
 * registered lock, and sends the checked ones to the server together with the bridge. onCreate
 * reads the bridge device, name, SSID and password from the launching intent. initViews then
 * builds the views and the list adapter and starts the first scan. Each matching ScanResult flows
 * through LockScanCallback into addScannedDevice, which appends to doorLockArray. A waiter on a
 * single-thread executor stops the scan after about ten seconds unless stopScanning cancels it
 * first. Next sends the checked lock UIDs through DoorApiClient and, on an "ok" reply, opens
 * RegisterBridgeEndActivity.
 */
package com.evsato.evsato.devices;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evsato.evsato.BaseActivity;
import com.evsato.evsato.BaseApplication;
import com.evsato.evsato.R;

import device.model.DeviceInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import app.ui.enums.ToastIcon;

import app.ui.util.InfoToast;

import app.wifi.UrlParts;

import app.lock.connected.LockCheckboxAdapter;

import soup.neumorphism.NeumorphButton;

import app.doorlock.DoorLockManager;

import app.doorlock2.BridgeDevice;
import app.doorlock2.DeviceResponse;

import api.ApiCallback;
import api.DoorApiClient;

import ble.BluetoothUtil;

import location.LocationUtils;

public class ScanLockThroughBridgeActivity extends BaseActivity {

    public final String TAG = ScanLockThroughBridgeActivity.class.getSimpleName();

    public Handler handler2;
    public BluetoothDevice bridgeDevice;
    /**
     * Filled from intent extras in onCreate. bridgeName is sent as the bridge alias when the locks
     * are registered.
     */
    public String bridgeName, ssid, password;

    public View linearChooseDoorLocks;
    public RelativeLayout rlNotScanedDoorlocks;
    public LinearLayout llScanedDoorlocks;
    public TextView mBtnCancel, mBtnScanAgain;
    public NeumorphButton mBtnNext;


    /**
     * Upper bound on one scan. The waiter checks once per second, so a scan ends roughly 10 to 11
     * seconds after lastScanStartTime.
     */
    public static final long SCAN_TIMEOUT_MS = 10000;

    public ExecutorService executor;
    public Future scanTask;
    /**
     * Written on the main thread by startScan and read every second by the waiter on the executor
     * thread; volatile makes each new start time visible to a waiter that is already running,
     * which then extends its window.
     */
    public volatile long lastScanStartTime;
    public LockScanCallback scanCallback;

    public ListView listView;
    /**
     * Holds the locks shown in the list. The same list object is handed to the adapter, so entries
     * added here appear after notifyDataSetChanged. Each entry's secure flag is read as its
     * checked state.
     */
    public ArrayList<UrlParts> doorLockArray;
    public LockCheckboxAdapter listViewAdapter;

    @SuppressLint("ClickableViewAccessibility")
    public void initViews() {
        linearChooseDoorLocks = findViewById(R.id.door_lock_list);
        TextView tvRegisteredDeviceName = linearChooseDoorLocks.findViewById(R.id.tv_registered_device_name);
        applyFontToTextView((TextView) tvRegisteredDeviceName);
        TextView tvMsg = linearChooseDoorLocks.findViewById(R.id.tv_device_bridge_add_list_msg);
        boldSubstring(tvMsg, getString(R.string.device_bridge_add_scan_lock_through_select_msg_bold));

        rlNotScanedDoorlocks = linearChooseDoorLocks.findViewById(R.id.not_scanned_msg_layout);
        llScanedDoorlocks = linearChooseDoorLocks.findViewById(R.id.scan_door_lock_list_layout);
        mBtnScanAgain = linearChooseDoorLocks.findViewById(R.id.tv_scan_again);
        mBtnScanAgain.setOnClickListener(v -> onScanAgainClicked(v));

        TextView bridgeSetupTopTitle = findViewById(R.id.tv_top_title);
        applyFontToTextView((TextView) bridgeSetupTopTitle);

        mBtnCancel = findViewById(R.id.btn_cancel);
        mBtnCancel.setOnClickListener(v -> onCancelClicked(v));

        TextView btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(v -> onBackClicked(v));

        mBtnNext = findViewById(R.id.btn_next);
        applyFontToNeumorphButton(mBtnNext);
        // Returning false from every branch lets the click listener below still fire. The touch
        // handler only swaps the colour and shadow while the finger is down.
        mBtnNext.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mBtnNext.setBackgroundColor(getResources().getColor(R.color.darkGreen));
                    mBtnNext.setShadowElevation(0);
                    return false;
                case MotionEvent.ACTION_UP:
                    mBtnNext.setBackgroundColor(getResources().getColor(R.color.evsaToGreen));
                    mBtnNext.setShadowElevation(6);
                    return false;
                default:
                    return false;
            }
        });
        mBtnNext.setOnClickListener(v -> onNextClicked(v));

        mBtnCancel.setVisibility(View.INVISIBLE);
        rlNotScanedDoorlocks.setVisibility(View.INVISIBLE);
        llScanedDoorlocks.setVisibility(View.INVISIBLE);

        listView = linearChooseDoorLocks.findViewById(R.id.list_view_doorLock);

        // 싱글 스레드 익스큐터 생성
        executor = Executors.newSingleThreadExecutor();
        // 스캔 시작 시간 초기화
        lastScanStartTime = SystemClock.elapsedRealtime();
        // 스캔 콜백 초기화
        scanCallback = new LockScanCallback();

        doorLockArray = new ArrayList<>();
        setupDeviceList(doorLockArray);

        // Runs after setupDeviceList so listViewAdapter exists before the first result reaches
        // addScannedDevice, which calls notifyDataSetChanged on it.
        startScan();
    }

    private void onCancelClicked(View view) {

    }

    private void onBackClicked(View view) {
        finish();
    }

    private void onNextClicked(View view) {
        registerWifiBridge();
    }

    public class LockScanCallback extends ScanCallback {

        public LockScanCallback() {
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

            // The name filter admits only advertisements whose name starts with one of these
            // prefixes; "EvsaTo" already covers "EvsaTo_", so that test is redundant but harmless. A
            // device with no advertised name is always dropped.
            if (
                    !TextUtils.isEmpty(deviceName)
                            && (
                            deviceName.startsWith("KW_")
                                    || deviceName.startsWith("EvsaTo_")
                                    || deviceName.startsWith("EvsaTo")
                    )
            ) {
                addScannedDevice(result);
            }
        }
    }

    /**
     * Normalizes the scanned MAC by removing colons and upper-casing it, so "aa:bb:cc:dd:ee:ff"
     * becomes "AABBCCDDEEFF". The same form is used for stored entries and registered locks, so
     * case and separators never cause a mismatch.
     */
    public final void addScannedDevice(ScanResult result) {
        String deviceMacAddress = result.getDevice().getAddress()
                .replace(":", "")
                .toUpperCase();
        List<DeviceInfo> rergistdDoorLock = null;

        // A device already in the list is ignored; repeated advertisements from one lock during a
        // scan would otherwise add duplicate rows.
        for (UrlParts scannedDoorLock : doorLockArray) {

            if (deviceMacAddress.equals(
                    scannedDoorLock.getPath()
                            .replace(":", "")
                            .toUpperCase()
            )
            ) {
                return;
            }
        }

        // Only locks that match a registered DeviceInfo by its advertised BLE MAC are listed;
        // unknown EvsaTo devices nearby are ignored. With no registered locks at all the scan is
        // stopped at once, since nothing could ever match.
        if (DoorLockManager.reloadDoorLocks() != null && DoorLockManager.reloadDoorLocks().size() > 0) {
            rergistdDoorLock = DoorLockManager.reloadDoorLocks();

            for (DeviceInfo deviceInfo : rergistdDoorLock) {
                if (
                        deviceMacAddress.equals(
                                deviceInfo.getFeatureAdvBleMac()
                                        .replace(":", "")
                                        .toUpperCase()
                        )
                ) {
                    // Maps the registered lock into the list item: host holds the lock UID later
                    // sent to the server, path holds the BLE MAC used for duplicate checks, query
                    // holds the display name. secure is set to true, so a newly found lock starts
                    // out checked.
                    UrlParts newScannedDevice = new UrlParts();
                    newScannedDevice.setHost(deviceInfo.getDoorLockUid());
                    newScannedDevice.setPath(deviceInfo.getFeatureAdvBleMac());
                    newScannedDevice.setQuery(deviceInfo.getName());
                    newScannedDevice.setSecure(true);
                    doorLockArray.add(newScannedDevice);
                    listViewAdapter.notifyDataSetChanged();

                    if (llScanedDoorlocks.getVisibility() != View.VISIBLE) {
                        llScanedDoorlocks.setVisibility(View.VISIBLE);
                    }
                    updateNextButtonState();
                    // Once every registered lock has been found, there is nothing left to wait
                    // for. With 3 registered locks, the third match stops the scan early instead
                    // of running the full timeout.
                    if (doorLockArray.size() == DoorLockManager.reloadDoorLocks().size()) {
                        stopScanning();
                    }

                    return;
                }
            }

        } else {
            stopScanning();
        }

    }

    /**
     * Hides both the empty-state and list layouts before rescanning. Locks already in
     * doorLockArray stay in it, and the duplicate check keeps them from being added again.
     */
    private void onScanAgainClicked(View view) {
        mBtnCancel.setVisibility(View.INVISIBLE);
        rlNotScanedDoorlocks.setVisibility(View.GONE);
        llScanedDoorlocks.setVisibility(View.GONE);
        startScan();
    }

    /**
     * Shows a warning snackbar instead of scanning when Bluetooth is off. The adapter and scanner
     * are checked again because getBluetoothLeScanner can return null even after the helper
     * reports Bluetooth as enabled.
     */
    public final void startScan() {

        if (!BluetoothUtil.isBluetoothEnabled()) {

            showToast(ToastIcon.WARRING, getString(R.string.control_toast_ble_off_msg));

        } else {
            showProgressDialog();

            // Resetting the start time here restarts the timeout window for this scan, including
            // for a waiter still running from an earlier scan.
            lastScanStartTime = SystemClock.elapsedRealtime();
            BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
            BluetoothLeScanner scanner = defaultAdapter.getBluetoothLeScanner();
            if (defaultAdapter.isEnabled() && scanner != null) {

                // From Android M, BLE scans return no results while location services are off, so
                // the scan is skipped. The progress dialog shown above is then closed and the empty
                // state is shown.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                    boolean locationEnable = locationManager != null && LocationUtils.isLocationEnabled(locationManager);

                    if (!locationEnable) {
                        dismissProgressDialog();
                        showEmptyStateIfNoDevices();
                        return;
                    }
                }

                scanner.startScan(null, new ScanSettings.Builder()
                        .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                        .build(), scanCallback);

                // The waiter runs off the main thread. On the single-thread executor, a second
                // submit waits until the previous waiter has finished.
                scanTask = executor.submit(() -> waitForScanTimeout());

            }
        }
    }

    /**
     * Sleeps in one-second steps until the timeout passes or the thread is interrupted;
     * stopScanning's cancel(true) and onDestroy's shutdownNow both interrupt it. Either way it
     * falls through to the cleanup below.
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
        // Stops the scan whether the loop ended by timeout or by interrupt. It then closes the
        // progress dialog and shows the empty state if no lock was found.
        BluetoothLeScanner scanner = defaultAdapter.getBluetoothLeScanner();
        if (scanner != null) {
            // 이전에 시작한 스캔이 있다면 취소
            scanner.stopScan(scanCallback);
        }
        // 스캔 종료 후 프로그레스 다이얼로그 Dismiss
        dismissProgressDialog();

        showEmptyStateOnUiThread();
    }

    /**
     * Posts to the UI thread because callers include the executor's waiter, which cannot touch
     * views directly.
     */
    public final void showEmptyStateOnUiThread() {
        runOnUiThread(this::showEmptyStateIfNoDevices);

    }

    /**
     * Acts only when nothing was found: it shows the cancel button and the not-scanned message and
     * hides the list. With one or more locks listed, it leaves the screen unchanged.
     */
    private void showEmptyStateIfNoDevices() {
        if (doorLockArray.size() <= 0) {
            mBtnCancel.setVisibility(View.VISIBLE);
            rlNotScanedDoorlocks.setVisibility(View.VISIBLE);
            llScanedDoorlocks.setVisibility(View.GONE);
        }
    }

    public final void setupDeviceList(ArrayList<UrlParts> doorLockArray) {
        // Item clicks go to onDeviceItemClicked, which re-evaluates the Next button from the
        // secure flags.
        listViewAdapter = new LockCheckboxAdapter(this, doorLockArray, this::onDeviceItemClicked);
        listView.setAdapter(listViewAdapter);
    }

    private void onDeviceItemClicked(View view) {
        updateNextButtonState();
    }

    /**
     * Next is enabled when at least one listed lock has its secure flag set. With an empty list or
     * all entries unchecked, it is disabled and styled grey.
     */
    public final void updateNextButtonState() {
        boolean anyChecked = false;

        for (UrlParts urlPart : doorLockArray) {
            if (urlPart.isSecure()) {
                anyChecked = true;
                break;
            }
        }

        if (anyChecked) {
            mBtnNext.setEnabled(true);
            styleButtonEnabled(mBtnNext);
        } else {
            mBtnNext.setEnabled(false);
            styleButtonDisabled(mBtnNext);
        }
    }

    public final void styleButtonDisabled(NeumorphButton button) {
        button.setBackgroundColor(getResources().getColor(R.color.middleGray80)); // 더 밝은 배경
        button.setShadowColorDark(getResources().getColor(R.color.backgroundFair)); // 약한 그림자
        button.setShadowColorLight(getResources().getColor(R.color.backgroundFair)); // 약한 반사광
        button.setTextColor(getResources().getColor(R.color.middleGray));
        button.setShadowElevation(0); // 그림자 최소화
    }

    public final void styleButtonEnabled(NeumorphButton button) {
        button.setBackgroundColor(getResources().getColor(R.color.evsaToGreen));
        button.setShadowColorDark(getResources().getColor(R.color.buttonshadow));
        button.setShadowColorLight(getResources().getColor(R.color.ghostWhite));
        button.setTextColor(getResources().getColor(R.color.ghostWhite));
        button.setShadowElevation(6);
    }

    public final void showToast(ToastIcon icon, String msg) {
        View coordinatorView = findViewById(R.id.layout_coordinator);
        runOnUiThread(() -> InfoToast.showSnackbar(this, coordinatorView, icon, msg));
    }

    /**
     * Bolds the first occurrence of boldText in the view's current text, which is expected to
     * contain it. For the text "Select your locks" with "locks", start is 12 and end is 17.
     */
    public final void boldSubstring(TextView textView, String boldText) {
        String fullText = textView.getText().toString();
        int start = fullText.indexOf(boldText);
        int end = start + boldText.length();

        SpannableString spannableString = new SpannableString(fullText);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(spannableString);
    }

    /**
     * Stops the BLE scan and interrupts the waiter. If the waiter is running, it then runs its own
     * cleanup as well, so the scan stop and dialog dismissal may happen twice.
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
        showEmptyStateOnUiThread();
        dismissProgressDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_lock_through_bridge_acticity);

        handler2 = new Handler(Looper.getMainLooper());

        // Keys read here must match those set by the screen that launches this activity.
        // bridgeDevice's name is sent as the device name in registerWifiBridge.
        bridgeDevice = getIntent().getParcelableExtra("device");
        bridgeName = getIntent().getStringExtra("bridgeName");
        ssid = getIntent().getStringExtra("SSID");
        password = getIntent().getStringExtra("password");

        initViews();

        setTransparentStatusBar();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops scanning before shutting the executor down, so the scanner callback is removed and
        // any waiter is interrupted.
        stopScanning();
        // 익스큐터 종료
        executor.shutdownNow();
    }

    /**
     * Re-posts itself every 1000 ms until BaseApplication.isAnalyticsEnabled() returns true, and
     * only then calls the server. The progress dialog is dismissed on both success and failure.
     * The next screen opens only when the response message equals "ok".
     */
    public final void registerWifiBridge() {
        if (!BaseApplication.isAnalyticsEnabled()) {
            handler.postDelayed(this::registerWifiBridge, 1000);
            return;
        }

        String deviceName = bridgeDevice.getName();
        String deviceAlias = bridgeName;
        ArrayList<String> doorLockUidList = collectSelectedUids();

        DoorApiClient.getInstance(getApplicationContext()).createDoorUsers(
                deviceName,
                deviceAlias,
                doorLockUidList,
                new ApiCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        DeviceResponse deviceResponse = (DeviceResponse) response;
                        if (deviceResponse.getMessage().equals("ok")) {
                            BridgeDevice wifiBridgeInfo = deviceResponse.getPayload();
                            openRegisterBridgeEnd(wifiBridgeInfo, doorLockUidList);
                        }
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFailure(String response) {
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * Returns the host (lock UID) of every entry whose secure flag is set, in list order; for
     * example, two checked locks of three give a list of two UIDs.
     */
    public final ArrayList<String> collectSelectedUids() {
        ArrayList<String> doorLockUidList = new ArrayList<>();
        for (UrlParts urlPart : doorLockArray) {
            if (urlPart.isSecure()) {
                doorLockUidList.add(urlPart.getHost());
            }
        }
        return doorLockUidList;
    }

    /**
     * Passes the bridge payload from the server and the UIDs that were sent under the keys
     * "wifiBridgeInfo" and "doorLockUidList".
     */
    public final void openRegisterBridgeEnd(BridgeDevice wifiBridgeInfo, ArrayList<String> doorLockUidList) {
        Intent intent = new Intent(this, RegisterBridgeEndActivity.class);
        intent.putExtra("wifiBridgeInfo", wifiBridgeInfo);
        intent.putExtra("doorLockUidList", doorLockUidList);
        startActivity(intent);
    }

}
