/*
 * Final screen of bridge registration. It receives the bridge as a serializable extra and the UIDs
 * of the door locks to attach as a string list. Next records the bridge with DoorLockManager,
 * writes the bridge UID into each matching door lock, and returns to MainActivity with the action
 * "devices", closing the other activities of the task. Back instead calls deleteBridge, which
 * waits until analytics is enabled, then queries DoorApiClient with the bridge UID and finishes
 * only when the reply message is "ok".
 */
package com.evsato.evsato.devices;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import api.ApiCallback;
import api.DoorApiClient;

import app.doorlock2.BridgeDevice;
import app.doorlock2.StatusMessage;

import com.evsato.evsato.BaseApplication;
import com.evsato.evsato.BaseActivity;
import com.evsato.evsato.MainActivity;
import com.evsato.evsato.R;

import device.model.DeviceInfo;

import app.doorlock.DoorLockManager;

import java.util.ArrayList;
import java.util.List;

import soup.neumorphism.NeumorphButton;

import androidx.core.app.ActivityCompat;

public class RegisterBridgeEndActivity extends BaseActivity {

    public final String logTag = RegisterBridgeEndActivity.class.getSimpleName();

    public BridgeDevice bridgeInfo;
    /**
     * Filled from the doorLockUidList extra in onCreate and walked by unlinkDoorLocks.
     */
    public ArrayList<String> doorLockUids;

    @SuppressLint("ClickableViewAccessibility")
    public final void setupViews() {
        TextView backButton = findViewById(R.id.btn_back);
        backButton.setOnClickListener(
                v -> onBackClick(v)
        );
        // 메인 제목의 폰트를 적용
        TextView mainTitle = findViewById(R.id.tv_top_title);
        applyFontToTextView(mainTitle);
        NeumorphButton nextButton = findViewById(R.id.btn_next);
        applyFontToNeumorphButton(nextButton);
        // The lambda passes the local button in, so the handler can restyle it without keeping a
        // field.
        nextButton.setOnTouchListener(
                (v, event) -> onNextTouch(nextButton,v,event)
        );
        nextButton.setOnClickListener(
                v -> onNextClick(v)
        );
    }

    private void onBackClick(View view){
        deleteBridge();
    }

    private boolean onNextTouch(NeumorphButton button, View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                button.setBackgroundColor(getResources().getColor(R.color.darkGreen));
                button.setShadowElevation(0);
                break;
            case MotionEvent.ACTION_UP:
                button.setBackgroundColor(getResources().getColor(R.color.evsaToGreen));
                button.setShadowElevation(6);
                break;
            case MotionEvent.ACTION_CANCEL:
                break;
        }
        return false;
    }

    private void onNextClick(View view){
        unlinkDoorLocks();
        returnToMain();
    }

    public final void deleteBridge(){
        // check again after a second
        if(!BaseApplication.isAnalyticsEnabled()){
            handler.postDelayed(
                    () -> deleteBridge(),1000
            );
            return;
        }
        DoorApiClient apiClient = DoorApiClient.getInstance(this);
        apiClient.getDoorLockState(bridgeInfo.getBridgeUid(), new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                StatusMessage statusMessage = (StatusMessage) result;
                // Any other message leaves the screen open with no feedback.
                if(statusMessage.getMessage().equals("ok")) {
                    finish();
                }
            }

            @Override
            public void onFailure(String e) {
                new StringBuilder("deleteWiFiBridge : ").append(e);
            }
        });
    }

    public final void unlinkDoorLocks(){
        // Adds the bridge first, then sets the bridge UID on every door lock whose UID is in the
        // list.
        DoorLockManager.addWifiBridge(bridgeInfo);
        for (String doorLockUid: doorLockUids) {
            // The lock list is reloaded for each UID, and the inner loop stops at the first lock
            // whose UID matches. A UID with no match changes nothing.
            List<DeviceInfo> deviceInfoList = DoorLockManager.reloadDoorLocks();
            for(DeviceInfo doorLockInfo : deviceInfoList) {
                if(doorLockInfo.getDoorLockUid().equals(doorLockUid)) {
                    doorLockInfo.setBridgeUid(bridgeInfo.getBridgeUid());
                    break;
                }
            }
        }
    }

    public final void returnToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP together with the "devices" action brings MainActivity forward. finishAffinity
        // then closes this activity and those below it in the task that share its affinity.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setAction("devices");
        startActivity(intent);

        ActivityCompat.finishAffinity(this);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_bridge_end);
        // Both extras are read before setupViews, so the handlers find them set. A missing extra
        // leaves its field null.
        bridgeInfo = (BridgeDevice) getIntent().getSerializableExtra("wifiBridgeInfo");
        doorLockUids = getIntent().getStringArrayListExtra("doorLockUidList");
        setupViews();
        setTransparentStatusBar();
    }
}
