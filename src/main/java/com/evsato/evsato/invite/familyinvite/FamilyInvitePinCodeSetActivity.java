/*
 * Collects a PIN code twice for a family-invite slot on a door lock, checks it, and writes it to
 * the lock either over Bluetooth or through a server-side Wi-Fi bridge, then opens
 * FamilyInvitePinCodeCompleteActivity. Pressing Next runs validatePinCodes. When the session
 * manager reports a connection, the Bluetooth path runs and picks a slot or legacy command from
 * the lock's feature slot count; otherwise the DoorApiClient path runs. Each bridge request
 * returns a command uid, kept in wifiBridgeCmdUid, which is polled every second for up to 40
 * seconds; processWifiBridgeCommandResult chains the next request from the reply's command code.
 * Server calls wait on the main-looper handler while BaseApplication.isAnalyticsEnabled() is
 * false, and each path dismisses the progress dialog it shows.
 */
package com.evsato.evsato.invite.familyinvite;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.evsato.evsato.BaseActivity;
import com.evsato.evsato.BaseApplication;
import com.evsato.evsato.R;
import com.evsato.evsato.sdk.doorlock.cmd.CommandResult;
import com.evsato.evsato.sdk.doorlock.type.ECommandResult;
import com.evsato.evsato.sdk.doorlock.type.EConnectionState;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

import api.ApiCallback;
import api.DoorApiClient;
import ble.BluetoothUtil;
import app.doorlock2.BleCommand;
import app.doorlock2.CommandResponse;
import app.doorlock2.KeyValueEntry;
import command.CommandType;
import lock.ui.CredentialType;
import device.model.DeviceInfo;
import device.model.LockStatus;
import app.doorlock3.DoorLockCallback;
import app.doorlock3.DoorLockManager;
import app.ui.enums.ToastIcon;
import evsato.sdk.data.DoorLockEvent;
import evsato.sdk.data.DoorLockStatus;
import response.ApiResponse2;
import slot.BankCardResponse;
import soup.neumorphism.NeumorphButton;
import soup.neumorphism.NeumorphCardView;
import app.ui.util.InfoToast;
import app.wifi.WifiCredential;

public class FamilyInvitePinCodeSetActivity extends BaseActivity {

    private final String logTag = FamilyInvitePinCodeSetActivity.class.getSimpleName();

    /**
     * Restyled on touch and by updateNextButtonState; it stays disabled only while both PIN fields
     * are empty.
     */
    private NeumorphButton nextButton;

    private EditText pinCodeEdit;
    private EditText pinCodeConfirmEdit;

    /**
     * Copied from the first field right before each send path, so it holds the value actually
     * sent; openCompleteActivity forwards this field, not the live text.
     */
    private String pinCode;

    /**
     * Read from the "doorLockInfoData" extra. Its feature slot count picks the slot or legacy
     * path, and its uid addresses every server call.
     */
    private DeviceInfo doorLockInfo;
    private String doorLockKey;
    private WifiCredential profile;
    /**
     * Defaults to 0 when the extra is absent; replies with command code 106 or 206 overwrite it
     * with the slot the bridge reports.
     */
    private int slotId;
    private String inviteName;
    private String userUid;
    /**
     * Only read from the launching Intent and passed on to the completion screen.
     */
    private boolean wifiBridgeMode;

    /**
     * Uid of the most recent bridge command. Poll replies for any other uid are dropped, so
     * starting a new command makes older polls end quietly.
     */
    private String wifiBridgeCmdUid;
    /**
     * Wall-clock milliseconds taken when a bridge command starts; scheduleWifiBridgeResponseCheck
     * measures its timeout from here.
     */
    private long requestStartTime;
    /**
     * Seconds of polling allowed per bridge command before the dialog is closed.
     */
    private final int retryTimeout = 40;
    private final int maxPinCodeSlots = 100;
    /**
     * Bound to the main looper, so every delayed retry and poll posted here runs on the UI thread.
     */
    private Handler uiHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_invite_pin_code_set);

        // Created before any path can post a delayed retry onto it.
        uiHandler = new Handler(Looper.getMainLooper());

        // Extras are read before the views are set up, since later steps dereference doorLockInfo.
        readIntentExtras();
        initHeaderAndNextButton();
        setTransparentStatusBar();
        initPinCodeInput();
        initConfirmInput();

        new StringBuilder().append("FamilyInvite PinCode : ").append(inviteName).append(" ")
                .append(doorLockInfo.getName()).append(" ").append(slotId);
    }

    private void readIntentExtras() {
        Intent intent = this.getIntent();
        // Without an Intent every invite field keeps its default, which includes a null
        // doorLockInfo.
        if (intent == null) {
            return;
        }

        doorLockInfo = (DeviceInfo) intent.getSerializableExtra("doorLockInfoData");
        profile = (WifiCredential) intent.getSerializableExtra("profile");
        // Passing the current field as the default keeps slotId at 0 when no "slotId" extra was
        // sent.
        slotId = intent.getIntExtra("slotId", slotId);
        inviteName = intent.getStringExtra("inviteName");
        userUid = intent.getStringExtra("userUid");
        wifiBridgeMode = intent.getBooleanExtra("wifiBridgeMode", false);

        // Dereferences doorLockInfo, so a "doorLockInfoData" extra must be present.
        doorLockKey = doorLockInfo.getModel();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initHeaderAndNextButton() {
        TextView topTitleView = findViewById(R.id.tv_top_title);
        this.applyFontToTextView(topTitleView);

        TextView cancelText = findViewById(R.id.btn_back);
        cancelText.setOnClickListener(this::onBackClicked);

        nextButton = findViewById(R.id.btn_next);
        this.applyFontToNeumorphButton(nextButton);
        // The touch listener only changes the look; it returns false, so the click listener still
        // receives the tap.
        nextButton.setOnTouchListener(this::onNextButtonTouch);
        nextButton.setOnClickListener(this::onNextClicked);
    }

    private void onBackClicked(View view) {
        finish();
    }

    /**
     * Press shows a darker green, flat button; release restores the normal green with elevation 6.
     */
    private boolean onNextButtonTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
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
            default:
        }

        return false;
    }

    private void onNextClicked(View view) {
        submitPinCodeFromInput();
    }

    /**
     * Invalid input shows a snackbar and sends nothing. A connected session chooses the Bluetooth
     * commands; otherwise the request goes through the server and Wi-Fi bridge.
     */
    private void submitPinCodeFromInput() {
        if (!this.validatePinCodes()) {
            return;
        }

        if (BaseApplication.getSessionManager().isConnected()) {
            this.dispatchPinCodeSet();
        } else {
            this.submitPinCode();
        }
    }

    /**
     * Locks with feature slots start with the status request, whose reply leads to the slot
     * registration; locks without slots register the PIN directly.
     */
    private void submitPinCode() {
        this.showProgressDialog();

        if (doorLockInfo.getFeatureSlotCount() > 0) {
            this.requestDoorLockStatus(doorLockInfo.getDoorLockUid());
        } else {
            this.registerPinCodeWithWifi();
        }
    }

    /**
     * Same slot-count split as submitPinCode, but over Bluetooth; each branch shows its own
     * progress dialog.
     */
    private void dispatchPinCodeSet() {
        if (doorLockInfo.getFeatureSlotCount() > 0) {
            this.setSlotPinCodeViaBluetooth();
        } else {
            this.setPinCodeOnDoorLock();
        }
    }

    private void applyDisabledButtonStyle(NeumorphButton button) {
        button.setBackgroundColor(getResources().getColor(R.color.middleGray80));
        button.setShadowColorDark(getResources().getColor(R.color.backgroundFair));
        button.setShadowColorLight(getResources().getColor(R.color.backgroundFair));
        button.setTextColor(getResources().getColor(R.color.middleGray));
        button.setShadowElevation(0);
    }

    private void applyEnabledButtonStyle(NeumorphButton button) {
        button.setBackgroundColor(getResources().getColor(R.color.evsaToGreen));
        button.setShadowColorDark(getResources().getColor(R.color.buttonshadow));
        button.setShadowColorLight(getResources().getColor(R.color.ghostWhite));
        button.setTextColor(getResources().getColor(R.color.ghostWhite));
        button.setShadowElevation(6);
    }

    /**
     * Enabled as soon as either field has text; for example "12" and "" enables Next, and the
     * length and match rules are left to validatePinCodes.
     */
    private void updateNextButtonState(String pinCode, String pinCodeConfirm) {
        if (pinCode.length() <= 0 && pinCodeConfirm.length() <= 0) {
            nextButton.setEnabled(false);
            applyDisabledButtonStyle(nextButton);
        } else {
            nextButton.setEnabled(true);
            applyEnabledButtonStyle(nextButton);
        }
    }

    private void initPinCodeInput() {
        pinCodeEdit = findViewById(R.id.edit_pinCodeText);
        pinCodeEdit.setHint(getString(R.string.enter_pin_code));
        pinCodeEdit.setLetterSpacing(0);
        pinCodeEdit.setInputType(InputType.TYPE_NUMBER_VARIATION_PASSWORD | InputType.TYPE_CLASS_NUMBER);

        ImageButton textClearBtn = findViewById(R.id.textClearPinCodeBtn);

        Button showHideBtn = findViewById(R.id.btn_showHidePinCode);

        NeumorphCardView inputCodeCard = findViewById(R.id.inputCodecard);

        // The card and both buttons are captured here so the focus handler can restyle them.
        pinCodeEdit.setOnFocusChangeListener((view, isFocused) ->
                onPinCodeFocusChanged(inputCodeCard, textClearBtn, showHideBtn, view, isFocused)
        );

        textClearBtn.setOnClickListener(view -> clearPinCodeText(view));

        pinCodeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Show/hide and clear are offered only while the field holds text.
                if (editable.length() > 0) {
                    showHideBtn.setVisibility(View.VISIBLE);
                    textClearBtn.setVisibility(View.VISIBLE);
                } else {
                    showHideBtn.setVisibility(View.INVISIBLE);
                    textClearBtn.setVisibility(View.INVISIBLE);
                }

                // Re-evaluated after every edit, reading both fields through their getters.
                updateNextButtonState(getPinCodeEdit().getText().toString(),
                        getPinCodeConfirmEdit().getText().toString());
            }
        });

        showHideBtn.setOnClickListener(view -> togglePinCodeVisibility(showHideBtn, view));
    }

    /**
     * Focused: letters spread to 0.4 and the hint is cleared. Unfocused: spacing stays 0.4 only if
     * digits remain, else 0 so the hint reads normally, and both helper buttons hide.
     */
    private void onPinCodeFocusChanged(NeumorphCardView neumorphCardView, ImageButton clearBtn,
                                       Button showHideBtn, View view, boolean isFocused) {
        if (isFocused) {
            pinCodeEdit.setLetterSpacing(0.4f);
            pinCodeEdit.setHint("");
            neumorphCardView.setBackgroundColor(getResources().getColor(R.color.ghostWhite));
            neumorphCardView.setStrokeColor(ColorStateList.valueOf(getResources().getColor(R.color.dodgerBlue)));
            // Clear needs text to act on; show/hide is shown on focus even when empty.
            if (pinCodeEdit.getText().length() > 0) {
                clearBtn.setVisibility(View.VISIBLE);
            }
            showHideBtn.setVisibility(View.VISIBLE);
        } else {
            if (pinCodeEdit.getText().length() > 0) {
                pinCodeEdit.setLetterSpacing(0.4f);
            } else {
                pinCodeEdit.setLetterSpacing(0.0f);
            }
            pinCodeEdit.setHint(R.string.enter_pin_code);
            neumorphCardView.setBackgroundColor(getResources().getColor(R.color.backgroundFair));
            neumorphCardView.setStrokeColor(ColorStateList.valueOf(getResources().getColor(R.color.middleGray)));
            clearBtn.setVisibility(View.INVISIBLE);
            showHideBtn.setVisibility(View.INVISIBLE);
        }

        updateNextButtonState(getPinCodeEdit().getText().toString(),
                getPinCodeConfirmEdit().getText().toString());
    }

    private void clearPinCodeText(View view) {
        pinCodeEdit.setText("");
    }

    /**
     * The button's tag holds its mode. "Show" reveals the digits and flips the tag to "Hide"; any
     * other tag masks them and flips it back to "Show".
     */
    private void togglePinCodeVisibility(Button button, View view) {
        String buttonName = (String) view.getTag();
        if (buttonName.equals("Show")) {
            pinCodeEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            button.setTag("Hide");
            button.setText(R.string.hide_password);
        } else {
            pinCodeEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            button.setTag("Show");
            button.setText(R.string.show_password);
        }

        // Puts the caret back at the end after the transformation method is swapped, then redraws.
        pinCodeEdit.setSelection(pinCodeEdit.getText().length());
        pinCodeEdit.invalidate();
    }

    /**
     * Same setup as initPinCodeInput, applied to the confirm field with its own clear, show/hide
     * and card views.
     */
    private void initConfirmInput() {
        pinCodeConfirmEdit = findViewById(R.id.edit_pinCodeConfirmText);
        pinCodeConfirmEdit.setHint(getString(R.string.enter_pin_code));
        pinCodeConfirmEdit.setLetterSpacing(0);
        pinCodeConfirmEdit.setInputType(InputType.TYPE_NUMBER_VARIATION_PASSWORD | InputType.TYPE_CLASS_NUMBER);

        ImageButton textClearBtn = findViewById(R.id.btn_textClearPinConfirm);

        Button showHideBtn = findViewById(R.id.btn_showHidePinConfirm);

        NeumorphCardView inputCodeCard = findViewById(R.id.inputCodeConfirmcard);

        pinCodeConfirmEdit.setOnFocusChangeListener((view, isFocused) ->
                onConfirmFocusChanged(inputCodeCard, textClearBtn, showHideBtn, view, isFocused)
        );

        textClearBtn.setOnClickListener(view -> clearConfirmText(view));

        pinCodeConfirmEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    showHideBtn.setVisibility(View.VISIBLE);
                    textClearBtn.setVisibility(View.VISIBLE);
                } else {
                    showHideBtn.setVisibility(View.INVISIBLE);
                    textClearBtn.setVisibility(View.INVISIBLE);
                }

                updateNextButtonState(getPinCodeEdit().getText().toString(),
                        getPinCodeConfirmEdit().getText().toString());
            }
        });

        showHideBtn.setOnClickListener(view -> toggleConfirmPasswordVisibility(showHideBtn, view));
    }

    /**
     * Same focus styling rules as onPinCodeFocusChanged, applied to the confirm field.
     */
    private void onConfirmFocusChanged(NeumorphCardView neumorphCardView, ImageButton clearBtn,
                                       Button showHideBtn, View view, boolean isFocused) {
        if (isFocused) {
            pinCodeConfirmEdit.setLetterSpacing(0.4f);
            pinCodeConfirmEdit.setHint("");
            neumorphCardView.setBackgroundColor(getResources().getColor(R.color.ghostWhite));
            neumorphCardView.setStrokeColor(ColorStateList.valueOf(getResources().getColor(R.color.dodgerBlue)));
            if (pinCodeConfirmEdit.getText().length() > 0) {
                clearBtn.setVisibility(View.VISIBLE);
            }
            showHideBtn.setVisibility(View.VISIBLE);
        } else {
            if (pinCodeConfirmEdit.getText().length() > 0) {
                pinCodeConfirmEdit.setLetterSpacing(0.4f);
            } else {
                pinCodeConfirmEdit.setLetterSpacing(0.0f);
            }
            pinCodeConfirmEdit.setHint(R.string.enter_pin_code);
            neumorphCardView.setBackgroundColor(getResources().getColor(R.color.backgroundFair));
            neumorphCardView.setStrokeColor(ColorStateList.valueOf(getResources().getColor(R.color.middleGray)));
            clearBtn.setVisibility(View.INVISIBLE);
            showHideBtn.setVisibility(View.INVISIBLE);
        }

        updateNextButtonState(getPinCodeEdit().getText().toString(),
                getPinCodeConfirmEdit().getText().toString());
    }

    private void clearConfirmText(View v) {
        pinCodeConfirmEdit.setText("");
    }

    /**
     * Same tag-driven toggle as togglePinCodeVisibility, for the confirm field.
     */
    private void toggleConfirmPasswordVisibility(Button button, View view) {
        String buttonName = (String) view.getTag();
        if (buttonName.equals("Show")) {
            pinCodeConfirmEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            button.setTag("Hide");
            button.setText(R.string.hide_password);
        } else {
            pinCodeConfirmEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            button.setTag("Show");
            button.setText(R.string.show_password);
        }

        pinCodeConfirmEdit.setSelection(pinCodeConfirmEdit.getText().length());
        pinCodeConfirmEdit.invalidate();
    }

    /**
     * Legacy Bluetooth path for locks without feature slots. pinCode is stored before binding
     * because the callback reads it through getPinCode().
     */
    private void setPinCodeOnDoorLock() {
        this.showProgressDialog();
        this.pinCode = pinCodeEdit.getText().toString();

        // 스마트락에 패스코드 설정
        String uniqueId = BaseApplication.getUniqueIdBase64();
        // The manager is obtained with this app's Base64 unique id; binding delivers connection
        // and command events to the callback below.
        DoorLockManager doorLockManager = DoorLockManager.getInstance(this, uniqueId);
        doorLockManager.bindDoorLock(doorLockInfo, new DoorLockCallback() {
            @Override
            public void onConnectionStateChange(String uid, EConnectionState state) {
                // CONNECTED and CONNECTING only wait. The PIN is sent once the lock reports
                // CONTROL_MODE or ALREADY_CONNECTED.
                switch (state) {
                    case CONNECTED:
                    case CONNECTING:
                        break;
                    case CONTROL_MODE:
                    case ALREADY_CONNECTED:
                        // 도어락과 통신이 연결되면 패스코드 설정
                        doorLockManager.setLegacyPinCode(getPinCode());
                        break;
                    // Failure, disconnect and any other state close the dialog without a message.
                    case CONNECTION_FAIL:
                    case DISCONNECTED:
                    default:
                        dismissProgressDialog();
                        break;
                }
            }

            @Override
            public void onStatusChanged(String uid, DoorLockStatus doorLockStatus) {
            }

            @Override
            public void onFailure(String uid, CommandType commandName, int failCode, Object message) {
            }

            @Override
            public void onCommandResult(String uid, CommandResult commandResult) {
                // Only DOOR_PASSWORD_SET is acted on. SUCCESS opens the completion screen; any
                // other result just closes the dialog and leaves the user here.
                switch (commandResult.getDoorCommand()) {
                    case DOOR_PASSWORD_SET:
                        ECommandResult result = (ECommandResult) commandResult.getResult();
                        if (result == ECommandResult.SUCCESS) {
                            openCompleteActivity();
                        }
                        dismissProgressDialog();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onDataReceived(String uid, LockStatus lockStatus) {
            }

            @Override
            public void onDoorLockEvent(String uid, DoorLockEvent doorLockEvent) {
            }
        });
    }

    // Checks that both fields are filled, the pin code has 4 to 10 characters and both entries match
    private boolean validatePinCodes() {
        String pinCode1 = pinCodeEdit.getText().toString();
        String pinCode2 = pinCodeConfirmEdit.getText().toString();

        // Emptiness is checked first, so an empty confirm field reports a missing field rather
        // than a mismatch.
        if (pinCode1.equals("") || pinCode2.equals("")) {
            String fillAllFields = getString(R.string.Please_fill_both_fields);
            showMessageWithIcon(ToastIcon.DISAPPOINTED_FACE, fillAllFields);
            return false;
        }

        // Lengths are measured on the first entry only and before the match check: "12345678901"
        // (11 digits) is too long and "123" too short, whatever the confirm field holds.
        if (pinCode1.length() > 10) {
            String tooLong = getString(R.string.Pin_Code_too_long);
            showMessageWithIcon(ToastIcon.FACE_WITH_STEAM_FROM_NOSE, tooLong);
            return false;
        }

        if (pinCode1.length() < 4) {
            String tooShort = getString(R.string.Pin_Code_too_short);
            showMessageWithIcon(ToastIcon.DOWNCAST_FACE_WITH_SWEAT, tooShort);
            return false;
        }

        if (!pinCode1.equals(pinCode2)) {
            String dontMatch = getString(R.string.Pin_Code_dont_match);
            showMessageWithIcon(ToastIcon.CRYING_FACE, dontMatch);
            return false;
        }

        return true;
    }

    /**
     * Sends the lock uid and typed PIN through setDoorLockSpeed. An "ok" status carries a bridge
     * command uid in getData(), which starts polling; any other status or a failure closes the
     * dialog.
     */
    private void requestDoorLockStatus(String doorLockUid) {
        this.showProgressDialog();

        // While the check is false, the call reposts itself every 1000 ms with no limit and sends
        // nothing.
        if (!BaseApplication.isAnalyticsEnabled()) {
            FamilyInvitePinCodeSetActivity self = this;
            uiHandler.postDelayed(() -> self.retryRequestDoorLockStatus(doorLockUid), 1000);
            return;
        }

        DoorApiClient doorApiClient = DoorApiClient.getInstance(this);
        doorApiClient.setDoorLockSpeed(doorLockUid, pinCodeEdit.getText().toString(),
                null, new ApiCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        ApiResponse2 responseData = (ApiResponse2) result;
                        new StringBuilder().append("reqDoorLockStatusWithWiFiBridge : ")
                                .append(responseData.getStatus());
                        if (responseData.getStatus().equals("ok")) {
                            wifiBridgeCmdUid = responseData.getData();
                            beginWifiBridgeCommand(getWifiBridgeCmdUid());
                        } else {
                            finishRequestFailure();
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        new StringBuilder().append("reqDoorLockStatusWithWiFiBridge : ").append(message);
                        finishRequestFailure();
                    }
                }
        );
    }

    /**
     * Target of the delayed retry, so the wait loop re-enters requestDoorLockStatus.
     */
    private void retryRequestDoorLockStatus(String doorLockUid) {
        this.requestDoorLockStatus(doorLockUid);
    }

    /**
     * Server path for locks without slots: updateDoorLockInfo receives the uid and PIN, and a
     * reply with command code 110 later opens the completion screen.
     */
    private void registerPinCodeWithWifi() {
        if (!BaseApplication.isAnalyticsEnabled()) {
            FamilyInvitePinCodeSetActivity self = this;
            uiHandler.postDelayed(() -> self.registerPinCodeWithWifi(), 1000);
            return;
        }

        String doorLockUid = doorLockInfo.getDoorLockUid();
        // pinCode 설정
        this.pinCode = pinCodeEdit.getText().toString();

        DoorApiClient doorApiClient = DoorApiClient.getInstance(this);
        doorApiClient.updateDoorLockInfo(doorLockUid, pinCode, new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                ApiResponse2 data = (ApiResponse2) result;
                if (data.getStatus().equals("ok")) {
                    wifiBridgeCmdUid = data.getData();
                    beginWifiBridgeCommand(getWifiBridgeCmdUid());
                } else {
                    finishRequestFailure();
                }
            }

            @Override
            public void onFailure(String message) {
                new StringBuilder().append("pinCodeWiFiBridgeReg : ").append(message);
                finishRequestFailure();
            }
        });
    }

    /**
     * Ends a server path by closing the dialog; no message is shown.
     */
    private void finishRequestFailure() {
        this.dismissProgressDialog();
    }

    /**
     * Resets the clock for each chained command, so each one gets its own 40 seconds of polling.
     */
    private void beginWifiBridgeCommand(String cmdUid) {
        new StringBuilder().append("wifiBridgeCmdUid : ").append(cmdUid);
        requestStartTime = System.currentTimeMillis();
        requestWifiBridgeResponse(cmdUid);
    }

    /**
     * Sends the invite data and the stored pinCode on, using the PIN_CODE credential code as
     * request code; onActivityResult closes this screen when that one returns.
     */
    private void openCompleteActivity() {
        Intent intent = new Intent(this, FamilyInvitePinCodeCompleteActivity.class);
        intent.putExtra("doorLockInfoData", doorLockInfo);
        intent.putExtra("profile", profile);
        intent.putExtra("slotId", slotId);
        intent.putExtra("pinCode", pinCode);
        intent.putExtra("userUid", userUid);
        intent.putExtra("wifiBridgeMode", wifiBridgeMode);

        new StringBuilder().append("familyInvitePinCodeCompleteCall:")
                .append(doorLockInfo.getDoorLockUid()).append(" ")
                .append(profile.getSsid()).append(" ")
                .append(slotId).append(" ")
                .append(pinCode).append(" ")
                .append(userUid);

        this.startActivityForResult(intent, CredentialType.PIN_CODE.getCode());
    }

    /**
     * Asks getDoorLockUsers for the reply to one bridge command. Depending on the result code it
     * polls again, hands the reply to processWifiBridgeCommandResult, or ends with a message.
     */
    private void requestWifiBridgeResponse(String cmdUid) {
        if (!BaseApplication.isAnalyticsEnabled()) {
            FamilyInvitePinCodeSetActivity self = this;
            uiHandler.postDelayed(() -> self.retryWifiBridgeResponseRequest(cmdUid), 1000);
            return;
        }

        DoorApiClient doorApiClient = DoorApiClient.getInstance(this);
        doorApiClient.getDoorLockUsers(cmdUid, new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                // Drops replies for a command that has since been replaced by a newer one.
                if (!getWifiBridgeCmdUid().equals(cmdUid)) {
                    return;
                }

                CommandResponse commandResponse = (CommandResponse) result;
                new StringBuilder().append("reqWiFiBridgeResponse : ").append(commandResponse.getMessage());
                // Message "ok" means a reply was read; the result code inside its payload decides
                // what happens next.
                if (commandResponse.getMessage().equals("ok")) {
                    BleCommand bleCommand = commandResponse.getPayload();
                    int resultCode = bleCommand.getResultCode();
                    new StringBuilder().append("reqWiFiBridgeResponse : ").append(commandResponse.getMessage())
                            .append(" result = ").append(bleCommand.getResultCode())
                            .append(" cmdUid : ").append(cmdUid);
                    // -1 means no answer yet, 0 and 8 are processed, 20 is the in-use case, and
                    // every other code shows the result name as a warning and closes the dialog.
                    switch (resultCode) {
                        case -1:
                            // no answer yet, poll again
                            scheduleWifiBridgeResponseCheck(cmdUid);
                            break;
                        case 0:
                        case 8:
                            processWifiBridgeCommandResult(bleCommand);
                            break;
                        case 20:
                            // pin code already in use
                            dismissProgressDialog();
                            showMessageAsync(ToastIcon.POINTING_RIGHT,
                                    getString(R.string.this_pin_code_already_use));
                            break;
                        default:
                            showWarningAndDismiss(bleCommand.getResultName());
                            break;
                    }
                } else {
                    finishRequestFailure();
                }
            }

            @Override
            public void onFailure(String message) {
                new StringBuilder().append("reqWiFiBridgeResponse : ").append(message);
                finishRequestFailure();
            }
        });
    }

    /**
     * Polls again one second later until the elapsed time reaches retryTimeout.
     */
    private void scheduleWifiBridgeResponseCheck(String cmdUid) {
        long currentTime = System.currentTimeMillis();
        long elapsedTime = (currentTime - requestStartTime) / 1000;
        // Whole seconds by integer division: 39.9 s gives 39 and polls again, 40.2 s gives 40 and
        // stops.
        if (elapsedTime < retryTimeout) {
            FamilyInvitePinCodeSetActivity self = this;
            uiHandler.postDelayed(() -> self.resendWifiBridgeResponseRequest(cmdUid), 1000);
        } else {
            // On timeout the dialog closes with no message.
            dismissProgressDialog();
        }
    }

    /**
     * Re-entry after a pending (-1) reply.
     */
    private void resendWifiBridgeResponseRequest(String cmdUid) {
        requestWifiBridgeResponse(cmdUid);
    }

    /**
     * Re-entry after the isAnalyticsEnabled wait in requestWifiBridgeResponse.
     */
    private void retryWifiBridgeResponseRequest(String cmdUid) {
        requestWifiBridgeResponse(cmdUid);
    }

    /**
     * Target of the delayed retry in registerPinCodeSlotWithWifi.
     */
    private void retryRegisterPinCodeSlot() {
        registerPinCodeSlotWithWifi();
    }

    /**
     * Shows the given text next to the warning icon, then closes the progress dialog.
     */
    private void showWarningAndDismiss(String resultName) {
        showMessageWithIcon(ToastIcon.WARRING, resultName);
        dismissProgressDialog();
    }

    /**
     * The snackbar is anchored to the coordinator layout and posted through runOnUiThread, so API
     * and lock callbacks can call this from any thread.
     */
    private void showMessageWithIcon(ToastIcon toastIcon, String message) {
        View view = findViewById(R.id.layout_coordinator);
        runOnUiThread(() -> FamilyInvitePinCodeSetActivity.this.showSnackbar(view, toastIcon, message));
    }

    private void showSnackbar(View view, ToastIcon toastIcon, String message) {
        InfoToast.showSnackbar(this, view, toastIcon, message);
    }

    /**
     * Adds one more runOnUiThread hop before showMessageWithIcon, which posts again itself.
     */
    private void showMessageAsync(ToastIcon toastIcon, String message) {
        runOnUiThread(() -> showMessage(toastIcon, message));
    }

    public void showMessage(ToastIcon toastIcon, String message) {
        showMessageWithIcon(toastIcon, message);
    }

    /**
     * Used when the bridge reports that the master PIN is already verified.
     */
    private void showMasterPinUnusable() {
        showMessageWithIcon(ToastIcon.POINTING_RIGHT,
                getString(R.string.master_pin_code_configuration_can_not_be_used));
    }

    /**
     * Bluetooth path for slotted locks: the PIN goes to slotId on the lock. A SET_SLOT_PIN_CODE
     * failure code of 0 or a DOOR_BANK_PASSCODE_SET success then records the slot on the server
     * through updateSlotData.
     */
    private void setSlotPinCodeViaBluetooth() {
        this.showProgressDialog();
        this.pinCode = pinCodeEdit.getText().toString();

        // 패스코드는 스마트락에 전송
        String uniqueId = BaseApplication.getUniqueIdBase64();
        DoorLockManager doorLockManager = DoorLockManager.getInstance(this, uniqueId);

        // With the Bluetooth adapter off, the manager's session is dropped before binding starts.
        if (!BluetoothUtil.isEnabled()) {
            doorLockManager.disconnect();
        }

        doorLockManager.bindDoorLock(doorLockInfo, new DoorLockCallback() {
            @Override
            public void onConnectionStateChange(String uid, EConnectionState state) {
                // CONNECTED only shows a toast; the PIN is sent on CONTROL_MODE or
                // ALREADY_CONNECTED.
                switch (state) {
                    case CONNECTED: {
                        showMessageAsync(ToastIcon.BLUETOOTH_BLUE,
                                getString(R.string.You_are_back_bluetooth_is_connected));
                        break;
                    }
                    case CONTROL_MODE:
                    case ALREADY_CONNECTED: {
                        doorLockManager.setPinCode(slotId, pinCode);
                        break;
                    }
                    // Shows the connection-lost toast and, with no break, continues into default,
                    // which closes the dialog.
                    case CONNECTION_FAIL:
                    case DISCONNECTED: {
                        showMessageAsync(ToastIcon.BLUETOOTH_RED,
                                getString(R.string.Bluetooth_connection_lost));
                    }
                    default: {
                        dismissProgressDialog();
                        break;
                    }
                }
            }

            @Override
            public void onStatusChanged(String uid, DoorLockStatus doorLockStatus) {
                // Status 0 means lost. Status 1 shows a reconnect toast when the connection
                // changed, then falls through into 2, which sends the PIN; any other status closes
                // the dialog.
                switch (doorLockStatus.getConnectionStatus()) {
                    case 0: {
                        showMessageAsync(ToastIcon.BLUETOOTH_RED,
                                getString(R.string.Bluetooth_connection_lost));
                        dismissProgressDialog();
                        break;
                    }
                    case 1: {
                        if (doorLockStatus.isChangeConnection()) {
                            showMessageAsync(ToastIcon.BLUETOOTH_BLUE,
                                    getString(R.string.You_are_back_bluetooth_is_connected));
                        }

                    }
                    case 2: {
                        new StringBuilder().append("doorHandler.setSlotPinCode(slotId, pinCode)")
                                .append(slotId).append(" ").append(pinCode);
                        doorLockManager.setPinCode(slotId, pinCode);
                        break;
                    }
                    default: {
                        dismissProgressDialog();
                        break;
                    }
                }
            }

            @Override
            public void onFailure(String uid, CommandType commandName, int failCode, Object message) {
                // For SET_SLOT_PIN_CODE a failCode of 0 counts as success and records the slot;
                // any other code is reported as a PIN already in use.
                switch (commandName) {
                    case SET_SLOT_PIN_CODE:
                        if (failCode != 0) {
                            showMessageAsync(ToastIcon.POINTING_RIGHT,
                                    getString(R.string.this_pin_code_already_use));
                        } else {
                            updateSlotData();
                        }
                        dismissProgressDialog();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onCommandResult(String uid, CommandResult commandResult) {
                // SUCCESS records the slot on the server; any other result is reported as a PIN
                // already in use. Either way the dialog closes.
                switch (commandResult.getDoorCommand()) {
                    case DOOR_BANK_PASSCODE_SET:
                        ECommandResult result = (ECommandResult) commandResult.getResult();
                        if (result == ECommandResult.SUCCESS) {
                            updateSlotData();
                        } else {
                            showMessageAsync(ToastIcon.POINTING_RIGHT,
                                    getString(R.string.this_pin_code_already_use));
                        }
                        dismissProgressDialog();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onDataReceived(String uid, LockStatus lockStatus) {
            }

            @Override
            public void onDoorLockEvent(String uid, DoorLockEvent doorLockEvent) {
            }
        });
    }

    /**
     * Moves the bridge flow on from the reply's command code, reading named values from its
     * payload list. Codes not listed here end nothing, so the dialog stays open.
     */
    private void processWifiBridgeCommandResult(BleCommand result) {
        int commandCode = result.getCmdCode();
        ArrayList<KeyValueEntry> payload = result.getPayload();

        new StringBuilder().append("wifiBridgeCmdResProcess ").append(commandCode).append(" ")
                .append(result.getCommandName());

        switch (commandCode) {
            // If the master PIN is not verified the slot registration is sent next; otherwise a
            // message explains the PIN cannot be used and the dialog closes.
            case 112:
            case 212:
                if (!((Boolean) findResultValue(payload, "masterPinVerified"))) {
                    this.registerPinCodeSlotWithWifi();
                } else {
                    runOnUiThread(this::showMasterPinUnusable);
                    this.dismissProgressDialog();
                }
                break;
            // Reads the lock, door and battery flags, then opens the completion screen.
            case 110: {
                boolean isDoorLocked = (Boolean) findResultValue(payload, "locked");
                boolean isDoorOpened = (Boolean) findResultValue(payload, "opened");
                boolean needBatteryChange = (Boolean) findResultValue(payload, "needBattChange");

                new StringBuilder().append("wifiBridgeCmdResProcess ").append(commandCode).append(" ")
                        .append(result.getCommandName()).append(" ").append(isDoorLocked).append(" ")
                        .append(isDoorOpened).append(" ").append(needBatteryChange);

                this.openCompleteActivity();
                this.dismissProgressDialog();
                break;
            }
            // Stores the slot the bridge reports, so updateSlotData and the completion screen use
            // that slot.
            case 106:
            case 206: {
                // the bridge returns the stored passcode and the slot it was written to
                String passcode = (String) findResultValue(payload, "passcode");
                byte[] data = Base64.decode(passcode, Base64.DEFAULT);
                String pinCode = new String(data).trim();
                // The slot value is read as a double and rounded, so 5.0 becomes slot 5.
                slotId = (int) Math.round((double) findResultValue(payload, "slotId"));
                new StringBuilder().append("wifiBridgeCmdResProcess ").append(commandCode).append(" ")
                        .append(result.getCommandName()).append(" ").append(pinCode).append(" ").append(slotId);
                updateSlotData();
                this.dismissProgressDialog();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Linear scan that returns the first entry with a matching key, or null when no entry has it.
     */
    private Object findResultValue(ArrayList<KeyValueEntry> entries, String key) {
        for (KeyValueEntry entry : entries) {
            if (entry.getKey().equals(key)) {
                return entry.getValue();
            }
        }
        return null;
    }

    /**
     * Whatever the completion screen returns is passed up as RESULT_OK together with its Intent,
     * and this screen then closes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @NonNull Intent resultIntent) {
        super.onActivityResult(requestCode, resultCode, resultIntent);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    /**
     * Registers the PIN on slotId through updateDoorLockName, with an end time in epoch seconds.
     * The returned command uid is polled like the others, and codes 106 or 206 finish it.
     */
    private void registerPinCodeSlotWithWifi() {
        if (!BaseApplication.isAnalyticsEnabled()) {
            FamilyInvitePinCodeSetActivity self = this;
            uiHandler.postDelayed(() -> self.retryRegisterPinCodeSlot(), 1000);
            return;
        }

        Calendar currentDate = Calendar.getInstance();
        // UTC is set before set(), so the fields are read as UTC time.
        currentDate.setTimeZone(TimeZone.getTimeZone("UTC"));
        currentDate.set(2050, 12, 31, 23, 59, 59);

        String doorLockUid = doorLockInfo.getDoorLockUid();
        pinCode = pinCodeEdit.getText().toString();
        // Milliseconds divided by 1000 give the epoch seconds sent as the end time.
        Long endTimestamp = currentDate.getTimeInMillis() / 1000;

        new StringBuilder().append("pinCodeSlotWiFiBridgeReg ").append(doorLockUid).append(" ").append(pinCode)
                .append(" ").append(endTimestamp);

        DoorApiClient doorApiClient = DoorApiClient.getInstance(this);
        doorApiClient.updateDoorLockName(doorLockUid, slotId, pinCode, endTimestamp,
                new ApiCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        ApiResponse2 data = (ApiResponse2) result;
                        if (data.getStatus().equals("ok")) {
                            wifiBridgeCmdUid = data.getData();
                            beginWifiBridgeCommand(getWifiBridgeCmdUid());
                        } else {
                            finishRequestFailure();
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        new StringBuilder().append("pinCodeSlotWiFiBridgeReg : ").append(message);
                        finishRequestFailure();
                    }
                }
        );
    }

    /**
     * Records the slot for the invited user on the server, after the same wait loop as the other
     * server calls.
     */
    private void updateSlotData() {
        if (!BaseApplication.isAnalyticsEnabled()) {
            FamilyInvitePinCodeSetActivity self = this;
            uiHandler.postDelayed(() -> self.updateSlotData(), 1000);
            return;
        }

        String slotIdString = String.valueOf(slotId);
        new StringBuilder().append("updateSlotData slotId : ").append(doorLockInfo.getDoorLockUid()).append(" ")
                .append(slotId).append(" ").append(slotIdString);

        DoorApiClient doorApiClient = DoorApiClient.getInstance(this);
        // The slot is sent as text, for example 3 becomes "3", together with userUid.
        doorApiClient.updateDoorLockPassword(doorLockInfo.getDoorLockUid(), slotIdString, userUid, new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                // Any success reply opens the completion screen; its status is not checked.
                BankCardResponse.SlotUpdateData slotUpdateData = (BankCardResponse.SlotUpdateData) result;
                openCompleteActivity();
                new StringBuilder().append("updateSlotData : ").append(slotUpdateData.getStatus());
            }

            @Override
            public void onFailure(String message) {
                new StringBuilder().append("updateSlotData onFail : ").append(message);
                // A failure shows the server's message as a warning.
                showMessageWithIcon(ToastIcon.WARRING, message);
            }
        });
    }

    /**
     * Read by the text watchers and focus handlers to get both fields' current text.
     */
    private EditText getPinCodeEdit() {
        return pinCodeEdit;
    }

    private EditText getPinCodeConfirmEdit() {
        return pinCodeConfirmEdit;
    }

    /**
     * Read by the legacy Bluetooth callback when the lock is ready.
     */
    private String getPinCode() {
        return pinCode;
    }

    /**
     * Read right after each assignment to start polling, and in each poll reply to drop replies
     * for older commands.
     */
    private String getWifiBridgeCmdUid() {
        return wifiBridgeCmdUid;
    }
}
