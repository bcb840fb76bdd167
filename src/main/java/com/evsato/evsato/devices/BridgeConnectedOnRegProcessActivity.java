/*
 * Shows the step confirming that a bridge connected during registration and passes the Bluetooth
 * device from its "device" extra on to SetWiFiNameActivity when the next button is pressed. The
 * back button only finishes this screen.
 */
package com.evsato.evsato.devices;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evsato.evsato.BaseActivity;
import com.evsato.evsato.R;

import soup.neumorphism.NeumorphButton;

public class BridgeConnectedOnRegProcessActivity extends BaseActivity {
    public final String tag = BridgeConnectedOnRegProcessActivity.class.getSimpleName();

    // Intent data
    public BluetoothDevice bridgeDevice;

    // UI
    public NeumorphButton nextButton;

    public void setupViews(){

        TextView backView = findViewById(R.id.btn_back);
        backView.setOnClickListener(v -> onBackClicked(v));

        TextView titleView = findViewById(R.id.tv_top_title);
        applyFontToTextView(titleView);

        nextButton = findViewById(R.id.btn_next_on_bridge_connected);
        applyFontToNeumorphButton(nextButton);

        nextButton.setOnClickListener(v -> onNextClicked(v));
    }

    private void onBackClicked(View v) {
        finish();
    }

    private void onNextClicked(View v) {

        openSetWiFiName();
    }

    public final void openSetWiFiName(){

        Intent intent = new Intent(this, SetWiFiNameActivity.class);
        // Forwards the same device under the same "device" key, so the next screen reads it as
        // this one did.
        intent.putExtra("device", bridgeDevice);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bridge_connected_on_reg_process);

        // Read before setupViews so the next button always has the device to forward.
        bridgeDevice = getIntent().getParcelableExtra("device");

        setupViews();

        setTransparentStatusBar();
    }
}
