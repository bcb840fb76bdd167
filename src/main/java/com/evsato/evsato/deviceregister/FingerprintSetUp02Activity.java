/*
 * Shows the fingerprint success screen with a looping confetti animation and passes the
 * registration data on. The Mode extra decides what Next does. A non-empty mode relabels the
 * button Finish and just closes the screen. Otherwise Next goes to RegisterEndActivity when the
 * inherited cachedValue is non-empty, or to PropertyNameRegisterActivity when it is not.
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

/**
 * 도어락 지문 입력에 성공
 */
public class FingerprintSetUp02Activity extends BaseActivity {

	public static final String TAG = FingerprintSetUp02Activity.class.getSimpleName();
	public String mode = "";

	public NeumorphButton nextButton;
	public ScanData scanData;
	public DeviceInfo doorLockInfo;

	public int slotId;
	public WifiCredential profile;

	/**
	 * Gives pressed feedback: ACTION_DOWN darkens the button and flattens its shadow, and
	 * ACTION_UP restores the green colour and an elevation of 6. Returning false leaves the event
	 * to the button, so the click listener still fires.
	 */
	private boolean onNextTouch(View view, MotionEvent event) {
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

	private void onFinishClick(View view) {
		finish();
	}

	private void onNextClick(View view) {
		if ((cachedValue != null) && (!cachedValue.equals(""))) {
			openRegisterEnd();
		} else {
			openPropertyNameRegister();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fingerprint_set_up02);

		// initViews must run before readProfileFromIntent, which sets the label and click listener
		// on nextButton and would otherwise find the field null.
		initViews();
		setTransparentStatusBar();
		readScanDataFromIntent();
		readProfileFromIntent();
	}

	// 에니메이션으로 작업한다
	@SuppressLint("ClickableViewAccessibility")
	public final void initViews() {
		TextView topTitle = findViewById(R.id.tv_top_title);
		applyFontToTextView(topTitle);

		nextButton = findViewById(R.id.btn_next);
		applyFontToNeumorphButton(nextButton);
		nextButton.setOnTouchListener((view, motionEvent) -> onNextTouch(view, motionEvent));

		LottieAnimationView animationView = findViewById(R.id.animation_view);
		animationView.setAnimation(R.raw.confetti);
		animationView.loop(true);
		animationView.playAnimation();
	}

	/**
	 * Unlike openRegisterEnd, this also passes mode, slot id and profile; neither method finishes
	 * this screen.
	 */
	public final void openPropertyNameRegister() {
		Intent intent = new Intent(this, PropertyNameRegisterActivity.class);
		intent.putExtra("scanData", scanData);
		intent.putExtra("doorLockInfoData", doorLockInfo);
		intent.putExtra("Mode", mode);
		intent.putExtra("slotId", slotId);
		intent.putExtra("profile", profile);
		startActivity(intent);
	}
	
	public final void openRegisterEnd() {
		Intent intent = new Intent(this, RegisterEndActivity.class);
		intent.putExtra("scanData", scanData);
		intent.putExtra("doorLockInfoData", doorLockInfo);
		startActivity(intent);
	}

	public final void readScanDataFromIntent() {
		Intent intent = getIntent();
		if ((intent != null) && (intent.getSerializableExtra("scanData") != null)) {
			scanData = (ScanData) intent.getSerializableExtra("scanData");
			doorLockInfo = (DeviceInfo) intent.getSerializableExtra("doorLockInfoData");
			new StringBuilder().append("DoorLockRegister groupUid : ").append(doorLockInfo.getGroupUid());
			new StringBuilder().append("DoorLockRegister groupName : ").append(doorLockInfo.getGroupName());
		}
	}

	/**
	 * The click handler is chosen here rather than in initViews because it depends on the Mode
	 * extra; a missing slotId defaults to 1.
	 */
	public final void readProfileFromIntent() {
		Intent intent = getIntent();
		slotId  = intent.getIntExtra("slotId", 1);
		profile = (WifiCredential) intent.getSerializableExtra("profile");
		doorLockInfo = (DeviceInfo) intent.getSerializableExtra("doorLockInfoData");
		String mode = intent.getStringExtra("Mode");
		new StringBuilder().append("Mode : ").append(mode);
		if ((mode != null) && (!mode.equals(""))) {
			this.mode = mode;
			nextButton.setText(R.string.finish);
			nextButton.setOnClickListener(view -> onFinishClick(view));
		} else {
			nextButton.setOnClickListener(view -> onNextClick(view));
		}
	}
	
}
