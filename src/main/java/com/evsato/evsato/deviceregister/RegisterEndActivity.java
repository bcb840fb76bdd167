/*
 * Ends door lock registration by saving the received door lock and recording its uid and settings.
 * After three seconds it returns to the main screen and closes the registration screens on the
 * way.
 */
package com.evsato.evsato.deviceregister;

import android.content.Intent;
import android.os.Bundle;

import com.evsato.evsato.BaseActivity;
import com.evsato.evsato.BaseApplication;
import com.evsato.evsato.MainActivity;
import com.evsato.evsato.R;

import app.doorlock.DoorLockManager;

import device.model.DeviceInfo;

import prefs.CountryCodeProvider;

public class RegisterEndActivity extends BaseActivity {

    public static final String TAG = "RegisterEndActivity";
    public DeviceInfo doorLockInfo;

    public final void goToMain() {

        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // When isStarted is set, the main screen opens with the devices action and both shared
        // flags are reset.
        if (isStarted) {
            intent.setAction("devices");
            isStarted = false;
            cachedValue = "";
        }

        startActivity(intent);

        // finishAffinity closes the registration screens still in this task, so pressing back from
        // the main screen does not return to them.
        androidx.core.app.ActivityCompat.finishAffinity(this);

        finish();
    }

    public final void readExtras() {

        Intent intent = getIntent();
        if (intent == null || intent.getSerializableExtra("doorLockInfoData") == null) {
            return;
        }

        doorLockInfo = (DeviceInfo) intent.getSerializableExtra("doorLockInfoData");

        new StringBuilder().append("DoorLockRegister groupUid : ").append(doorLockInfo.getGroupUid());
        new StringBuilder().append("DoorLockRegister groupName : ").append(doorLockInfo.getGroupName());
        // The group uid is what gets stored as the push token here.
        BaseApplication.setPushToken(doorLockInfo.getGroupUid());
        BaseApplication.setSettings(doorLockInfo);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_end);
        applyFontToTextView(findViewById(R.id.tv_top_title));
        setTransparentStatusBar();
        readExtras();
        // The next line dereferences doorLockInfo, so the doorLockInfoData extra is required.
        DoorLockManager.addDoorLock(doorLockInfo);
        CountryCodeProvider.getInstance(getApplicationContext()).setDoorLockUid(doorLockInfo.getDoorLockUid());

        Runnable runnable = () -> goToMain();
        // goToMain runs three seconds later through the activity's handler.
        handler.postDelayed(runnable, 3000);
    }
}
