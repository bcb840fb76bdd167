/*
 * Asks the user to turn Bluetooth on before the lock scan. The next button checks the default
 * adapter and asks the system to enable it when it is off. ScanningActivity opens as soon as
 * Bluetooth is on, either directly or after the enable dialog returns RESULT_OK. This screen
 * finishes itself when scanning opens, so it is not kept in the back stack.
 */
package com.evsato.evsato.deviceregister;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.evsato.evsato.BaseActivity;
import com.evsato.evsato.R;

import androidx.annotation.Nullable;

import soup.neumorphism.NeumorphButton;

public class TurnOnBluetoothActivity extends BaseActivity {
    public final String tag = TurnOnBluetoothActivity.class.getSimpleName();

    /**
     * 100 ties the enable-Bluetooth request to its result in onActivityResult.
     */
    public final int requestCode = 100;

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Darkens and flattens the button on press and restores the green colour and elevation 6 on
     * release. Returning false lets the click still reach onNextClick.
     */
    private boolean onNextTouch(NeumorphButton view, View v, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                view.setBackgroundColor(getResources().getColor(R.color.darkGreen));
                view.setShadowElevation(0);
                break;
            case MotionEvent.ACTION_UP:
                view.setBackgroundColor(getResources().getColor(R.color.evsaToGreen));
                view.setShadowElevation(6);
                break;
        }
        return false;
    }

    private void onNextClick(View view) {
        checkBluetooth();
    }


    @SuppressLint("ClickableViewAccessibility")
    public final void initViews() {

        TextView btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(
                (v -> onBackClick(v))
        );

        //"도어락 등록" 폰트 적용
        TextView tvTopTitle = findViewById(R.id.tv_top_title);
        applyFontToTextView(tvTopTitle);

        NeumorphButton btnNext = findViewById(R.id.btn_next);
        applyFontToNeumorphButton(btnNext);
        btnNext.setOnTouchListener((view, motionEvent) -> onNextTouch(btnNext, view, motionEvent)
        );
        btnNext.setOnClickListener(
                view -> onNextClick(view)
        );

    }

    public final void openScanning(){
        //블루투스 켜지면 바로 SCAN화면으로 넘어감
        Intent intent = new Intent(this, ScanningActivity.class);
        startActivity(intent);
        // Finishing right after startActivity means pressing back in the scan screen skips this
        // one.
        finish();
    }

    public final void checkBluetooth() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // With no Bluetooth adapter, pressing next does nothing and the user stays on this screen.
        if (bluetoothAdapter == null) {
            //BLE 지원하지 않음
            return;
        }

        // If Bluetooth is already on, scanning is opened directly.
        if (!bluetoothAdapter.isEnabled()) {
            Intent enableBluetoothIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBluetoothIntent, requestCode);
        } else {
            openScanning();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A refusal in the enable dialog, meaning any result other than RESULT_OK, leaves the user
        // here to press next again.
        if(requestCode == this.requestCode){
            if(resultCode == Activity.RESULT_OK){
                openScanning();
            }

        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_turn_on_bluetooth);
        initViews();
        super.setTransparentStatusBar();
    }
}
