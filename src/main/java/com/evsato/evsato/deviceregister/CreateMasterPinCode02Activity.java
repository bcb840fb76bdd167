/*
 * Runs the screen where the user types a master PIN twice and, once the pair passes the checks,
 * connects to the door lock over Bluetooth and writes that PIN to it. onCreate reads the scan data
 * and lock info from the previous screen, then wires the two PIN fields, whose focus and text
 * listeners restyle the cards and keep the Next button's enabled state in step with both fields.
 * Next runs validatePinInputs, then connectToDoorLock binds the lock with a callback that, on the
 * first connected report, calls setMasterPin. setMasterPin binds again with a second callback that
 * sends the PIN once and, on success, opens the third setup screen with the same extras.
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
import com.evsato.evsato.sdk.doorlock.cmd.EDoorCommand;
import com.evsato.evsato.sdk.doorlock.type.ECommandResult;
import com.evsato.evsato.sdk.doorlock.type.EConnectionState;

import evsato.sdk.data.DoorLockEvent;
import evsato.sdk.data.DoorLockStatus;

import app.ui.enums.ToastIcon;

import app.ui.util.InfoToast;

import app.ui.dialog.ConnectingBluetoothDialog;

import app.doorlock3.DoorLockCallback;
import app.doorlock3.DoorLockManager;

import device.model.DeviceInfo;
import device.model.LockStatus;

import ble.BluetoothUtil;

import command.CommandType;

import scan.ScanData;

import soup.neumorphism.NeumorphButton;
import soup.neumorphism.NeumorphCardView;

/**
 * Second step of the master PIN setup flow: user enters and confirms the PIN.
 * Connects to the selected door‑lock via Bluetooth and writes the master PIN.
 */
public class CreateMasterPinCode02Activity extends BaseActivity {

    public static final String TAG8 = "CreateMasterPinCode02Activity";

    public int retryCount;
    /** Scan data received from the previous screen. */
    public ScanData scanData;

    /** Door‑lock info used to bind the lock and passed on to the next screen. */
    public DeviceInfo doorLockInfo;

    /** “Next” button – disabled while both PIN fields are empty. */
    public NeumorphButton nextButton;

    public String pinValue;

    // ------------------------------------------------------------------
    // Lifecycle callbacks
    // ------------------------------------------------------------------

    /** Initialise the Activity and set up its views and input fields. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_master_pin_code02);

        // Read data passed from the previous activity and configure UI.
        readIntentExtras();
        // setupViews must run before the two field setups, because their listeners call
        // updateNextButton, which dereferences nextButton. Both fields must also exist before any
        // focus or text event, since each listener reads both EditTexts; such events only arrive
        // after onCreate returns, so this order meets that.
        setupViews();
        setTransparentStatusBar();
        setupPinField();
        setupConfirmField();
    }

    // ------------------------------------------------------------------
    // UI setup helpers
    // ------------------------------------------------------------------

    /** Back button clicked – simply finish the activity. */
    private void onBackClicked(View v) {
        finish();
    }

    /** EditText for the PIN. */
    public EditText pinCodeEdit;

    /** Visual feedback for the “Next” button (touch up/down). */
    private boolean onNextButtonTouch(View v, MotionEvent event) {
        // Darkens the button and flattens its shadow while pressed, and restores the green, raised
        // look on release; other actions leave the style as it is.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                nextButton.setBackgroundColor(getResources().getColor(R.color.darkGreen));
                nextButton.setShadowElevation(0);
                break;
            case MotionEvent.ACTION_UP:
                nextButton.setBackgroundColor(getResources().getColor(R.color.evsaToGreen));
                nextButton.setShadowElevation(6f);
        }
        // Returning false leaves the event unconsumed, so the click listener set in setupViews
        // still receives the tap and runs onNextClicked.
        return false;
    }

    /** “Next” clicked – validates the input and proceeds with connection. */
    private void onNextClicked(View v) {
        submitIfValid();
    }

    /** EditText for confirming the PIN. */
    public EditText pinCodeConfirmEdit;

    /** Focus change handler for the confirmation field. */
    private void onConfirmFocusChanged(NeumorphCardView cardView, ImageButton clearBtn, Button toggleBtn, View v, boolean hasFocus) {
        // On focus, the wide 0.4 letter spacing and the empty hint prepare for masked digit entry.
        // The clear button appears only if there is text to clear, while the show/hide toggle
        // appears whether or not there is text.
        if (hasFocus) {
            pinCodeConfirmEdit.setLetterSpacing(0.4f);
            pinCodeConfirmEdit.setHint("");
            cardView.setBackgroundColor(getResources().getColor(R.color.ghostWhite));
            cardView.setStrokeColor(ColorStateList.valueOf(getResources().getColor(R.color.dodgerBlue)));
            if (pinCodeConfirmEdit.getText().length() > 0) {
                clearBtn.setVisibility(Button.VISIBLE);
            }
            toggleBtn.setVisibility(Button.VISIBLE);
        } else {
            // Off focus, spacing stays wide only when digits are present; with an empty field it
            // drops to 0 so the restored hint reads at normal width.
            if (pinCodeConfirmEdit.getText().length() > 0) {
                pinCodeConfirmEdit.setLetterSpacing(0.4f);
            } else {
                pinCodeConfirmEdit.setLetterSpacing(0f);
            }
            pinCodeConfirmEdit.setHint(R.string.enter_master_pin_code);
            cardView.setBackgroundColor(getResources().getColor(R.color.backgroundFair));
            cardView.setStrokeColor(ColorStateList.valueOf(getResources().getColor(R.color.middleGray)));
            clearBtn.setVisibility(Button.INVISIBLE);
            toggleBtn.setVisibility(Button.INVISIBLE);
        }
        // Refreshing here keeps Next in step even when focus moves without any change to the text.
        updateNextButton(pinCodeEdit.getText().toString(), pinCodeConfirmEdit.getText().toString());
    }

    /** Clear the confirmation field when its “X” button is pressed. */
    private void onClearConfirmClicked(View v) {
        // Setting empty text fires this field's TextWatcher, which hides both buttons and
        // refreshes the Next button.
        pinCodeConfirmEdit.setText("");
    }

    /** Toggle visibility of the confirmation password. */
    private void togglePinConfirmVisibility(Button button, View v) {
        // The tag on the tapped button records the current mode. "Show" means the digits are
        // masked, so the tap reveals them and flips both tag and label to "Hide". The tag must
        // already hold a String on the first tap; a null tag throws at the equals call.
        if (((String) v.getTag()).equals("Show")) {
            pinCodeConfirmEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            button.setTag("Hide");
            button.setText(R.string.hide_password);
        } else {
            pinCodeConfirmEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            button.setTag("Show");
            button.setText(R.string.show_password);
        }
        // Moves the cursor to the end so further typing appends after the last digit; invalidate
        // redraws the field with its new masking.
        pinCodeConfirmEdit.setSelection(pinCodeConfirmEdit.getText().length());
        pinCodeConfirmEdit.invalidate();
    }

    /** Focus change handler for the PIN field – updates UI feedback. */
    private void onPinFocusChanged(NeumorphCardView cardView, ImageButton clearBtn, Button toggleBtn, View v, boolean hasFocus) {
        // Applies the same styling rules as the confirmation field's focus handler, this time to
        // the first PIN field and its card.
        if (hasFocus) {
            pinCodeEdit.setLetterSpacing(0.4f);
            pinCodeEdit.setHint("");
            cardView.setBackgroundColor(getResources().getColor(R.color.ghostWhite));
            cardView.setStrokeColor(ColorStateList.valueOf(getResources().getColor(R.color.dodgerBlue)));
            if (pinCodeEdit.getText().length() > 0) {
                clearBtn.setVisibility(Button.VISIBLE);
            }
            toggleBtn.setVisibility(Button.VISIBLE);
        } else {
            if (pinCodeEdit.getText().length() > 0) {
                pinCodeEdit.setLetterSpacing(0.4f);
            } else {
                pinCodeEdit.setLetterSpacing(0f);
            }
            pinCodeEdit.setHint(R.string.enter_master_pin_code);
            cardView.setBackgroundColor(getResources().getColor(R.color.backgroundFair));
            cardView.setStrokeColor(ColorStateList.valueOf(getResources().getColor(R.color.middleGray)));
            clearBtn.setVisibility(Button.INVISIBLE);
            toggleBtn.setVisibility(Button.INVISIBLE);
        }
        updateNextButton(pinCodeEdit.getText().toString(), pinCodeConfirmEdit.getText().toString());
    }

    /** Clear button for the first PIN field. */
    private void onClearPinClicked(View v) {
        // Fires the TextWatcher from setupPinField, which resets the card style, hides both
        // buttons and updates Next.
        pinCodeEdit.setText("");
    }

    /** Toggle visibility of the first password input. */
    private void togglePinVisibility(Button button, View v) {
        // Uses the same tag protocol as togglePinConfirmVisibility, where "Show" means the field
        // is currently masked.
        if (((String) v.getTag()).equals("Show")) {
            pinCodeEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            button.setTag("Hide");
            button.setText(R.string.hide_password);
        } else {
            pinCodeEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            button.setTag("Show");
            button.setText(R.string.show_password);
        }
        pinCodeEdit.setSelection(pinCodeEdit.getText().length());
        pinCodeEdit.invalidate();
    }

    // ------------------------------------------------------------------
    // Next‑screen navigation
    // ------------------------------------------------------------------

    /** Starts the next step of the master PIN setup. */
    public final void openNextActivity() {
        new StringBuilder().append("DoorLockRegister groupUid : ").append(doorLockInfo.getGroupUid());
        new StringBuilder().append("DoorLockRegister groupName : ").append(doorLockInfo.getGroupName());
        // Forwards the same ScanData and DeviceInfo under the keys readIntentExtras reads, so the
        // next screen can look them up the same way. It is called from the lock callbacks in
        // setMasterPin once the master PIN write reports success.
        Intent next_intent = new Intent(CreateMasterPinCode02Activity.this, CreateMasterPinCode03Activity.class);
        next_intent.putExtra("scanData", scanData);
        next_intent.putExtra("doorLockInfoData", doorLockInfo);
        startActivity(next_intent);
    }

    /** Calls {@link #validatePinInputs()} and initiates connection on success. */
    public final void submitIfValid() {
        // A failed check already shows its own message inside validatePinInputs, so nothing more
        // is done here; only a passing pair starts the Bluetooth connection.
        if (validatePinInputs()) {
            connectToDoorLock();
        }
    }

    /** Sets up the confirmation EditText, its “X” button and listeners. */
    public final void setupConfirmField() {
        pinCodeConfirmEdit = findViewById(R.id.edit_pinCodeConfirmText);
        pinCodeConfirmEdit.setHint(getString(R.string.enter_master_pin_code));
        pinCodeConfirmEdit.setLetterSpacing(0);
        // The number class with the password variation gives a digit keypad and masks the typed
        // digits. Letter spacing 0 lets the hint show at normal width until focus or text widens
        // it.
        pinCodeConfirmEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);

        ImageButton clearPinConfirmButton = findViewById(R.id.btn_textClearPinConfirm);
        Button showHideConfirmButton = findViewById(R.id.btn_showHidePinConfirm);
        NeumorphCardView inputCodeConfirmCard = findViewById(R.id.inputCodeConfirmcard);

        pinCodeConfirmEdit.setOnFocusChangeListener(
                (v, hasFocus) -> onConfirmFocusChanged(inputCodeConfirmCard, clearPinConfirmButton, showHideConfirmButton, v, hasFocus)
        );

        clearPinConfirmButton.setOnClickListener(
                v -> onClearConfirmClicked(v)
        );
        // Unlike the first field's watcher, this one leaves the card colours to the focus handler
        // and only toggles the two buttons and the Next state.
        pinCodeConfirmEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override
            public void afterTextChanged(Editable s) {
                // The buttons follow the text: any digit shows them, and emptying the field (for
                // example with the clear button) hides them.
                if (s.length() > 0) {
                    showHideConfirmButton.setVisibility(Button.VISIBLE);
                    clearPinConfirmButton.setVisibility(Button.VISIBLE);
                } else {
                    showHideConfirmButton.setVisibility(Button.INVISIBLE);
                    clearPinConfirmButton.setVisibility(Button.INVISIBLE);
                }
                updateNextButton(pinCodeEdit.getText().toString(), pinCodeConfirmEdit.getText().toString());
            }
        });

        showHideConfirmButton.setOnClickListener(v -> togglePinConfirmVisibility(showHideConfirmButton, v));
    }

    /** Configures the first PIN EditText, its “X” button, visibility toggle and listeners. */
    public final void setupPinField() {
        pinCodeEdit = findViewById(R.id.edit_pinCodeText);
        pinCodeEdit.setHint(getString(R.string.enter_master_pin_code));
        pinCodeEdit.setLetterSpacing(0);
        pinCodeEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);

        ImageButton clearPinButton = findViewById(R.id.textClearPinCodeBtn);

        Button showHideButton = findViewById(R.id.btn_showHidePinCode);

        NeumorphCardView inputCodeCard = findViewById(R.id.inputCodecard);

        pinCodeEdit.setLetterSpacing(0);

        pinCodeEdit.setOnFocusChangeListener(
                (v, hasFocus) -> onPinFocusChanged(inputCodeCard, clearPinButton, showHideButton, v, hasFocus)
        );

        clearPinButton.setOnClickListener(
                v -> onClearPinClicked(v)
        );

        pinCodeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text gives the card its focused look even without a focus event.
                // Emptying the field returns the card to the unfocused gray style and hides both
                // buttons.
                if (s.length() > 0) {
                    inputCodeCard.setBackgroundColor(getResources().getColor(R.color.ghostWhite));
                    inputCodeCard.setStrokeColor(ColorStateList.valueOf(getResources().getColor(R.color.dodgerBlue)));
                    showHideButton.setVisibility(Button.VISIBLE);
                    clearPinButton.setVisibility(Button.VISIBLE);
                } else {
                    inputCodeCard.setBackgroundColor(getResources().getColor(R.color.backgroundFair));
                    inputCodeCard.setStrokeColor(ColorStateList.valueOf(getResources().getColor(R.color.middleGray)));
                    showHideButton.setVisibility(Button.INVISIBLE);
                    clearPinButton.setVisibility(Button.INVISIBLE);
                }
                // Reads both fields. pinCodeConfirmEdit is assigned later in onCreate by
                // setupConfirmField, which has finished before any text event can reach this
                // watcher.
                updateNextButton(pinCodeEdit.getText().toString(), pinCodeConfirmEdit.getText().toString());
            }
        });

        showHideButton.setOnClickListener(v -> togglePinVisibility(showHideButton, v));
    }

    /** Retrieves {@link ScanData} and {@link DeviceInfo} from the incoming Intent. */
    public final void readIntentExtras() {
        Intent intent = getIntent();

        // Both fields are set only when the scanData extra is present; otherwise both stay null.
        // doorLockInfo is later used by bindDoorLock and openNextActivity, so the previous screen
        // must pass both extras.
        if (intent != null && intent.getSerializableExtra("scanData") != null) {
            scanData = (ScanData) intent.getSerializableExtra("scanData");
            doorLockInfo = (DeviceInfo) intent.getSerializableExtra("doorLockInfoData");
        }
    }

    /** Displays an info toast with the given icon and message. */
    public final void showMessage(ToastIcon toastIcon, String message) {
        View v = findViewById(R.id.layout_coordinator);
        // Posting through runOnUiThread lets the Bluetooth callbacks call this from whatever
        // thread delivers them; on the main thread the snackbar is shown at once.
        runOnUiThread(() -> {
            InfoToast.showSnackbar(CreateMasterPinCode02Activity.this, v, toastIcon, message);
        });
    }

    /** Binds UI elements and sets up click listeners. */
    @SuppressLint("ClickableViewAccessibility")
    public final void setupViews() {
        TextView backBtn = findViewById(R.id.btn_back);
        backBtn.setOnClickListener(v -> onBackClicked(v));

        TextView title = findViewById(R.id.tv_top_title);
        applyFontToTextView(title);
        nextButton = findViewById(R.id.btn_next);
        applyFontToNeumorphButton(nextButton);

        // The touch listener only restyles and returns false, without calling performClick. The
        // lint check suppressed on this method flags exactly that pattern.
        nextButton.setOnTouchListener((v, event) -> onNextButtonTouch(v, event));
        nextButton.setOnClickListener(v -> onNextClicked(v));
    }

    /** Applies “disabled” styling (gray colours, elevation 0). */
    public final void styleDisabledButton(NeumorphButton button) {
        // Setting both shadow colours to the page background hides the neumorphic shadow, so the
        // disabled button looks flat.
        button.setBackgroundColor(getResources().getColor(R.color.middleGray80));
        button.setShadowColorDark(getResources().getColor(R.color.backgroundFair));
        button.setShadowColorLight(getResources().getColor(R.color.backgroundFair));
        button.setTextColor(getResources().getColor(R.color.middleGray));
        button.setShadowElevation(0);
    }

    /** Enables / disables the “Next” button based on whether either PIN field has text. */
    public final void updateNextButton(String s, String s1) {
        // Next is enabled when either field has text, so "12" with an empty confirmation already
        // enables it. The length, match and value rules are enforced only on tap, in
        // validatePinInputs.
        if (s.length() > 0 || s1.length() > 0) {
            nextButton.setEnabled(true);
            styleEnabledButton(nextButton);
        } else {
            nextButton.setEnabled(false);
            styleDisabledButton(nextButton);
        }
    }

    /** Applies “enabled” styling (green colours, elevation 6). */
    public final void styleEnabledButton(NeumorphButton button) {
        button.setBackgroundColor(getResources().getColor(R.color.evsaToGreen));
        // The dark and light shadow colours restore the raised neumorphic look that
        // styleDisabledButton removes.
        button.setShadowColorDark(getResources().getColor(R.color.buttonshadow));
        button.setShadowColorLight(getResources().getColor(R.color.ghostWhite));
        button.setTextColor(getResources().getColor(R.color.ghostWhite));
        button.setShadowElevation(6f);
    }

    /** Opens a Bluetooth connection dialog and binds to the selected door‑lock. */
    public final void connectToDoorLock() {

        // The dialog is built before the Bluetooth check but shown only on the enabled branch; the
        // callbacks below dismiss it.
        ConnectingBluetoothDialog connectingViaBluetoothDialogFragment = ConnectingBluetoothDialog.
                newInstanceWithTitle(getString(R.string.family_invite_connecting_lock));

        // The connecting dialog is shown only when Bluetooth is on. When Bluetooth is off, only a
        // warning is shown.
        if (BluetoothUtil.isBluetoothEnabled()) {
            connectingViaBluetoothDialogFragment.show(getSupportFragmentManager(), "connectingViaBluetoothDialogFragment");
            // Obtains the manager keyed by this device's Base64 id; setMasterPin obtains it the
            // same way.
            DoorLockManager doorLockManager = DoorLockManager.getInstance(getApplicationContext(), BaseApplication.getUniqueIdBase64());

            doorLockManager.bindDoorLock(doorLockInfo, new DoorLockCallback() {
                @Override
                public void onStatusChanged(String uid, DoorLockStatus status) {
                    new StringBuilder().append("onDoorLockStatusListener status : ").append(status.getConnectionStatus());
                    // Status 1 without a connection change returns without touching the dialog;
                    // with a change it falls through to case 2, which closes the dialog and starts
                    // the PIN write. Status -1 warns and then falls through to default, so it and
                    // any other value close the dialog without writing.
                    switch (status.getConnectionStatus()) {
                        case 1:
                            if(status.isChangeConnection() == false){
                                return;
                            }
                        case 2:
                            connectingViaBluetoothDialogFragment.dismissDialog();
                            // The write is started on the main thread, which also keeps the
                            // masterPinStarted guard on a single thread.
                            runOnUiThread(() -> {
                                setMasterPinOnReconnected();
                            });
                            break;
                        case -1:
                            showMessage(ToastIcon.WARRING, getString(R.string.control_toast_ble_off_msg));
                        default:
                            connectingViaBluetoothDialogFragment.dismissDialog();
                            break;
                    }
                }

                @Override
                public void onCommandResult(String doorUid, CommandResult commandResult) {

                }

                @Override
                public void onConnectionStateChange(String doorUid, EConnectionState state) {
                    // ALREADY_CONNECTED and CONTROL_MODE start the write as status 2 does.
                    // DISCONNECTED and CONNECTION_FAIL only close the dialog, the latter after a
                    // warning, and any other state is ignored while the dialog stays up.
                    switch (state) {
                        case ALREADY_CONNECTED:
                        case CONTROL_MODE:
                            connectingViaBluetoothDialogFragment.dismissDialog();
                            runOnUiThread(() -> {
                                setMasterPinOnConnected();
                            });
                            break;
                        case DISCONNECTED:
                            connectingViaBluetoothDialogFragment.dismissDialog();
                            break;
                        case CONNECTION_FAIL:
                            showMessage(ToastIcon.WARRING, getString(R.string.control_toast_ble_off_msg));
                            connectingViaBluetoothDialogFragment.dismissDialog();
                            break;
                    }
                }

                @Override
                public void onDoorLockEvent(String uid, DoorLockEvent event) {

                }

                @Override
                public void onDataReceived(String uid, LockStatus lockStatus) {

                }

                @Override
                public void onFailure(String doorLockUid, CommandType commandType, int error, Object data) {
                }

                // Set once this callback has started setMasterPin, so a status report and a
                // connection-state report for the same connection cannot both start a write. It is
                // only read and written inside runOnUiThread blocks.
                private boolean masterPinStarted;

                private void setMasterPinOnConnected() {
                    if (!masterPinStarted) {
                        masterPinStarted = true;
                        setMasterPin();
                    }
                }

                // Entry point for the status path; it shares the same guard, so whichever report
                // arrives first starts the write.
                private void setMasterPinOnReconnected() {
                    setMasterPinOnConnected();
                }
            });
        } else {
            // With Bluetooth off no dialog is shown and no bind is attempted; the user only sees
            // the warning.
            showMessage(ToastIcon.WARRING, getString(R.string.control_toast_ble_off_msg));
        }
    }

    /**
     * Executes the command that writes the master PIN to the lock.
     * Handles success / failure callbacks and navigates forward on success.
     */
    public final void setMasterPin() {
        // The progress dialog stays up until a result, a failure or a report that is not a
        // connection dismisses it.
        showProgressDialog();
        // The PIN is read once here, after validation has passed; later edits to the field do not
        // change what is sent.
        String pinString = pinCodeEdit.getText().toString();
        DoorLockManager doorLockManager = DoorLockManager.getInstance(getApplicationContext(), BaseApplication.getUniqueIdBase64());
        // If Bluetooth has been switched off since connectToDoorLock checked it, the manager is
        // disconnected before the bind below.
        if (BluetoothUtil.isBluetoothEnabled() == false) {
            doorLockManager.disconnect();
        }

        doorLockManager.bindDoorLock(doorLockInfo, new DoorLockCallback() {
            private boolean pinCodeSent;

            // Synchronized so that even if the two callbacks run on different threads, only one of
            // them sets the flag and sends. The flag also means a reconnect after a drop does not
            // send the PIN again.
            private synchronized void sendPinCodeOnce() {
                if (!pinCodeSent) {
                    pinCodeSent = true;
                    doorLockManager.addPinCode(pinString);
                }
            }

            @Override
            public void onStatusChanged(String uid, DoorLockStatus status) {

                // Unlike the callback in connectToDoorLock, status 1 always reaches the send here,
                // first announcing a reconnection when the connection changed. Status -1 reports
                // the loss and, like every other value, falls through to closing the progress
                // dialog.
                switch (status.getConnectionStatus()) {
                    case 1:
                        if (status.isChangeConnection()) {
                            showMessage(ToastIcon.BLUETOOTH_BLUE, getString(R.string.You_are_back_bluetooth_is_connected));
                        }
                    case 2:
                        // The PIN can be sent from both onStatusChanged and
                        // onConnectionStateChange, but addPinCode is called only once.
                        sendPinCodeOnce();
                        break;
                    case -1:
                        showMessage(ToastIcon.BLUETOOTH_RED, getString(R.string.Bluetooth_connection_lost));
                    default:
                        dismissProgressDialog();
                        break;
                }
            }

            @Override
            public void onCommandResult(String doorUid, CommandResult commandResult) {
                ECommandResult result = (ECommandResult) commandResult.getResult();

                // Only the master passcode command is handled; other command results are ignored
                // and leave the progress dialog up. SUCCESS opens the next screen, any other
                // result is reported as a PIN already in use, and the dialog closes in both cases.
                if (commandResult.getDoorCommand() == EDoorCommand.DOOR_BANK_MASTER_PASSCODE_SET) {
                    if(result == ECommandResult.SUCCESS){
                        openNextActivity();
                    }
                    else {
                        showMessage(ToastIcon.POINTING_RIGHT, getString(R.string.this_pin_code_already_use));
                    }

                    dismissProgressDialog();
                }

            }

            @Override
            public void onConnectionStateChange(String uid, EConnectionState state) {
                switch (state) {
                    // These states count as connected and send the PIN. CONNECTED only announces
                    // the link and waits for one of these states or for status 1 or 2.
                    case CONTROL_MODE:
                    case ALREADY_CONNECTED:
                        sendPinCodeOnce();
                        break;

                    case CONNECTED:
                        showMessage(ToastIcon.BLUETOOTH_BLUE, getString(R.string.You_are_back_bluetooth_is_connected));
                        break;
                    // Both failure states report the loss and fall through, so they and any
                    // unlisted state close the progress dialog.
                    case CONNECTION_FAIL:
                    case DISCONNECTED:
                        showMessage(ToastIcon.BLUETOOTH_RED, getString(R.string.Bluetooth_connection_lost));
                    default:
                        dismissProgressDialog();
                        break;
                }
            }

            @Override
            public void onDoorLockEvent(String s, DoorLockEvent doorLockEvent) {

            }

            @Override
            public void onDataReceived(String s, LockStatus lockStatus) {

            }

            @Override
            public void onFailure(String doorLockUid, CommandType commandType, int error, Object data) {
                // A SET_MASTER_PIN_CODE failure with error 0 is handled as success and moves on
                // like a SUCCESS result; any non-zero code is shown as a PIN already in use.
                // Failures of other commands are ignored.
                switch (commandType) {
                    case SET_MASTER_PIN_CODE:
                        if(error == 0) {
                            openNextActivity();
                        }
                        else {
                            showMessage(ToastIcon.POINTING_RIGHT, getString(R.string.this_pin_code_already_use));
                        }
                        dismissProgressDialog();
                        break;
                }
            }
        });
    }

    /** Returns true if the supplied string consists only of digits (0‑9). */
    public final boolean isNumeric(String s) {
        // Walks every char and rejects any outside the ASCII range '0' to '9'. For example, "0457"
        // gives true, and "12a4" returns false at index 2. An empty string gives true because the
        // loop never runs.
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c < '0' || c > '9') return false;
        }
        return true;
    }

    /**
     * Validates the two input fields.
     *
     * @return true if both fields contain valid matching PINs.
     */
    public final boolean validatePinInputs() {
        String primary = pinCodeEdit.getText().toString();
        String confirm = pinCodeConfirmEdit.getText().toString();

        // The checks run in this order and stop at the first failure, each with its own message:
        // both fields filled, the first entry between 4 and 10 characters inclusive, the two
        // entries equal, and the PIN not "1234".
        if(primary.equals("") || confirm.equals("")){
            showMessage(ToastIcon.DISAPPOINTED_FACE, getString(R.string.Please_fill_both_fields));
            return false;
        }
        // Length is checked on the first entry only; a confirmation of another length fails the
        // equality check below. For example, "12345678901" (11 digits) fails here, "123" fails the
        // next check, and "5678" against "5679" fails as a mismatch.
        if (primary.length() > 10) {
            showMessage(ToastIcon.CRYING_FACE, getString(R.string.Pin_Code_too_long));
            return false;
        }
        if (primary.length() < 4) {
            showMessage(ToastIcon.FACE_WITH_STEAM_FROM_NOSE, getString(R.string.Pin_Code_too_short));
            return false;
        }
        if (!primary.equals(confirm)) {
            showMessage(ToastIcon.DOWNCAST_FACE_WITH_SWEAT, getString(R.string.Pin_Code_dont_match));
            return false;
        }
        // A pair that passes every earlier check can still be rejected here: "1234" typed twice
        // has length 4 and matches, but is refused with a configuration message. This method makes
        // no check that the entries are digits.
        if (primary.equals("1234")) {
            showMessage(ToastIcon.POINTING_RIGHT, getString(R.string.This_Master_Pin_Code_configuration));
            return false;
        }
        return true;
    }

}
