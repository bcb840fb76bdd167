/*
 * Shows the screen that follows a successful RF card registration, with a looping confetti
 * animation, and decides where the user goes next. Without a Mode extra, the next button continues
 * to fingerprint setup, and the skip link leads to property naming or to the registration end
 * depending on cachedValue. With a Mode extra, the skip link and next message are hidden and the
 * next button finishes the screen. The door lock info, scan data, slot and profile received
 * through the intent are passed on to the screens that follow.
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

import scan.ScanData;

import soup.neumorphism.NeumorphButton;

public class RFCardSetUp02Activity extends BaseActivity {

    public static final String TAG = RFCardSetUp01Activity.class.getSimpleName();
    public TextView skipButton;
    public NeumorphButton nextButton;
    public NeumorphButton finishButton;
    public TextView nextMessageView;

    /**
     * Stays empty unless a non-empty Mode extra arrives, so in that case an empty Mode is
     * forwarded.
     */
    public String mode = "";
    public DeviceInfo doorLockInfo;
    public ScanData scanData;
    public int slotId = 1;
    public WifiCredential profile;

    /**
     * A non-empty cachedValue goes straight to the registration end; otherwise the property name
     * step comes first. Neither path finishes this screen.
     */
    private void onSkipClick(View v) {
        if (cachedValue != null && !cachedValue.equals("")) {

            goToRegisterEnd();
        } else {

            goToPropertyNameRegister();
        }
    }

    /**
     * Returning false lets the click listener still receive the touch after the pressed look is
     * applied.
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

    private boolean onFinishTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                finishButton.setBackgroundColor(getResources().getColor(R.color.darkGreen));
                finishButton.setShadowElevation(0);
                break;
            }
            case MotionEvent.ACTION_UP: {
                finishButton.setBackgroundColor(getResources().getColor(R.color.evsaToGreen));
                finishButton.setShadowElevation(6);
                break;
            }
        }
        return false;
    }

    private void onFinishClick(View v) {
        finish();
    }

    private void onNextClick(View v) {
        goToFingerprintSetUp();
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void bindViews() {

        skipButton = findViewById(R.id.tv_skip_for_now);
        skipButton.setOnClickListener(this::onSkipClick);

        applyFontToTextView(findViewById(R.id.tv_top_title));
        nextMessageView = findViewById(R.id.tv_next_msg_view);


        finishButton = findViewById(R.id.btn_finish);
        applyFontToNeumorphButton(finishButton);

        nextButton = findViewById(R.id.btn_next);
        applyFontToNeumorphButton(nextButton);
        nextButton.setOnTouchListener(this::onNextTouch);
        finishButton.setOnTouchListener(this::onFinishTouch);

        LottieAnimationView view = findViewById(R.id.animation_view);
        view.setAnimation(R.raw.confetti);
        view.loop(true);
        view.playAnimation();
    }

    /**
     * Unlike the two skip targets, this path finishes the screen after starting fingerprint setup.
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

    public final void goToPropertyNameRegister() {

        Intent intent = new Intent(this, PropertyNameRegisterActivity.class);
        intent.putExtra("scanData", scanData);
        intent.putExtra("doorLockInfoData", doorLockInfo);
        intent.putExtra("Mode", mode);
        intent.putExtra("slotId", slotId);
        intent.putExtra("profile", profile);
        startActivity(intent);
    }

    /**
     * Passes only scanData and doorLockInfo. RegisterEndActivity reads only doorLockInfoData from
     * them.
     */
    public final void goToRegisterEnd() {
        Intent intent = new Intent(this, RegisterEndActivity.class);
        intent.putExtra("scanData", scanData);
        intent.putExtra("doorLockInfoData", doorLockInfo);
        startActivity(intent);
    }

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
     * Sets up the next button, so it must run after bindViews. A missing or empty Mode sends next
     * to fingerprint setup; any other value turns it into a finish button and hides the skip link
     * and message.
     */
    public final void readIntentExtras() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        // This local variable shadows the field, and the field changes only in the non-empty
        // branch.
        String mode = intent.getStringExtra("Mode");
        if (mode == null || mode.equals("")) {
            nextButton.setOnClickListener(this::onNextClick);
        } else {
            this.mode = mode;

            skipButton.setVisibility(View.GONE);
            nextMessageView.setVisibility(View.GONE);

            nextButton.setText(getString(R.string.finish));
            nextButton.setOnClickListener(this::onFinishClick);
        }

        doorLockInfo = (DeviceInfo) intent.getSerializableExtra("doorLockInfoData");
        slotId = intent.getIntExtra("slotId", 1);
        profile = (WifiCredential) intent.getSerializableExtra("profile");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rfcard_set_up02);

        // Views are bound first because readIntentExtras uses them. readScanExtras runs last and,
        // when scanData is present, overwrites doorLockInfo from the same extra.
        bindViews();
        setTransparentStatusBar();
        readIntentExtras();

        readScanExtras();
    }
}
