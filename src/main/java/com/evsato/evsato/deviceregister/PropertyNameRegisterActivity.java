/*
 * Lets the user type a property name and sends it to the server as the new name of the scanned
 * lock's group, then opens RegisterEndActivity. onCreate reads scanData and doorLockInfo from the
 * intent and wires up the input field and the next button. A text watcher keeps propertyName equal
 * to the field's text, and the next click submits only when that text is non-empty. registerDevice
 * shows a progress dialog, waits until BaseApplication.isAnalyticsEnabled() is true, and then
 * calls updateDoorLockAccess. On an "ok" reply it stores the name in doorLockInfo and passes it
 * on; the dialog is closed on any other reply, on failure, or in onPause.
 */
package com.evsato.evsato.deviceregister;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import api.ApiCallback;
import api.DoorApiClient;

import app.message.NamedMessages;

import com.evsato.evsato.BaseActivity;
import com.evsato.evsato.BaseApplication;
import com.evsato.evsato.R;

import device.model.DeviceInfo;

import soup.neumorphism.NeumorphButton;
import soup.neumorphism.NeumorphCardView;

import scan.ScanData;

public class PropertyNameRegisterActivity extends BaseActivity {
    public final String tag = PropertyNameRegisterActivity.class.getSimpleName();

    public ScanData scanData;
    public String propertyName;
    /**
     * Read from the "doorLockInfoData" extra, and only when a "scanData" extra is also present;
     * registerDevice takes its group uid and writes the new group name back into it before
     * forwarding it.
     */
    public DeviceInfo doorLockInfo;
    public String doorLockUid;

    /**
     * Gives a pressed look: ACTION_DOWN switches to the darker green with no shadow, and ACTION_UP
     * restores the normal green with elevation 6. Returning false leaves the event unconsumed, so
     * the click listener still fires.
     */
    private boolean onNextButtonTouch(NeumorphButton btnNext, View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN :
                btnNext.setBackgroundColor(getResources().getColor(R.color.darkGreen));
                btnNext.setShadowElevation(0);
                break;
            case MotionEvent.ACTION_UP :
                btnNext.setBackgroundColor(getResources().getColor(R.color.evsaToGreen));
                btnNext.setShadowElevation(6);
                break;
        }
        return false;
    }

    private void onNextClicked(View v) {
        submitIfValid();
    }

    /**
     * On focus the hint is cleared, the card is highlighted, and the clear button appears only if
     * text already exists. On blur the hint and dim colours come back and the clear button is
     * hidden, even when text remains.
     */
    private void onInputFocusChanged(EditText editText, NeumorphCardView inputCard, ImageButton clearButton, View v, boolean hasFocus) {
        if (hasFocus) {
            editText.setHint("");
            inputCard.setBackgroundColor(getResources().getColor(R.color.ghostWhite));
            inputCard.setStrokeColor(ColorStateList.valueOf(getResources().getColor(R.color.dodgerBlue)));
            if (editText.getText().length() > 0) {
                clearButton.setVisibility(View.VISIBLE);
            }
        }else {
            editText.setHint(R.string.property_name);
            inputCard.setBackgroundColor(getResources().getColor(R.color.backgroundFair));
            inputCard.setStrokeColor(ColorStateList.valueOf(getResources().getColor(R.color.middleGray)));
            clearButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Setting empty text triggers afterTextChanged, which resets propertyName to "" and hides the
     * clear button.
     */
    public static void clearInput(EditText editText, View v) {
        editText.setText("");
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void setupNextButton() {
        // Starts as "" so submitIfValid, which calls equals on it, finds a non-null empty value
        // until the user types something.
        propertyName = "";
        TextView title = findViewById(R.id.tv_top_title);
        applyFontToTextView(title);

        final NeumorphButton btnNext = findViewById(R.id.btn_next);
        applyFontToNeumorphButton(btnNext);
        // The touch listener only handles the look; the actual action runs in the click listener.
        btnNext.setOnTouchListener((View v, MotionEvent event) -> onNextButtonTouch(btnNext, v, event));
        btnNext.setOnClickListener((View v) -> onNextClicked(v));
    }

    public final void submitIfValid() {
        // With an empty name nothing happens and no message is shown. The text is not trimmed, so
        // a single space (length 1) is still submitted.
        if (!propertyName.equals("")) {
            registerDevice();
        }
    }

    public final void setupInputField() {
        final EditText editText   = (EditText)findViewById(R.id.edit_inputText);
        final ImageButton clearButton = (ImageButton)findViewById(R.id.btn_textClear);
        final NeumorphCardView inputCard = (NeumorphCardView)findViewById(R.id.inputcard);
        editText.setHint(R.string.property_name);
        editText.setOnFocusChangeListener((View v, boolean hasFocus) -> onInputFocusChanged(editText, inputCard, clearButton, v, hasFocus));

        clearButton.setOnClickListener((View v) -> clearInput(editText, v));

        TextWatcher mTextEditorWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable str) {
                // Runs after every edit, including the one made by clearInput, so propertyName
                // always holds the field's current text.
                propertyName = str.toString();
                if(str.length() > 0) {
                    inputCard.setBackgroundColor(getResources().getColor(R.color.ghostWhite));
                    inputCard.setStrokeColor(ColorStateList.valueOf(getResources().getColor(R.color.dodgerBlue)));
                    clearButton.setVisibility(View.VISIBLE);
                } else {
                    // Only the empty case also resets the EditText's own background, to the
                    // input_focus drawable.
                    editText.setBackgroundResource(R.drawable.input_focus);
                    inputCard.setBackgroundColor(getResources().getColor(R.color.ghostWhite));
                    inputCard.setStrokeColor(ColorStateList.valueOf(getResources().getColor(R.color.middleGray)));
                    clearButton.setVisibility(View.INVISIBLE);
                }
            }
        };
        editText.addTextChangedListener(mTextEditorWatcher);
    }

    public final void openRegisterEndActivity() {
        Intent intent = new Intent(this, RegisterEndActivity.class);
        intent.putExtra("scanData", scanData);
        intent.putExtra("doorLockInfoData", doorLockInfo);
        startActivity(intent);
    }

    public final void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.getSerializableExtra("scanData") != null) {
                scanData = (ScanData) intent.getSerializableExtra("scanData");
                doorLockInfo = (DeviceInfo) intent.getSerializableExtra("doorLockInfoData");
                if (doorLockInfo != null) {
                    doorLockUid = doorLockInfo.getDoorLockUid();
                }
            }
        }
    }

    public final void registerDevice() {
        // Runs on every pass, so each delayed retry shows the progress dialog again.
        showProgressDialog();
        if (!BaseApplication.isAnalyticsEnabled()) {
            // Retry until the application reports it is ready
            handler.postDelayed(() -> {
                // Calls registerDevice again after 1000 ms. This repeats for as long as the flag
                // stays false, with no limit on attempts.
                registerDevice();
            }, 1000);
            return;
        }

        DoorApiClient apiClient = DoorApiClient.getInstance(this);
        // The property is the lock's group: its uid goes to the rename (the lock's uid was sent here).
        apiClient.updateDoorLockAccess(doorLockInfo.getGroupUid(), propertyName, new ApiCallback() {
            @Override
            public void onSuccess(Object model) {
                // The model is cast to MessageResponse, and only a message exactly equal to "ok"
                // counts as success.
                NamedMessages.MessageResponse response = (NamedMessages.MessageResponse) model;
                if (response.getMessage().equals("ok")) {
                    // The name is stored before forwarding so that RegisterEndActivity receives
                    // doorLockInfo with the updated group name. The progress dialog stays open
                    // here and is closed by onPause once the next screen covers this one.
                    PropertyNameRegisterActivity.this.doorLockInfo.setGroupName(PropertyNameRegisterActivity.this.propertyName);
                    PropertyNameRegisterActivity.this.openRegisterEndActivity();
                } else {
                    String msg = "msg : " + response.getMessage();
                    // On a non-ok reply the dialog is closed and the screen stays open, so the
                    // user can press next again.
                    PropertyNameRegisterActivity.this.dismissProgressDialog();
                }
            }
            @Override
            public void onFailure(String errorMsg) {
                String msg = "fail : " + errorMsg;
                PropertyNameRegisterActivity.this.dismissProgressDialog();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls. readIntentExtras runs first so the
        // fields are filled before any click can reach registerDevice.
        setContentView(R.layout.activity_property_name_register);

        readIntentExtras();
        setupInputField();
        setupNextButton();

        setTransparentStatusBar();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Also closes the dialog that the success path leaves open when RegisterEndActivity
        // starts.
        dismissProgressDialog();
    }
}
