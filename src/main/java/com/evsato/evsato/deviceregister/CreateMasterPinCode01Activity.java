/*
 * Explains the master PIN code rules with key phrases in bold and binds the lock received in the
 * intent. The main button moves on to CreateMasterPinCode02Activity; the back button instead
 * starts a lock clear. The clear shows a progress dialog, binds through DoorLockManager and reacts
 * to its callbacks: a connected lock is factory-reset, while a lock already in registration mode
 * skips the reset. A successful ekey clear or reset then leads to sendPinCode. sendPinCode waits
 * in one-second steps until analytics is enabled, then calls the door API and finishes the screen
 * when the reply message is "ok". Each failure callback and each API reply dismisses the progress
 * dialog.
 */
package com.evsato.evsato.deviceregister;

import static android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import api.ApiCallback;
import api.DoorApiClient;

import com.evsato.evsato.BaseActivity;
import com.evsato.evsato.BaseApplication;
import com.evsato.evsato.R;
import com.evsato.evsato.sdk.doorlock.cmd.CommandResult;
import com.evsato.evsato.sdk.doorlock.cmd.EDoorCommand;
import com.evsato.evsato.sdk.doorlock.type.ECommandResult;
import com.evsato.evsato.sdk.doorlock.type.EConnectionState;

import command.CommandType;

import device.model.DeviceInfo;
import device.model.LockStatus;

import app.doorlock3.DoorLockCallback;
import app.doorlock3.DoorLockManager;

import evsato.sdk.data.DoorLockEvent;
import evsato.sdk.data.DoorLockStatus;

import app.message.DoorLockUidMessages;

import app.ui.enums.ToastIcon;
import app.ui.util.InfoToast;

import scan.ScanData;

import soup.neumorphism.NeumorphButton;

public class CreateMasterPinCode01Activity extends BaseActivity {

    public static final String TAG = "CreateMasterPinCode01Activity";

    public ScanData scanData;
    /**
     * Lock to bind and clear, read from the "doorLockInfoData" extra. It is read only when a
     * "scanData" extra is present, so it can be null, and onCreate checks for that before binding.
     */
    public DeviceInfo doorLockInfo;
    public String lockUid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_create_master_pin_code01);

        readIntentExtras();
        setupViews();
        setTransparentStatusBar();
        setupHighlightedText();

        if(doorLockInfo != null){
            DoorLockManager mDoorLockManager = DoorLockManager.getInstance(getApplicationContext(), BaseApplication.getUniqueIdBase64());
            // This bind passes a null callback, so nothing is reported back from it. clearEkeys
            // binds again with its own callback when the clear starts.
            mDoorLockManager.bindDoorLock(doorLockInfo, null);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void setupViews() {

        TextView btnBack = findViewById(R.id.btn_back);
        // The back button does not leave the screen. It starts clearEkeys, and the screen closes
        // only when the API later replies "ok".
        btnBack.setOnClickListener(this::onClearClick);

        TextView tvTopTitle = findViewById(R.id.tv_top_title);
        applyFontToTextView(tvTopTitle);

        NeumorphButton btnIUnderstand = findViewById(R.id.btn_i_understand);
        applyFontToNeumorphButton(btnIUnderstand);

        btnIUnderstand.setOnTouchListener((v, event) -> onUnderstandTouch(btnIUnderstand, v, event));
        btnIUnderstand.setOnClickListener(this::onUnderstandClick);
    }

    private void onClearClick(View view) {
        clearEkeys();
    }

    private boolean onUnderstandTouch(NeumorphButton btn, View view, MotionEvent motionEvent) {
        final int colorGreen = getResources().getColor(R.color.evsaToGreen);
        final int colorDarkGreen = getResources().getColor(R.color.darkGreen);

        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                btn.setBackgroundColor(colorDarkGreen);
                btn.setShadowElevation(0f);
                break;
            case MotionEvent.ACTION_UP:
                btn.setBackgroundColor(colorGreen);
                btn.setShadowElevation(6f);
                break;
        }
        return false;
    }

    private void onUnderstandClick(View view){
        openCreatePinCode02();
    }

    public final void readIntentExtras() {
        // 전달 받은 값을 여기서 처리 합니다.
        final Intent intent = getIntent();
        if (intent != null && intent.getSerializableExtra("scanData") != null) {
            scanData = (ScanData) intent.getSerializableExtra("scanData");
            doorLockInfo = (DeviceInfo) intent.getSerializableExtra("doorLockInfoData");
            new StringBuilder().append("DoorLockRegister groupUid : ").append(doorLockInfo.getGroupUid());
            new StringBuilder().append("DoorLockRegister groupName : ").append(doorLockInfo.getGroupName());
        }
    }

    /**
     * Each bold target comes from string resources and must appear word for word in the TextView's
     * text, which must already be set.
     */
    public final void setupHighlightedText(){
        TextView textView1 = findViewById(R.id.tv_textView1);
        String extremely = getString(R.string.create_master_pin_code_msg01_extremely);
        boldText(textView1, extremely);

        TextView textView2 = findViewById(R.id.tv_textView2);
        String register = getString(R.string.create_master_pin_code_msg02_register);
        String factoryReset = getString(R.string.create_master_pin_code_msg02_factory_reset);
        boldTwoTexts(textView2, register, factoryReset);

        TextView textView3 = findViewById(R.id.tv_textView3);
        String not = getString(R.string.create_master_pin_code_msg03_not);
        boldText(textView3, not);
    }

    public final void boldText(TextView textView, String targetText) {
        String fullText = textView.getText().toString();
        // The target must occur in the text. Otherwise indexOf returns -1 and setSpan throws on
        // the negative start. Example: in "Do not share" with target "not", start is 3 and end is
        // 6, so exactly "not" becomes bold.
        int startIndex = fullText.indexOf(targetText);
        int endIndex = startIndex + targetText.length();
        SpannableString spannableText = new SpannableString(fullText);
        spannableText.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableText);
    }

    // 여러 단어를 bold 처리하는 함수
    public final void boldTwoTexts(TextView textView, String targetText1, String targetText2) {
        String fullText = textView.getText().toString();
        int startIndex1 = fullText.indexOf(targetText1);
        int endIndex1 = startIndex1 + targetText1.length();
        int startIndex2 = fullText.indexOf(targetText2);
        int endIndex2 = startIndex2 + targetText2.length();

        SpannableString spannableText = new SpannableString(fullText);

        spannableText.setSpan(new StyleSpan(Typeface.BOLD), startIndex1, endIndex1, SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableText.setSpan(new StyleSpan(Typeface.BOLD), startIndex2, endIndex2, SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(spannableText);
    }

    public final void openCreatePinCode02() {
        final Intent intent = new Intent(this, CreateMasterPinCode02Activity.class);
        intent.putExtra("scanData", scanData);
        // Passes both objects on unchanged. This screen stays open beneath the next one.
        intent.putExtra("doorLockInfoData", doorLockInfo);

        startActivity(intent);
    }

    public final void sendPinCode(String groupName){
        // Uses the handler from BaseActivity to try again after 1000 ms, with no limit on retries.
        // The progress dialog stays visible while it waits.
        if(!BaseApplication.isAnalyticsEnabled()){
            handler.postDelayed(() -> {
                sendPinCode(groupName);
            }, 1000);
            return;
        }

        // The string passed in goes straight to getDoorLockNotifications; both callers in this
        // class pass the bound lock's doorLockUid.
        DoorApiClient.getInstance(this).getDoorLockNotifications(groupName, new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                // The cast assumes the client delivers a SimpleResponse. A message other than "ok"
                // keeps the screen open, but the progress dialog is still dismissed.
                DoorLockUidMessages.SimpleResponse res = (DoorLockUidMessages.SimpleResponse) data;

                if(res.getMessage().equals("ok")){
                    finish();
                }
                onSendDone(CreateMasterPinCode01Activity.this);
            }

            @Override
            public void onFail(String message) {
                new StringBuilder().append("onFail :").append(message);
                onSendFailed(CreateMasterPinCode01Activity.this);
            }
        });
    }

    public static void onSendDone(CreateMasterPinCode01Activity activity) {
        activity.dismissProgressDialog();
    }

    public static void onSendFailed(CreateMasterPinCode01Activity activity) {
        activity.dismissProgressDialog();
    }

    public final void clearEkeys() {

        // Shown before binding and dismissed only by one of the static failure helpers or by the
        // API reply.
        showProgressDialog();
        DoorLockManager mDoorLockManager = DoorLockManager.getInstance(this, BaseApplication.getUniqueIdBase64());
        mDoorLockManager.bindDoorLock(doorLockInfo, new DoorLockCallback() {
            @Override
            public void onConnectionStateChange(String doorLockName, EConnectionState connectionState) {
                // In control mode, or when already connected, a reset is sent. Its outcome comes
                // back through onCommandResult as EKEY_CLEAR or through onFailure as DOOR_RESET.
                if (connectionState == EConnectionState.CONTROL_MODE || connectionState == EConnectionState.ALREADY_CONNECTED) {
                    mDoorLockManager.resetToFactory();
                } else if(connectionState == EConnectionState.REGISTRATION_MODE){
                    sendPinCodeTo(CreateMasterPinCode01Activity.this, getDoorLockInfo(CreateMasterPinCode01Activity.this).getDoorLockUid());
                } else if(connectionState == EConnectionState.CONNECTION_FAIL || connectionState == EConnectionState.DISCONNECTED){
                    onConnectionFailed(CreateMasterPinCode01Activity.this);
                }
            }

            @Override
            public void onStatusChanged(String s, DoorLockStatus doorLockStatus) {
                // A modern lock reports its link here (1 on each status report, with the change
                // flag when it has just connected; 2 when it already was): the reset goes once.
                if ((doorLockStatus.getConnectionStatus() == 1 && doorLockStatus.isChangeConnection()) || doorLockStatus.getConnectionStatus() == 2) {
                    mDoorLockManager.resetToFactory();
                }
            }

            @Override
            public void onCommandResult(String s, CommandResult commandResult) {
                // Only EKEY_CLEAR results are handled; results for other commands are ignored. The
                // cast on the next line assumes that this command's result is an ECommandResult.
                if (commandResult.getDoorCommand() == EDoorCommand.EKEY_CLEAR) {
                    if (((ECommandResult) commandResult.getResult()) == ECommandResult.SUCCESS) {
                        sendPinCodeTo(CreateMasterPinCode01Activity.this, getDoorLockInfo(CreateMasterPinCode01Activity.this).getDoorLockUid());
                    } else {
                        onClearFailed(CreateMasterPinCode01Activity.this);
                    }
                }
            }

            @Override
            public void onFailure(String doorLockUid, CommandType commandType, int errorCode, Object param) {
                // A modern lock reports its reset here; code 0 means it was reset.
                if (commandType == CommandType.DOOR_RESET) {
                    if (errorCode == 0) {
                        sendPinCodeTo(CreateMasterPinCode01Activity.this, getDoorLockInfo(CreateMasterPinCode01Activity.this).getDoorLockUid());
                    } else {
                        onClearFailed(CreateMasterPinCode01Activity.this);
                        // runOnUiThread lets the toast show even when this callback arrives off
                        // the main thread.
                        runOnUiThread(() -> InfoToast.showToast(CreateMasterPinCode01Activity.this, ToastIcon.WARRING, getString(R.string.register_undo_reset_fail)));
                    }
                }
            }

            @Override
            public void onDataReceived(String s, LockStatus lockStatus) {

            }

            @Override
            public void onDoorLockEvent(String s, DoorLockEvent doorLockEvent) {

            }
        });
    }

    /**
     * These static helpers take the activity explicitly. The anonymous callback calls them with
     * CreateMasterPinCode01Activity.this.
     */
    public static void onConnectionFailed(CreateMasterPinCode01Activity activity) {
        activity.dismissProgressDialog();
    }
    public static void onClearFailed(CreateMasterPinCode01Activity activity) {
        activity.dismissProgressDialog();
    }
    /**
     * Forwards the lock uid as sendPinCode's only argument.
     */
    public static void sendPinCodeTo(CreateMasterPinCode01Activity activity, String groupUid) {
        activity.sendPinCode(groupUid);
    }
    public static DeviceInfo getDoorLockInfo(CreateMasterPinCode01Activity activity) {
        return activity.doorLockInfo;
    }
}
