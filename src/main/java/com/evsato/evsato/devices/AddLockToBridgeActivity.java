/*
 * Lets the user choose one of the saved WiFi bridges for a single door lock and link the lock to
 * it. setupViews fills a radio list from DoorLockManager's bridge list, with the first bridge
 * preselected. Pressing add reads the selected bridge and calls the server. On an "ok" result, the
 * lock's local DeviceInfo gets the bridge uid and the app returns to the lock's group in
 * MainActivity.
 */
package com.evsato.evsato.devices;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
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

import app.lock.connected.RadioPropertyAdapter;

import api.ApiCallback;
import api.DoorApiClient;

import app.doorlock.DoorLockManager;

import app.wifi.SessionState;

import link.LinkResponse;

import device.model.BridgeInfo;
import device.model.DeviceInfo;

import soup.neumorphism.NeumorphButton;

import util.ActivityUtils;

public class AddLockToBridgeActivity extends BaseActivity {
    public final String tag = AddLockToBridgeActivity.class.getSimpleName();

    // Intent data
    public String doorLockUid;
    /**
     * Found by uid in onCreate; setDoorLockGroup reads its group uid to pick the screen to return
     * to.
     */
    public DeviceInfo doorLock;

    // UI
    public TextView titleView;
    public TextView deviceNameView;

    public TextView cancelView;
    public NeumorphButton addButton;
    public ListView listView;

    //List Adapter
    public RadioPropertyAdapter adapter;

    @SuppressLint("ClickableViewAccessibility")
    public void setupViews(){

        View doorLockListView = findViewById(R.id.door_lock_list);

        RelativeLayout notScannedLayout = doorLockListView.findViewById(R.id.not_scanned_msg_layout);
        LinearLayout scanLayout = doorLockListView.findViewById(R.id.scan_door_lock_list_layout);

        notScannedLayout.setVisibility(View.INVISIBLE);
        scanLayout.setVisibility(View.VISIBLE);

        String message = getString(R.string.device_add_lock_to_bridge_title);

        titleView = findViewById(R.id.tv_top_title);
        titleView.setText(message);
        applyFontToTextView(titleView);

        message = getString(R.string.device_add_lock_to_bridge_list_head);

        deviceNameView = findViewById(R.id.tv_registered_device_name);
        deviceNameView.setText(message);
        applyFontToTextView(deviceNameView);

        message = getString(R.string.device_bridge_add_scan_lock_through_select_msg);

        TextView bridgeAddScanLockThroughSelectMsg = findViewById(R.id.tv_device_bridge_add_list_msg);
        bridgeAddScanLockThroughSelectMsg.setText(message);

        cancelView = findViewById(R.id.btn_cancel);
        cancelView.setOnClickListener(v -> onCancelClicked(v));

        addButton = findViewById(R.id.btn_add_lock_to_bridge);
        applyFontToNeumorphButton(addButton);

        addButton.setOnTouchListener((v, event) -> onAddTouched(v, event));

        addButton.setOnClickListener(v -> onAddClicked(v));

        listView = findViewById(R.id.list_view_doorLock);

        // Each bridge is wrapped in a SessionState so the radio adapter can track which one is
        // active.
        ArrayList<SessionState> list = new ArrayList<>();

        List<BridgeInfo> devices = DoorLockManager.loadWifiBridgeList();

        for (BridgeInfo wifiBridge : devices) {

            SessionState ss = new SessionState();
            ss.setSession(wifiBridge);
            list.add(ss);
        }

        // Marks the first bridge active so there is a default choice; with no saved bridges the
        // list stays empty.
        if (list.size() > 0) {

            SessionState ss = list.get(0);
            ss.setActive(true);
        }

        //Create Adapter
        adapter = new RadioPropertyAdapter(AddLockToBridgeActivity.this, list);

        //Set Adapter
        listView.setAdapter(adapter);
    }

    private void onCancelClicked(View v) {
        finish();
    }

    /**
     * Press feedback only; returning false lets the click listener still fire.
     */
    private boolean onAddTouched(View v, MotionEvent event){

        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:{
                addButton.setBackgroundColor(getResources().getColor(R.color.darkGreen));
                addButton.setShadowElevation(0);
                break;
            }
            case MotionEvent.ACTION_UP:{
                addButton.setBackgroundColor(getResources().getColor(R.color.evsaToGreen));
                addButton.setShadowElevation(6);
                break;
            }
        }

        return false;
    }

    private void onAddClicked(View v) {

        // Any RuntimeException while reading the selection, for example if getSelectedItem returns
        // null, is printed and no request is sent.
        try {
            SessionState ss = adapter.getSelectedItem();

            BridgeInfo wifiBridge = ss.getSession();
            String bridgeUid = wifiBridge.getBridgeUid();

            linkToWiFiBridge(doorLockUid, bridgeUid);

        } catch (RuntimeException e) {

            e.printStackTrace();
        }
    }

    /**
     * Re-posts itself every 1000 ms until BaseApplication.isAnalyticsEnabled returns true, then
     * sends the lock and bridge uids through setDoorLockNickname. Only a result of exactly "ok"
     * updates local state and navigates away; the progress dialog is closed after any reply.
     */
    public final void linkToWiFiBridge(final String doorlockUid, final String bridgeUid) {

        if (!BaseApplication.isAnalyticsEnabled()) {

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    linkToWiFiBridge(doorlockUid, bridgeUid);
                }
            }, 1000);
        } else {

            showProgressDialog();

            DoorApiClient.getInstance(AddLockToBridgeActivity.this).setDoorLockNickname(doorlockUid, bridgeUid, new ApiCallback() {
                @Override
                public void onSuccess(Object obj) {
                    LinkResponse resp = (LinkResponse) obj;
                    if (resp.getResult().equals("ok")) {

                        dispatchSetGroup(AddLockToBridgeActivity.this, doorlockUid, bridgeUid);
                    }

                    dispatchLinkFinished(AddLockToBridgeActivity.this);
                }

                @Override
                public void onFailure(String err) {
                    Log.i(tag, "linkWiFiBridge : " + err);

                    dispatchLinkFailed(AddLockToBridgeActivity.this);
                }
            });
        }
    }

    /**
     * Sets the bridge uid on the first local DeviceInfo whose uid matches, then returns to the
     * devices screen for the lock's group.
     */
    public final void setDoorLockGroup(String lockUid, String bridgeUid){

        List<DeviceInfo> deviceInfos = DoorLockManager.reloadDoorLocks();

        for (DeviceInfo deviceInfo : deviceInfos){

            if (deviceInfo.getDoorLockUid().equals(lockUid)){

                deviceInfo.setBridgeUid(bridgeUid);
                break;
            }
        }

        openDevicesScreen(doorLock.getGroupUid());
    }

    /**
     * CLEAR_TOP returns to the MainActivity already in the back stack with the "devices" action
     * and group extra, and finish removes this screen.
     */
    public final void openDevicesScreen(String groupUid){

        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setAction("devices");
        intent.putExtra("groupUid", groupUid);
        startActivity(intent);

        ActivityUtils.applyTransition(this);

        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_lock_to_bridge);

        doorLockUid = getIntent().getStringExtra("doorLockUid");
        // Must run before setupViews and before any link reply, since setDoorLockGroup reads
        // doorLock.
        doorLock = DoorLockManager.findDoorLock(doorLockUid);

        setupViews();

        setTransparentStatusBar();
    }

    public static void dispatchSetGroup(AddLockToBridgeActivity activity, String lockUid, String bridgeUid){
        activity.setDoorLockGroup(lockUid, bridgeUid);
    }

    public static void dispatchLinkFinished(AddLockToBridgeActivity activity) {
        activity.dismissProgressDialog();
    }

    public static void dispatchLinkFailed(AddLockToBridgeActivity activity) {
        activity.dismissProgressDialog();
    }
}
