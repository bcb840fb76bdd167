/*
 * Runs a two-page guide that registers an RF card to a door lock slot for a family invite and
 * saves it on the server. Selecting a page calls setStepImg, which sets up the views for that
 * page; selecting the second page binds the door lock with a callback. The lock reports progress
 * through that callback's onFailure with SET_SLOT_RF_ID codes. A ready code starts a 20-second
 * countdown, and a success code cancels it, updates the slot on the server and opens the
 * completion screen. That screen's result is passed back to this activity's caller, and the card
 * failure codes show a snackbar and step back to the first page.
 */
package com.evsato.evsato.invite.familyinvite;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.evsato.evsato.BaseActivity;
import com.evsato.evsato.BaseApplication;
import com.evsato.evsato.R;
import com.evsato.evsato.sdk.doorlock.cmd.CommandResult;
import com.evsato.evsato.sdk.doorlock.type.EConnectionState;

import androidx.annotation.NonNull;

import java.util.Locale;

import evsato.sdk.callback.RFIdResultCallback;
import evsato.sdk.data.DoorLockEvent;
import evsato.sdk.data.DoorLockStatus;

import api.ApiCallback;
import api.DoorApiClient;

import app.jalretec.TabPagerAdapter;
import app.doorlock3.DoorLockCallback;
import app.doorlock3.DoorLockManager;
import app.ui.enums.ToastIcon;
import app.ui.util.InfoToast;
import app.wifi.WifiCredential;

import device.model.DeviceInfo;
import device.model.LockStatus;

import lock.ui.CredentialType;

import guide.PageOneFragment;
import guide.PageTwoFragment;

import slot.BankCardResponse.SlotUpdateData;

import soup.neumorphism.NeumorphButton;

import command.CommandType;

public class FamilyInviteRfOverwriteSetActivity extends BaseActivity {
    public static final String TAG = FamilyInviteRfOverwriteSetActivity.class.getSimpleName();
    private DeviceInfo doorLockInfo;
    /**
     * Read from the "slotId" extra, defaulting to 1. It is sent to the server as the key id,
     * passed to deleteFingerprint and forwarded to the completion screen.
     */
    private int slotId;
    private ConstraintLayout rootLayout;

    private TabPagerAdapter pagerAdapter;
    private PageOneFragment pageOne;
    private PageTwoFragment pageTwo;
    private ViewPager pager;
    private NeumorphButton nextButton;
    private TextView guideMessage;
    private TextView countDownText;
    private TextView backButton;
    /**
     * Stays null until the first countdown starts, which is why cancelCountDown checks for null.
     */
    private CountDownTimer countDownTimer;
    /**
     * Pager positions of the two guide pages, 0 and 1, which setStepImg compares against.
     */
    private final int firstStepIndex = 0;
    private final int secondStepIndex = firstStepIndex + 1;
    private WifiCredential profile;
    /**
     * The launching intent is kept so onCancelClicked can hand it back as result data.
     */
    private Intent intent;
    private String inviteName;
    private String lockName;
    private String userUid;

    @SuppressLint("ClickableViewAccessibility")
    private void bindViews() {
        rootLayout = findViewById(R.id.constraintLayout);
        TextView topTitle = findViewById(R.id.tv_top_title);
        applyFontToTextView(topTitle);

        backButton = findViewById(R.id.btn_back);
        backButton.setOnClickListener(this::onBackClicked);
        guideMessage = findViewById(R.id.tv_rf_card_setup_msg);

        // setOnClickListener replaces the listener set a few lines above, so clicks on the back
        // button end up calling onCancelClicked.
        backButton = findViewById(R.id.btn_back);
        backButton.setOnClickListener(this::onCancelClicked);

        nextButton = findViewById(R.id.btn_next);
        applyFontToNeumorphButton(nextButton);
        // The touch listener only restyles the button and returns false, so the click listener
        // below still fires.
        nextButton.setOnTouchListener(this::onNextTouched);
        nextButton.setOnClickListener(this::onNextClicked);

        countDownText = findViewById(R.id.tv_count_down);
        countDownText.setVisibility(View.INVISIBLE);
    }
    private void onBackClicked(View v) {
        finish();
    }
    private void onCancelClicked(View v) {
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    /**
     * A press darkens and flattens the button, and a release restores the green colour with
     * elevation 6. Returning false leaves the event unconsumed, so the click still happens.
     */
    private boolean onNextTouched(View v, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                nextButton.setBackgroundColor(getResources().getColor(R.color.darkGreen));
                nextButton.setShadowElevation(0);
                break;

            case MotionEvent.ACTION_UP:
                nextButton.setBackgroundColor(getResources().getColor(R.color.evsaToGreen));
                nextButton.setShadowElevation(6);
                break;
        }
        return false;
    }
    /**
     * Grey fill, flat shadows and grey text make the button look disabled. It is the reverse of
     * applyActiveButtonStyle below.
     */
    private void applyInactiveButtonStyle(NeumorphButton neumorphButton) {
        neumorphButton.setBackgroundColor(getResources().getColor(R.color.middleGray80));
        neumorphButton.setShadowColorDark(getResources().getColor(R.color.backgroundFair));
        neumorphButton.setShadowColorLight(getResources().getColor(R.color.backgroundFair));
        neumorphButton.setTextColor(getResources().getColor(R.color.middleGray));
        neumorphButton.setShadowElevation(0);
    }
    private void applyActiveButtonStyle(NeumorphButton neumorphButton) {
        neumorphButton.setBackgroundColor(getResources().getColor(R.color.evsaToGreen));
        neumorphButton.setShadowColorDark(getResources().getColor(R.color.buttonshadow));
        neumorphButton.setShadowColorLight(getResources().getColor(R.color.ghostWhite));
        neumorphButton.setTextColor(getResources().getColor(R.color.ghostWhite));
        neumorphButton.setShadowElevation(6);
    }
    /**
     * Moving the pager triggers onPageSelected, which calls setStepImg for the new page.
     */
    private void onNextClicked(View v) {
        pager.setCurrentItem(pager.getCurrentItem() + 1);
    }
    /**
     * Installed by setStepImg when the first page is shown. It advances the pager exactly as
     * onNextClicked does.
     */
    private void onStepNextClicked(View v) {
        pager.setCurrentItem(pager.getCurrentItem() + 1);
    }


    /**
     * The snackbar is posted to the UI thread, so this can be called from the door lock callbacks
     * as well as from UI code.
     */
    private void displayStatusMessage(ToastIcon icon, String description) {
        View layoutView = findViewById(R.id.layout_coordinator);
        runOnUiThread(() -> showStatusOnUiThread(layoutView, icon, description));

    }

    private void showStatusOnUiThread(View layoutView, ToastIcon icon, String description) {
        InfoToast.showSnackbar(this, layoutView, icon, description);
    }

    /**
     * Runs for 20 seconds and ticks once per second, starting from the "00:20" text shown before
     * the first tick.
     */
    private void startCountDown() {
        countDownText.setVisibility(View.VISIBLE);
        countDownText.setText("00:20");
        countDownTimer = new CountDownTimer(20000, 1000) {
            public void onTick(long millisUntilFinished) {
                // For times under one hour, millisUntilFinished / 3600000 is 0, so the subtraction
                // has no effect. For example, 14999 ms gives sec = 14999 % 60000 / 1000 = 14.
                long sec = (millisUntilFinished - (millisUntilFinished / 3600000))
                        % 60000 / 1000;

                // With the same 14999 ms, min = 14999 / 60000 = 0, so the text reads "00:14".
                long min = (millisUntilFinished - (millisUntilFinished / 3600000))
                        / 60000;

                String time = String.format(Locale.getDefault(), "%02d:%02d", min, sec);
                countDownText.setText(time);
            }
            public void onFinish() {
                // When time runs out, the pager moves back one page. onPageSelected then restores
                // the first-page views and hides the countdown.
                pager.setCurrentItem(pager.getCurrentItem() - 1);
            }
        }.start();
    }

    /**
     * The timer updates a TextView, so it is created and started on the UI thread even when the
     * lock callback asks for it.
     */
    private void startCountDownOnUiThread() {
        runOnUiThread(this::startCountDown);
    }
    private void cancelCountDown() {
        if(countDownTimer != null) countDownTimer.cancel();
    }

    /**
     * Retries every second on the inherited handler until BaseApplication.isAnalyticsEnabled()
     * returns true, then sends the slot update. The slot id is sent as its decimal string, so slot
     * 3 becomes "3".
     */
    private void updateSlotData() {
        if(!BaseApplication.isAnalyticsEnabled()) {
            handler.postDelayed(this::updateSlotData, 1000);
            return;
        }
        int tempSlotId = slotId;

        String logUserUid = userUid;

        int finalSlotId = tempSlotId;

        String keyId = String.valueOf(finalSlotId);

        Log.d(TAG, "updateSlotData slotId : " + doorLockInfo.getDoorLockUid() + " " + finalSlotId + " " + keyId);

        DoorApiClient.getInstance(this).updateDoorLockPassword(doorLockInfo.getDoorLockUid(), keyId, logUserUid, new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                SlotUpdateData slotUpdateData = (SlotUpdateData) result;
                // Only the status "ok" moves on to the completion screen. Any other status is just
                // logged, leaving the user on page two with the countdown already cancelled.
                if(slotUpdateData.getStatus().equals("ok")) {
                    //성공했을경우 처리
                    startCompleteActivity();
                }
                Log.d(TAG, "updateSlotData : " + slotUpdateData.getStatus());
            }

            @Override
            public void onFailure(String message) {
                //실패했을경우 처리
                Log.d(TAG, "updateSlotData onFail : " + message);
            }
        });
    }


    /**
     * Forwards the lock info, profile, slot and user uid. The request code is the RF_CARD code,
     * and the reply comes back through onActivityResult.
     */
    private void startCompleteActivity() {
        Intent intent = new Intent(this, FamilyInviteRfOverwriteCompleteActivity.class);
        intent.putExtra("doorLockInfoData", doorLockInfo);
        intent.putExtra("profile", profile);
        intent.putExtra("slotId", slotId);
        intent.putExtra("userUid", userUid);
        startActivityForResult(intent, CredentialType.RF_CARD.getCode());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @NonNull Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        setResult(resultCode, data);
        finish();
    }

    @Override
    public void onBackPressed() {
        if(countDownText.getVisibility() != View.VISIBLE) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_invite_rf_overwrite_set);

        readIntentExtras();
        bindViews();
        setTransparentStatusBar();
        setupPager();
    }

    /**
     * Runs each time the second page is selected. It binds doorLockInfo through the session
     * manager's DoorLockManager with a new callback.
     */
    private void registerDoorLockCallback() {
        DoorLockManager doorLockManager = BaseApplication.getSessionManager();
        doorLockManager.bindDoorLock(doorLockInfo, new DoorLockCallback() {
            // Returns to the previous guide page after a failed card registration
            private void goBackOneStep() {
                // The timer is cancelled first so that its onFinish cannot move the pager back a
                // second time.
                cancelCountDown();
                setStepImg(pager.getCurrentItem() - 1);
                pager.setCurrentItem(pager.getCurrentItem() - 1);
            }

            @Override
            public void onStatusChanged(String tag, DoorLockStatus status) {
                // Connection statuses 1 and 2 both call deleteFingerprint(slotId) and return early
                // without dismissing the progress dialog. Status 1 also shows the reconnected
                // message when isChangeConnection is true. Status -1 shows the lost message, and
                // it and any other status fall through to dismissProgressDialog.
                switch (status.getConnectionStatus()) {
                    case 1:
                        if (status.isChangeConnection()) {
                            displayStatusMessage(ToastIcon.BLUETOOTH_BLUE, getString(R.string.You_are_back_bluetooth_is_connected));
                        }
                        doorLockManager.deleteFingerprint(slotId);
                        return;

                    case 2:
                        doorLockManager.deleteFingerprint(slotId);
                        return;

                    case -1:
                        displayStatusMessage(ToastIcon.BLUETOOTH_RED, getString(R.string.Bluetooth_connection_lost));
                        break;
                }
                dismissProgressDialog();
            }
            @Override
            public void onDoorLockEvent(String tag, DoorLockEvent event) {
            }

            @Override
            public void onCommandResult(String tag, CommandResult result) {
            }

            @Override
            public void onDataReceived(String tag, LockStatus status) {
            }

            @Override
            public void onConnectionStateChange(String tag, EConnectionState state) {
            }

            @Override
            public void onFailure(String tag, CommandType commandType, int errorType, Object param) {
                // Results that arrive while the pager is not on the card page (index 1) are
                // ignored.
                if(pager.getCurrentItem() != 1) return;

                switch (commandType) {

                    case SET_SLOT_RF_ID:
                        // The ready code means the lock is waiting for a card. It starts the
                        // visible countdown and clears the progress dialog.
                        if (errorType == RFIdResultCallback.RF_ID_REGISTER_READY) {
                            startCountDownOnUiThread();
                            dismissProgressDialog();
                        }

                        if (errorType == RFIdResultCallback.RF_ID_REGISTER_SUCCESS) {
                            cancelCountDown();
                            updateSlotData();
                        } else if(errorType == RFIdResultCallback.RF_ID_REGISTER_FAIL_NOT_SUPPORTED
                                || errorType == RFIdResultCallback.RF_ID_REGISTER_FAIL_OVERLAP
                                || errorType == RFIdResultCallback.RF_ID_REGISTER_FAIL_TIMEOUT) {
                            // A duplicate card gets its own message. Unsupported cards and
                            // timeouts share the could-not-detect message.
                            if (errorType == RFIdResultCallback.RF_ID_REGISTER_FAIL_OVERLAP) {
                                displayStatusMessage(ToastIcon.EYES, getString(R.string.this_rf_card_is_already_registered));
                            } else {
                                displayStatusMessage(ToastIcon.EYES, getString(R.string.couldnt_detect_your_card));
                            }
                            runOnUiThread(() -> goBackOneStep());
                        }

                        // Every outcome other than ready re-enables the next button with the
                        // active style. The button stays hidden until setStepImg(0) shows it
                        // again.
                        if(errorType != RFIdResultCallback.RF_ID_REGISTER_READY) {
                            runOnUiThread(() -> {
                                nextButton.setEnabled(true);
                                applyActiveButtonStyle(nextButton);
                                dismissProgressDialog();
                            });
                        }


                        break;

                    default:
                        break;
                }
            }

        });
    }

    private void readIntentExtras() {
        intent = getIntent();
        // Without an intent, every field keeps its default, such as slotId 0 and doorLockInfo
        // null.
        if (this.intent == null) return;

        slotId = intent.getIntExtra("slotId", 1);
        profile = (WifiCredential) intent.getSerializableExtra("profile");
        doorLockInfo = (DeviceInfo) intent.getSerializableExtra("doorLockInfoData");
        inviteName = intent.getStringExtra("inviteName");
        userUid = intent.getStringExtra("userUid");
        // getModel is called on the deserialized lock info, so the "doorLockInfoData" extra must
        // be present.
        lockName = doorLockInfo.getModel();

    }

    /**
     * Page 0 shows the first guide text on an opaque background. It shows both buttons, rewires
     * next to onStepNextClicked and hides the countdown. Page 1 shows the second text, makes the
     * background transparent, hides both buttons and binds the lock. Any other index changes
     * nothing.
     */
    private void setStepImg(int pagerIndex) {
        Log.d(TAG, "setStepImg : " + pagerIndex);
        if(pagerIndex == firstStepIndex) {
            guideMessage.setText(getString(R.string.create_rf_card_guide_description_01));
            rootLayout.setBackgroundResource(R.color.ghostWhite);
            nextButton.setText(getText(R.string.next));
            nextButton.setOnClickListener(this::onStepNextClicked);
            nextButton.setVisibility(View.VISIBLE);
            backButton.setVisibility(View.VISIBLE);
            countDownText.setVisibility(View.INVISIBLE);
        } else if(pagerIndex == secondStepIndex) {
            guideMessage.setText(getString(R.string.create_rf_card_guide_description_02));
            rootLayout.setBackgroundResource(R.color.transparent);
            nextButton.setVisibility(View.INVISIBLE);
            backButton.setVisibility(View.INVISIBLE);
            registerDoorLockCallback();

        }
    }

    /**
     * The adapter is cleared and attached first, and then the page listener is added. The two
     * fragments come after that, and notifyDataSetChanged makes the pager pick them up.
     */
    private void setupPager() {
        pager = findViewById(R.id.pager_view);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        pagerAdapter.clearFragments();
        pager.setAdapter(pagerAdapter);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setStepImg(position);

            }
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }
            public void onPageScrollStateChanged(int arg0) {

            }
        });

        pageOne = new PageOneFragment();
        pageTwo = new PageTwoFragment();

        pagerAdapter.addFragment(pageOne);
        pagerAdapter.addFragment(pageTwo);
        pagerAdapter.notifyDataSetChanged();
    }

}
