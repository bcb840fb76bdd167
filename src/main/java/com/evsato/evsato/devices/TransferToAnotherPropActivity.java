/*
 * Moves a door lock into another property (group), either an existing one or one created on the
 * spot. onCreate looks up the lock by the uid from the intent, then initViews fills a list with
 * every group from DoorLockManager plus a sentinel entry with uid "-1". Transfer on an existing
 * group calls transferToGroup, which updates the lock's settings on the server and, on "ok",
 * reassigns the lock locally and returns to MainActivity. The sentinel opens CreatePropertyDialog
 * instead; its callback runs moveToNewGroup, which updates the server, removes the old group
 * locally and then loadDoorLockKey, which reads the lock's new group back from the server before
 * returning to MainActivity. Each server step is postponed in one-second retries while
 * BaseApplication.isAnalyticsEnabled() returns false.
 */
package com.evsato.evsato.devices;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.lock.connected.PropertyAdapter;

import api.ApiCallback;
import api.DoorApiClient;

import com.evsato.evsato.BaseActivity;
import com.evsato.evsato.BaseApplication;
import com.evsato.evsato.MainActivity;
import com.evsato.evsato.R;

import app.ui.dialog.CreatePropertyDialog;

import app.doorlock.DoorLockManager;

import app.ui.enums.ToastIcon;

import app.wifi.InfoHolder;

import java.util.ArrayList;
import java.util.List;

import app.message.CodeMessages;
import app.message.PayloadMessages;

import device.model.DeviceInfo;
import device.model.GroupInfo;

import app.doorlock.api.DoorLockInfo;

import soup.neumorphism.NeumorphButton;

import app.ui.util.InfoToast;

import util.ActivityUtils;

public class TransferToAnotherPropActivity extends BaseActivity {

    public final String TAG = TransferToAnotherPropActivity.class.getSimpleName();

    public String doorLockUid;
    public DeviceInfo doorLock;

    // UI
    public TextView titleView, deviceNameView, cancelButton;
    public NeumorphButton transferButton;
    public ListView groupListView;
    public PropertyAdapter groupAdapter;

    public CreatePropertyDialog dialogFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_to_another_prop);

        Intent intent = getIntent();
        doorLockUid = intent.getStringExtra("doorLockUid");

        // initViews reads this lock's name and group uid, so the lookup has to happen before
        // initViews runs.
        doorLock = DoorLockManager.findDoorLock(doorLockUid);

        // Init Views
        initViews();
        setTransparentStatusBar();
    }

    @SuppressLint("ClickableViewAccessibility")
    public void initViews () {

        String tempTitleView = getString(R.string.trnasfer_door_lock_name_to_Another_property);
        String deviceName = doorLock.getName();
        titleView = findViewById(R.id.tv_top_title);
        applyFontToTextView(titleView);
        // The device name is substituted into the string resource template, for example a template
        // "Transfer %s" with name "Front" gives "Transfer Front".
        String formattedString = String.format(tempTitleView, deviceName);
        titleView.setText(formattedString);

        String tempDeviceNameView = getString(R.string.where_do_you_want_to_move_door_lock_name);
        deviceNameView = findViewById(R.id.tv_registered_device_name);
        applyFontToTextView(deviceNameView);
        String formattedDeviceNameString = String.format(tempDeviceNameView, deviceName);
        deviceNameView.setText(formattedDeviceNameString);

        cancelButton = findViewById(R.id.btn_cancel);

        transferButton = findViewById(R.id.btn_transfer_now);
        applyFontToNeumorphButton(transferButton);

        transferButton.setOnTouchListener((view, motionEvent) -> onTransferTouch(view, motionEvent)) ;
        cancelButton.setOnClickListener(view -> onCancelClick(view));
        transferButton.setOnClickListener(view -> onTransferClick(view));

        groupListView = (ListView) findViewById(R.id.list_connected_devices_to_bridge);
        ArrayList<InfoHolder> holder = new ArrayList<>();

        List<GroupInfo> listGroup = DoorLockManager.reloadGroups();

        for (GroupInfo group : listGroup) {
            InfoHolder item = new InfoHolder();
            // The entry for the group the lock currently belongs to is marked ready; every other
            // group is marked not ready.
            if (doorLock.getGroupUid().equals(group.getGroupUid()))
                item.setReady(true);
            else
                item.setReady(false);

            item.setInfo(group);

            holder.add(item);
        }

        // Extra entry that opens the dialog for creating a new property
        InfoHolder item = new InfoHolder();
        item.setReady(false);
        GroupInfo group = new GroupInfo();
        // The "-1" uid is the marker onTransferClick checks to open the create dialog instead of
        // transferring.
        group.setGroupUid("-1");
        group.setGroupName(getString(R.string.create_and_add_to_new_property));
        item.setInfo(group);

        holder.add(item);

        groupAdapter = new PropertyAdapter(this, holder);
        groupListView.setAdapter(groupAdapter);

    }

    public final void showCreatePropertyDialog () {
        // The dialog's callback hands back a view whose tag carries the new group's uid;
        // dialogFragment is kept so loadDoorLockKey can dismiss it once the move completes.
        dialogFragment = CreatePropertyDialog.newInstance( view -> onGroupCreated(view));
        dialogFragment.show(getSupportFragmentManager(), "createAddNewPropertyDialogFragment");
    }

    private void onGroupCreated (View v) {
        String groupUid = (String)v.getTag();
        moveToNewGroup(doorLockUid, groupUid);
    }

    /**
     * These wrappers exist as targets for the delayed retries, each simply calling its main method
     * again so the enable check is repeated. If the check turns true 2.5 s after the first call,
     * the retries at 1 s and 2 s re-post, and the one at 3 s proceeds.
     */
    private void requestMoveToNewGroup (String doorLockUid, String groupUid) {
        moveToNewGroup(doorLockUid, groupUid);
    }

    private void requestDoorLockKey (Context context, String doorLockUid, String groupUid) {
        loadDoorLockKey(context, doorLockUid, groupUid);
    }

    private void requestTransferToGroup (String doorLockUid, String groupUid, String groupName) {
        transferToGroup(doorLockUid, groupUid, groupName);
    }

    private boolean onTransferTouch (View v, MotionEvent event) {

        int action = event.getAction ();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                transferButton.setBackgroundColor(getResources().getColor(R.color.darkGreen));
                transferButton.setShadowElevation(0);
                break;
            case MotionEvent.ACTION_UP:
                transferButton.setBackgroundColor(getResources().getColor(R.color.evsaToGreen));
                transferButton.setShadowElevation(6);
        }

        return false;
    }

    private void onCancelClick (View v) {
        finish();
    }

    private void onTransferClick (View v) {

        // Any RuntimeException raised while reading the selection or starting the transfer is
        // swallowed, so the tap then has no visible effect.
        try {
            InfoHolder holder = groupAdapter.getSelectedItem();

            if (holder.getInfo().getGroupUid().equals("-1")) {
                showCreatePropertyDialog();
            } else {
                String groupUid = holder.getInfo().getGroupUid();
                String groupName = holder.getInfo().getGroupName();

                transferToGroup(doorLockUid, groupUid, groupName);
            }
        } catch (RuntimeException re) {

        }
    }

    public final void openDevices (String groupUid) {

        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP together with finish below returns to the existing MainActivity task rather
        // than stacking another copy on top of this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setAction("devices");
        intent.putExtra("groupUid", groupUid);
        startActivity(intent);
        ActivityUtils.applyTransition(this);

        finish();
    }

    public final void moveToNewGroup (String doorLockUid, String groupUid) {

        if (!BaseApplication.isAnalyticsEnabled()) {
            new Handler().postDelayed(() -> requestMoveToNewGroup(doorLockUid, groupUid), 1000);
            return;
        }

        showProgressDialog();

        DoorApiClient.getInstance(getApplicationContext())
                .updateDoorLockSettingsWithRefresh(doorLockUid, null, null, null, groupUid, null, new ApiCallback() {
                    @Override
                    public void onSuccess(Object t) {
                        CodeMessages.ErrorCodeResponse response = (CodeMessages.ErrorCodeResponse) t;
                        // A response other than "ok" hides the loading indicator here; on "ok" the
                        // key-load chain hides it.
                        if (response.getMessage().equals("ok")) {

                            // Uses the group uid held by the lock object loaded in onCreate, that
                            // is, the group the lock is leaving.
                            DoorLockManager.removeGroup(doorLock.getGroupUid());
                            requestDoorLockKey(getApplicationContext(), doorLockUid, groupUid);
                        } else {
                            dismissProgressDialog();
                        }
                    }

                    @Override
                    public void onFailure(String code) {
                        dismissProgressDialog();
                        showMessage(ToastIcon.WARRING, getString(R.string.permission_error));
                    }
                });

    }

    public final void loadDoorLockKey (Context context, String doorLockUid, String groupUid) {

        if (!BaseApplication.isAnalyticsEnabled()) {
            new Handler().postDelayed(() -> requestDoorLockKey(context, doorLockUid, groupUid), 1000);
            return;
        }

        // Reached only from moveToNewGroup after an "ok" response, so the progress dialog is
        // already showing and the create dialog is open.
        DoorApiClient.getInstance(context).getDoorLockKey(doorLockUid, new ApiCallback() {
            @Override
            public void onSuccess(Object t) {
                PayloadMessages.PayloadResponse response =
                        (PayloadMessages.PayloadResponse) t;

                DoorLockInfo lockInfo = response.getPayload();
                // The group uid and name are taken from the server payload rather than from the
                // arguments, so local state follows what the server reports.
                DoorLockManager.assignDoorToGroup(doorLockUid,
                        lockInfo.getGroupUid(), lockInfo.getGroupName());

                // Safe to call only because this path starts from the create dialog's callback,
                // which guarantees dialogFragment was assigned.
                dialogFragment.dismiss();

                DeviceInfo deviceInfo =
                        DoorLockManager.findDoorLock(lockInfo.getDoorLockUid());
                BaseApplication.setPushToken(lockInfo.getGroupUid());
                // The lock's freshly assigned local record is passed here, while transferToGroup
                // passes null at the same step.
                BaseApplication.setSettings(deviceInfo);

                openDevices(lockInfo.getGroupUid());
                dismissProgressDialog();

            }
            @Override
            public void onFailure(String code) {
                dismissProgressDialog();
            }
        });
    }

    public final void transferToGroup (String doorLockUid, String groupUid, String groupName) {

        if (!BaseApplication.isAnalyticsEnabled()) {
            new Handler().postDelayed(() -> requestTransferToGroup(doorLockUid, groupUid, groupName), 1000);
            return;
        }

        showProgressDialog();

        DoorApiClient.getInstance(getApplicationContext()).updateDoorLockSettingsWithRefresh(doorLockUid, null, null, null, null, groupUid, new ApiCallback() {
            @Override
            public void onSuccess(Object t) {
                CodeMessages.ErrorCodeResponse response =
                        (CodeMessages.ErrorCodeResponse) t;
                // Only an "ok" message reassigns the lock and leaves the screen; any other message
                // just dismisses the progress dialog and stays here with no toast.
                if (response.getMessage().equals("ok")) {

                    DoorLockManager.assignDoorToGroup(doorLockUid, groupUid, groupName);
                    BaseApplication.setPushToken(groupUid);
                    BaseApplication.setSettings(null);

                    openDevices(groupUid);
                }
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String code) {
                dismissProgressDialog();
                showMessage(ToastIcon.WARRING, getResources().getString(R.string.permission_error));
            }
        });
    }

    public final void showMessage (ToastIcon toastIcon, String message) {
        final View view = findViewById(R.id.layout_coordinator);
        // API callbacks may not run on the main thread, so the snackbar is posted to the UI
        // thread, anchored on the coordinator layout.
        runOnUiThread(() -> showInfoToast(view, toastIcon, message) );
    }

    private void showInfoToast (View view, ToastIcon toastIcon, String message) {
        InfoToast.showSnackbar(this, view, toastIcon, message);
    }


}
