/*
 * Lets the user pick nearby door locks and attach them to a WiFi bridge. setupViews builds the
 * screen and starts a low-latency BLE scan. LockScanCallback filters results by name and passes
 * them to handleScanResult, which lists only locks already known to DoorLockManager, each once and
 * pre-checked. A single-thread executor ends the scan after about ten seconds, and stopBleScan
 * ends it early once every known lock is listed; both paths finish in showEmptyState. Pressing add
 * sends the checked lock uids to the server, and an "ok" reply updates the local DeviceInfo
 * records and returns to the devices screen.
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
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evsato.evsato.BaseActivity;
import com.evsato.evsato.BaseApplication;
import com.evsato.evsato.MainActivity;
import com.evsato.evsato.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import app.lock.connected.LockCheckboxAdapter;

import api.ApiCallback;
import api.DoorApiClient;

import app.doorlock.DoorLockManager;

import app.wifi.UrlParts;

import location.LocationUtils;

import device.model.BridgeInfo;
import device.model.DeviceInfo;

import app.doorlock2.StatusMessageReply;

import soup.neumorphism.NeumorphButton;

import util.ActivityUtils;

public class AddLockListToBridgeActivity extends BaseActivity {

    public static final String TAG = "AddLockListToBridgeActivity";

    /**
     * Scan length in milliseconds, 10 * 1000 = 10000; waitForScanTimeout compares the time elapsed
     * since lastScanTime against it.
     */
    public static final long SCAN_TIMEOUT_MS = 10 * 1000L;

    // Intent data
    public String groupUid;
    public BridgeInfo bridgeData;

    // UI
    public TextView titleView;

    public View doorLockListView;
    public TextView messageView;

    public RelativeLayout notScannedLayout;
    public TextView question1View;
    public TextView question2View;
    public ImageView emoticonView;
    public TextView scanAgainView;

    public LinearLayout scanListLayout;

    public ListView listView;

    public TextView cancelView;
    public NeumorphButton addToBridgeButton;

    public LockCheckboxAdapter adapter;
    /**
     * Backing list shared with the adapter, one row per found lock: host holds the door lock uid,
     * path the BLE MAC, query the name, and isSecure serves as the row's checked flag.
     */
    public ArrayList<UrlParts> lockItems;

    public ExecutorService executor;
    public Future scanTask;
    /**
     * Written on the UI thread by setupViews and startBleScan and read on the executor thread by
     * waitForScanTimeout, which is why it is volatile.
     */
    public volatile long lastScanTime;
    public LockScanCallback scanCallback;

    /**
     * Sends single and batched scan results through one name filter before they reach
     * handleScanResult.
     */
    public class LockScanCallback extends ScanCallback {

        /**
         * Only devices whose advertised name starts with "KW_" or "EvsaTo" go on; the "EvsaTo"
         * prefix already covers "EvsaTo_". Devices with a null or empty name are dropped.
         */
        public final void filterScanResult(ScanResult result) {

            BluetoothDevice device = result.getDevice();

            String name = device.getName();

            if (!TextUtils.isEmpty(name) &&
                    (name.startsWith("KW_") || name.startsWith("EvsaTo_") || name.startsWith("EvsaTo"))) {
                // Routed through the static dispatcher so the activity, not the callback, owns the
                // list update.
                dispatchScanResult(AddLockListToBridgeActivity.this, result);
            }
        }

        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            filterScanResult(result);
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {

            for (ScanResult result : results){
                filterScanResult(result);
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            // A failure only reaches the superclass; the UI does not change here, and the timeout
            // task still stops the scan and shows the empty state.
            super.onScanFailed(errorCode);
        }
    }

    /**
     * Adds a scanned device only if it is not listed yet and matches a registered door lock. MACs
     * are compared with colons removed and upper-cased, so "aa:bb:cc:dd:ee:ff" matches
     * "AABBCCDDEEFF". Devices advertise many times, and the first loop keeps each lock to a single
     * row.
     */
    public final void handleScanResult(ScanResult scanResult) {

        String mac = scanResult.getDevice().getAddress()
                .replace(":", "")
                .toUpperCase();

        for (UrlParts item : lockItems) {

            String scanned = item.getPath()
                    .replace(":", "")
                    .toUpperCase();

            if (mac.equals(scanned)) {
                return;
            }
        }

        List<DeviceInfo> deviceInfos = DoorLockManager.reloadDoorLocks();

        for (DeviceInfo deviceInfo : deviceInfos) {

            String bleMac = deviceInfo.getBleMac()
                    .replace(":", "")
                    .toUpperCase();

            if (mac.equals(bleMac)) {
                // UrlParts is reused as a row record, so the field mapping here must match what
                // getSelectedAddresses and the adapter read back.
                UrlParts data = new UrlParts();
                data.setHost(deviceInfo.getDoorLockUid());
                data.setPath(deviceInfo.getBleMac());
                data.setQuery(deviceInfo.getName());
                // The new row starts checked, so getSelectedAddresses includes it and
                // updateAddButton enables the button.
                data.setSecure(true);

                lockItems.add(data);

                adapter.notifyDataSetChanged();

                if (View.VISIBLE != scanListLayout.getVisibility()) {
                    scanListLayout.setVisibility(View.VISIBLE);
                }

                updateAddButton();

                List<DeviceInfo> devices = DoorLockManager.reloadDoorLocks();

                // Once the list holds as many rows as there are known locks (for example 3 of 3),
                // nothing else can match, so the scan stops early.
                if (lockItems.size() == devices.size()) {
                    stopBleScan();
                }

                // One scan result maps to at most one lock.
                break;
            }
        }
    }

    /**
     * The progress dialog is shown before the checks below. If Bluetooth is off, no scanner
     * exists, or location is off on API 23 and up, the method returns early, no timeout task
     * starts, and the dialog is closed with the empty state shown.
     */
    public final void startBleScan() {

        showProgressDialog();
        // Resets the timeout clock, so a rescan also gets a full ten seconds.
        lastScanTime = SystemClock.elapsedRealtime();

        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothLeScanner scanner = bluetoothAdapter.getBluetoothLeScanner();

        if (!bluetoothAdapter.isEnabled()) {
            dismissProgressDialog();
            postEmptyStateUpdate();
            return;
        }
        if (null == scanner) {
            dismissProgressDialog();
            postEmptyStateUpdate();
            return;
        }

        // On API 23 and up, BLE scans return no results while location is off, so the scan is not
        // started.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            boolean enabled = null != manager && LocationUtils.isLocationEnabled(manager);

            if (!enabled) {
                dismissProgressDialog();
                postEmptyStateUpdate();
                return;
            }
        }

        // A null filter list reports every advertiser; the narrowing happens in LockScanCallback.
        scanner.startScan(null, new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build(), scanCallback);

        // The timeout wait runs on the executor so the UI thread is not blocked; the Future is
        // kept so stopBleScan can interrupt it.
        scanTask = executor.submit(new Runnable() {
            @Override
            public void run() {
                waitForScanTimeout();
            }
        });
    }

    /**
     * Stops the scan and interrupts the timeout task, whose loop then exits, stops the scanner
     * again and posts the empty state. Called when every known lock has been found and from
     * onDestroy.
     */
    public final void stopBleScan() {

        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothLeScanner scanner = bluetoothAdapter.getBluetoothLeScanner();

        if (null != scanner) {
            scanner.stopScan(scanCallback);
        }
        if (scanTask != null) {
            scanTask.cancel(true);
        }

        postEmptyStateUpdate();
        dismissProgressDialog();
    }

    /**
     * Polls once a second until interrupted or until more than SCAN_TIMEOUT_MS has passed.
     * Example: the scan starts at elapsed time 5000; checks at 6000 through 15000 show at most
     * 10000 ms, which is not greater, so the loop exits at 16000, about 11 seconds in.
     */
    private void waitForScanTimeout(){

        while (!Thread.currentThread().isInterrupted()){

            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
                // An interrupt during the sleep clears the flag and throws, so the loop must break
                // here instead of relying on the while check.
                break;
            }

            if ((SystemClock.elapsedRealtime() - lastScanTime) > SCAN_TIMEOUT_MS){
                break;
            }
        }

        // After the loop, cleanup runs whether the wait timed out or was cancelled.
        BluetoothLeScanner scanner = BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner();

        if (null != scanner) {
            scanner.stopScan(scanCallback);
        }

        dismissProgressDialog();
        postEmptyStateUpdate();
    }

    /**
     * Hops to the UI thread because waitForScanTimeout calls this from the executor thread.
     */
    public final void postEmptyStateUpdate(){

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showEmptyState();
            }
        });
    }

    private void showEmptyState() {

        // Acts only when nothing was found; if any lock is listed, the list stays visible and the
        // hint views are left unchanged.
        if (0 >= lockItems.size()) {

            cancelView.setVisibility(View.VISIBLE);

            notScannedLayout.setVisibility(View.VISIBLE);
            messageView.setVisibility(View.VISIBLE);
            question1View.setVisibility(View.VISIBLE);
            question2View.setVisibility(View.GONE);
            emoticonView.setVisibility(View.VISIBLE);
            scanAgainView.setVisibility(View.VISIBLE);

            scanListLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the selected lock uids to the server as members of the bridge. Until
     * BaseApplication.isAnalyticsEnabled returns true, the call is re-posted every 1000 ms with no
     * limit on retries.
     */
    public final void linkLocksToBridge(final String bridgeUid, final ArrayList<String> locks) {

        if (!BaseApplication.isAnalyticsEnabled()) {

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    linkLocksToBridge(bridgeUid, locks);
                }
            }, 1000);
        } else {

            showProgressDialog();

            DoorApiClient.getInstance(this).addDoorLockMembers(bridgeUid, locks, new ApiCallback() {
                @Override
                public void onSuccess(Object obj) {
                    StatusMessageReply resp = (StatusMessageReply) obj;
                    String message = resp.getMessage();
                    // Only an exact "ok" message updates the local records and leaves the screen;
                    // any other reply just closes the dialog.
                    if (message.equals("ok")) {
                        dispatchAddLocks(AddLockListToBridgeActivity.this, bridgeUid, locks);
                    }

                    // Runs for every success reply, including after addLocksToGroup has already
                    // started the next screen.
                    dispatchLinkFinished(AddLockListToBridgeActivity.this);
                }

                @Override
                public void onFailure(String err) {
                    Log.i(TAG, "linkDoorLocksToWiFiBridge : " + err);

                    dispatchLinkFailed(AddLockListToBridgeActivity.this);
                }
            });
        }
    }

    /**
     * Sets the bridge uid on the local DeviceInfo of each linked lock, reloading the lock list for
     * each uid, then opens the devices screen. Uids with no matching lock are skipped.
     */
    public final void addLocksToGroup(String bridgeUid, ArrayList<String> locks) {

        for (String lockUid : locks) {

            List<DeviceInfo> deviceInfos = DoorLockManager.reloadDoorLocks();

            for (DeviceInfo deviceInfo : deviceInfos) {

                if (deviceInfo.getDoorLockUid().equals(lockUid)) {

                    deviceInfo.setBridgeUid(bridgeUid);
                    break;
                }
            }
        }

        // Uses the group uid taken from the "currentGroupUid" extra in onCreate.
        openDevicesScreen(groupUid);
    }

    /**
     * Returns to the MainActivity already in the back stack. CLEAR_TOP drops the screens above it,
     * the "devices" action and groupUid extra select the view, and finish removes this activity.
     */
    public final void openDevicesScreen(String groupUid) {

        Intent intent = new Intent(AddLockListToBridgeActivity.this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setAction("devices");
        intent.putExtra("groupUid", groupUid);
        startActivity(intent);

        ActivityUtils.applyTransition(this);

        finish();
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void setupViews(){

        // Requires bridgeData, so onCreate must read the intent extras before calling this.
        String message = String.format(getString(R.string.device_add_lock_list_to_bridge_title), bridgeData.getName());

        titleView = findViewById(R.id.tv_top_title);
        titleView.setText(message);
        applyFontToTextView(titleView);

        doorLockListView = findViewById(R.id.door_lock_list);

        TextView subTitleView = doorLockListView.findViewById(R.id.tv_registered_device_name);
        subTitleView.setText(R.string.device_add_lock_list_to_bridge_sub);
        applyFontToTextView(subTitleView);

        messageView = doorLockListView.findViewById(R.id.tv_device_bridge_add_list_msg_inner);
        messageView.setText(R.string.device_add_lock_list_to_bridge_msg);
        messageView.setVisibility(View.VISIBLE);

        String bold = getString(R.string.device_add_lock_list_to_bridge_msg_bold);

        // Both message views get the same text with the same phrase in bold.
        boldSubstring(messageView, bold);

        TextView textView = doorLockListView.findViewById(R.id.tv_device_bridge_add_list_msg);
        textView.setText(R.string.device_add_lock_list_to_bridge_msg);

        bold = getString(R.string.device_add_lock_list_to_bridge_msg_bold);

        boldSubstring(textView, bold);

        notScannedLayout = doorLockListView.findViewById(R.id.not_scanned_msg_layout);
        question1View = doorLockListView.findViewById(R.id.tv_question1);
        question2View = doorLockListView.findViewById(R.id.tv_question2);
        emoticonView = doorLockListView.findViewById(R.id.img_emoticon);
        scanListLayout = doorLockListView.findViewById(R.id.scan_door_lock_list_layout);

        doorLockListView.findViewById(R.id.tv_question2).setVisibility(View.GONE);

        scanAgainView = doorLockListView.findViewById(R.id.tv_scan_again);
        scanAgainView.setOnClickListener(v -> onScanAgainClicked(v));

        cancelView = findViewById(R.id.btn_cancel);
        cancelView.setOnClickListener(v -> onCancelClicked(v));

        addToBridgeButton = findViewById(R.id.btn_AddToBridge);
        applyFontToNeumorphButton(addToBridgeButton);

        addToBridgeButton.setOnTouchListener((v, event) -> onAddTouched(v, event));

        addToBridgeButton.setOnClickListener(v -> onAddClicked(v));

        // Scanning state: the message shows while the "not found" hints and the list stay hidden
        // until a lock is found or the scan ends.
        notScannedLayout.setVisibility(View.VISIBLE);
        messageView.setVisibility(View.VISIBLE);
        question1View.setVisibility(View.INVISIBLE);
        question2View.setVisibility(View.GONE);
        emoticonView.setVisibility(View.INVISIBLE);
        scanAgainView.setVisibility(View.INVISIBLE);
        scanListLayout.setVisibility(View.INVISIBLE);

        listView = doorLockListView.findViewById(R.id.list_view_doorLock);

        // The executor, timestamp, callback and adapter must all exist before startBleScan, which
        // uses each of them.
        executor = Executors.newSingleThreadExecutor();
        lastScanTime = SystemClock.elapsedRealtime();
        scanCallback = new LockScanCallback();

        lockItems = new ArrayList<>();
        setupAdapter(lockItems);

        startBleScan();
    }

    /**
     * Bolds the first occurrence of substr in the view's current text; the text must already be
     * set.
     */
    public final void boldSubstring(TextView textView, String substr) {

        String str = textView.getText().toString();

        int start = str.indexOf(substr);
        int end = start + substr.length();

        SpannableString spannableString = new SpannableString(str);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(spannableString);
    }

    /**
     * Restores the scanning state, hiding the list and the "not found" hints, then starts a new
     * scan; rows found earlier stay in lockItems.
     */
    private void onScanAgainClicked(View v) {

        notScannedLayout.setVisibility(View.VISIBLE);
        messageView.setVisibility(View.VISIBLE);
        question1View.setVisibility(View.INVISIBLE);
        question2View.setVisibility(View.GONE);
        emoticonView.setVisibility(View.INVISIBLE);
        scanAgainView.setVisibility(View.INVISIBLE);

        scanListLayout.setVisibility(View.GONE);

        startBleScan();
    }

    private void onLockCheckChanged(View v) {

        updateAddButton();
    }

    private void onCancelClicked(View v) {
        finish();
    }

    /**
     * Only swaps colors and elevation for press feedback; returning false lets the click listener
     * still receive the touch.
     */
    private boolean onAddTouched(View v, MotionEvent event){

        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:{
                addToBridgeButton.setBackgroundColor(getResources().getColor(R.color.darkGreen));
                addToBridgeButton.setShadowElevation(0);
                break;
            }
            case MotionEvent.ACTION_UP:{
                addToBridgeButton.setBackgroundColor(getResources().getColor(R.color.evsaToGreen));
                addToBridgeButton.setShadowElevation(6);
                break;
            }
        }

        return false;
    }

    /**
     * Sends the uids of the checked rows to the bridge chosen when this screen was opened.
     */
    private void onAddClicked(View v) {

        String bridgeUid = bridgeData.getBridgeUid();
        ArrayList<String> selected = getSelectedAddresses();

        linkLocksToBridge(bridgeUid, selected);
    }

    /**
     * Collects the door lock uid (host) of every checked row, in list order.
     */
    public final ArrayList<String> getSelectedAddresses(){

        ArrayList<String> addresses = new ArrayList<>();

        for (UrlParts urlParts : lockItems) {

            if (urlParts.isSecure()) {
                addresses.add(urlParts.getHost());
            }
        }

        return addresses;
    }

    /**
     * Enables the add button when at least one row is checked and greys it out when none is,
     * including when the list is empty.
     */
    public final void updateAddButton() {

        boolean lockChecked = false;

        for (UrlParts data : lockItems) {

            if (data.isSecure()) {
                lockChecked = true;
                break;
            }
        }

        if (lockChecked) {

            addToBridgeButton.setEnabled(true);
            styleButtonEnabled(addToBridgeButton);
        }
        else {

            addToBridgeButton.setEnabled(false);
            updateAddButtonEnabledStyle(addToBridgeButton);
        }
    }

    public final void styleButtonEnabled(NeumorphButton neumorphButton) {

        neumorphButton.setBackgroundColor(getResources().getColor(R.color.evsaToGreen));
        neumorphButton.setShadowColorDark(getResources().getColor(R.color.buttonshadow));
        neumorphButton.setShadowColorLight(getResources().getColor(R.color.ghostWhite));
        neumorphButton.setTextColor(getResources().getColor(R.color.ghostWhite));
        neumorphButton.setShadowElevation(6);
    }

    /**
     * Applies the grey, flat look used while the button is disabled.
     */
    public final void updateAddButtonEnabledStyle(NeumorphButton neumorphButton){

        neumorphButton.setBackgroundColor(getResources().getColor(R.color.middleGray80));
        neumorphButton.setShadowColorDark(getResources().getColor(R.color.backgroundFair));
        neumorphButton.setShadowColorLight(getResources().getColor(R.color.backgroundFair));
        neumorphButton.setTextColor(getResources().getColor(R.color.middleGray));
        neumorphButton.setShadowElevation(0);
    }

    /**
     * The adapter holds the same list as lockItems, so notifyDataSetChanged after adding a row is
     * enough to show it. Check changes come back through onLockCheckChanged.
     */
    public final void setupAdapter(ArrayList<UrlParts> urlParts) {

        adapter = new LockCheckboxAdapter(this, urlParts, v -> onLockCheckChanged(v));
        listView.setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_lock_list_to_bridge);

        // Both extras are read before setupViews, which needs bridgeData for the title and bridge
        // uid.
        groupUid = getIntent().getStringExtra("currentGroupUid");
        bridgeData = (BridgeInfo) getIntent().getSerializableExtra("bridgeData");

        setupViews();

        setTransparentStatusBar();
    }

    /**
     * Stops any running scan and its timeout task, then shuts the executor down so its thread does
     * not outlive the activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        stopBleScan();

        executor.shutdownNow();
    }

    /**
     * The static helpers below forward callback results to instance methods of the given activity.
     */
    public static void dispatchScanResult(AddLockListToBridgeActivity activity, ScanResult scanResult) {
        activity.handleScanResult(scanResult);
    }

    public static void dispatchAddLocks(AddLockListToBridgeActivity activity, String bridgeUid, ArrayList<String> locks){
        activity.addLocksToGroup(bridgeUid, locks);
    }

    public static void dispatchLinkFinished(AddLockListToBridgeActivity activity) {
        activity.dismissProgressDialog();
    }

    public static void dispatchLinkFailed(AddLockListToBridgeActivity activity) {
        activity.dismissProgressDialog();
    }
}
