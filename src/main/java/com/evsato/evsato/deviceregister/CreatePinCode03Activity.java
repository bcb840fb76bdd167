/*
 * Screen shown after a PIN has been set. It plays confetti and offers skip and next. Skip picks
 * fingerprint setup when the lock supports fingerprints, otherwise register end in "UserSetting"
 * mode, otherwise property name registration. Next simply finishes whenever any mode was passed
 * in. Without a mode, it goes to RF card setup or to property name registration, depending on the
 * product's RF card support. Mode, slot id and Wi-Fi profile are read from the intent and passed
 * on to fingerprint setup and property name registration.
 */
package com.evsato.evsato.deviceregister;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.evsato.evsato.BaseActivity;
import com.evsato.evsato.R;

import app.wifi.WifiCredential;
import device.model.DeviceInfo;
import feature.FingerprintType;
import feature.RFCardType;

import scan.ScanData;

import soup.neumorphism.NeumorphButton;

public class CreatePinCode03Activity extends BaseActivity {
    public static final String TAG = CreatePinCode03Activity.class.getSimpleName();
    //region Properties

    public String mode;
    /**
     * Read from the "profile" extra and forwarded unchanged to the next setup screens.
     */
    public WifiCredential profile;
    public ScanData scanData;
    public DeviceInfo doorLockInfo;
    /**
     * Defaults to 1, and readIntentExtras uses the same default when the "slotId" extra is
     * missing.
     */
    public int slotId = 1;
    public TextView skipButton;
    /**
     * Kept as fields so onNextTouch can restyle the button without capturing it.
     */
    public NeumorphButton nextButton;

    private void onSkipClicked(View v) {
        // Fingerprint support is checked first, so even in "UserSetting" mode a lock that supports
        // fingerprints goes to fingerprint setup.
        if (doorLockInfo.getFeatureFingerprintType() == FingerprintType.SUPPORTED){
            goToFingerprintSetUp();
        } else if("UserSetting".equals(this.mode)) {
            goToRegisterEnd();
        } else {
            goToPropertyNameRegister();
        }
    }

    /**
     * Relies on the nextButton field assigned in setupViews. Returning false lets the click
     * through to onNextClicked.
     */
    private boolean onNextTouch(View v, MotionEvent e) {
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

    private void onNextClicked(View v) {
        proceedNext();
    }
    //endregion

    //region View Life-Cycle

    @SuppressLint("ClickableViewAccessibility")
    public final void setupViews() {

        LottieAnimationView animationView = findViewById(R.id.animation_view);
        animationView.setAnimation(R.raw.confetti);
        animationView.loop(true);
        animationView.playAnimation();

        skipButton = findViewById(R.id.btn_skip_for_now);
        skipButton.setOnClickListener(this::onSkipClicked);

        nextButton = findViewById(R.id.btn_next);
        nextButton.setOnTouchListener(this::onNextTouch);
        nextButton.setOnClickListener(this::onNextClicked);
    }

    //endregion

    //region Navigations
    public final void goToFingerprintSetUp() {
        Intent intent = new Intent(this, FingerprintSetUp01Activity.class);
        intent.putExtra("scanData", this.scanData);
        intent.putExtra("doorLockInfoData", this.doorLockInfo);
        // Mode, slot id and profile are forwarded so the fingerprint screens keep the same
        // context.
        intent.putExtra("Mode", this.mode);
        intent.putExtra("slotId", this.slotId);
        intent.putExtra("profile", this.profile);
        startActivity(intent);
    }

    public final void goToPropertyNameRegister() {
        Intent intent = new Intent(this, PropertyNameRegisterActivity.class);
        intent.putExtra("scanData", this.scanData);
        intent.putExtra("doorLockInfoData", this.doorLockInfo);
        intent.putExtra("Mode", this.mode);
        intent.putExtra("slotId", this.slotId);
        intent.putExtra("profile", this.profile);
        startActivity(intent);
    }

    public final void proceedNext() {
        // Any non-null mode, including "UserSetting", just closes this screen instead of
        // continuing the chain.
        if(this.mode != null) {
            finish();
            return;
        }

        // The decision uses the scanned product info, not doorLockInfo. scanData stays null if the
        // scanData extra was missing, and this call would then throw.
        if(scanData.getProductInfo().getFeatureRFCardType() == RFCardType.SUPPORTED) {
            goToRFCardSetUp();
        } else {
            goToPropertyNameRegister();
        }
    }

    public final void goToRegisterEnd() {
        Intent intent = new Intent(this, RegisterEndActivity.class);
        intent.putExtra("scanData", this.scanData);
        intent.putExtra("doorLockInfoData", this.doorLockInfo);
        startActivity(intent);
    }

    public final void goToRFCardSetUp() {
        Intent intent = new Intent(this, RFCardSetUp01Activity.class);
        intent.putExtra("scanData", this.scanData);
        intent.putExtra("doorLockInfoData", this.doorLockInfo);
        startActivity(intent);
    }
    //endregion

    //region Initializations
    public final void readScanData() {
        Intent intent = getIntent();
        if (intent != null && intent.getSerializableExtra("scanData") != null) {
            this.scanData = (ScanData) intent.getSerializableExtra("scanData");
            this.doorLockInfo = (DeviceInfo) intent.getSerializableExtra("doorLockInfoData");
            new StringBuilder().append("DoorLockRegister groupUid : ").append(doorLockInfo.getGroupUid());
            new StringBuilder().append("DoorLockRegister groupName : ").append(doorLockInfo.getGroupName());
        }
    }

    public final void readIntentExtras() {

        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        String modeValue = intent.getStringExtra("Mode");
        // Mode is only overwritten when the extra exists, so it stays null otherwise.
        if (modeValue != null) {
            this.mode = modeValue;
        }
        this.slotId = intent.getIntExtra("slotId", 1);

        this.profile = (WifiCredential) intent.getSerializableExtra("profile");
        // Loaded here without checking scanData, and loaded again by readScanData only when
        // scanData is present.
        doorLockInfo = (DeviceInfo) intent.getSerializableExtra("doorLockInfoData");


        boolean pinCode = intent.getBooleanExtra("isPinCode", false);
        // The title override needs the inflated layout, which setContentView provides before this
        // runs.
        if(pinCode) {
            TextView topView = (TextView) findViewById(R.id.tv_top_title);
            topView.setText(R.string.overwrite_pin_code);
        }
    }

    //endregion

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_pin_code03);

        // setupViews only wires listeners, and clicks arrive after onCreate has read every extra,
        // so this order still leaves the fields set for the handlers.
        setupViews();
        readIntentExtras();
        readScanData();
    }
}
