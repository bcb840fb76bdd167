/*
 * Collects a name typed by the user for a Bluetooth device received from the previous screen, then
 * hands both to the Wi-Fi connection screen. onCreate reads the device from the launching intent,
 * wires the views, then installs the text watcher. The watcher keeps the Next button disabled and
 * grey while the field is empty, and enabled and green once it holds text. A tap on Next forwards
 * the device under "device" and the typed text under "bridgeName" to
 * ConnectBridgeToWiFi01Activity.
 */
package com.evsato.evsato.devices;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.evsato.evsato.BaseActivity;
import com.evsato.evsato.R;

import soup.neumorphism.NeumorphButton;

public class SetWiFiNameActivity extends BaseActivity {

    public final String TAG = SetWiFiNameActivity.class.getSimpleName();

    public Context context;

    // UI
    public EditText inputText;
    public NeumorphButton nextButton;

    //variable
    public BluetoothDevice bluetoothDevice;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_wi_fi_name);


        Intent intent = getIntent();
        // The device is held only to be passed on unchanged when Next is tapped; if the extra is
        // absent it stays null and null is forwarded.
        bluetoothDevice = intent.getParcelableExtra("device");


        context = this;
        // Init Views
        initViews();
        setTransparentStatusBar();

        // Must come after initViews, because the text watcher installed here writes to nextButton,
        // which initViews assigns.
        initInputText();
    }

    @SuppressLint("ClickableViewAccessibility")
    public void initViews () {

        TextView tv = findViewById(R.id.btn_back);
        tv.setOnClickListener(view -> onBackClick(view));

        TextView tv2 = findViewById(R.id.tv_top_title);
        applyFontToTextView(tv2);

        nextButton = findViewById(R.id.btn_next_on_set_bridge_name);
        applyFontToNeumorphButton(nextButton);
        // The touch listener only restyles the button; because it returns false, the click
        // listener registered below still receives the tap.
        nextButton.setOnTouchListener((view, motionEvent) -> onNextTouch(view, motionEvent)) ;
        // This is the same view that initInputText looks up as inputText_1; the field is what
        // startConnectBridgeToWiFi reads on Next.
        inputText = findViewById(R.id.edit_inputText);
        nextButton.setOnClickListener(view -> onNextClick(view));
    }

    private void onBackClick (View v) {
        finish();
    }

    /**
     * Gives press feedback: ACTION_DOWN darkens the button and flattens its shadow, ACTION_UP
     * restores the green colour and elevation 6, which is the same look setButtonEnabledStyle
     * applies. Other actions leave the style untouched.
     */
    private boolean onNextTouch (View v, MotionEvent event) {

        int action = event.getAction ();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                nextButton.setBackgroundColor(getResources().getColor(R.color.darkGreen));
                nextButton.setShadowElevation(0);
                break;
            case MotionEvent.ACTION_UP:
                nextButton.setBackgroundColor(getResources().getColor(R.color.evsaToGreen));
                nextButton.setShadowElevation(6);
        }

        return false;
    }

    private void onNextClick (View v) {
        startConnectBridgeToWiFi();
    }

    /**
     * Enabled and disabled styles differ in background, both shadow colours, text colour and
     * elevation (6 versus 0), so each must set all five to fully undo the other.
     */
    public final void setButtonEnabledStyle (NeumorphButton button) {

        button.setBackgroundColor(getResources().getColor(R.color.evsaToGreen));
        button.setShadowColorDark(getResources().getColor(R.color.buttonshadow));
        button.setShadowColorLight(getResources().getColor(R.color.ghostWhite));
        button.setTextColor(getResources().getColor(R.color.ghostWhite));
        button.setShadowElevation(6);
    }


    public final void setButtonDisabledStyle (NeumorphButton button) {

        button.setBackgroundColor(getResources().getColor(R.color.middleGray80));
        button.setShadowColorDark(getResources().getColor(R.color.backgroundFair));
        button.setShadowColorLight(getResources().getColor(R.color.backgroundFair));
        button.setTextColor(getResources().getColor(R.color.middleGray));
        button.setShadowElevation(0);
    }


    /**
     * Links the input field, its clear button and the Next button. Focus changes go to
     * onInputFocusChange, the clear button empties the field, and each edit recomputes the field
     * background, clear button visibility and Next state from the new length.
     */
    public final void initInputText () {

        EditText inputText_1 = findViewById(R.id.edit_inputText);
        ImageButton clear_button = findViewById(R.id.btn_textClear);
        inputText_1.setHint(R.string.device_bridge_add_wifi_name_hint);

        inputText_1.setOnFocusChangeListener((v, hasFocus) -> onInputFocusChange(inputText_1, clear_button, v, hasFocus));

        clear_button.setOnClickListener(v -> onClearClick(inputText_1, v));

        inputText_1.addTextChangedListener(new TextWatcher(){
            public void afterTextChanged(Editable s) {
                // Any non-empty text shows the clear button and the filled background; clearing
                // back to length 0 hides the button again.
                if(s.length() > 0) {
                    inputText_1.setBackgroundResource (R.drawable.input_focus_data_pw);
                    clear_button.setVisibility(View.VISIBLE);
                }
                else{
                    inputText_1.setBackgroundResource (R.drawable.input_focus);
                    clear_button.setVisibility(View.INVISIBLE);
                }

                // Next is enabled only while at least one character is present, so an empty name
                // cannot be forwarded once the user has typed and then cleared the field.
                if (s.length() > 0) {
                    nextButton.setEnabled(true);
                    setButtonEnabledStyle(nextButton);
                } else {
                    nextButton.setEnabled(false);
                    setButtonDisabledStyle(nextButton);
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after){}
            public void onTextChanged(CharSequence s, int start, int before, int count){}
        });
    }


    /**
     * On focus the hint is removed and the clear button appears only if text is already present;
     * on losing focus the hint returns and the clear button is hidden regardless of content.
     */
    public static void onInputFocusChange (final EditText inputText, final ImageButton clear_button, View v, boolean hasFocus ) {
        if (hasFocus == true) {

            inputText.setHint("");
            inputText.setBackgroundResource (R.drawable.input_focus_data_pw);

            if(inputText.getText().length() > 0)
                clear_button.setVisibility(View.VISIBLE);

        } else {
            inputText.setHint(R.string.device_bridge_add_wifi_name_hint);
            inputText.setBackgroundResource (R.drawable.input_focus_not);
            clear_button.setVisibility(View.INVISIBLE);
        }
    }

    public static void onClearClick (final EditText inputText, View v) {
        // Setting empty text fires afterTextChanged with length 0, which also hides this button
        // and disables Next.
        inputText.setText("");
    }

    public final void startConnectBridgeToWiFi () {

        // The text is forwarded as typed, without trimming, so a name of only spaces passes
        // through.
        String devicebridgename = inputText.getText().toString();
        Intent intent = new Intent(this, ConnectBridgeToWiFi01Activity.class);
        intent.putExtra("device", bluetoothDevice);
        intent.putExtra("bridgeName", devicebridgename);

        startActivity(intent);

    }


}
