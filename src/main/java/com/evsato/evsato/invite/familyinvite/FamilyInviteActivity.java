/*
 * Lets the user invite a family member to a door lock, either by sharing a server-issued invite
 * code through a chooser or clipboard, or by picking a free user slot on the lock and handing off
 * to FamilyInviteNamingActivity. onCreate builds the views, then reads the lock, Wi-Fi profile and
 * slot from the launching intent. The manual path binds the lock through DoorLockManager and
 * drives a connecting dialog from its callbacks. On modern locks it scans slot data before
 * choosing. Results from the naming screen and the share chooser both arrive in onActivityResult,
 * which forwards them to the caller and closes this screen.
 */
package com.evsato.evsato.invite.familyinvite;

import app.model.DoorLockResponses;
import app.model.AuthDataInfo;

import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import api.ApiCallback;
import api.DoorApiClient;

import app.doorlock.api.DoorLockInfo;
import com.evsato.evsato.sdk.doorlock.data.DoorBankInfoData;
import feature.RFCardType;
import app.doorlock3.DoorLockCallback;
import app.doorlock3.DoorLockManager;
import app.ui.dialog.BatteryOptimizationDialog;
import app.ui.dialog.ConnectingBluetoothDialog;
import app.ui.enums.ToastIcon;
import app.ui.util.InfoToast;
import ble.BluetoothUtil;
import app.wifi.WifiCredential;

import com.evsato.evsato.BaseActivity;
import com.evsato.evsato.BaseApplication;
import com.evsato.evsato.R;
import com.evsato.evsato.invite.receiver.ShareInviteCallBackReceiver;
import com.evsato.evsato.sdk.doorlock.cmd.CommandResult;
import com.evsato.evsato.sdk.doorlock.type.EConnectionState;

import command.CommandType;

import device.model.DeviceInfo;
import device.model.LockStatus;

import androidx.annotation.NonNull;

import evsato.sdk.data.DoorLockEvent;
import evsato.sdk.data.DoorLockStatus;

import soup.neumorphism.NeumorphCardView;

public class FamilyInviteActivity extends BaseActivity {
    public static String logTag = "FamilyInviteActivity";

    /**
     * Request codes that onActivityResult uses to tell naming results from share results; the
     * share code is also the PendingIntent request code.
     */
    public final int namingRequestCode = 1000;
    public final int shareRequestCode = 2000;

    public Button linkInviteButton;
    public Button manualInviteButton;
    public TextView cancelView;

    public TextView propertyNameView;
    public TextView lockNameView;
    public NeumorphCardView manualInviteCard;

    /**
     * Lock being invited to, read from the "doorLockInfoData" extra; most methods dereference it
     * without a null check.
     */
    public DeviceInfo doorLockInfo;

    public WifiCredential profile;
    /**
     * Slot handed to the naming screen; a value below 1 means no free slot has been chosen, 1 or
     * more is a slot number.
     */
    public int slotId;

    private void onLinkInviteClick(final View view) {
        requestInviteCode();
    }

    private void onManualInviteClick(final View view) {
        startManualInvite();
    }

    private void onCancelClick(final View view) {
        finish();
    }

    private void showCoordinatorToastView(final View anchorView, final ToastIcon toastIcon, final String msgID) {
        InfoToast.showSnackbar(this, anchorView, toastIcon, msgID);
    }

    private void showToast(ToastIcon toastIcon, String msgID) {
        InfoToast.showToast(this, toastIcon, msgID);
    }

    /**
     * Must run before readIntentData, which writes into propertyNameView, lockNameView and
     * manualInviteCard assigned here.
     */
    public final void initViews() {

        final TextView topTitleView = (TextView) findViewById(R.id.tv_top_title);
        final TextView linkMenuTitleView = (TextView) findViewById(R.id.tv_link_invite_menu_topic);
        final TextView manualMenuTitleView = (TextView) findViewById(R.id.tv_manual_invite_menu_topic);

        applyFontToTextView(topTitleView);
        applyFontToTextView(linkMenuTitleView);
        applyFontToTextView(manualMenuTitleView);

        propertyNameView = (TextView) findViewById(R.id.tv_family_invite_property_name);
        lockNameView = (TextView) findViewById(R.id.tv_family_invite_lock_name);
        linkInviteButton = findViewById(R.id.btn_family_invite_link);
        manualInviteButton = findViewById(R.id.btn_family_invite_manual);
        cancelView = findViewById(R.id.btn_cancel);
        manualInviteCard = findViewById(R.id.card_view_manual_invite);

        linkInviteButton.setOnClickListener(view -> onLinkInviteClick(view));
        manualInviteButton.setOnClickListener(view -> onManualInviteClick(view));

        cancelView.setOnClickListener(view -> onCancelClick(view));
    }

    /**
     * Decides whether the naming screen can open and in which mode, answering either at once when
     * Bluetooth is off or later from the DoorLockManager callbacks.
     */
    public final void checkBleConnectionFirst(DeviceInfo deviceInfo){
        Log.d(logTag, "checkBleConnectionFirst : " + deviceInfo.getName() + " " + slotId);

        // The dialog is shown before the Bluetooth check, so every exit path below must dismiss it
        // or it stays on screen.
        final ConnectingBluetoothDialog connectingBluetoothDialog = ConnectingBluetoothDialog.newInstanceWithTitle(getString(R.string.family_invite_connecting_lock));
        connectingBluetoothDialog.show(getSupportFragmentManager(), "connectingViaBluetoothDialogFragment");

        // With Bluetooth off no slot scan is possible, so the decision rests on the intent's
        // slotId and on whether the lock has a bridge.
        if (!BluetoothUtil.isBluetoothEnabled()) {
            // No slot chosen: a lock that declares slots is treated as full, while a lock with
            // zero slots goes straight to naming without bridge mode.
            if (slotId < 1) {

                if (deviceInfo.getFeatureSlotCount() > 0) {
                    // 사용 가능한 슬롯 데이터가 없는 경우.
                    postCoordinatorToast(ToastIcon.WARRING, getString(R.string.family_invite_toast_slot_full));
                } else {
                    openFamilyInviteNaming(false);
                }
            } else {
                // A slot is known but the lock is unreachable by Bluetooth, so only a bridge lets
                // the invite go ahead in Wi-Fi bridge mode.
                if (deviceInfo.hasBridge()) {
                    openFamilyInviteNaming(true);
                } else {
                    postCoordinatorToast(ToastIcon.WARRING, getString(R.string.control_toast_ble_off_msg));
                }
            }
            connectingBluetoothDialog.dismissDialog();
            return;
        }

        // The manager is shared per application context and device id; bindDoorLock routes every
        // later lock event into the callback below.
        DoorLockManager manager = DoorLockManager.getInstance(getApplicationContext(), BaseApplication.getUniqueIdBase64());
        manager.bindDoorLock(deviceInfo,
                new DoorLockCallback() {
                    @Override
                    public void onCommandResult(String licensePlate, CommandResult result) {

                    }

                    @Override
                    public void onStatusChanged(String uid, DoorLockStatus status) {
                        Log.d(logTag, "onDoorLockStatusListener status : " + status.getConnectionStatus());
                        // Status 1 falls through into 2 only when isChangeConnection() is true;
                        // otherwise it returns early and the dialog stays up for a later status.
                        switch (status.getConnectionStatus()) {
                            case 1:
                                if (!status.isChangeConnection()) return;
                            case 2:
                                // For slot-reading locks the decision is put off: refresh() asks
                                // for slot data, the dialog stays open, and onFailure settles it
                                // when the last slot arrives.
                                if (readsSlots(deviceInfo)) {
                                    manager.refresh();
                                    break;
                                }
                                // Same rule as the Bluetooth-off branch, except that a known slot
                                // opens naming without bridge mode because the lock is now
                                // reachable.
                                if (slotId < 1) {

                                    if (deviceInfo.getFeatureSlotCount() > 0) {
                                        // 사용 가능한 슬롯 데이터가 없는 경우.
                                        postCoordinatorToast(ToastIcon.WARRING, getString(R.string.family_invite_toast_slot_full));
                                    } else {
                                        openFamilyInviteNaming(false);
                                    }
                                } else {
                                    openFamilyInviteNaming(false);
                                }
                                connectingBluetoothDialog.dismissDialog();
                                break;

                            // Status -1 falls back to the bridge check in inviteWhenBleConnected.
                            case -1:
                                inviteWhenBleConnected();
                                connectingBluetoothDialog.dismissDialog();
                                break;

                            // Any other status just closes the dialog without opening naming or
                            // showing a toast.
                            default:
                                connectingBluetoothDialog.dismissDialog();
                                break;
                        }
                    }

                    /**
                     * The lock reports its slots one by one from slot 1, the owner's: the member
                     * takes the first free one above it, and slot 0 (slot full) when none is free.
                     */
                    @Override
                    public void onFailure(String licensePlate, CommandType commandType, int code, Object obj) {
                        if (commandType != CommandType.GET_SLOT_DATA) return;
                        DoorBankInfoData slot = (DoorBankInfoData) obj;
                        // Example with getFeatureSlotCount() 4: slot 1 resets slotId to 0, slot 2
                        // has a passcode so it is skipped, slot 3 is empty so slotId becomes 3,
                        // slot 4 is ignored because a slot is set, and since 4 equals the count
                        // naming opens with slot 3.
                        if (slot.getSlotId() == 1) {
                            slotId = 0;
                        } else if (slotId < 1 && !slot.isPassCodeUse() && !slot.isCardUse() && !slot.isFingerPrint()) {
                            slotId = slot.getSlotId();
                        }
                        // Only the slot numbered like the slot count ends the scan, so the result
                        // waits for that report; if it never comes the dialog is not dismissed
                        // here.
                        if (slot.getSlotId() == deviceInfo.getFeatureSlotCount()) {
                            if (slotId < 1) {
                                postCoordinatorToast(ToastIcon.WARRING, getString(R.string.family_invite_toast_slot_full));
                            } else {
                                openFamilyInviteNaming(false);
                            }
                            connectingBluetoothDialog.dismissDialog();
                        }
                    }

                    @Override
                    public void onDataReceived(String licensePlate, LockStatus lockStatus) {
                    }

                    @Override
                    public void onDoorLockEvent(String licensePlate, DoorLockEvent event) {
                    }

                    @Override
                    public void onConnectionStateChange(String licensePlate, EConnectionState state) {
                        // Mirrors onStatusChanged: ALREADY_CONNECTED and CONTROL_MODE act like
                        // status 2.
                        switch (state) {
                            case ALREADY_CONNECTED:
                            case CONTROL_MODE:
                                if (readsSlots(deviceInfo)) {
                                    manager.refresh();
                                    break;
                                }
                                if (slotId < 1) {

                                    if (deviceInfo.getFeatureSlotCount() > 0) {
                                        // 사용 가능한 슬롯 데이터가 없는 경우.
                                        postCoordinatorToast(ToastIcon.WARRING, getString(R.string.family_invite_toast_slot_full));
                                    } else {
                                        openFamilyInviteNaming(false);
                                    }
                                } else {
                                    openFamilyInviteNaming(false);
                                }
                                connectingBluetoothDialog.dismissDialog();
                                break;
                            // CONNECTION_FAIL runs the bridge fallback and then falls through to
                            // DISCONNECTED to close the dialog; other states leave it open.
                            case CONNECTION_FAIL:
                                inviteWhenBleConnected();
                            case DISCONNECTED:
                                connectingBluetoothDialog.dismissDialog();
                                break;

                            default:
                                break;
                        }
                    }

                });
    }

    /**
     * A modern lock with slots reports them (refresh, GET_SLOT_DATA), and they pick the member's
     * slot; other locks keep the slot passed in.
     */
    public static boolean readsSlots(DeviceInfo deviceInfo) {
        // A lock with zero slots returns false whatever its generation number.
        return deviceInfo.getFeatureSlotCount() > 0 && deviceInfo.getFeatureGenerationNo() == DoorLockInfo.modeC0;
    }

    /**
     * Retries every 1000 ms until BaseApplication.isAnalyticsEnabled() is true, and only then
     * shows progress and calls the API.
     */
    public final void deleteFamilyMember(String cardId) {

        if (!BaseApplication.isAnalyticsEnabled()) {
            // Each retry re-enters this method, so several calls made before the flag turns true
            // each queue their own retry chain.
            handler.postDelayed(() -> deleteFamilyMember(cardId), 1000);
            return;
        } else {
            showProgressDialog();
        }

        DoorApiClient doorApiClient = DoorApiClient.getInstance(this);
        doorApiClient.getDoorLockUserInfoWithRefresh(cardId, new ApiCallback() {
            @Override
            public void onSuccess(Object object) {
                // The response is cast without a type check; only its message is logged, and on
                // success or error the progress dialog is closed.
                AuthDataInfo.CodeResponse messageResponse = (AuthDataInfo.CodeResponse) object;
                Log.d(logTag, "deleteFamily : " + messageResponse.getMessage());
                dismissProgressDialog();
            }

            @Override
            public void onError(String message) {
                Log.d(logTag, "inviteFamily : " + message);
                dismissProgressDialog();
            }
        });
    }

    /**
     * Bridge mode tells the naming screen whether to proceed through the Wi-Fi bridge instead of
     * Bluetooth; the current slotId travels with it, and the result returns under
     * namingRequestCode.
     */
    public final void openFamilyInviteNaming(boolean wifiBridgeMode) {
        Intent intent = new Intent(this, FamilyInviteNamingActivity.class);
        intent.putExtra("Mode", "UserSetting");
        intent.putExtra("doorLockInfoData", doorLockInfo);
        intent.putExtra("profile", profile);
        intent.putExtra("slotId", slotId);
        intent.putExtra("wifiBridgeMode", wifiBridgeMode);

        Log.d(logTag, "familyInviteNamingCall wifiBridgeMode : " + wifiBridgeMode);

        startActivityForResult(intent, namingRequestCode);
    }

    /**
     * Uses the same 1000 ms retry on the analytics flag as deleteFamilyMember before asking the
     * server for an invite code for this lock's uid.
     */
    public final void requestInviteCode() {

        if (!BaseApplication.isAnalyticsEnabled()) {
            handler.postDelayed(this::requestInviteCode, 1000);
            return;
        } else {
            showProgressDialog();
        }

        String doorLockUid = doorLockInfo.getDoorLockUid();
        DoorApiClient doorApiClient = DoorApiClient.getInstance(this);
        doorApiClient.getDoorLockSchedulesWithRefresh(doorLockUid, new ApiCallback() {

            @Override
            public void onSuccess(Object object) {
                DoorLockResponses.PayloadResponse response = (DoorLockResponses.PayloadResponse) object;

                // Only a message of exactly "ok" shares the payload as the invite code; any other
                // message just closes the progress dialog.
                if (response.getMessage().equals("ok")) {
                    // The flag is cleared before sharing so that onActivityResult treats a zero
                    // share result as success only if the flag has been set again after this
                    // point.
                    BaseApplication.setActive(false);

                    String inviteCode = response.getPayload();
                    shareInviteCode(inviteCode);
                }

                dismissProgressDialog();
            }

            @Override
            public void onError(String message) {
                Log.d(logTag, "inviteFamily : " + message);
                dismissProgressDialog();
            }
        });
    }

    /**
     * The manual path (shown only for RF card locks) always goes through the Bluetooth check
     * rather than a server call.
     */
    public final void startManualInvite() {
        checkBleConnectionFirst(doorLockInfo);
    }

    /**
     * If the intent is null, fields keep their defaults and the views stay empty.
     */
    public final void readIntentData() {

        final Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        doorLockInfo = (DeviceInfo) intent.getSerializableExtra("doorLockInfoData");
        profile = (WifiCredential) intent.getSerializableExtra("profile");
        // Without a "slotId" extra the field keeps its current value, 0 on a fresh activity, which
        // means no slot.
        slotId = intent.getIntExtra("slotId", slotId);

        String propertyName = doorLockInfo.getGroupName();
        String doorLockName = doorLockInfo.getName();
        
        propertyNameView.setText(propertyName);
        lockNameView.setText(doorLockName);
        
        // The manual invite card is shown only when the lock reports RF card support; other lock
        // types can use only the link invite.
        if(doorLockInfo.getFeatureRFCardType() == RFCardType.SUPPORTED){
            manualInviteCard.setVisibility(View.VISIBLE);
        } else {
            manualInviteCard.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the message from the user's profile name and the code, then shares it in one of two
     * ways depending on the device maker.
     */
    public final void shareInviteCode(String inviteCode) {
        String userName = DoorApiClient.getInstance(this).getUserProfile().getName();

        String title = getString(R.string.invite_family_title);
        String text = String.format(getString(R.string.invite_family_msg), userName, inviteCode);

        // On devices whose Build.MANUFACTURER equals "huawei", ignoring case, the text is copied
        // to the clipboard and a dialog is shown; its button ends this screen with RESULT_OK.
        if ("huawei".equalsIgnoreCase(Build.MANUFACTURER)) {
            final ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            final ClipData clip = ClipData.newPlainText(getString(R.string.invite_guest_now_title), text);

            clipboard.setPrimaryClip(clip);

            final BatteryOptimizationDialog dialog = BatteryOptimizationDialog.newInstance(title, getString(R.string.invite_guest_airbnb_or_huawei_msg), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setResult(RESULT_OK);
                    finish();
                }
            });
            dialog.show(getSupportFragmentManager(), "inviteDialogFragment");
        } else {

            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TITLE, title);
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, title);
            sendIntent.putExtra(Intent.EXTRA_TEXT, text);

            // The chooser reports the picked target to ShareInviteCallBackReceiver through this
            // broadcast; FLAG_UPDATE_CURRENT reuses one PendingIntent for shareRequestCode and
            // replaces its extras.
            final Intent callbackIntent = new Intent(this, ShareInviteCallBackReceiver.class);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(this, shareRequestCode, callbackIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            Intent shareIntent = Intent.createChooser(sendIntent, title, pendingIntent.getIntentSender());
            startActivityForResult(shareIntent, shareRequestCode);
        }
    }

    /**
     * Shows the snackbar anchored on layout_coordinator via runOnUiThread, so the lock callbacks
     * can call it whatever thread they run on.
     */
    public final void postCoordinatorToast(final ToastIcon toastIcon, final String msg) {

        final View anchorView = findViewById(R.id.layout_coordinator);

        runOnUiThread(() -> showCoordinatorToastView(anchorView, toastIcon, msg));
    }

    //카드키 공유 이후 처리.
    @Override
    public void onActivityResult(int requestCode, int resultCode, @NonNull Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Log.d(logTag, "RequestCode = " + requestCode + " ResultCode = " + resultCode);

        if (requestCode == shareRequestCode) {

            // A result code of 0 from the chooser counts as RESULT_OK when
            // BaseApplication.isActive() is true, so a share can end this screen even when the
            // chooser reports 0.
            if (BaseApplication.isActive() && resultCode == 0) {
                resultCode = RESULT_OK;
            }

            // Share results other than RESULT_OK leave this screen open so the user can try again.
            if (resultCode == RESULT_OK) {
                setResult(resultCode, data);
                finish();
            }
        }

        // The naming screen's result is forwarded whatever its code, and this screen always closes
        // after it.
        if (requestCode == namingRequestCode) {
            setResult(resultCode, data);
            finish();
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_invite);

        // Views must be bound before readIntentData fills them, and doorLockInfo is logged right
        // after, so this order is required.
        initViews();
        setTransparentStatusBar();
        readIntentData();

        Log.d(logTag,"FamilyInvite First : " + doorLockInfo.getName() + " " + slotId);

    }

    /**
     * Plain toast counterpart of postCoordinatorToast, also posted through runOnUiThread.
     */
    public final void postToast(final ToastIcon toastIcon, final String msg) {
        runOnUiThread(() -> showToast(toastIcon, msg));
    }

    /**
     * Used when the Bluetooth link cannot be made: a bridge lets the invite continue in Wi-Fi
     * bridge mode, otherwise the user is told a Bluetooth connection is needed.
     */
    public final void inviteWhenBleConnected() {
        if (doorLockInfo.hasBridge()) {
            openFamilyInviteNaming(true);
        } else {
            postCoordinatorToast(ToastIcon.WARRING, getString(R.string.need_bluetooth_connection));
        }
    }

}
