/*
 * Final screen of master PIN creation. It plays a looping confetti animation, styles the title and
 * the next button, and gives the button a pressed look while it is touched. On next it passes the
 * scan data and the door lock info to the PIN code guide screen. onCreate reads the extras before
 * building views. When lock info arrived, it then binds that lock through the shared
 * DoorLockManager with no callback.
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
import com.evsato.evsato.BaseApplication;
import com.evsato.evsato.R;

import device.model.DeviceInfo;
import app.doorlock3.DoorLockManager;
import scan.ScanData;

import soup.neumorphism.NeumorphButton;

public class CreateMasterPinCode03Activity extends BaseActivity {


    public static final String TAG = CreateMasterPinCode03Activity.class.getSimpleName();
    //region Properties
    public ScanData scanData;
    /**
     * Set only by readIntentData, and only when the scanData extra is present, so it stays null
     * otherwise and the bind in onCreate is skipped.
     */
    public DeviceInfo doorLockInfo;


    //endregion

    private void onNextClicked(View v) {
        proceedToPinCode01();
    }


    /**
     * On press the button turns dark green with zero elevation, and on release it returns to green
     * with elevation 6. It returns false so the touch is not consumed and the click listener still
     * runs onNextClicked.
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
        // The confetti plays in a loop; keep loop and playAnimation after setAnimation so the
        // confetti resource is already set.
        animationView.loop(true);
        animationView.playAnimation();

        TextView topTitle = findViewById(R.id.tv_top_title);
        applyFontToTextView(topTitle);

        NeumorphButton nextButton = findViewById(R.id.btn_next);
        applyFontToNeumorphButton(nextButton);
        // The lambda captures the local button so the touch handler can restyle it without a
        // field.
        nextButton.setOnTouchListener((View v, MotionEvent e) -> onNextTouch(nextButton, v, e));
        nextButton.setOnClickListener(this::onNextClicked);
    }

    //endregion

    //region Navigations

    public final void goToMasterPinCode01() {
        // Carries only scanData, unlike goToPinCode01, which also passes the lock info.
        Intent intent = new Intent(this, CreateMasterPinCode01Activity.class);
        intent.putExtra("scanData", this.scanData);
        startActivity(intent);
    }

    public final void goToPinCode01() {
        // The extra keys "scanData" and "doorLockInfoData" match those that the receiving screen
        // reads in its own readIntentData.
        Intent intent = new Intent(this, CreatePinCode01Activity.class);
        intent.putExtra("scanData", this.scanData);
        intent.putExtra("doorLockInfoData", doorLockInfo);
        startActivity(intent);
    }

    public final void proceedToPinCode01() {
        goToPinCode01();
    }

    //endregion

    //region Initializations

    public final void readIntentData() {
        Intent intent = getIntent();
        // Both fields load only when scanData is present. If scanData is present but
        // doorLockInfoData is missing, the getter calls below throw a NullPointerException.
        if (intent != null && intent.getSerializableExtra("scanData") != null) {
            this.scanData = (ScanData) intent.getSerializableExtra("scanData");
            doorLockInfo = (DeviceInfo) intent.getSerializableExtra("doorLockInfoData");
            new StringBuilder().append("DoorLockRegister groupUid : ").append(doorLockInfo.getGroupUid());
            new StringBuilder().append("DoorLockRegister groupName : ").append(doorLockInfo.getGroupName());
        }
    }

    //endregion

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_master_pin_code03);

        // Must run before setupViews and the bind check, since both rely on doorLockInfo being
        // loaded.
        readIntentData();
        setupViews();
        setTransparentStatusBar();

        if(doorLockInfo != null) {
            // The manager is fetched with the application context and the Base64 unique id.
            // Because the callback is null, no connection or status events are handled on this
            // screen.
            DoorLockManager manager = DoorLockManager.getInstance(getApplicationContext(), BaseApplication.getUniqueIdBase64());
            manager.bindDoorLock(doorLockInfo, null);
        }
    }
}
