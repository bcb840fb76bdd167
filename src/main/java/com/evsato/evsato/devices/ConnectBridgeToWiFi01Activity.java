/*
 * Lists nearby 2.4 GHz Wi-Fi networks so the user can pick one for the bridge whose Bluetooth
 * device and name came from the previous screen, then passes that choice to the next setup screen.
 * onCreate reads those extras and calls initViews, which wires the views, gets the WifiManager and
 * starts a scan. The receiver registered in startWifiScan handles the results once, filters them
 * through buildWifiItems, and either binds them to the list or switches to the scan-again state.
 * Tapping a row forwards the device, bridge name, SSID and a security flag to
 * ConnectBridgeToWiFi02Activity.
 */
package com.evsato.evsato.devices;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.lock.connected.WifiNetworkAdapter;
import app.wifi.WifiSignal;

import com.evsato.evsato.BaseActivity;
import com.evsato.evsato.R;

public class ConnectBridgeToWiFi01Activity extends BaseActivity {

    /**
     * Substrings looked for in ScanResult.capabilities by hasSecurity; a match on any of them
     * marks a network as protected.
     */
    public static final String SECURITY_WEP = "WEP";
    public static final String SECURITY_WPA = "WPA";
    public static final String SECURITY_WPA2 = "WPA2";
    public static final String SECURITY_WPA_EAP = "WPA-EAP";
    public static final String SECURITY_IEEE8021X = "IEEE8021X";

    public final String logTag = ConnectBridgeToWiFi01Activity.class.getSimpleName();

    //views
    public TextView registeredDeviceNameView;
    public ListView wifiListView;
    public TextView scanAgainButton;

    //wifi adapter
    public WifiManager wifiManager;
    public List<ScanResult> scanResults;
    public ArrayList<WifiSignal> wifiItems;
    public WifiNetworkAdapter adapter;

    //intents from previous activity
    public BluetoothDevice bluetoothDevice;
    public String bridgeName;

    //wifi scan receiver
    public BroadcastReceiver scanReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The receiver unregisters itself on the first results broadcast, so each
            // startWifiScan call gets its results handled once. Network state broadcasts that
            // arrive before then are relayed as the app-wide "wifi.ON_NETWORK_STATE_CHANGE"
            // intent.
            if (action.equals(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)) {
                // The broadcast was a scan of Wifi has been completed
                // and the result list is of APs.
                unregisterReceiver(scanReceiver);
                scanResults = wifiManager.getScanResults();
                // Each buildWifiItems call clears and refills the same wifiItems list, so the
                // second call yields the same contents, and the adapter ends up holding that
                // shared list.
                if (buildWifiItems().size() > 0) {
                    bindAdapter(buildWifiItems());
                } else {
                    // With no usable networks, the list is hidden and the scan-again button is
                    // shown; onScanAgainClicked reverses these three view changes.
                    registeredDeviceNameView.setText(R.string.device_bridge_add_wifi_choose_not_network);
                    wifiListView.setVisibility(View.INVISIBLE);
                    scanAgainButton.setVisibility(View.VISIBLE);
                }
                // This is the only place that closes the dialog opened in startWifiScan, so it
                // stays up until results arrive.
                dismissProgressDialog();
            } else if(action.equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
                sendBroadcast(new Intent("wifi.ON_NETWORK_STATE_CHANGE"));
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connect_bridge_to_wifi_01);
        // Both extras are not used on this screen; openConnectWiFi02 passes them on unchanged.
        bluetoothDevice = getIntent().getParcelableExtra("device");
        bridgeName = getIntent().getStringExtra("bridgeName");

        initViews();
        setTransparentStatusBar();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Init views
     */
    public final void initViews() {
        // Registered device name view
        registeredDeviceNameView = (TextView) findViewById(R.id.tv_registered_device_name);
        applyFontToTextView(registeredDeviceNameView);

        // back button
        TextView backButton = (TextView) findViewById(R.id.btn_back);
        backButton.setOnClickListener(v -> onBackClicked(v));
        // title
        TextView titleView = (TextView) findViewById(R.id.tv_top_title);
        applyFontToTextView(titleView);

        // Scan again button
        scanAgainButton = (TextView) findViewById(R.id.btn_scan_again);
        scanAgainButton.setOnClickListener(v -> onScanAgainClicked(v));

        // wifi list view
        wifiListView = (ListView) findViewById(R.id.list_view_wifi);
        // The manager has to be set before startWifiScan, which calls startScan on it.
        initWifiManager();
        startWifiScan();
    }

    private void onBackClicked(View v) {
        finish();
    }

    private void onScanAgainClicked(View v) {
        //wifi scan
        startWifiScan();
        //change its state
        registeredDeviceNameView.setText(R.string.device_bridge_add_wifi_choose_network);
        wifiListView.setVisibility(View.VISIBLE);
        scanAgainButton.setVisibility(View.INVISIBLE);
    }

    /**
     * go to next activity
     *
     */
    public final void openConnectWiFi02(WifiSignal signal) {
        Intent intent = new Intent(getApplicationContext(), ConnectBridgeToWiFi02Activity.class);
        intent.putExtra("device", bluetoothDevice);
        intent.putExtra("bridgeName", bridgeName);
        intent.putExtra("SSID", signal.getSsid());
        // The connected flag holds the result of hasSecurity, not a connection state. For example,
        // capabilities "[WPA2-PSK-CCMP][ESS]" give true.
        intent.putExtra("isPwProtected", signal.isConnected());
        startActivity(intent);
    }

    private void onWifiItemClicked(View v) {
        // The clicked row's tag is cast to WifiSignal, so every row view must carry its signal as
        // its tag.
        openConnectWiFi02((WifiSignal) v.getTag());
    }

    //region Wifi related

    /**
     * build wifi item
     * @return the wifi list
     */
    public final ArrayList<WifiSignal> buildWifiItems() {

        if (wifiItems == null) {
            wifiItems = new ArrayList<>();
        }
        wifiItems.clear();

        // Results are skipped in this order: frequency above 4900 MHz (the 5 GHz band), an empty
        // SSID, or an SSID already added. For example, with two results named "Home" at 2412 MHz,
        // only the first one's level is kept.
        for (ScanResult res : scanResults) {

            if (res.frequency > 4900)
                continue; // only 2.4GHz is supported

            if (TextUtils.isEmpty(res.SSID))
                continue;

            if (containsSsid(res.SSID))
                continue;

            WifiSignal ws = new WifiSignal();
            ws.setSsid(res.SSID);
            ws.setRssi(res.level);
            ws.setConnected(hasSecurity(res.capabilities));
            wifiItems.add(ws);
        }
        return wifiItems;
    }

    public final boolean hasSecurity(String capabilities) {
        String[] modes = new String[] {SECURITY_WEP, SECURITY_WPA, SECURITY_WPA2, SECURITY_WPA_EAP, SECURITY_IEEE8021X};
        // The scan order does not change the outcome. Because "WPA" is also a substring of "WPA2"
        // and "WPA-EAP", it alone matches all three. Capabilities of "[ESS]" match nothing and
        // return false, which means an open network.
        for (int i = modes.length - 1; i >= 0; i--) {
            if (capabilities.contains(modes[i])) {
                return true;
            }
        }
        return false;
    }

    /**
     * Check if this SSID is already added once in the item list
     *
     * @param SSID the SSID to verify
     * @return boolean
     */
    public final boolean containsSsid(String SSID) {
        // Compares exact, case-sensitive SSIDs against the items added so far in the current
        // build.
        for (WifiSignal item : wifiItems) {
            if (item.getSsid().equals(SSID))
                return true;
        }
        return false;
    }

    public final void bindAdapter(ArrayList<WifiSignal> list) {
        // A new adapter is made for each scan, and row clicks go to onWifiItemClicked.
        adapter = new WifiNetworkAdapter(this, list, v -> onWifiItemClicked(v));
        wifiListView.setAdapter(adapter);
    }

    public final void initWifiManager(){
        try {
            // The lookup goes through the application context, and a failure is only printed.
            wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * start wifi scan
     */
    public final void startWifiScan() {
        //base progress
        showProgressDialog();

        IntentFilter filter = new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        // A fresh registration is made for each scan. The scan-again button that calls this again
        // only becomes visible after the previous registration has removed itself.
        registerReceiver(scanReceiver, filter);
        wifiManager.startScan();
    }

    //endregion
}
