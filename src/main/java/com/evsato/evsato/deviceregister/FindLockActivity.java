/*
 * Lets the user pick a nearby door lock found by Bluetooth LE scanning and starts registering it.
 * onCreate wires the views and calls startScanning, which shows the first cached result and then
 * runs back-to-back 10-second timed scans. Each batch of results replaces deviceList but keeps the
 * shown lock selected by its MAC address. deviceList and currentIndex are shared by the scan
 * callback, the "another door" cycling and every step that opens the next screen. Pressing next
 * stops scanning, then sends a NEW lock to registerLock and any other lock to QRScanActivity.
 */
package com.evsato.evsato.deviceregister;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evsato.evsato.BaseActivity;
import com.evsato.evsato.BaseApplication;
import com.evsato.evsato.R;

import api.ApiCallback;
import api.DoorApiClient;
import app.message.PayloadMessages;

import prefs.CountryCodeProvider;
import app.doorlock.api.DoorLockInfo;
import app.doorlock3.ActionType;
import app.doorlock3.BleScanner;
import app.doorlock3.DoorLockManager;
import app.doorlock3.RegisterCallback;
import app.doorlock3.ScanListener;
import scan.BleType;
import scan.ScanData;
import app.ui.util.AppUtils;
import device.model.DeviceInfo;

import java.util.List;

import soup.neumorphism.NeumorphButton;

public class FindLockActivity extends BaseActivity {
    public final String logTag = FindLockActivity.class.getSimpleName();
    public TextView anotherDoorView;
    public BleScanner bleScanner;
    /**
     * Results shown to the user, replaced wholesale by each scan batch; currentIndex points into
     * it and picks the lock handed to every next screen.
     */
    public List<ScanData> deviceList;
    public int currentIndex;
    /**
     * Set by stopScanning so that onScanStopped stops restarting the timed scan; startScanning
     * clears it again.
     */
    public boolean scanPaused;

    /**
     * Hands the shown lock to the QR scan screen; the only caller, onNextLockSelected, has already
     * checked that currentIndex is in range.
     */
    public final void openQrScanner() {
        Intent openQRCodeScan = new Intent(FindLockActivity.this, QRScanActivity.class);
        openQRCodeScan.putExtra("scanData", deviceList.get(currentIndex));
        startActivity(openQRCodeScan);
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void initViews() {
        anotherDoorView = findViewById(R.id.tv_find_Another_door);
        anotherDoorView.setOnClickListener(this::onAnotherDoorClicked);

        TextView modelView = findViewById(R.id.tv_modelInfoView);
        modelView.setVisibility(View.GONE);

        TextView backButton = findViewById(R.id.btn_back);
        backButton.setOnClickListener(this::onBackClicked);

        TextView titleView = findViewById(R.id.tv_top_title);
        applyFontToTextView(titleView);

        final NeumorphButton nextButton = findViewById(R.id.btn_next);
        applyFontToNeumorphButton(nextButton);
        // Darkens and flattens the button while pressed and restores it on release; returning
        // false leaves the event unconsumed, so the click listener below still fires.
        nextButton.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                nextButton.setBackgroundColor(getResources().getColor(R.color.darkGreen));
                nextButton.setShadowElevation(0);
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                nextButton.setBackgroundColor(getResources().getColor(R.color.evsaToGreen));
                nextButton.setShadowElevation(6);
            }
            return false;
        });
        nextButton.setOnClickListener(this::onNextClicked);
    }

    private void onNextClicked(View v) {
        // Scanning is stopped first so that a scan batch cannot swap deviceList or move
        // currentIndex while the chosen lock is registered or passed on.
        stopScanning();
        onNextLockSelected();
    }

    /**
     * Opens master PIN creation with both the scanned lock and the server-side lock data;
     * navigateToPinSetup picks this screen when the lock supports a master PIN.
     */
    public final void openMasterPinCreate(DeviceInfo doorLockInfo) {
        ScanData pairingDeviceData = deviceList.get(currentIndex);

        Intent createMasterPinIntent = new Intent(FindLockActivity.this, CreateMasterPinCode01Activity.class);
        createMasterPinIntent.putExtra("scanData", pairingDeviceData);
        createMasterPinIntent.putExtra("doorLockInfoData", doorLockInfo);
        startActivity(createMasterPinIntent);
    }

    public final void openPinCodeCreate(DeviceInfo doorLockInfo) {
        ScanData pairingDeviceData = deviceList.get(currentIndex);

        Intent createPinIntent = new Intent(FindLockActivity.this, CreatePinCode01Activity.class);
        createPinIntent.putExtra("scanData", pairingDeviceData);
        createPinIntent.putExtra("doorLockInfoData", doorLockInfo);
        startActivity(createPinIntent);
    }

    /**
     * Re-entry point for the one-second delayed retry in registerDoorLockToGroup; it passes its
     * argument straight back as the device uid.
     */
    private void retryRegister(String firmwareVersion) {
        registerDoorLockToGroup(firmwareVersion);
    }

    /**
     * Reloads the scanner's sorted results and advances with wrap-around: with three locks and
     * currentIndex 2, the index becomes 3, reaches the size and resets to 0. The visibility of the
     * "another door" view is not recomputed here.
     */
    public final void selectNextLock() {
        deviceList = BleScanner.getInstance(this).getSortedResults();

        currentIndex++;
        if (currentIndex >= deviceList.size()) {
            currentIndex = 0;
        }
        showLock(currentIndex);
    }

    public final void onNextLockSelected() {
        // This guard covers a null list, an empty list, or an index past the end, which can happen
        // if the list changes between the index moving and this check.
        if(deviceList==null||deviceList.size()==0 || deviceList.size() <= currentIndex){
            return;
        }

        ScanData d = deviceList.get(currentIndex);
        String mac = d.getMacAddress();
        BleType type = d.getBleType();
        new StringBuilder().append("nextCallProcess : ").append(mac).append(" BleType : ").append(type);

        // New locks are registered directly; others go through the QR scan.
        if (type == BleType.NEW) {
            registerLock(d);
        } else {
            openQrScanner();
        }
    }

    private void onAnotherDoorClicked(View v) {
        selectNextLock();
    }

    private void onBackClicked(View v) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_lock);

        initViews();

        setTransparentStatusBar();

        startScanning();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        stopScanning();
    }

    public final void navigateToPinSetup(DeviceInfo doorLockInfo) {
        // Picks the next screen from the master PIN feature flag that the server returned for this
        // lock.
        if (doorLockInfo.isFeatureSupportMasterPin()) {
            openMasterPinCreate(doorLockInfo);
        } else {
            openPinCodeCreate(doorLockInfo);
        }
    }

    public final void registerLock(ScanData pairingDeviceData){
        showProgressDialog();

        new StringBuilder().append("registerProcess regGroupUid : ").append(BaseActivity.cachedValue);
        CountryCodeProvider countryCodeProvider = CountryCodeProvider.getInstance(this);
        String countryCode = countryCodeProvider.getCountryCode();
        // The country code comes from the first source that is not empty: the stored preference,
        // then the network's country, then AppUtils.getCountryCode. For example, a null stored
        // code and an empty network code end up using getCountryCode.
        if (countryCode == null || countryCode.equals("")){
            countryCode = AppUtils.getNetworkCountryCode(this);
            if (countryCode.equals("")){
                countryCode = AppUtils.getCountryCode(this);
            }
        }

        // BaseActivity.cachedValue is passed as the group uid. On success the dialog is only
        // dismissed; the error path hands failureReason to registerDoorLockToGroup as the device
        // uid, and that path is the one that leads on to PIN setup.
        BaseApplication.getSessionManager().registerDoorLock(pairingDeviceData, countryCode, BaseActivity.cachedValue, new RegisterCallback() {
            @Override
            public void onRegistered(ActionType doorlockAction) {
                doorlockAction.toString();
                dismissProgressDialog();
            }
            @Override
            public void onRegisterError(ActionType doorlockAction, String failureReason, Object userData) {
                new StringBuilder().append(doorlockAction).append(" ").append(failureReason);
                registerDoorLockToGroup(failureReason);
            }
        });
    }

    /**
     * Fetches the lock's record from DoorApiClient only when BaseApplication.isAnalyticsEnabled()
     * is true; otherwise it schedules itself again through retryRegister every second until that
     * flag turns true, and the progress dialog stays up meanwhile.
     */
    public final void registerDoorLockToGroup(String deviceUid){
        boolean isApiProcess = BaseApplication.isAnalyticsEnabled();
        if (isApiProcess) {
            DoorApiClient.getInstance(this).getDoorLockKey(deviceUid, new ApiCallback() {
                @Override
                public void onSuccess(Object callbackData) {
                    PayloadMessages.PayloadResponse response = (PayloadMessages.PayloadResponse) callbackData;
                    // Only a message of exactly "ok" registers the lock; any other message just
                    // dismisses the dialog and stays on this screen.
                    if (response.getMessage().equals("ok")) {
                        DoorLockInfo data = response.getPayload();
                        new StringBuilder().append("groupUid : ").append(data.getGroupUid());
                        new StringBuilder().append("groupName : ").append(data.getGroupName());
                        // Copies every field of the payload into a DeviceInfo. That object is
                        // bound through the doorlock3 manager, added to the app.doorlock store,
                        // and used to choose the PIN screen.
                        DeviceInfo resisterData = new DeviceInfo();
                        resisterData.setDoorLockUid(data.getDoorLockUid());
                        resisterData.setVendor(data.getVendor());
                        resisterData.setSerialNo(data.getSerialNo());
                        resisterData.setName(data.getName());
                        resisterData.setModel(data.getModel());
                        resisterData.setGroupUid(data.getGroupUid());
                        resisterData.setGroupName(data.getGroupName());
                        resisterData.setFeatureFlag(data.getFeatureFlag());
                        resisterData.setCountryCode(data.getCountryCode());
                        resisterData.setBridgeUid(data.getBridgeUid());
                        resisterData.setBleMac(data.getBleMac());
                        resisterData.setFeatureAdvBleMac(data.getFeatureAdvBleMac());
                        resisterData.setFeatureGenerationNo(data.getFeatureGenerationNo());
                        resisterData.setFeatureSlotCount(data.getFeatureSlotCount());
                        resisterData.setFeatureOtpType(data.getFeatureOtpType());
                        resisterData.setFeatureSchedulePinType(data.getFeatureSchedulePinType());
                        resisterData.setFeatureRFCardType(data.getFeatureRFCardType());
                        resisterData.setFeatureFingerprintType(data.getFeatureFingerprintType());
                        resisterData.setFeatureRemoconType(data.getFeatureRemoconType());
                        resisterData.setFeatureZwaveType(data.getFeatureZwaveType());
                        resisterData.setFeatureSupportMasterPin(data.isFeatureSupportMasterPin());
                        resisterData.setFeatureConfigType(data.getFeatureConfigType());
                        resisterData.setImagePath(data.getImagePath());
                        new StringBuilder().append("DoorLockRegister groupUid : ").append(resisterData.getGroupUid());
                        new StringBuilder().append("DoorLockRegister groupName : ").append(resisterData.getGroupName());
                        DoorLockManager.getInstance(FindLockActivity.this.getApplicationContext(), BaseApplication.getUniqueIdBase64()).bindDoorLock(resisterData, null);
                        app.doorlock.DoorLockManager.addDoorLock(resisterData);
                        navigateToPinSetup(resisterData);
                    }
                    // Runs after navigation too, so the dialog closes both on "ok" and on any
                    // other message.
                    dismissProgressDialog();
                }

                @Override
                public void onFailure(String errorMessage) {
                    dismissProgressDialog();
                }
            });
        } else {
            // Try again after one second.
            handler.postDelayed(() -> {
                retryRegister(deviceUid);
            }, 1000L);
        }
    }

    public final void startScanning() {
        // Starts from the scanner's cached sorted results so a lock can be shown before the first
        // new batch arrives; "another door" is hidden for zero or one lock, since there is nothing
        // to cycle to.
        bleScanner = BleScanner.getInstance(this);
        deviceList = bleScanner.getSortedResults();
        currentIndex = 0;

        if (deviceList.size() <= 1) {
            anotherDoorView.setVisibility(View.INVISIBLE);
        } else {
            anotherDoorView.setVisibility(View.VISIBLE);
        }
        showLock(currentIndex);

        // Cleared before scanning so that onScanStopped keeps the loop going.
        scanPaused = false;
        scanForLocks();
    }

    public final void scanForLocks() {
        // Each scan lasts 10000 ms and onScanStopped starts the next one, so scanning runs in a
        // loop until stopScanning sets scanPaused.
        bleScanner.startTimedScan(10000, new ScanListener() {
            @Override
            public void onScanStarted() {
            }

            @Override
            public void onDevicesFound(List<ScanData> scanResults) {
                // The whole list is replaced; currentIndex follows the shown lock if it is still
                // in the new list, otherwise it goes back to 0, and the lock is redrawn.
                ScanData shown = (deviceList != null && currentIndex < deviceList.size()) ? deviceList.get(currentIndex) : null;
                // For example, if the old list showed MAC A at index 1 and the new batch holds A
                // at index 3, currentIndex becomes 3; if A is gone, it stays 0.
                deviceList = scanResults;
                currentIndex = 0;
                if (shown != null) {
                    for (int i = 0; i < deviceList.size(); i++) {
                        if (TextUtils.equals(shown.getMacAddress(), deviceList.get(i).getMacAddress())) {
                            currentIndex = i;
                            break;
                        }
                    }
                }
                showLock(currentIndex);
                if (deviceList.size() <= 1) {
                    anotherDoorView.setVisibility(View.INVISIBLE);
                } else {
                    anotherDoorView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onScanStopped() {
                // Restart the timed scan unless scanning was stopped on purpose.
                if (!scanPaused) {
                    scanForLocks();
                }
            }
        });
    }

    public final void stopScanning() {
        // Set before stopping so that an onScanStopped delivered for this stop sees it and does
        // not start a new scan.
        scanPaused = true;
        bleScanner.stopScan2();
    }

    /**
     * Draws the lock at pos, which callers keep within deviceList; a null or empty list leaves the
     * current image and text unchanged.
     */
    public final void showLock(int pos) {
        if(deviceList == null)  return;
        if(deviceList.size() <=0) return;

        ScanData data = deviceList.get(pos);

        final ImageView imageLockView = findViewById(R.id.img_lock);

        int modelImg = R.drawable.ic_register_check;

        // path stays empty when there is no product image path; the resource is then set right
        // away, and the null Uri below makes Glide fall back to modelImg as well.
        String path = "";
        if (data != null && data.getProductInfo() != null && data.getProductInfo().getImagePath() != null) {
            path = data.getProductInfo().getImagePath();
        }else{
            imageLockView.setImageResource(modelImg);
        }

        Uri imgUri = !path.equals("") ? Uri.parse(path) : null;
        Glide.with(this).load(imgUri)
                .placeholder(modelImg)
                .error(modelImg)
                .into(imageLockView);

        // The info line, made of MAC, model and RSSI separated by spaces, is written only when
        // product info exists; initViews hid this view, so the text is not shown unless it is made
        // visible.
        if(data != null && data.getProductInfo() != null){
            String modelInfoText = data.getProductInfo().getModel();
            int rssi = data.getRssi();
            String info = data.getMacAddress() +" "+modelInfoText+" "+rssi;
            TextView modelInfoView = findViewById(R.id.tv_modelInfoView);
            modelInfoView.setText(info);
        }
    }
}
