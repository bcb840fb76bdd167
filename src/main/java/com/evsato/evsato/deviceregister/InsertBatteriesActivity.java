/*
 * First registration step, which asks the user to insert batteries. Next checks Bluetooth and
 * opens either the scanning screen or the Bluetooth prompt, both for a result. When that child
 * reports RESULT_OK, this screen returns RESULT_OK to its own caller and finishes, so a success
 * closes the chain of screens.
 */
package com.evsato.evsato.deviceregister;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.evsato.evsato.BaseActivity;
import com.evsato.evsato.R;

import androidx.annotation.NonNull;

import app.ui.util.AppUtils;

import soup.neumorphism.NeumorphButton;

public class InsertBatteriesActivity extends BaseActivity {

	public final String simpleName = InsertBatteriesActivity.class.getSimpleName();

	private void onBackClick(View view) {
		finish();
	}

	/**
	 * Same pressed-look feedback as the other registration screens; returning false lets the click
	 * listener run on release.
	 */
	private boolean onNextTouch(NeumorphButton nextButton, View view, MotionEvent event) {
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

	private void onNextClick(View view) {
		checkBluetoothAndScan();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_insert_batteries);

		initViews();
		setTransparentStatusBar();
	}

	@SuppressLint("ClickableViewAccessibility")
	public final void initViews() {
		TextView backButton = findViewById(R.id.btn_back);
		backButton.setOnClickListener(view -> onBackClick(view));

		TextView topTitle = findViewById(R.id.tv_top_title);
		applyFontToTextView(topTitle);

		NeumorphButton nextButton = findViewById(R.id.btn_next);
		applyFontToNeumorphButton(nextButton);
		nextButton.setOnTouchListener((view, motionEvent) -> onNextTouch(nextButton, view, motionEvent));
		nextButton.setOnClickListener(view -> onNextClick(view));
	}

	/**
	 * Returns the negation of AppUtils.isBluetoothDisabled, so checkBluetoothAndScan opens
	 * scanning when that check reports false.
	 */
	public final boolean isBluetoothOff() {
		return !AppUtils.isBluetoothDisabled();
	}

	public final void checkBluetoothAndScan() {
		if (isBluetoothOff()) {
			openScanning();
		} else {
			openTurnOnBluetooth();
		}
	}

	public final void openScanning() {
		Intent intent = new Intent(this, ScanningActivity.class);
		startActivityForResult(intent, 100);
	}

	public final void openTurnOnBluetooth() {
		Intent intent = new Intent(this, TurnOnBluetoothActivity.class);
		startActivityForResult(intent, 100);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, @NonNull Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The request code is ignored, and both children use 100. Any other result, including a
		// cancel, keeps this screen open so the user can press Next again.
		if (resultCode == RESULT_OK) {
			setResult(RESULT_OK);
			finish();
		}
	}
}
