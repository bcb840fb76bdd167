/*
 * Guides the user through enrolling a fingerprint on a door lock slot, then records that slot on
 * the server. Tapping next binds the lock through the application's session manager. Once the
 * connection reports connected, it asks the lock to delete the PIN slot given by slotId. The
 * lock's SET_SLOT_BIO progress codes, delivered through the callback's onFailure, then drive a
 * series of on-screen steps, each restarting a 20-second countdown. A finish code sends the slot
 * number to the door API, and an ok status opens the completion screen, whose result is passed
 * back to this activity's caller.
 */
package com.evsato.evsato.invite.familyinvite;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.evsato.evsato.BaseActivity;
import com.evsato.evsato.BaseApplication;
import com.evsato.evsato.R;
import com.evsato.evsato.sdk.doorlock.cmd.CommandResult;
import com.evsato.evsato.sdk.doorlock.type.EConnectionState;

import androidx.annotation.NonNull;

import java.util.Locale;

import evsato.sdk.data.DoorLockEvent;
import evsato.sdk.data.DoorLockStatus;

import api.ApiCallback;
import api.DoorApiClient;
import app.doorlock3.DoorLockCallback;
import app.doorlock3.DoorLockManager;
import app.ui.enums.ToastIcon;
import app.ui.util.InfoToast;
import app.wifi.WifiCredential;
import command.CommandType;
import device.model.DeviceInfo;
import device.model.LockStatus;
import lock.ui.CredentialType;
import slot.BankCardResponse;

public class FamilyInviteFingerprintOverwriteActivity extends BaseActivity {

    private static final String TAG = FamilyInviteFingerprintOverwriteActivity.class.getSimpleName();

    private String lockName;
    private String inviteName;
    private String userUid;
    /**
     * Slot number from the launching intent, defaulting to 1; it is both the slot cleared on the
     * lock and, as a decimal string, the password value sent to the server.
     */
    private int slotId;
    private ConstraintLayout constraintLayout;
    private TextView question;
    private TextView message;
    private TextView countDownText;
    private LottieAnimationView animationView;
    /**
     * Holds only the latest timer; it stays null until the first step starts a countdown, which is
     * why cancelCountDown checks it.
     */
    private CountDownTimer countDownTimer;
    /**
     * Kept from readIntent so a cancel hands the launching intent back as result data; it is null
     * when the activity was started without one.
     */
    private Intent intent;
    private DeviceInfo doorLockInfo;
    /**
     * Passed through unchanged to the completion screen.
     */
    private WifiCredential profile;
    private Button nextButton;
    private TextView back;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_invite_fingerprint_overwrite);

        readIntent();
        initView();

        setTransparentStatusBar();
    }

    /**
     * Reads all launch extras once; a null intent returns early and leaves every field at its
     * default.
     */
    private void readIntent() {
        intent = getIntent();
        if (intent == null) {
            return;
        }
        slotId = intent.getIntExtra("slotId", 1);
        profile = (WifiCredential) intent.getSerializableExtra("profile");
        doorLockInfo = (DeviceInfo) intent.getSerializableExtra("doorLockInfoData");
        inviteName = intent.getStringExtra("inviteName");
        userUid = intent.getStringExtra("userUid");
        lockName = doorLockInfo.getModel();
    }

    /**
     * Builds the ready layout: an empty step label, the question text, an enabled next button, a
     * looping ready animation and a hidden countdown label. showReadyScreen and the timer's
     * onFinish restore this same state.
     */
    public void initView() {
        constraintLayout = findViewById(R.id.constraintLayout);
        back = findViewById(R.id.btn_back);
        back.setOnClickListener(this::onCancelClicked);

        TextView backTitle = findViewById(R.id.tv_top_title);
        applyFontToTextView(backTitle);

        question = findViewById(R.id.tv_question);
        question.setText("");
        message = findViewById(R.id.tv_message);
        message.setText(R.string.create_fingerprint_question);

        nextButton = findViewById(R.id.btn_next);
        applyFontToButton(nextButton);
        nextButton.setEnabled(true);
        nextButton.setOnClickListener(v -> onNextClicked(v));

        animationView = findViewById(R.id.animation_view);
        animationView.setAnimation(R.raw.finger_ready);
        animationView.loop(true);
        animationView.playAnimation();

        countDownText = findViewById(R.id.tv_count_down);
        countDownText.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onBackPressed() {

        // The countdown label is visible only while a step is timing out, so back is ignored then.
        // During the wait step the label is hidden, so back works there even though a timer is
        // running.
        if (countDownText.getVisibility() == View.VISIBLE) {
            return; //Do not back button when on action
        }

        super.onBackPressed();
    }

    /**
     * Returns RESULT_CANCELED with the stored launching intent, which may be null, as the result
     * data.
     */
    private void onCancelClicked(View view) {
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    /**
     * The progress dialog stays up until the connection callback reports a failing status or the
     * lock sends progress code 0x00.
     */
    private void onNextClicked(View v) {
        showProgressDialog();
        startFingerprintEnrollment();
    }

    /**
     * Every request code is handled the same way: whatever the completion screen returns is handed
     * straight to this activity's caller, and this screen closes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @NonNull Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        setResult(resultCode, data);
        finish();
    }

    /**
     * Lock and API callbacks may arrive off the main thread, so the snackbar itself is posted to
     * the UI thread.
     */
    private void showSnackbar(ToastIcon icon, String message) {
        View view = findViewById(R.id.layout_coordinator);

        runOnUiThread(() -> showFeedback(view, icon, message));
    }

    private void showFeedback(View view, ToastIcon icon, String message) {
        InfoToast.showSnackbar(FamilyInviteFingerprintOverwriteActivity .this, view, icon, message);
    }

    private void startCountDownOnUiThread() {
        runOnUiThread(this::showCountDownScreen);
    }

    /**
     * Cancelling leaves the field pointing at the stopped timer, so calling this again does
     * nothing further.
     */
    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Starts a fresh 20-second timer that ticks every second. Each tick renders minutes and
     * seconds; for example, 19000 ms left gives sec 19 and min 0, shown as 00:19. Callers cancel
     * the previous timer first, because an older timer's onFinish would otherwise reset the layout
     * in the middle of a later step.
     */
    private void showCountDownScreen() {

        countDownText.setVisibility(View.VISIBLE);
        countDownText.setText("00:20");
        countDownTimer = new CountDownTimer(20000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                long sec = (millisUntilFinished / 1000) % 60;
                long min = (millisUntilFinished / (1000 * 60)) % 60;
                String countDown = String.format(Locale.getDefault(),"%02d:%02d", min, sec);
                countDownText.setText(countDown);
            }

            @Override
            public void onFinish() {
                constraintLayout.setBackgroundResource(R.color.ghostWhite);
                back.setVisibility(View.VISIBLE);
                nextButton.setVisibility(View.VISIBLE);

                question.setText("");
                message.setText(R.string.create_fingerprint_question);
                countDownText.setVisibility(View.INVISIBLE);

                animationView = findViewById(R.id.animation_view);
                animationView.setAnimation(R.raw.finger_ready);
                animationView.loop(true);
                animationView.playAnimation();
            }
        }.start();
    }

    /**
     * Waits for BaseApplication.isAnalyticsEnabled() by re-posting itself on the inherited handler
     * once a second, with no limit on attempts. It then sends the slot number as the password for
     * userUid on this lock.
     */
    private void updateSlotData() {
        if (!BaseApplication.isAnalyticsEnabled()) {
            handler.postDelayed(this::updateSlotData, 1000);
            return;
        }

        String password = String.valueOf(slotId);
        DoorApiClient.getInstance(this).updateDoorLockPassword(doorLockInfo.getDoorLockUid(), password, userUid, new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                BankCardResponse.SlotUpdateData updateData = (BankCardResponse.SlotUpdateData) response;
                // The completion screen opens only on an "ok" status; any other status, or a
                // failure, shows a message and returns to the ready layout.
                if (updateData.getStatus().equals("ok")) {
                    startCompleteActivity();
                } else {
                    onSlotUpdateFailed(updateData.getStatus());
                }
            }

            @Override
            public void onFailure(String failMessage) {
                onSlotUpdateFailed(failMessage);
            }
        });
    }

    /**
     * A null message skips the snackbar but still returns to the ready layout on the UI thread.
     */
    private void onSlotUpdateFailed(String failMessage) {
        if (failMessage != null) {
            displayMessage(ToastIcon.EYES, failMessage);
        }
        runOnUiThread(this::showReadyScreen);
    }

    /**
     * The local intent shadows the field. The request code is the fingerprint credential code, and
     * whatever comes back ends in onActivityResult.
     */
    private void startCompleteActivity() {
        Intent intent = new Intent(this, FamilyInviteFingerprintOverwriteCompleteActivity.class);
        intent.putExtra("doorLockInfoData", doorLockInfo);
        intent.putExtra("profile", profile);
        intent.putExtra("slotId", slotId);
        intent.putExtra("userUid", userUid);
        startActivityForResult(intent, CredentialType.FINGERPRINT.getCode());
    }

    /**
     * Only onStatusChanged and onFailure act; the other callbacks are empty. The captured session
     * manager is the one the status handler uses to clear the slot.
     */
    private void startFingerprintEnrollment() {
        DoorLockManager sessionManager = BaseApplication.getSessionManager();
        sessionManager.bindDoorLock(doorLockInfo, new DoorLockCallback() {
            @Override
            public void onCommandResult(String s, CommandResult commandResult) {

            }

            @Override
            public void onDoorLockEvent(String s, DoorLockEvent doorLockEvent) {

            }

            @Override
            public void onConnectionStateChange(String s, EConnectionState eConnectionState) {

            }

            @Override
            public void onDataReceived(String doorLockUid, LockStatus lockStatus) {}

            @Override
            public void onStatusChanged(String doorLockUid, DoorLockStatus doorLockStatus) {
                // A status of -1 reports a lost Bluetooth link. Both 1 and 2 clear the PIN slot
                // for slotId, and any other value only closes the progress dialog. The reconnect
                // message appears only for 1, and only when the status flags a changed connection.
                int connectionStatus = doorLockStatus.getConnectionStatus();
                switch (connectionStatus) {
                    case -1:
                        displayMessage(ToastIcon.BLUETOOTH_RED, getString(R.string.Bluetooth_connection_lost));
                        dismissAfterError();
                        break;
                    case 2:
                        sessionManager.deletePinSlot(slotId);
                        break;
                    case 1:
                        if (doorLockStatus.isChangeConnection()) {
                            displayMessage(ToastIcon.BLUETOOTH_BLUE, getString(R.string.You_are_back_bluetooth_is_connected));
                        }
                        sessionManager.deletePinSlot(slotId);
                        break;
                    default:
                        dismissAfterError();
                }
            }

            @Override
            public void onFailure(String doorLockUid, CommandType command, int bleResult, Object object) {
                // Enrollment progress arrives through this callback with command SET_SLOT_BIO;
                // other commands are ignored. The object carries the total step count used in the
                // step labels, and a null object drops the report.
                switch (command) {
                    case SET_SLOT_BIO:
                        if (object == null) {
                            return;
                        }
                        int mStep = (int) object;
                        // Only code 0x00 closes the progress dialog, and codes not listed below
                        // change nothing.
                        if(bleResult == 0x00) {
                            //Start Processing
                            dismissAfterFailure();
                            runOnUiThread(() -> showStepOne(mStep));

                        }else if(bleResult == 0x01) {
                            //Press Again
                            displayMessage(ToastIcon.CHECK_OK, getString(R.string.create_fingerprint_guide_01_good));
                            runOnUiThread(() -> showStepTwo(mStep));

                        }else if(bleResult == 0x02) {
                            //Press Again
                            displayMessage(ToastIcon.CHECK_OK, getString(R.string.create_fingerprint_guide_03_nice_last_one));
                            runOnUiThread(() -> showStepThree(mStep));

                        }else if(bleResult == 0x03) {
                            runOnUiThread(() -> showWaitStep());

                        }else if(bleResult == 0x30){
                            //Enrollment finished: store the slot on the server
                            stopCountDownFromCallback();
                            retryUpdateSlot();

                        }else if(bleResult == 0x10 || bleResult == 0x11 || bleResult == 0x12) {
                            // Codes 0x10, 0x11 and 0x12 all mean the print was not read, and the
                            // user restarts from the ready layout.
                            displayMessage(ToastIcon.EYES, getString(R.string.couldnt_detect_your_fingerprint));
                            runOnUiThread(() -> showReadyScreen());
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Unlike the timer's onFinish, which otherwise sets the same state, this also cancels any
     * running countdown. Both undo what the step screens change, including showing back and next
     * again.
     */
    private void showReadyScreen() {
        stopCountDownFromCallback();

        constraintLayout.setBackgroundResource(R.color.ghostWhite);
        back.setVisibility(View.VISIBLE);
        nextButton.setVisibility(View.VISIBLE);
        question.setText("");
        message.setText(R.string.create_fingerprint_question);
        countDownText.setVisibility(View.INVISIBLE);
        animationView = findViewById(R.id.animation_view);
        animationView.setAnimation(R.raw.finger_ready);
        animationView.loop(true);
        animationView.playAnimation();
    }

    /**
     * Each step cancels the old timer before starting a new one, so every press gets a full 20
     * seconds. The label shows the current step over mStep; for example, mStep 3 gives 1/3. Only
     * step one hides back and next, and later steps leave them hidden.
     */
    private void showStepOne(int mStep) {
        stopCountDownFromCallback();
        beginCountDown();
        back.setVisibility(View.INVISIBLE);
        nextButton.setVisibility(View.INVISIBLE);
        constraintLayout.setBackgroundResource(R.color.transparent);

        String slot = String.format(Locale.getDefault(),"%d/%d", 1, mStep);
        question.setText(slot);
        message.setText(R.string.create_fingerprint_guide_01);

        animationView = findViewById(R.id.animation_view);
        animationView.setAnimation(R.raw.finger_ready);
        animationView.loop(true);
        animationView.playAnimation();
    }

    private void showStepTwo(int mStep) {
        stopCountDownFromCallback();
        beginCountDown();
        constraintLayout.setBackgroundResource(R.color.transparent);
        String slot = String.format(Locale.getDefault(),"%d/%d", 2, mStep);
        question.setText(slot);
        message.setText(R.string.create_fingerprint_guide_02);

        animationView = findViewById(R.id.animation_view);
        animationView.setAnimation(R.raw.finger_step1);
        animationView.loop(true);
        animationView.playAnimation();
    }

    private void showStepThree(int mStep) {
        stopCountDownFromCallback();
        beginCountDown();
        constraintLayout.setBackgroundResource(R.color.transparent);

        String slot = String.format(Locale.getDefault(),"%d/%d", 3, mStep);
        question.setText(slot);
        message.setText(R.string.create_fingerprint_guide_04);

        animationView = findViewById(R.id.animation_view);
        animationView.setAnimation(R.raw.finger_step2);
        animationView.loop(true);
        animationView.playAnimation();
    }

    /**
     * This already runs on the UI thread, so beginCountDown shows the countdown at once and the
     * next line hides it again, leaving the timer running with its label hidden.
     */
    private void showWaitStep() {
        stopCountDownFromCallback();
        beginCountDown();
        countDownText.setVisibility(View.INVISIBLE);

        constraintLayout.setBackgroundResource(R.color.transparent);
        question.setText("");
        message.setText(R.string.create_fingerprint_guide_wait);

        animationView = findViewById(R.id.animation_view);
        animationView.setAnimation(R.raw.finger_step3);
        animationView.loop(true);
        animationView.playAnimation();
    }

    private void stopCountDownFromCallback() {
        cancelCountDown();
    }

    private void beginCountDown() {
        startCountDownOnUiThread();
    }

    private void displayMessage(ToastIcon icon, String message) {
        showSnackbar(icon, message);
    }

    /**
     * Both dismiss helpers only close the progress dialog and leave the current layout in place.
     */
    private void dismissAfterError() {
        dismissProgressDialog();
    }

    private void dismissAfterFailure() {
        dismissProgressDialog();
    }

    /**
     * Makes one call to updateSlotData; any repeating happens there while it waits for analytics.
     */
    private void retryUpdateSlot(){
        updateSlotData();
    }
}
