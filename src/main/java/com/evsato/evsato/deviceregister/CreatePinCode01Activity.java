/*
 * Guide screen shown before a PIN is created. It shows one of two text layouts depending on
 * whether the lock supports a master PIN, bolds phrases in the guide texts, and moves on to
 * CreatePinCode02 when "understand" is tapped. The back button is hidden in both layouts but stays
 * wired to clearDoorLockKeys. That method shows a progress dialog and binds the lock with a
 * callback that resets it to factory once it is connected. A successful reset, or a lock already
 * in registration mode, leads to registerPin. registerPin queries the door API and closes the
 * screen on "ok". Every outcome reachable from registerPin or a failed clear dismisses the
 * progress dialog.
 */
package com.evsato.evsato.deviceregister;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.evsato.evsato.BaseActivity;
import com.evsato.evsato.BaseApplication;
import com.evsato.evsato.R;
import com.evsato.evsato.sdk.doorlock.cmd.CommandResult;
import com.evsato.evsato.sdk.doorlock.cmd.EDoorCommand;
import com.evsato.evsato.sdk.doorlock.type.ECommandResult;
import com.evsato.evsato.sdk.doorlock.type.EConnectionState;

import evsato.sdk.data.DoorLockEvent;
import evsato.sdk.data.DoorLockStatus;

import api.ApiCallback;
import api.DoorApiClient;

import app.message.DoorLockUidMessages;

import app.ui.enums.ToastIcon;
import app.ui.util.InfoToast;

import app.doorlock3.DoorLockCallback;
import app.doorlock3.DoorLockManager;

import device.model.DeviceInfo;
import device.model.LockStatus;

import command.CommandType;

import scan.ScanData;

import soup.neumorphism.NeumorphButton;
import soup.neumorphism.NeumorphCardView;

public class CreatePinCode01Activity extends BaseActivity {
    public static final String TAG = CreatePinCode01Activity.class.getSimpleName();

    public ScanData scanData;
    /**
     * setupViews dereferences this field, so readIntentData must have filled it first, which
     * onCreate's call order ensures.
     */
    public DeviceInfo doorLockInfo;


    private void onBackClicked(View v) {
        // Starts the reset-and-register sequence; the back button is made invisible in setupViews.
        clearDoorLockKeys();
    }


    /**
     * Shows a pressed look while the finger is down. It returns false so the click listener still
     * fires.
     */
    private boolean onUnderstandTouch(NeumorphButton understandButton, View v, MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                understandButton.setBackgroundColor(getResources().getColor(R.color.darkGreen));
                understandButton.setShadowElevation(0.0f);
                break;
            }
            case MotionEvent.ACTION_UP: {
                understandButton.setBackgroundColor(getResources().getColor(R.color.evsaToGreen));
                understandButton.setShadowElevation(6.0f);
                break;
            }
        }
        return false;
    }

    private void onUnderstandClicked(View v) {
        goToCreatePinCode02();
    }


    //region View Life-Cycle


    @SuppressLint("ClickableViewAccessibility")
    public final void setupViews() {

        TextView topTitle = findViewById(R.id.tv_top_title);
        TextView titleSub = findViewById(R.id.tv_top_title_sub);
        applyFontToTextView(topTitle);
        NeumorphCardView textView1bg = findViewById(R.id.tv_textView1_bg);
        NeumorphCardView textView2bg = findViewById(R.id.tv_textView2_bg);

        TextView backButton = findViewById(R.id.btn_back);
        backButton.setOnClickListener(this::onBackClicked);

        // A master-PIN-capable lock gets the guide title, the subtitle and the first guide card.
        // Otherwise the subtitle and first card use GONE, so they take no layout space, and the
        // title changes.
        if(doorLockInfo.isFeatureSupportMasterPin() == true) {
            topTitle.setText(R.string.create_pin_code_guide_title_01);
            titleSub.setVisibility(View.VISIBLE);
            // Hidden in both branches, yet the click listener set above remains attached.
            backButton.setVisibility(View.INVISIBLE);
            textView1bg.setVisibility(View.VISIBLE);

        } else {
            topTitle.setText(R.string.create_master_pin_code_end_right_btn);
            titleSub.setVisibility(View.GONE);
            backButton.setVisibility(View.INVISIBLE);
            textView1bg.setVisibility(View.GONE);
        }

        // The second guide card shows in both branches.
        textView2bg.setVisibility(View.VISIBLE);

        NeumorphButton understandButton = findViewById(R.id.btn_i_understand);
        applyFontToNeumorphButton(understandButton);
        understandButton.setOnTouchListener((View v, MotionEvent e) -> onUnderstandTouch(understandButton, v, e));
        understandButton.setOnClickListener(this::onUnderstandClicked);
    }

    //endregion

    //region Navigations

    public final void goToCreatePinCode02() {
        Intent intent = new Intent(this, CreatePinCode02Activity.class);
        intent.putExtra("scanData", this.scanData);
        intent.putExtra("doorLockInfoData", doorLockInfo);
        startActivity(intent);
    }

    //endregion

    //region Initializations


    public final void readIntentData() {
        Intent intent = getIntent();
        // Fields load only when scanData is present. If doorLockInfoData is absent in that case,
        // the getter calls throw a NullPointerException.
        if (intent != null && intent.getSerializableExtra("scanData") != null) {
            this.scanData = (ScanData) intent.getSerializableExtra("scanData");
            doorLockInfo = (DeviceInfo) intent.getSerializableExtra("doorLockInfoData");
            new StringBuilder().append("DoorLockRegister groupUid : ").append(doorLockInfo.getGroupUid());
            new StringBuilder().append("DoorLockRegister groupName : ").append(doorLockInfo.getGroupName());
        }
    }


    /**
     * Runs after setContentView, so the text views already hold their layout text. Each phrase
     * passed to boldTexts must occur in that text.
     */
    public final void setupGuideTexts() {

        TextView tv1 = findViewById(R.id.tv_textView1);
        String text = getString(R.string.create_pin_code_guide_msg_01_register);
        String boldText = getString(R.string.create_pin_code_guide_msg01_factory_reset);
        boldTexts(tv1, text, boldText);

        TextView tv2 = findViewById(R.id.tv_textView2);
        String text2 = getString(R.string.create_pin_code_guide_msg_02_only);
        String boldText2 = getString(R.string.create_pin_code_guide_msg_02_manually);
        boldTexts(tv2, text2, boldText2);
    }

    public final void boldText(TextView tv, String boldText) {

        String originalText = tv.getText().toString();
        // indexOf returns -1 when the phrase is absent, and setSpan then rejects the negative
        // start. For example, with "Press Reset now" and "Reset", the span covers indices 6 to 11.
        int startIndex = originalText.indexOf(boldText);
        int endIndex = startIndex + boldText.length();

        SpannableString spannableString = new SpannableString(originalText);
        StyleSpan boldStyleSpan = new StyleSpan(Typeface.BOLD);

        spannableString.setSpan(boldStyleSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(spannableString);
    }

    /**
     * Bolds the first occurrence of each of the two strings within the view's current text. A
     * missing string gives a start of -1, which setSpan rejects.
     */
    public final void boldTexts(TextView tv, String text, String boldText) {

        String originalText = tv.getText().toString();
        int startIndex = originalText.indexOf(text);
        int endIndex = startIndex + text.length();
        int startIndex2 = originalText.indexOf(boldText);
        int endIndex2 = startIndex2 + boldText.length();

        SpannableString spannableString = new SpannableString(originalText);

        // Each call gets its own StyleSpan, because setting the same span object again only moves
        // it, which would leave a single bold range.
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), startIndex2, endIndex2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(spannableString);

    }

    //endregion

    public final void registerPin(String doorLockUid) {
        // While analytics are disabled, it reposts itself on the inherited handler after 1000 ms
        // and skips the API call. It keeps retrying every second until the check passes.
        if(BaseApplication.isAnalyticsEnabled() == false) {
            handler.postDelayed(() -> registerPinDelayed(doorLockUid), 1000L);
            return;
        }

        DoorApiClient client = DoorApiClient.getInstance(this);
        // The callback casts its result to SimpleResponse, so the client is expected to deliver
        // that type for this request.
        client.getDoorLockNotifications(doorLockUid, new ApiCallback() {
            @Override
            public void onSuccess(Object o) {
                DoorLockUidMessages.SimpleResponse result = (DoorLockUidMessages.SimpleResponse) o;
                // Only the exact message "ok" closes this screen. The progress dialog is dismissed
                // in both cases.
                if (result.getMessage().equals("ok")) {
                    CreatePinCode01Activity.this.finish();
                }
                handleRegisterResult(CreatePinCode01Activity.this);
            }

            @Override
            public void onFail(String s) {
                new StringBuilder().append("onFail :").append(s);
                // On failure the screen stays open and only the progress dialog is dismissed.
                handleRegisterFailure(CreatePinCode01Activity.this);
            }
        });
    }

    private void registerPinDelayed(String doorLockUid) {
        // Re-enters registerPin so that the analytics check is evaluated again after the delay.
        registerPin(doorLockUid);
    }

    /**
     * This and the next two helpers all just dismiss the progress dialog. They are static and take
     * the activity explicitly so the anonymous callback can call them.
     */
    public static void handleRegisterFailure(CreatePinCode01Activity activity) {
        activity.dismissProgressDialog();
    }

    public static void handleRegisterResult(CreatePinCode01Activity activity) {
        activity.dismissProgressDialog();
    }

    public static void retryAfterFailure(CreatePinCode01Activity activity) {
        activity.dismissProgressDialog();
    }



    public static void forwardRegisterPin(CreatePinCode01Activity activity, String doorLockUid) {
        // Single entry point the callback uses to start registration after a reset or in
        // registration mode.
        activity.registerPin(doorLockUid);
    }
    public static void handleClearFailure(CreatePinCode01Activity activity) {
        activity.dismissProgressDialog();
    }

    public static DeviceInfo getDoorLockInfo(CreatePinCode01Activity activity) {
        // Lets the callback read the lock info through the activity reference.
        return activity.doorLockInfo;
    }

    public final void clearDoorLockKeys() {
        // The dialog shown here is dismissed by registerPin's callbacks, by a failed clear or
        // reset, or by a failed connection.
        showProgressDialog();
        DoorLockManager manager = DoorLockManager.getInstance(this, BaseApplication.getUniqueIdBase64());
        // The lock passed here is the one read from the intent. A null doorLockInfo would also
        // break the later getDoorLockUid calls.
        manager.bindDoorLock(doorLockInfo, new DoorLockCallback(){

            @Override
            public void onStatusChanged(String doorLockUid, DoorLockStatus doorLockStatus) {
                // A modern lock reports its link here (1 on each status report, with the change
                // flag when it has just connected; 2 when it already was): the reset goes once.
                if ((doorLockStatus.getConnectionStatus() == 1 && doorLockStatus.isChangeConnection()) || doorLockStatus.getConnectionStatus() == 2) {
                    // The same reset can also be triggered from onConnectionStateChange below.
                    manager.resetToFactory();
                }
            }

            @Override
            public void onConnectionStateChange(String doorLockUid, EConnectionState connectionState) {
                // CONTROL_MODE or ALREADY_CONNECTED triggers a factory reset. REGISTRATION_MODE
                // skips the reset and registers right away.
                if (connectionState == EConnectionState.CONTROL_MODE || connectionState == EConnectionState.ALREADY_CONNECTED) {
                    manager.resetToFactory();

                } else if (connectionState == EConnectionState.REGISTRATION_MODE) {
                    CreatePinCode01Activity.forwardRegisterPin(CreatePinCode01Activity.this, getDoorLockInfo(CreatePinCode01Activity.this).getDoorLockUid());

                } else if (connectionState == EConnectionState.CONNECTION_FAIL || connectionState == EConnectionState.DISCONNECTED) {
                    // CONNECTION_FAIL or DISCONNECTED only dismisses the progress dialog and
                    // starts nothing new.
                    retryAfterFailure(CreatePinCode01Activity.this);
                }
            }

            @Override
            public void onCommandResult(String doorLockUid, CommandResult commandResult) {
                // Only results for the EKEY_CLEAR command are handled; results for other commands
                // are ignored.
                if(commandResult.getDoorCommand() == EDoorCommand.EKEY_CLEAR) {
                    if(commandResult.getResult() == ECommandResult.SUCCESS) {
                        forwardRegisterPin(CreatePinCode01Activity.this, getDoorLockInfo(CreatePinCode01Activity.this).getDoorLockUid());

                    } else {
                        // A failed clear dismisses the dialog without any message, unlike the
                        // DOOR_RESET failure path below.
                        handleClearFailure(CreatePinCode01Activity.this);
                    }
                }
            }

            @Override
            public void onDoorLockEvent(String doorLockId, DoorLockEvent event) {

            }

            @Override
            public void onDataReceived(String s, LockStatus lockStatus) {
            }

            @Override
            public void onFailure(String s, CommandType commandType, int statusCode, Object data) {
                // A modern lock reports its reset here; code 0 means it was reset.
                if (commandType == CommandType.DOOR_RESET) {
                    if (statusCode == 0) {
                        forwardRegisterPin(CreatePinCode01Activity.this, getDoorLockInfo(CreatePinCode01Activity.this).getDoorLockUid());
                    } else {
                        handleClearFailure(CreatePinCode01Activity.this);
                        // runOnUiThread shows the warning toast on the main thread, whichever
                        // thread delivered the callback.
                        runOnUiThread(() -> InfoToast.showToast(CreatePinCode01Activity.this, ToastIcon.WARRING, getString(R.string.register_undo_reset_fail)));
                    }
                }
            }

        });
    }

    //region View Life-Cycle

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_pin_code01);

        // Order matters: setupViews reads doorLockInfo, and setupGuideTexts needs the inflated
        // layout from setContentView.
        readIntentData();
        setupViews();
        setTransparentStatusBar();
        setupGuideTexts();

    }
}
