/*
 * Collects a numeric PIN twice, checks it, then connects to the door lock over Bluetooth and
 * writes the PIN to it. onCreate reads the intent extras, wires the two input fields and the next
 * button, and binds the lock with no callback. Next runs tryProceed, which validates and then
 * calls connectViaBluetooth. When the lock reports it is connected or in control mode,
 * dispatchSetPinCode chooses a slot write or a single-password write, each binding its own
 * DoorLockCallback on the shared DoorLockManager instance. On success it opens the confirm or end
 * page, or in UserSetting mode opens the end page for a result that onActivityResult passes back
 * with the PIN and slot.
 */
package com.evsato.evsato.deviceregister;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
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

import api.ApiCallback;
import api.DoorApiClient;

import ble.BluetoothUtil;

import command.CommandType;

import device.model.DeviceInfo;
import device.model.LockStatus;

import feature.FingerprintType;
import feature.RFCardType;

import app.doorlock3.DoorLockCallback;
import app.doorlock3.DoorLockManager;

import app.ui.enums.ToastIcon;

import evsato.sdk.data.DoorLockEvent;
import evsato.sdk.data.DoorLockStatus;

import slot.BankCardResponse.SlotUpdateData;

import scan.ScanData;

import soup.neumorphism.NeumorphButton;
import soup.neumorphism.NeumorphCardView;

import app.ui.util.InfoToast;

import app.ui.dialog.ConnectingBluetoothDialog;

import app.wifi.WifiCredential;

/**
 * Screen state lives in public fields that the lock callbacks and the static helpers at the bottom
 * read. doorLockInfo must be non-null before setupViews, dispatchSetPinCode or
 * hasCardOrFingerprint run.
 */
public class CreatePinCode02Activity extends BaseActivity {
    public final String tag = CreatePinCode02Activity.class.getSimpleName();
    public int reservedValue;
    public EditText pinCodeField, confirmPinCodeField;
    public NeumorphButton nextButton;

    /**
     * Set from the "doorLockInfoData" extra by readIntentExtras, and set again from the same key
     * by readScanData when scan data is present.
     */
    public DeviceInfo doorLockInfo;
    public ScanData scanResult;
    public String scanLockUid;
    public String mode;
    public WifiCredential profile;
    /**
     * Starts at 1 and is replaced by the "slotId" extra, which also defaults to 1. It is the slot
     * written by setPinCode, the slot sent by updateSlotData, and the slot returned in
     * onActivityResult.
     */
    public int slotId = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_pin_code02);

        // Order matters. The extras must be read before setupViews, which reads doorLockInfo for
        // the guide text. setupViews must run before the field setups, because their watchers and
        // focus handlers call refreshNextButton, which uses nextButton.
        readIntentExtras();
        readScanData();
        setupViews();
        setTransparentStatusBar();
        setupPinField();
        setupConfirmField();

        // Binds the lock as soon as the screen opens, with no callback. connectViaBluetooth,
        // setSlotPinCode and setPasswordOnDoorLock bind it again later, each with its own
        // callback.
        DoorLockManager.getInstance(this, BaseApplication.getUniqueIdBase64()).bindDoorLock(doorLockInfo, null);
    }

    /**
     * Gives press feedback. On press it darkens the button and drops the shadow to 0, and on
     * release it restores the green colour and the 6.0 elevation used by enableNextButton.
     */
    private View.OnTouchListener onNextTouched() {
        return (view, motionEvent) -> {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    nextButton.setBackgroundColor(getResources().getColor(R.color.darkGreen));
                    nextButton.setShadowElevation(0.0f);
                    break;
                case MotionEvent.ACTION_UP:
                    nextButton.setBackgroundColor(getResources().getColor(R.color.evsaToGreen));
                    nextButton.setShadowElevation(6.0f);
                    break;
            }
            // Returning false leaves the event unconsumed, so the click listener still runs and
            // calls tryProceed.
            return false;
        };
    }

    private View.OnClickListener onNextClicked() {
        return view -> tryProceed();
    }

    private View.OnClickListener onBackClicked() {
        return view -> finish();
    }

    /**
     * Works like setupPinField for the second entry. Here the watcher only toggles the two
     * buttons, and the card colours change only in updateConfirmFocus.
     */
    public final void setupConfirmField() {
        confirmPinCodeField = findViewById(R.id.edit_pinCodeConfirmText);
        confirmPinCodeField.setHint(getString(R.string.enter_pin_code));
        confirmPinCodeField.setLetterSpacing((float) 0.0);
        // The number class with the password variation gives a digits-only keypad and masks what
        // is typed.
        confirmPinCodeField.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        ImageButton sendClearBtn = findViewById(R.id.btn_textClearPinConfirm);
        Button showHideBtn = findViewById(R.id.btn_showHidePinConfirm);
        NeumorphCardView card = findViewById(R.id.inputCodeConfirmcard);
        confirmPinCodeField.setOnFocusChangeListener((view, hasFocus) -> updateConfirmFocus(card, sendClearBtn, showHideBtn, view, hasFocus));
        sendClearBtn.setOnClickListener(view -> clearConfirmField(view));
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }
            @Override
            public void afterTextChanged(Editable editable) {
                // The show/hide and clear buttons are visible only while the field holds at least
                // one character.
                if (editable.length() > 0) {
                    showHideBtn.setVisibility(View.VISIBLE);
                    sendClearBtn.setVisibility(View.VISIBLE);
                } else {
                    showHideBtn.setVisibility(View.INVISIBLE);
                    sendClearBtn.setVisibility(View.INVISIBLE);
                }
                // Reads both fields from the activity, so the next button always reflects the
                // current text of both entries, not only the one that changed.
                refreshNextButton(CreatePinCode02Activity.this.pinCodeField.getText().toString(), CreatePinCode02Activity.this.confirmPinCodeField.getText().toString());
            }
        };
        confirmPinCodeField.addTextChangedListener(textWatcher);
        showHideBtn.setOnClickListener(view -> toggleConfirmPasswordVisibility(showHideBtn, view));
    }

    public final void setupPinField() {
        pinCodeField = (EditText) findViewById(R.id.edit_pinCodeText);
        pinCodeField.setHint(getString(R.string.enter_pin_code));
        pinCodeField.setLetterSpacing((float) 0.0);
        pinCodeField.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        ImageButton sendClearBtn = (ImageButton) findViewById(R.id.textClearPinCodeBtn);
        Button showHideBtn = (Button) findViewById(R.id.btn_showHidePinCode);
        NeumorphCardView card = (NeumorphCardView) findViewById(R.id.inputCodecard);
        pinCodeField.setOnFocusChangeListener((view, hasFocus) -> updatePinFocus(card, sendClearBtn, showHideBtn, view, hasFocus));
        sendClearBtn.setOnClickListener(view -> clearPinField(view));
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }
            @Override
            public void afterTextChanged(Editable editable) {
                // The card is highlighted while the PIN field has text, and goes back to the fair
                // background and grey stroke when it is emptied.
                if (editable.length() > 0) {
                    card.setBackgroundColor(getResources().getColor(R.color.ghostWhite));
                    card.setStrokeColor(ColorStateList.valueOf(getResources().getColor(R.color.dodgerBlue)));
                    showHideBtn.setVisibility(View.VISIBLE);
                    sendClearBtn.setVisibility(View.VISIBLE);
                } else {
                    card.setBackgroundColor(getResources().getColor(R.color.backgroundFair));
                    card.setStrokeColor(ColorStateList.valueOf(getResources().getColor(R.color.middleGray)));
                    showHideBtn.setVisibility(View.INVISIBLE);
                    sendClearBtn.setVisibility(View.INVISIBLE);
                }
                refreshNextButton(CreatePinCode02Activity.this.pinCodeField.getText().toString(), CreatePinCode02Activity.this.confirmPinCodeField.getText().toString());
            }
        };
        pinCodeField.addTextChangedListener(textWatcher);
        showHideBtn.setOnClickListener(view -> togglePinVisibility(showHideBtn, view));
    }

    /**
     * On focus, the letter spacing widens to 0.4 and the hint is cleared so typed digits spread
     * out. On blur, the wide spacing is kept only when there is text, so an empty field shows its
     * hint at normal spacing.
     */
    private void updatePinFocus(NeumorphCardView card, ImageButton clearBtn, Button showHideBtn, View view, boolean hasFocus) {
        if (hasFocus) {
            pinCodeField.setLetterSpacing((float) 0.4);
            pinCodeField.setHint("");
            card.setBackgroundColor(getResources().getColor(R.color.ghostWhite));
            card.setStrokeColor(ColorStateList.valueOf(getResources().getColor(R.color.dodgerBlue)));
            // With focus, the clear button appears only if there is something to clear, while
            // show/hide is always shown. Both are hidden on blur.
            if (pinCodeField.getText().length() > 0) { clearBtn.setVisibility(View.VISIBLE); }
            showHideBtn.setVisibility(View.VISIBLE);
        } else {
            if (pinCodeField.getText().length() > 0) {
                pinCodeField.setLetterSpacing((float) 0.4);
            } else {
                pinCodeField.setLetterSpacing((float) 0.0);
            }
            pinCodeField.setHint(R.string.enter_pin_code);
            card.setBackgroundColor(getResources().getColor(R.color.backgroundFair));
            card.setStrokeColor(ColorStateList.valueOf(getResources().getColor(R.color.middleGray)));
            clearBtn.setVisibility(View.INVISIBLE);
            showHideBtn.setVisibility(View.INVISIBLE);
        }
        refreshNextButton(this.pinCodeField.getText().toString(), this.confirmPinCodeField.getText().toString());
    }

    private void clearPinField(View view) {
        pinCodeField.setText("");
    }

    /**
     * The clicked button's tag holds the current mode. "Show" reveals the digits as plain text and
     * flips the tag to "Hide", and anything else masks them again. The tag must be a non-null
     * String, or the cast or equals call fails.
     */
    private void togglePinVisibility(Button showHideBtn, View view) {
        if (((String) view.getTag()).equals("Show")) {
            pinCodeField.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            showHideBtn.setTag("Hide");
            showHideBtn.setText(R.string.hide_password);
        } else {
            pinCodeField.setTransformationMethod(PasswordTransformationMethod.getInstance());
            showHideBtn.setTag("Show");
            showHideBtn.setText(R.string.show_password);
        }
        // Puts the cursor back at the end of the digits after the display mode changes.
        pinCodeField.setSelection(pinCodeField.getText().length());
        pinCodeField.invalidate();
    }

    /**
     * Same focus styling as updatePinFocus, applied to the confirm field and its own card and
     * buttons.
     */
    private void updateConfirmFocus(NeumorphCardView card, ImageButton clearBtn, Button showHideBtn, View view, boolean hasFocus) {
        if (hasFocus) {
            confirmPinCodeField.setLetterSpacing((float) 0.4);
            confirmPinCodeField.setHint("");
            card.setBackgroundColor(getResources().getColor(R.color.ghostWhite));
            card.setStrokeColor(ColorStateList.valueOf(getResources().getColor(R.color.dodgerBlue)));
            if (confirmPinCodeField.getText().length() > 0) { clearBtn.setVisibility(View.VISIBLE); }
            showHideBtn.setVisibility(View.VISIBLE);
        } else {
            if (confirmPinCodeField.getText().length() > 0) {
                confirmPinCodeField.setLetterSpacing((float) 0.4);
            } else {
                confirmPinCodeField.setLetterSpacing((float) 0.0);
            }
            confirmPinCodeField.setHint(R.string.enter_pin_code);
            card.setBackgroundColor(getResources().getColor(R.color.backgroundFair));
            card.setStrokeColor(ColorStateList.valueOf(getResources().getColor(R.color.middleGray)));
            clearBtn.setVisibility(View.INVISIBLE);
            showHideBtn.setVisibility(View.INVISIBLE);
        }
        refreshNextButton(this.pinCodeField.getText().toString(), this.confirmPinCodeField.getText().toString());
    }

    private void clearConfirmField(View view) {
        confirmPinCodeField.setText("");
    }

    /**
     * Same tag-driven toggle as togglePinVisibility, for the confirm field. The button's tag must
     * likewise be a String.
     */
    private void toggleConfirmPasswordVisibility(Button btn, View view) {
        if (((String) view.getTag()).equals("Show")) {
            confirmPinCodeField.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            btn.setTag("Hide");
            btn.setText(R.string.hide_password);
        } else {
            confirmPinCodeField.setTransformationMethod(PasswordTransformationMethod.getInstance());
            btn.setTag("Show");
            btn.setText(R.string.show_password);
        }
        confirmPinCodeField.setSelection(confirmPinCodeField.getText().length());
        confirmPinCodeField.invalidate();
    }

    /**
     * Enables the button when either field has text. For example, pin "12" with an empty confirm
     * still enables it. Length and matching are checked only later by validatePinInputs.
     */
    public final void refreshNextButton(String pinCode, String confirm) {
        if (pinCode.length() > 0 || confirm.length() > 0) {
            nextButton.setEnabled(true);
            enableNextButton(nextButton);
        } else {
            nextButton.setEnabled(false);
            disableNextButton(nextButton);
        }
    }

    /**
     * The checks run in order, and the first failure shows its own message and icon. Both fields
     * must be non-empty, the PIN must be 4 to 10 characters, and both entries must be equal.
     */
    public final boolean validatePinInputs() {
        String pinCode = this.pinCodeField.getText().toString();
        String confirm = this.confirmPinCodeField.getText().toString();
        if (pinCode.equals("") || confirm.equals("")) {
            String msg = getString(R.string.Please_fill_both_fields);
            showMessageOnUi(ToastIcon.DISAPPOINTED_FACE, msg);
            return false;
        } else if (pinCode.length() > 10) {
            String msg = getString(R.string.Pin_Code_too_long);
            showMessageOnUi(ToastIcon.CRYING_FACE, msg);
            return false;
        } else if (pinCode.length() < 4) {
            String msg = getString(R.string.Pin_Code_too_short);
            showMessageOnUi(ToastIcon.FACE_WITH_STEAM_FROM_NOSE, msg);
            return false;
        } else if (!pinCode.equals(confirm)) {
            String msg = getString(R.string.Pin_Code_dont_match);
            showMessageOnUi(ToastIcon.DOWNCAST_FACE_WITH_SWEAT, msg);
            return false;
        }
        return true;
    }

    /**
     * The connecting dialog is shown before the Bluetooth check. When Bluetooth is off, a
     * warning is shown and the dialog is dismissed here.
     */
    public final void connectViaBluetooth() {
        ConnectingBluetoothDialog connectingDialog = ConnectingBluetoothDialog.newInstanceWithTitle(getString(R.string.family_invite_connecting_lock));
        connectingDialog.show(getSupportFragmentManager(), "connectingViaBluetoothDialogFragment");

        if (!BluetoothUtil.isBluetoothEnabled()) {
            String msg = getString(R.string.control_toast_ble_off_msg);
            showMessageOnUi(ToastIcon.WARRING, msg);
            connectingDialog.dismissDialog();
        } else {
            // Fetches the manager with the application context, not the activity that the other
            // lock steps pass.
            DoorLockManager doorLockManager = DoorLockManager.getInstance(CreatePinCode02Activity.this.getApplicationContext(), BaseApplication.getUniqueIdBase64());
            DoorLockCallback doorLockCallback = new DoorLockCallback() {
                // Both helpers only call dispatchSetPinCode. The calls below post them to the UI
                // thread, because dispatchSetPinCode shows a progress dialog and reads the PIN
                // field.
                private void resendPinCodeAfterReconnect() {
                    dispatchSetPinCode();
                }

                private void resendPinCodeAfterControl() {
                    dispatchSetPinCode();
                }

                @Override
                public void onDoorLockEvent(String deviceUid, DoorLockEvent event) { }

                @Override
                public void onCommandResult(String deviceUid, CommandResult result) { }

                @Override
                public void onDataReceived(String deviceUid, LockStatus status) { }

                @Override
                public void onFailure(String deviceUid, CommandType commandType, int errorCode, Object data) { }

                @Override
                public void onStatusChanged(String deviceUid, DoorLockStatus doorLockStatus) {
                    new StringBuilder().append("onDoorLockStatusListener status : ").append(doorLockStatus.getConnectionStatus());
                    // -1 means Bluetooth is unavailable; 1 only counts when the connection has just changed
                    switch (doorLockStatus.getConnectionStatus()) {
                        case -1:
                            showMessageOnUi(ToastIcon.WARRING, getString(R.string.control_toast_ble_off_msg));
                            connectingDialog.dismissDialog();
                            break;
                        // A changed status 1 falls through into case 2, so both dismiss the dialog
                        // and send the PIN. An unchanged 1 returns and leaves the dialog open, and
                        // any other value dismisses it without sending.
                        case 1:
                            if (!doorLockStatus.isChangeConnection()) {
                                return;
                            }
                        case 2:
                            connectingDialog.dismissDialog();
                            runOnUiThread(() -> resendPinCodeAfterReconnect());
                            break;
                        default:
                            connectingDialog.dismissDialog();
                            break;
                    }
                }

                @Override
                public void onConnectionStateChange(String deviceUid, EConnectionState state) {
                    switch (state) {
                        // Either state counts as ready, so the dialog is closed and the PIN is
                        // sent.
                        case ALREADY_CONNECTED:
                        case CONTROL_MODE:
                            connectingDialog.dismissDialog();
                            runOnUiThread(() -> resendPinCodeAfterControl());
                            break;
                        // A failed connection shows the Bluetooth warning, then falls into
                        // DISCONNECTED to close the dialog without sending anything.
                        case CONNECTION_FAIL:
                            String msg = getString(R.string.control_toast_ble_off_msg);
                            showMessageOnUi(ToastIcon.WARRING, msg);
                        case DISCONNECTED:
                            connectingDialog.dismissDialog();
                            break;
                        default:
                            break;
                    }
                }
            };
            doorLockManager.bindDoorLock(doorLockInfo, doorLockCallback);
        }
    }

    /**
     * A lock reporting one or more feature slots gets the per-slot write. A count of 0 uses the
     * single legacy password write.
     */
    public final void dispatchSetPinCode() {
        if (doorLockInfo.getFeatureSlotCount() > 0) {
            setSlotPinCode();
        } else {
            setPasswordOnDoorLock();
        }
    }

    /**
     * Shows a progress dialog, then binds a callback that sends the PIN once the lock is connected
     * and closes the dialog on the result. The PIN is captured once here, so later edits to the
     * field do not change what is sent.
     */
    public final void setSlotPinCode() {
        showProgressDialog();
        final String pinCode = this.pinCodeField.getText().toString();

        DoorLockManager doorLockManager = DoorLockManager.getInstance(this, BaseApplication.getUniqueIdBase64());
        // When Bluetooth is off, the manager is told to disconnect before the lock is bound again.
        if (!BluetoothUtil.isBluetoothEnabled()) {
            doorLockManager.disconnect();
        }

        DoorLockCallback doorLockCallback = new DoorLockCallback() {
            @Override
            public void onDoorLockEvent(String deviceUid, DoorLockEvent event) { }

            @Override
            public void onCommandResult(String deviceUid, CommandResult result) {
                // Only the bank passcode result is handled. Other command results leave the
                // progress dialog open.
                switch (result.getDoorCommand()) {
                    case DOOR_BANK_PASSCODE_SET:
                        if (result.getResult() == ECommandResult.SUCCESS) {
                            // The "UserSetting" mode uses the for-result end page, so
                            // onActivityResult can hand the PIN and slot back to the caller. Any
                            // other mode, including a null mode, opens the confirm page (the card
                            // and fingerprint steps) when the lock has either, else the end page.
                            if (CreatePinCode02Activity.this.mode != null && CreatePinCode02Activity.this.mode.equals("UserSetting")) {
                                openEndPageForResult();
                            } else if (hasCardOrFingerprint()) {
                                openConfirmPage();
                            } else {
                                openEndPage();
                            }
                            // The server-side slot update runs after the next page has been
                            // started. Its outcome does not affect navigation.
                            updateSlotData();
                        } else {
                            // A result other than SUCCESS is reported as a PIN already in use.
                            String alreadyUsedMsg = getString(R.string.this_pin_code_already_use);
                            showMessageOnUi(ToastIcon.POINTING_RIGHT, alreadyUsedMsg);
                        }
                        // Runs after both branches, so the progress dialog closes whether the
                        // write succeeded or not.
                        CreatePinCode02Activity.this.dismissProgressDialog();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onFailure(String deviceUid, CommandType commandType, int errorCode, Object data) {
                switch (commandType) {
                    case SET_SLOT_PIN_CODE:
                        // An errorCode of 0 from SET_SLOT_PIN_CODE is treated the same as a
                        // successful DOOR_BANK_PASSCODE_SET result. It opens the next page and
                        // syncs the slot to the server. Any other code is reported as a PIN
                        // already in use.
                        if (0 == errorCode) {
                            if (mode != null && mode.equals("UserSetting")) {
                                openEndPageForResult();
                            } else if (hasCardOrFingerprint()) {
                                openConfirmPage();
                            } else {
                                openEndPage();
                            }
                            updateSlotData();
                        } else {
                            String alreadyUsedMsg = getString(R.string.this_pin_code_already_use);
                            showMessageOnUi(ToastIcon.POINTING_RIGHT, alreadyUsedMsg);
                        }
                        CreatePinCode02Activity.this.dismissProgressDialog();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onDataReceived(String deviceUid, LockStatus status) { }

            @Override
            public void onStatusChanged(String deviceUid, DoorLockStatus doorLockStatus) {
                // Status 0 shows the connection-lost message and then closes the dialog at the
                // end. A changed status 1 shows the reconnected message and falls into case 2.
                // Both 1 and 2 send the PIN and return, leaving the dialog open until the command
                // result or failure arrives. Any other value just closes the dialog.
                switch (doorLockStatus.getConnectionStatus()) {
                    case 0:
                        String lostMsg = getString(R.string.Bluetooth_connection_lost);
                        showMessageOnUi(ToastIcon.BLUETOOTH_RED, lostMsg);
                        break;
                    case 1:
                        if (doorLockStatus.isChangeConnection()) {
                            String backMsg = getString(R.string.You_are_back_bluetooth_is_connected);
                            showMessageOnUi(ToastIcon.BLUETOOTH_BLUE, backMsg);
                        }
                    case 2:
                        // Each status 1 or 2 event sends the PIN again to the same slot.
                        doorLockManager.setPinCode(slotId, pinCode);
                        return;
                    default:
                        break;
                }
                CreatePinCode02Activity.this.dismissProgressDialog();
            }

            @Override
            public void onConnectionStateChange(String deviceUid, EConnectionState state) {
                // CONTROL_MODE and ALREADY_CONNECTED send the PIN and then fall into the return
                // shared with CONNECTED and CONNECTING, so those four keep the dialog open.
                // CONNECTION_FAIL and DISCONNECTED show the lost message and fall into default,
                // which closes the dialog for every remaining state.
                switch (state) {
                    case CONTROL_MODE:
                    case ALREADY_CONNECTED:
                        doorLockManager.setPinCode(slotId, pinCode);
                    case CONNECTED:
                    case CONNECTING:
                        return;
                    case CONNECTION_FAIL:
                    case DISCONNECTED:
                        String lostMsg = getString(R.string.Bluetooth_connection_lost);
                        showMessageOnUi(ToastIcon.BLUETOOTH_RED, lostMsg);
                    default:
                        CreatePinCode02Activity.this.dismissProgressDialog();
                        return;
                }
            }
        };
        doorLockManager.bindDoorLock(doorLockInfo, doorLockCallback);
    }

    /**
     * Used when the lock has no feature slots. It sends the PIN with setLegacyPinCode once
     * connected. Only the command result and connection state callbacks act here, and status
     * changes and failures are ignored.
     */
    public final void setPasswordOnDoorLock() {
        showProgressDialog();
        final String pinCode = this.pinCodeField.getText().toString();

        DoorLockManager doorLockManager = DoorLockManager.getInstance(this, BaseApplication.getUniqueIdBase64());
        DoorLockCallback doorLockCallback = new DoorLockCallback() {
            @Override
            public void onDoorLockEvent(String deviceUid, DoorLockEvent event) { }

            @Override
            public void onFailure(String deviceUid, CommandType commandType, int errorCode, Object data) { }

            @Override
            public void onDataReceived(String deviceUid, LockStatus status) { }

            @Override
            public void onStatusChanged(String deviceUid, DoorLockStatus doorLockStatus) { }

            @Override
            public void onCommandResult(String deviceUid, CommandResult result) {
                switch (result.getDoorCommand()) {
                    case DOOR_PASSWORD_SET:
                        // A successful password set always opens the plain end page, whatever the
                        // mode. A failed result shows no message and only closes the dialog.
                        if (result.getResult() == ECommandResult.SUCCESS) {
                            openEndPage();
                        }
                        CreatePinCode02Activity.this.dismissProgressDialog();
                    default:
                }
            }

            @Override
            public void onConnectionStateChange(String deviceUid, EConnectionState state) {
                // Same connection handling as the slot path, without the lost message: send when
                // ready, wait while connecting, and close the dialog on any other state.
                switch (state) {
                    case CONTROL_MODE:
                    case ALREADY_CONNECTED:
                        doorLockManager.setLegacyPinCode(pinCode);
                    case CONNECTED:
                    case CONNECTING:
                        return;
                    default:
                        CreatePinCode02Activity.this.dismissProgressDialog();
                        return;
                }
            }
        };
        doorLockManager.bindDoorLock(doorLockInfo, doorLockCallback);
    }

    /**
     * Passes the scan result and lock info on to the end page. scanResult may be null when no scan
     * data arrived.
     */
    public final void openEndPage() {
        Intent intent = new Intent(this, CreatePinCode03EndActivity.class);
        intent.putExtra("scanData", this.scanResult);
        intent.putExtra("doorLockInfoData", this.doorLockInfo);
        startActivity(intent);
    }

    /**
     * Sends only the mode extra. Request code 100 is the one onActivityResult waits for to return
     * the PIN to this screen's caller.
     */
    public final void openEndPageForResult() {
        Intent intent = new Intent(this, CreatePinCode03EndActivity.class);
        intent.putExtra("Mode", "UserSetting");
        startActivityForResult(intent, 100);
    }

    /**
     * True when the lock supports either RF cards or fingerprints. It decides between the confirm
     * page and the end page.
     */
    public final boolean hasCardOrFingerprint() {
        return doorLockInfo.getFeatureRFCardType() == RFCardType.SUPPORTED
                || doorLockInfo.getFeatureFingerprintType() == FingerprintType.SUPPORTED;
    }

    /**
     * Opens the next step for locks with card or fingerprint support, carrying the same two extras
     * as openEndPage.
     */
    public final void openConfirmPage() {
        Intent intent = new Intent(this, CreatePinCode03Activity.class);
        intent.putExtra("scanData", this.scanResult);
        intent.putExtra("doorLockInfoData", this.doorLockInfo);
        startActivity(intent);
    }

    /**
     * Nothing is sent to the lock unless both entries pass validation.
     */
    public final void tryProceed() {
        if (validatePinInputs()) { connectViaBluetooth(); }
    }

    /**
     * While the analytics flag is false, it re-posts itself on handler every 1000 ms and keeps
     * doing so until the flag turns true. It then sends the lock uid and the slot number as a
     * string to updateDoorLockPassword, with null as the third argument.
     */
    public final void updateSlotData() {
        if (!BaseApplication.isAnalyticsEnabled()) {
            handler.postDelayed(() -> updateSlotData(), 1000);
        } else {
            final String slotStr = String.valueOf(slotId);
            new StringBuilder().append("updateSlotData slotId : ").append(doorLockInfo.getDoorLockUid()).append(" ").append(slotId).append(" ").append(slotStr);
            ApiCallback callback = new ApiCallback() {
                @Override
                public void onSuccess(Object object) {
                    // The success object is cast to SlotUpdateData, so the client must deliver
                    // that type for this request.
                    SlotUpdateData data = (SlotUpdateData) object;
                    new StringBuilder().append("updateSlotData : ").append(data.getResult());
                }

                @Override
                public void onFail(String errorMsg) {
                    new StringBuilder().append("updateSlotData onFail : ").append(errorMsg);
                }
            };
            DoorApiClient.getInstance(this).updateDoorLockPassword(doorLockInfo.getDoorLockUid(), slotStr, null, callback);
        }
    }

    /**
     * The greyed style pairs with setEnabled(false) in refreshNextButton. The shadow colours match
     * the background, and elevation is 0.
     */
    public final void disableNextButton(NeumorphButton btn) {
        btn.setBackgroundColor(getResources().getColor(R.color.middleGray80));
        btn.setShadowColorDark(getResources().getColor(R.color.backgroundFair));
        btn.setShadowColorLight(getResources().getColor(R.color.backgroundFair));
        btn.setTextColor(getResources().getColor(R.color.middleGray));
        btn.setShadowElevation(0.0f);
    }

    /**
     * Restores the active green style. Its 6.0 elevation is the same value the touch listener
     * returns to on release.
     */
    public final void enableNextButton(NeumorphButton btn) {
        btn.setBackgroundColor(getResources().getColor(R.color.evsaToGreen));
        btn.setShadowColorDark(getResources().getColor(R.color.buttonshadow));
        btn.setShadowColorLight(getResources().getColor(R.color.ghostWhite));
        btn.setTextColor(getResources().getColor(R.color.ghostWhite));
        btn.setShadowElevation(6.0f);
    }

    /**
     * Picks the guide text from the lock's master-PIN support, so doorLockInfo must already be
     * read. It also assigns nextButton, which every later refreshNextButton call needs.
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void setupViews() {
        TextView numbersGuide = (TextView) findViewById(R.id.tv_numbers_guide);
        if (doorLockInfo.isFeatureSupportMasterPin()) {
            numbersGuide.setText(getString(R.string.create_pin_code_input_description_02));
        } else {
            numbersGuide.setText(getString(R.string.numbers_guide));
        }
        TextView top = (TextView) findViewById(R.id.tv_top_title);
        applyFontToTextView(top);
        TextView backBtn = (TextView) findViewById(R.id.btn_back);
        backBtn.setOnClickListener(onBackClicked());
        nextButton = (NeumorphButton) findViewById(R.id.btn_next);
        applyFontToNeumorphButton(nextButton);
        nextButton.setOnTouchListener(onNextTouched());
        nextButton.setOnClickListener(onNextClicked());
    }

    /**
     * Without an intent, the fields keep their defaults: a null mode, slot 1, and no profile or
     * lock info. A missing "Mode" leaves mode null, which the success paths treat as a
     * non-UserSetting flow.
     */
    public final void readIntentExtras() {
        Intent intent = getIntent();
        if (intent == null) { return; }
        this.mode = intent.getStringExtra("Mode");
        this.slotId = intent.getIntExtra("slotId", 1);
        this.profile = (WifiCredential) intent.getSerializableExtra("profile");
        this.doorLockInfo = (DeviceInfo) intent.getSerializableExtra("doorLockInfoData");

        // When isPinCode is true, the title changes to the overwrite text. It stays unchanged when
        // the extra is absent.
        if (intent.getBooleanExtra("isPinCode", false)) {
            ((TextView) findViewById(R.id.tv_top_title)).setText(R.string.overwrite_pin_code);
        }
    }

    /**
     * Acts only when a "scanData" extra exists. It then re-reads the lock info from the same key
     * and takes scanLockUid from the scan's permanent uuid.
     */
    public final void readScanData() {
        Intent intent = getIntent();
        if (intent == null || intent.getSerializableExtra("scanData") == null) { return; }
        this.scanResult = (ScanData) intent.getSerializableExtra("scanData");
        this.doorLockInfo = (DeviceInfo) intent.getSerializableExtra("doorLockInfoData");
        new StringBuilder().append("DoorLockRegister groupUid : ").append(this.doorLockInfo.getGroupUid());
        new StringBuilder().append("DoorLockRegister groupName : ").append(this.doorLockInfo.getGroupName());
        this.scanLockUid = this.scanResult.getPermanentUuid();
    }

    /**
     * Looks up the coordinator view on the calling thread, then posts the snackbar to the UI
     * thread, so the lock callbacks can call it from any thread.
     */
    public final void showMessageOnUi(ToastIcon icon, String message) {
        final View coordinatorLayout = findViewById(R.id.layout_coordinator);
        runOnUiThread(() -> showMessage(coordinatorLayout, icon, message));
    }

    private void showMessage(View view, ToastIcon icon, String message) {
        InfoToast.showSnackbar(this, view, icon, message);
    }

    /**
     * The static helpers below each forward to one instance member of the given activity.
     */
    public static String getTag(CreatePinCode02Activity activity) {
        return activity.tag;
    }

    public static EditText getPinCodeField(CreatePinCode02Activity activity) {
        return activity.pinCodeField;
    }

    public static EditText getConfirmPinCodeField(CreatePinCode02Activity activity) {
        return activity.confirmPinCodeField;
    }

    public static void showStatusMessage(CreatePinCode02Activity activity, ToastIcon icon, String message) {
        activity.showMessageOnUi(icon, message);
    }

    public static void refreshNextButtonFor(CreatePinCode02Activity activity, String pinCode, String confirm) {
        activity.refreshNextButton(pinCode, confirm);
    }

    /**
     * This helper and every on... helper below it only close the progress dialog.
     */
    public static void onSlotPinSetDone(CreatePinCode02Activity activity) {
        activity.dismissProgressDialog();
    }

    public static void openPinCodeEndPage(CreatePinCode02Activity activity) {
        activity.openEndPage();
    }

    public static void openUserSettingResult(CreatePinCode02Activity activity) {
        activity.openEndPageForResult();
    }

    public static void requestSlotDataUpdate(CreatePinCode02Activity activity) {
        activity.updateSlotData();
    }

    public static void sendPinCodeCommand(CreatePinCode02Activity activity) {
        activity.dispatchSetPinCode();
    }

    public static void onSlotConnectionFailed(CreatePinCode02Activity activity) {
        activity.dismissProgressDialog();
    }

    public static void onSlotStatusDone(CreatePinCode02Activity activity) {
        activity.dismissProgressDialog();
    }

    public static void onBankPasscodeDone(CreatePinCode02Activity activity) {
        activity.dismissProgressDialog();
    }

    public static void onPasswordSetDone(CreatePinCode02Activity activity) {
        activity.dismissProgressDialog();
    }

    public static void onPasswordConnectionFailed(CreatePinCode02Activity activity) {
        activity.dismissProgressDialog();
    }

    /**
     * Only request 100 from openEndPageForResult is handled. It returns RESULT_OK with the current
     * PIN text and slotId whatever the end page's own result code or data were, then finishes this
     * screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @NonNull Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            Intent result = new Intent();
            result.putExtra("pinCode", this.pinCodeField.getText().toString());
            result.putExtra("slotId", this.slotId);
            setResult(RESULT_OK, result);
            finish();
            new StringBuilder().append("PIN_CODE_SET result slotId = ").append(this.slotId).append(" pinCode = ").append(this.pinCodeField.getText().toString());
        }
    }
}
