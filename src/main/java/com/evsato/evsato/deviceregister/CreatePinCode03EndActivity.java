/*
 * End screen of a PIN step. It plays confetti, styles the title and the next button, and picks the
 * button's label and destination from the "Mode" extra and the shared BaseActivity.isStarted flag.
 * In "UserSetting" mode, next returns RESULT_OK and finishes. Otherwise it opens register end when
 * isStarted is set, or property name registration when it is not. onCreate reads the mode and scan
 * data before setupViews, because the button label depends on the mode.
 */
package com.evsato.evsato.deviceregister;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.evsato.evsato.BaseActivity;
import com.evsato.evsato.MainActivity;
import com.evsato.evsato.R;

import device.model.DeviceInfo;

import scan.ScanData;

import soup.neumorphism.NeumorphButton;

public class CreatePinCode03EndActivity extends BaseActivity {


    /**
     * The simple name comes from CreatePinCode03Activity, so this tag reads as that class's name.
     */
    public static final String TAG = CreatePinCode03Activity.class.getSimpleName();
    //region Properties
    public ScanData scanData;
    public DeviceInfo doorLockInfo;
    /**
     * Starts as an empty string so the equals checks below never run on null; readMode keeps it
     * when the extra is missing or empty.
     */
    public String mode = "";


    //endregion

    private void onNextClicked(View v) {
        if(mode.equals("UserSetting")) {
            // RESULT_OK reaches the caller only when this screen was started for a result.
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            // isStarted is a static flag on BaseActivity, shared by every screen, and the label
            // choice in setupViews reads the same flag.
            if (BaseActivity.isStarted) {
                goToRegisterEnd();
            } else {
                goToPropertyNameRegister();
            }
        }
    }


    /**
     * Pressed look during touch. It returns false so onNextClicked still receives the click.
     */
    private boolean onNextTouch(NeumorphButton nextButton, View v, MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                nextButton.setBackgroundColor(getResources().getColor(R.color.darkGreen));
                nextButton.setShadowElevation(0.0f);
                break;
            }
            case MotionEvent.ACTION_UP: {
                nextButton.setBackgroundColor(getResources().getColor(R.color.evsaToGreen));
                nextButton.setShadowElevation(6.0f);
                break;
            }
        }
        return false;
    }

    //region View Life-Cycle

    @SuppressLint("ClickableViewAccessibility")
    public final void setupViews() {

        LottieAnimationView animationView = findViewById(R.id.animation_view);
        animationView.setAnimation(R.raw.confetti);
        animationView.loop(true);
        animationView.playAnimation();

        TextView topTitle = findViewById(R.id.tv_top_title);
        applyFontToTextView(topTitle);

        NeumorphButton nextButton = findViewById(R.id.btn_next);
        applyFontToNeumorphButton(nextButton);
        nextButton.setOnTouchListener((View v, MotionEvent e) -> onNextTouch(nextButton, v, e));
        nextButton.setOnClickListener(this::onNextClicked);

        // "UserSetting" mode or a set isStarted shows the property-name label; every other case
        // shows the fingerprint-end label.
        if(mode.equals("UserSetting") || BaseActivity.isStarted)
            nextButton.setText(R.string.create_property_name_btn);
        else
            nextButton.setText(R.string.create_fingerprint_end_right_btn);
    }

    //endregion

//region Navigations
public final void goToPropertyNameRegister() {
    Intent intent = new Intent(this, PropertyNameRegisterActivity.class);
    intent.putExtra("scanData", this.scanData);
    intent.putExtra("doorLockInfoData", doorLockInfo);
    startActivity(intent);
}

    public final void goToMain() {
        // Starts MainActivity with no extras.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    public final void goToRegisterEnd() {
        Intent intent = new Intent(this, RegisterEndActivity.class);
        intent.putExtra("scanData", this.scanData);
        intent.putExtra("doorLockInfoData", this.doorLockInfo);
        startActivity(intent);
    }

//endregion

//region Initializations
public final void readScanData() {
    Intent intent = getIntent();
    // Both fields load only when scanData is present. A missing doorLockInfoData then makes the
    // getter calls throw a NullPointerException.
    if (intent != null && intent.getSerializableExtra("scanData") != null) {
        this.scanData = (ScanData) intent.getSerializableExtra("scanData");
        doorLockInfo = (DeviceInfo) intent.getSerializableExtra("doorLockInfoData");
        new StringBuilder().append("DoorLockRegister groupUid : ").append(doorLockInfo.getGroupUid());
        new StringBuilder().append("DoorLockRegister groupName : ").append(doorLockInfo.getGroupName());
    }
}

    public final void readMode() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        String modeValue = intent.getStringExtra("Mode");
        // Empty values are ignored as well as missing ones, so mode keeps its default "".
        if (modeValue != null && !modeValue.equals("")) {
            this.mode = modeValue;
        }
    }

//endregion

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_pin_code03_end);

        // readMode must come before setupViews, which reads mode to choose the button label.
        readMode();
        readScanData();
        setupViews();
        setTransparentStatusBar();
    }
}
