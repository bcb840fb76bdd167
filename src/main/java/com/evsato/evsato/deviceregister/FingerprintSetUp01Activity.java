/*
 * Guides the user through enrolling a fingerprint on a door lock, then hands the collected
 * registration data to the next screen. onCreate reads scan data, Wi-Fi profile, slot id and mode
 * from the launching intent before it builds the views, because initViews uses mode to swap the
 * back and skip controls. Pressing Next shows a progress dialog and binds the door lock with a
 * callback. The callback's onFailure branch drives the on-screen steps from the SET_SLOT_BIO
 * result codes. Each step restarts a shared 20 second countdown whose expiry brings back Next and
 * back; result 48 opens FingerprintSetUp02Activity and finishes this screen.
 */
package com.evsato.evsato.deviceregister;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.evsato.evsato.BaseActivity;
import com.evsato.evsato.BaseApplication;
import com.evsato.evsato.R;
import com.evsato.evsato.sdk.doorlock.cmd.CommandResult;
import com.evsato.evsato.sdk.doorlock.type.EConnectionState;

import java.util.Locale;

import evsato.sdk.data.DoorLockEvent;
import evsato.sdk.data.DoorLockStatus;

import app.ui.enums.ToastIcon;
import app.ui.util.InfoToast;
import app.wifi.WifiCredential;
import app.doorlock3.DoorLockCallback;
import app.doorlock3.DoorLockManager;
import device.model.DeviceInfo;
import device.model.LockStatus;
import scan.ScanData;
import command.CommandType;

public class FingerprintSetUp01Activity extends BaseActivity
{
	public static final String TAG = FingerprintSetUp01Activity.class.getSimpleName();
	/**
	 * Stays empty unless the launching intent carries a non-empty "Mode" extra; the value
	 * "UserSetting" hides Skip and turns the back control into Cancel.
	 */
	public String mode = "";
	public TextView backButton;
	public LottieAnimationView animationView;
	public Button nextButton;
	public TextView countDownText;

	public TextView questionText;
	public TextView messageText;
	/**
	 * Only one timer is tracked, and cancelCountDown stops only that one, so callers cancel before
	 * starting a new timer; otherwise the older timer would keep ticking and later fire its own
	 * onFinish.
	 */
	public CountDownTimer countDownTimer;
	public ScanData scanData;
	public DeviceInfo doorLockInfo;

	/**
	 * Read from the "slotId" extra with a default of 1 and forwarded to the next screens; the door
	 * lock status callback also passes it to deletePinSlot.
	 */
	public int slotId;
	public WifiCredential profile;

	private void onBackClick(View view) {
		finish();
	}

	/**
	 * When the inherited cachedValue is non-null and non-empty the flow jumps to
	 * RegisterEndActivity, otherwise it asks for a property name; this screen stays on the back
	 * stack in both cases.
	 */
	private void onSkipClick(View view) {
		if ((cachedValue != null) && (!cachedValue.equals(""))) {
			openRegisterEnd();
		} else {
			openPropertyNameRegister();
		}
	}

	/**
	 * The progress dialog is dismissed later by the callback, either on SET_SLOT_BIO result 0 or
	 * on a connection status other than 1 or 2.
	 */
	private void onNextClick(View view) {
		showProgressDialog();
		startFingerprintEnrollment();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fingerprint_set_up01);

		// Intent extras must be read before initViews, since initViews checks mode to decide
		// whether Skip is shown.
		readScanDataFromIntent();
		readProfileFromIntent();
		initViews();
		setTransparentStatusBar();
	}

	public void initViews() {
		backButton = findViewById(R.id.btn_back);
		backButton.setOnClickListener(view -> onBackClick(view));

		TextView topTitle = findViewById(R.id.tv_top_title);
		applyFontToTextView(topTitle);

		TextView skipForNowButton = findViewById(R.id.tv_skip_for_now);
		skipForNowButton.setOnClickListener(view -> onSkipClick(view));

		// In user-settings mode Skip is removed, so Cancel is the only way out of the screen
		// before enrollment.
		if ((mode != null) && (mode.equals("UserSetting"))) {
			backButton.setText(R.string.cancel);
			backButton.setVisibility(View.VISIBLE);
			skipForNowButton.setVisibility(View.GONE);
		}

		questionText = findViewById(R.id.tv_question);
		questionText.setText("");

		messageText = findViewById(R.id.tv_message);
		messageText.setText(R.string.create_fingerprint_question);

		nextButton = findViewById(R.id.btn_next);
		applyFontToButton(nextButton);
		nextButton.setEnabled(true);
		nextButton.setOnClickListener(view -> onNextClick(view));

		// progress 를 보여주는 에니메이션 화면
		animationView = findViewById(R.id.animation_view);
		animationView.setAnimation(R.raw.finger_ready);
		animationView.loop(true);
		animationView.playAnimation();

		countDownText = findViewById(R.id.tv_count_down);
		countDownText.setVisibility(View.INVISIBLE);
	}

	/**
	 * Each call builds a new callback and binds it with doorLockInfo. The callback reacts to
	 * status changes and to SET_SLOT_BIO results that arrive through onFailure; its other hooks
	 * ignore events.
	 */
	public final void startFingerprintEnrollment() {
		DoorLockManager doorLockManager = BaseApplication.getSessionManager();
		DoorLockCallback doorLockCallback = new DoorLockCallback() {

			@Override
			public void onStatusChanged(String s, DoorLockStatus doorLockStatus) {
				int status = doorLockStatus.getConnectionStatus();
				// Statuses 1 and 2 return right after deletePinSlot(slotId), so the progress
				// dialog stays up; status -1 and any other value fall through to
				// dismissProgressDialog.
				switch (status) {
					case 1:
						// 블루투스 연결됨
						if(doorLockStatus.isChangeConnection()) {
							showStatusMessage(ToastIcon.BLUETOOTH_BLUE, getString(R.string.You_are_back_bluetooth_is_connected));
						}
						doorLockManager.deletePinSlot(slotId);
						return;

					case 2:
						doorLockManager.deletePinSlot(slotId);
						return;

					case -1:
						// 블루투스 연결 끊김
						showStatusMessage(ToastIcon.BLUETOOTH_RED, getString(R.string.Bluetooth_connection_lost));
						break;

					default:
						break;
				}
				dismissProgressDialog();
			}

			@Override
			public void onDoorLockEvent(String s, DoorLockEvent doorLockEvent) {

			}

			@Override
			public void onConnectionStateChange(String s, EConnectionState econnectionState) {

			}

			@Override
			public void onDataReceived(String s, LockStatus lockStatus) {
			}

			@Override
			public void onCommandResult(String s, CommandResult commandResult) {
			}

			@Override
			public void onFailure(String s, CommandType commandType, int result, Object object) {
				new StringBuilder().append("CardAndBio Fingerprint : ").append(commandType).append(" ").append(result);
				// Only SET_SLOT_BIO is handled. The object argument carries an int that is shown
				// as the denominator of the step counter, so result 1 with object 3 displays
				// "2/3".
				switch (commandType) {
					case SET_SLOT_BIO:
						if (object == null) {
							return;
						}
						// This local shadows the slotId field, so the step counter uses the value
						// delivered with the result, not the intent extra.
						final int slotId = (int) object;
						new StringBuilder().append("CardAndBio Fingerprint : ").append(result).append(" ").append(slotId);
						if (result == 0) {
							// 첫 번째 손가락 지문등록을 해달라는 메시지
							// Every step cancels and restarts the 20 second countdown, so the user
							// gets a full window per finger.
							dismissProgressDialog();
							// View updates go through runOnUiThread. Next and back are hidden so
							// that another enrollment cannot be started while a step is in
							// progress.
							runOnUiThread(() -> {
								backButton.setVisibility(View.INVISIBLE);
								nextButton.setVisibility(View.INVISIBLE);
								cancelCountDown();
								startCountDown();

								String formattedString = String.format(Locale.getDefault(), "%d/%d", 1, slotId);
								questionText.setText(formattedString);

								messageText.setText(R.string.create_fingerprint_guide_01);
								animationView = findViewById(R.id.animation_view);
								animationView.setAnimation(R.raw.finger_ready);
								animationView.loop(true);
								animationView.playAnimation();
							});
						} else if (result == 1) {
							// nice 두번 지문등록을 달라는 메시지
							showStatusMessage(ToastIcon.CHECK_OK, getString(R.string.create_fingerprint_guide_01_good));
							runOnUiThread(() -> {
								cancelCountDown();
								startCountDown();

								String formattedString = String.format(Locale.getDefault(), "%d/%d", 2, slotId);
								questionText.setText(formattedString);

								messageText.setText(R.string.create_fingerprint_guide_02);

								animationView = findViewById(R.id.animation_view);
								animationView.setAnimation(R.raw.finger_step1);
								animationView.loop(true);
								animationView.playAnimation();
							});
						} else if (result == 2) {
							// 마지막 지문을 달라는 메시지
							showStatusMessage(ToastIcon.CHECK_OK, getString(R.string.create_fingerprint_guide_03_nice_last_one));
							runOnUiThread(() -> {
								cancelCountDown();
								startCountDown();

								String formattedString = String.format(Locale.getDefault(), "%d/%d", 3, slotId);
								questionText.setText(formattedString);

								messageText.setText(R.string.create_fingerprint_guide_04);

								animationView = findViewById(R.id.animation_view);
								animationView.setAnimation(R.raw.finger_step2);
								animationView.loop(true);
								animationView.playAnimation();
							});
						} else if (result == 3) {
							// startCountDown runs at once here because this code is already on the
							// UI thread, and it makes the countdown text visible; hiding the text
							// therefore has to come after it.
							runOnUiThread(() -> {
								cancelCountDown();
								startCountDown();

								countDownText.setVisibility(View.INVISIBLE);
								questionText.setText("");

								messageText.setText(R.string.create_fingerprint_guide_wait);

								animationView = findViewById(R.id.animation_view);
								animationView.setAnimation(R.raw.finger_step3);
								animationView.loop(true);
								animationView.playAnimation();
							});
						} else if (result == 48) {
							// 다음 화면으로 넘어간다
							cancelCountDown();
							// The timer is stopped before leaving so its onFinish cannot touch the
							// views of this finishing screen.
							openFingerprintSetUp02();
						} else if (result == 16 ||
								(result == 17) ||
								(result == 18)) {
							// Results 16, 17 and 18 reset the screen to its start state with Next
							// and back visible, so the user can press Next to retry; the timer is
							// cancelled, not restarted.
							showStatusMessage(ToastIcon.EYES, getString(R.string.couldnt_detect_your_fingerprint));
							runOnUiThread(() -> {
								cancelCountDown();
								backButton.setVisibility(View.VISIBLE);
								nextButton.setVisibility(View.VISIBLE);

								questionText.setText("");
								messageText.setText(R.string.create_fingerprint_question);
								countDownText.setVisibility(View.INVISIBLE);

								animationView = findViewById(R.id.animation_view);
								animationView.setAnimation(R.raw.finger_ready);
								animationView.loop(true);
								animationView.playAnimation();
							});
						}
						break;
				}
			}
		};

		doorLockManager.bindDoorLock(doorLockInfo, doorLockCallback);
	}

	/**
	 * Forwards every collected extra, including slotId and profile, and finishes so that Back from
	 * the success screen does not return to enrollment.
	 */
	public final void openFingerprintSetUp02() {
		Intent intent = new Intent(this, FingerprintSetUp02Activity.class);
		intent.putExtra("Mode", mode);
		intent.putExtra("scanData", scanData);
		intent.putExtra("doorLockInfoData", doorLockInfo);
		intent.putExtra("Mode", mode);
		intent.putExtra("slotId", slotId);
		intent.putExtra("profile", profile);
		startActivity(intent);
		finish();
	}

	public final void openPropertyNameRegister() {
		Intent intent = new Intent(this, PropertyNameRegisterActivity.class);
		intent.putExtra("scanData", scanData);
		intent.putExtra("doorLockInfoData", doorLockInfo);
		intent.putExtra("Mode", mode);
		intent.putExtra("slotId", slotId);
		intent.putExtra("profile", profile);
		startActivity(intent);
	}

	/**
	 * Only scan data and door lock info are passed here; mode, slot and profile are not forwarded.
	 */
	public final void openRegisterEnd() {
		Intent intent = new Intent(this, RegisterEndActivity.class);
		intent.putExtra("scanData", scanData);
		intent.putExtra("doorLockInfoData", doorLockInfo);
		startActivity(intent);
	}

	/**
	 * doorLockInfo is read here only when scanData is present. readProfileFromIntent then reads it
	 * again unconditionally, so that later read decides the final value.
	 */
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
	 * A missing slotId extra yields 1, and an absent or empty Mode keeps the field's empty string.
	 */
	public final void readProfileFromIntent() {
		Intent intent = getIntent();
		slotId  = intent.getIntExtra("slotId", 1);
		profile = (WifiCredential) intent.getSerializableExtra("profile");
		doorLockInfo = (DeviceInfo) intent.getSerializableExtra("doorLockInfoData");
		String mode = intent.getStringExtra("Mode");
		if ((mode != null) && (!mode.equals(""))) {
			this.mode = mode;
		}
		if (profile != null) {
			new StringBuilder().append("setUserData : ").append(slotId).append(" ").append(profile.getSsid()).append(" ").append(doorLockInfo.getName());
		}
	}

	private void showMessage(View view, ToastIcon icon, String message) {
		InfoToast.showSnackbar(this,view, icon, message);
	}

	/**
	 * The snackbar is posted through runOnUiThread, which lets the door lock callback call this
	 * directly.
	 */
	public final void showStatusMessage(ToastIcon icon, String message) {
		View view = findViewById(R.id.layout_coordinator);
		runOnUiThread(() -> {
			showMessage(view, icon, message);
		});
	}

	/**
	 * runOnUiThread runs at once when already on the main thread and otherwise queues the work.
	 * Creating the CountDownTimer there means its ticks are delivered on the main looper.
	 */
	public final void startCountDown() {
		runOnUiThread(() -> createCountDownTimer());
	}

	public final void cancelCountDown() {
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
	}

	private void createCountDownTimer() {
		countDownText.setVisibility(View.VISIBLE);
		countDownText.setText("00:20");
		countDownTimer = new CountDownTimer(20000, 1000) {
			public void onTick(long millisUntilFinished) {
				long millis = millisUntilFinished;
				// Hours are stripped first, then minutes and seconds are split out; for example,
				// 15400 ms left gives 0 minutes and 15 seconds, shown as "00:15".
				millis %= 1000 * 60 * 60;

				long minutes = millis / (1000 * 60);
				millis %= 1000 * 60;

				long seconds = millis / 1000;
				String formattedString = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
				countDownText.setText(formattedString);
			}
			// On expiry Next and back return and the question prompt is restored so the user can
			// start again; countDownTimer still refers to this finished timer.
			public void onFinish() {
				backButton.setVisibility(View.VISIBLE);
				nextButton.setVisibility(View.VISIBLE);

				questionText.setText("");
				messageText.setText(R.string.create_fingerprint_question);
			}
		}.start();
	}
}
