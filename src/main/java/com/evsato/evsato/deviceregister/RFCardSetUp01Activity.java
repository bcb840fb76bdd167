/*
 * Runs the first RF card registration screen as a two-page pager, with an intro page and a scan
 * page. Moving to the scan page binds the stored door lock through the session manager, and the
 * lock's status callback asks for the card read on the current slot. SET_SLOT_RF_ID results then
 * drive the screen: a ready code starts a 20-second countdown, success cancels it and opens the
 * second setup screen, and a failure or the countdown ending sends the pager back to the intro
 * page. Mode, slot, profile, scan data and door lock info come in through the intent and are
 * forwarded to whichever screen follows.
 */
package com.evsato.evsato.deviceregister;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.evsato.evsato.BaseActivity;
import com.evsato.evsato.BaseApplication;
import com.evsato.evsato.R;
import com.evsato.evsato.sdk.doorlock.cmd.CommandResult;
import com.evsato.evsato.sdk.doorlock.type.EConnectionState;

import java.util.Locale;

import evsato.sdk.callback.RFIdResultCallback;
import evsato.sdk.data.DoorLockEvent;
import evsato.sdk.data.DoorLockStatus;

import app.ui.enums.ToastIcon;

import app.ui.util.InfoToast;

import app.wifi.WifiCredential;

import fragment.RFCardIntroFragment;
import fragment.RFCardScanFragment;

import soup.neumorphism.NeumorphButton;

import app.jalretec.TabPagerAdapter;

import app.doorlock3.DoorLockCallback;
import app.doorlock3.DoorLockManager;

import command.CommandType;

import scan.ScanData;

import device.model.DeviceInfo;
import device.model.LockStatus;

public class RFCardSetUp01Activity extends BaseActivity {

    public static final String TAG = "RFCardSetUp01Activity";
    /**
     * Page indices of the pager. setupPager adds the intro fragment first and the scan fragment
     * second, so these values must follow that order.
     */
    public final int stepIntro = 0;
    public final int stepScan = 1;
    public TextView backButton;
    public TextView skipButton;
    public TextView messageText;
    public ViewPager stepPager;

    public ImageView illustrationView;
    public NeumorphButton nextButton;
    public TextView countDownText;

    /**
     * Holds the Mode extra, or null when it is absent. The value "UserSetting" replaces the skip
     * link with a cancel button.
     */
    public String mode;
    public WifiCredential profile;
    /**
     * Created only once the lock reports it is ready for a card, so it stays null until then.
     */
    public CountDownTimer countDownTimer;
    public DeviceInfo doorLockInfo;
    public ScanData scanData;
    /**
     * The slot the card is registered into. It is replaced by the slotId extra, which also
     * defaults to 1.
     */
    public int slotId = 1;
    public TabPagerAdapter stepAdapter;
    public RFCardIntroFragment introFragment;
    public RFCardScanFragment scanFragment;

    private void onBackClick(View v) {
        this.finish();
    }

    private void onSkipClick(View v) {

        goToFingerprintSetUp();
    }

    /**
     * Shows a pressed look on ACTION_DOWN and restores it on ACTION_UP. Returning false leaves the
     * event unconsumed, so the click listener still fires.
     */
    private boolean onNextTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                nextButton.setBackgroundColor(getResources().getColor(R.color.darkGreen));
                nextButton.setShadowElevation(0);
                break;
            }
            case MotionEvent.ACTION_UP: {
                nextButton.setBackgroundColor(getResources().getColor(R.color.evsaToGreen));
                nextButton.setShadowElevation(6);
                break;
            }
        }
        return false;
    }

    /**
     * Advances the pager one page, and onPageSelected then runs updateStepView for the new page.
     * After updateStepView shows the intro page, onNextStepClick replaces this listener and has
     * the same effect.
     */
    private void onNextClick(View v) {
        stepPager.setCurrentItem(stepPager.getCurrentItem() + 1);
    }

    private void onNextStepClick(View v) {
        stepPager.setCurrentItem(stepPager.getCurrentItem() + 1);
    }

    private void onCancelClick(View v) {
        this.finish();
    }

    private void showSnackMessage(View view, ToastIcon toastIcon, String message) {
        InfoToast.showSnackbar(this, view, toastIcon, message);
    }

    private void startCountDownTimer() {
        countDownText.setVisibility(View.VISIBLE);
        countDownText.setText("00:20");
        // Counts down 20 seconds with one tick per second. For example, 15000 ms left gives min 0
        // and sec 15, which is shown as 00:15.
        countDownTimer = new CountDownTimer(20000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long hour = millisUntilFinished / (60 * 60 * 1000);
                long ms = millisUntilFinished - hour;
                long min = ms / (60 * 1000);
                ms = ms % (60 * 1000);
                long sec = ms / 1000;

                String strTime = String.format(Locale.getDefault(), "%02d:%02d", min, sec);

                countDownText.setText(strTime);
            }

            // Stepping the pager back fires onPageSelected, so updateStepView restores the intro
            // page's text and buttons.
            @Override
            public void onFinish() {
                //시간이 지나면 이전 화면으로 되돌아갑니다.
                stepPager.setCurrentItem(stepPager.getCurrentItem() - 1);
            }
        }.start();
    }

    /**
     * Does nothing while no countdown has been created.
     */
    public final void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void bindViews() {

        backButton = findViewById(R.id.btn_back);
        backButton.setOnClickListener(this::onBackClick);
        messageText = findViewById(R.id.tv_rf_card_setup_msg);


        skipButton = findViewById(R.id.tv_skip_for_now);
        skipButton.setOnClickListener(this::onSkipClick);


        // Needs mode to be read already, which is why onCreate reads the intent extras before
        // binding views. In UserSetting mode the back button reads as cancel and the skip link is
        // removed.
        if (mode != null && mode.equals("UserSetting")) {
            backButton.setText(R.string.cancel);
            backButton.setVisibility(View.VISIBLE);
            skipButton.setVisibility(View.GONE);
        }

        applyFontToTextView(findViewById(R.id.tv_top_title));

        nextButton = findViewById(R.id.btn_next);
        applyFontToNeumorphButton(nextButton);
        nextButton.setOnTouchListener(this::onNextTouch);
        nextButton.setOnClickListener(this::onNextClick);


        countDownText = findViewById(R.id.tv_count_down);
        // Stays hidden until the lock reports it is ready for a card.
        countDownText.setVisibility(View.INVISIBLE);
    }

    /**
     * Greys out the button and flattens its shadow. applyEnabledStyle sets the same five
     * properties back to their enabled values.
     */
    public final void applyDisabledStyle(NeumorphButton button) {

        button.setBackgroundColor(getResources().getColor(R.color.middleGray80));
        button.setShadowColorDark(getResources().getColor(R.color.backgroundFair));
        button.setShadowColorLight(getResources().getColor(R.color.backgroundFair));
        button.setTextColor(getResources().getColor(R.color.middleGray));
        button.setShadowElevation(0);
    }

    public final void applyEnabledStyle(NeumorphButton button) {

        button.setBackgroundColor(getResources().getColor(R.color.evsaToGreen));
        button.setShadowColorDark(getResources().getColor(R.color.buttonshadow));
        button.setShadowColorLight(getResources().getColor(R.color.ghostWhite));
        button.setTextColor(getResources().getColor(R.color.ghostWhite));
        button.setShadowElevation(6);

    }

    /**
     * Used by the skip link. finish() removes this screen, so pressing back from fingerprint setup
     * does not come back here.
     */
    public final void goToFingerprintSetUp() {

        Intent intent = new Intent(this, FingerprintSetUp01Activity.class);
        intent.putExtra("scanData", scanData);
        intent.putExtra("doorLockInfoData", doorLockInfo);
        intent.putExtra("Mode", mode);
        intent.putExtra("slotId", slotId);
        intent.putExtra("profile", profile);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rfcard_set_up01);

        // readIntentExtras runs second, so its doorLockInfo value replaces the one read here. Both
        // must run before bindViews, which checks mode.
        readScanExtras();
        readIntentExtras();

        bindViews();
        setTransparentStatusBar();
        // The pager comes last because its page-change listener calls updateStepView, which needs
        // the views bound above.
        setupPager();
    }

    /**
     * Forwards the same five extras as goToFingerprintSetUp and finishes this screen.
     */
    public final void goToRfCardSetUp02() {
        Intent intent = new Intent(this, RFCardSetUp02Activity.class);
        intent.putExtra("scanData", scanData);
        intent.putExtra("doorLockInfoData", doorLockInfo);
        intent.putExtra("Mode", mode);

        intent.putExtra("slotId", slotId);
        intent.putExtra("profile", profile);
        startActivity(intent);
        finish();
    }

    /**
     * Called each time the scan page is selected. The callback below acts on results only while
     * that page is showing.
     */
    public final void subscribeDoorLockEvents() {
        DoorLockManager doorLockManager = BaseApplication.getSessionManager();

        doorLockManager.bindDoorLock(doorLockInfo, new DoorLockCallback() {

            @Override
            public void onFailure(String doorLockUid, CommandType commandType, int errorCode, Object object) {
                // Results that arrive after the pager has left the scan page (index 1) are
                // ignored.
                if (stepPager.getCurrentItem() != 1) {
                    return;
                }
                switch (commandType) {
                    case SET_SLOT_RF_ID: {
                        // A ready code means the lock is waiting for a card, so the countdown
                        // starts and the progress dialog closes. The checks below still run but
                        // skip this code.
                        if (errorCode == RFIdResultCallback.RF_ID_REGISTER_READY) {

                            startCountDownOnUi();
                            dismissProgressDialog();
                        }

                        // Success cancels the countdown first, so its onFinish cannot move the
                        // pager after this screen has moved on.
                        if (errorCode == RFIdResultCallback.RF_ID_REGISTER_SUCCESS) {
                            cancelCountDown();
                            goToRfCardSetUp02();
                        } else if (errorCode == RFIdResultCallback.RF_ID_REGISTER_FAIL_NOT_SUPPORTED || errorCode == RFIdResultCallback.RF_ID_REGISTER_FAIL_OVERLAP || errorCode == RFIdResultCallback.RF_ID_REGISTER_FAIL_TIMEOUT) {


                            // An already-registered card gets its own message. The unsupported and
                            // timeout codes share the couldn't-detect message.
                            if (errorCode == RFIdResultCallback.RF_ID_REGISTER_FAIL_OVERLAP) {
                                showStatusMessage(ToastIcon.EYES, getString(R.string.this_rf_card_is_already_registered));

                            } else {
                                showStatusMessage(ToastIcon.EYES, getString(R.string.couldnt_detect_your_card));
                            }

                            // Goes back to the intro page on the UI thread so the user can try
                            // again.
                            runOnUiThread(() -> resetToPreviousStep());
                        }

                        // Any code other than ready, including ones not handled above, re-enables
                        // the next button and closes the progress dialog.
                        if (errorCode != RFIdResultCallback.RF_ID_REGISTER_READY) {
                            runOnUiThread(() -> {
                                nextButton.setEnabled(true);
                                applyEnabledStyle(nextButton);
                                dismissProgressDialog();
                            });
                        }

                        break;
                    }
                }
            }

            @Override
            public void onConnectionStateChange(String s, EConnectionState eConnectionState) {

            }

            @Override
            public void onCommandResult(String s, CommandResult commandResult) {

            }

            // With the pager on page 1, both the direct updateStepView call and the one fired
            // through onPageSelected by setCurrentItem target page 0.
            private void resetToPreviousStep() {
                cancelCountDown();
                updateStepView(stepPager.getCurrentItem() - 1);
                stepPager.setCurrentItem(stepPager.getCurrentItem() - 1);
            }

            @Override
            public void onStatusChanged(String doorLockUid, DoorLockStatus status) {
                // Status 1 and 2 both send deleteFingerprint (the card read) for the current slot,
                // once per connection: status 1 only when the connection has just changed, where
                // it also announces the reconnect. -1 reports the lost connection.
                switch (status.getConnectionStatus()) {
                    case 1: {
                        if (status.isChangeConnection()) {
                            showStatusMessage(ToastIcon.BLUETOOTH_BLUE, getString(R.string.You_are_back_bluetooth_is_connected));
                            doorLockManager.deleteFingerprint(slotId);
                        }
                        break;
                    }
                    case 2: {
                        doorLockManager.deleteFingerprint(slotId);
                        break;
                    }
                    case -1: {
                        showStatusMessage(ToastIcon.BLUETOOTH_RED, getString(R.string.Bluetooth_connection_lost));
                        dismissProgressDialog();
                        break;
                    }
                    // Any other connection status only closes the progress dialog.
                    default: {
                        dismissProgressDialog();
                    }
                }
            }

            @Override
            public void onDoorLockEvent(String s, DoorLockEvent doorLockEvent) {

            }

            @Override
            public void onDataReceived(String doorLockUid, LockStatus lockStatus) {
            }
        });


    }


    /**
     * Returns early when there is no scanData extra, leaving scanData null. When scanData is
     * present, doorLockInfoData is expected too, because it is dereferenced below.
     */
    public final void readScanExtras() {

        Intent intent = getIntent();
        if (intent == null || intent.getSerializableExtra("scanData") == null) {
            return;
        }

        scanData = (ScanData) intent.getSerializableExtra("scanData");
        doorLockInfo = (DeviceInfo) intent.getSerializableExtra("doorLockInfoData");

        new StringBuilder().append("DoorLockRegister groupUid : ").append(doorLockInfo.getGroupUid());
        new StringBuilder().append("DoorLockRegister groupName : ").append(doorLockInfo.getGroupName());
    }

    /**
     * When their extras are missing, slotId falls back to 1 and mode, profile and doorLockInfo
     * become null.
     */
    public final void readIntentExtras() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        mode = intent.getStringExtra("Mode");
        slotId = intent.getIntExtra("slotId", 1);
        profile = (WifiCredential) intent.getSerializableExtra("profile");
        doorLockInfo = (DeviceInfo) intent.getSerializableExtra("doorLockInfoData");
    }

    /**
     * Sets the shared message and buttons for the page at displayIndex. Any other index changes
     * nothing. It runs from onPageSelected and from the failure path.
     */
    public final void updateStepView(int displayIndex) {

        new StringBuilder().append("setStepImg : ").append(displayIndex);
        switch (displayIndex) {
            case stepIntro: {
                messageText.setText(getString(R.string.create_rf_card_guide_description_01));
                nextButton.setText(getText(R.string.next));
                // From here on the next button uses onNextStepClick, which advances the pager in
                // the same way as onNextClick.
                nextButton.setOnClickListener(this::onNextStepClick);

                nextButton.setVisibility(View.VISIBLE);
                if (mode != null && mode.equals("UserSetting")) {
                    backButton.setText(getString(R.string.cancel));
                    backButton.setOnClickListener(this::onCancelClick);

                    backButton.setVisibility(View.VISIBLE);

                    skipButton.setVisibility(View.INVISIBLE);
                } else {
                    backButton.setText(getString(R.string.back));
                    backButton.setVisibility(View.INVISIBLE);
                    skipButton.setVisibility(View.VISIBLE);
                }

                countDownText.setVisibility(View.INVISIBLE);
            }
            break;

            // All navigation is hidden while scanning. The door lock subscription made here
            // decides when the user can leave the page.
            case stepScan: {
                messageText.setText(getString(R.string.create_rf_card_guide_description_02));
                nextButton.setVisibility(View.INVISIBLE);
                backButton.setVisibility(View.INVISIBLE);
                skipButton.setVisibility(View.INVISIBLE);
                subscribeDoorLockEvents();
            }
            break;
        }
    }


    /**
     * The page-change listener runs updateStepView on every page change, whichever way the change
     * is made, so the shared views always match the current page.
     */
    public final void setupPager() {

        stepPager = findViewById(R.id.pager_view);
        stepAdapter = new TabPagerAdapter(getSupportFragmentManager());
        stepAdapter.clearFragments();
        stepPager.setAdapter(stepAdapter);
        stepPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageSelected(int i) {
                updateStepView(i);
            }
        });

        introFragment = new RFCardIntroFragment();
        scanFragment = new RFCardScanFragment();

        stepAdapter.addFragment(introFragment);
        stepAdapter.addFragment(scanFragment);
        stepAdapter.notifyDataSetChanged();

    }

    /**
     * Posts the snackbar to the UI thread so that door lock callbacks can call this from whatever
     * thread they run on.
     */
    public final void showStatusMessage(ToastIcon toastIcon, String message) {
        View rootView = findViewById(R.id.layout_coordinator);
        runOnUiThread(() -> showSnackMessage(rootView, toastIcon, message));
    }

    /**
     * Creates and starts the timer on the UI thread so that its ticks can update countDownText.
     */
    public final void startCountDownOnUi() {

        runOnUiThread(this::startCountDownTimer);
    }

}
