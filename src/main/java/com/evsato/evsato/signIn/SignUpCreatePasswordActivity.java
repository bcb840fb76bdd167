/*
 * Lets a user set a password, either to finish a new account (SIGN_UP) or to replace an existing
 * one (CHANGE_PASSWORD), with the mode chosen in onCreate from which intent extra is present.
 * Typing runs updatePasswordRules, which updates the two check icons, enables the save button and
 * stores the accepted password in the sign-up record's name field; the save button or the
 * keyboard's Done action then starts a chain of asynchronous calls. Sign-up creates the account
 * and the change path sends a password-change request; both then sign in, fetch an access token,
 * load the user, request the user profile, call getDoorLockPassword when the record has an
 * address, and load door locks and Wi-Fi bridges before opening the main or account-complete
 * screen. The sign-up record is shared through getSignUpInfo and BaseApplication storage; onCreate
 * saves it and finish clears it. Each failure callback in the chain only dismisses the progress
 * dialog, leaving the user on this screen.
 */
package com.evsato.evsato.signIn;

import app.model.StringPayloadResponses;
import app.model.UserProfile;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import auth.GetTokenResult;
import auth.SignInResult;

import com.google.firebase.auth.FirebaseAuth;
import com.evsato.evsato.BaseActivity;
import com.evsato.evsato.BaseApplication;
import com.evsato.evsato.MainActivity;
import com.evsato.evsato.R;
import com.evsato.evsato.deviceregister.CreateAccountCompleteActivity;

import registration.AccountCreateResponses;
import app.user.PasswordChangeRequest;
import registration.PasswordChangeResponse;

import androidx.annotation.NonNull;

import java.util.Objects;

import kb.f_2;
import kb.m_2;

import app.message.AuthMessages;
import app.message.ListMessages;

import app.doorlock.DoorLockManager;
import app.doorlock2.DeviceListResponse;

import api.ApiCallback;
import api.DoorApiClient;

import app.ui.dialog.CancelDialogFragment;
import app.ui.enums.ToastIcon;
import app.ui.util.AppUtils;
import app.ui.util.InfoToast;

import soup.neumorphism.NeumorphButton;
import soup.neumorphism.NeumorphCardView;

/**********************************************************
 * Password creation on sign-up, or password change
 *
 **********************************************************/
public class SignUpCreatePasswordActivity extends BaseActivity implements TextView.OnEditorActionListener {
	/**
	 * Log tag for the warnings written by signInWithEmail and requestUserKey.
	 */
	public static final String TAG = "SignUpCreatePassword";

	/**
	 * Enabled only while updatePasswordRules accepts the text; onEditorAction also checks its
	 * enabled state before acting on Done.
	 */
	public NeumorphButton saveButton;
	/**
	 * Assigned in initPasswordField, so that method must run before initActionButtons, which
	 * registers this activity as its editor-action listener.
	 */
	public EditText passwordInput;

	public ImageView charCheckImage;
	public ImageView numberCheckImage;
	public TextView cancelText;

	/**
	 * Stays null if the intent carries neither extra; every check compares it only with SIGN_UP,
	 * so null follows the change-password branches.
	 */
	public PasswordFlow flow;
	/**
	 * Cached sign-up record; read through getSignUpInfo, which loads it from BaseApplication on
	 * first use.
	 */
	public app.ui.enums.UserProfile signUpInfo;

	@SuppressLint("ClickableViewAccessibility")
	public final void initActionButtons() {
		charCheckImage = findViewById(R.id.img_password_char_check);
		numberCheckImage = findViewById(R.id.img_password_number_check);
		cancelText = findViewById(R.id.btn_cancel);
		cancelText.setOnClickListener(view -> {
			showCancelDialog();
		});

		saveButton = findViewById(R.id.btn_save_password);
		// Gives the button a pressed look while a finger is down; returning false lets the click
		// listener below still run.
		saveButton.setOnTouchListener((v, event) -> {
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					saveButton.setBackgroundColor(getResources().getColor(R.color.darkGreen));
					saveButton.setShadowElevation(0); // Reset the elevation
					break;
				case MotionEvent.ACTION_UP:
					saveButton.setBackgroundColor(getResources().getColor(R.color.evsaToGreen));
					saveButton.setShadowElevation(6);
					break;
			}
			return false;
		});

		saveButton.setOnClickListener(view -> {
			// Hides the keyboard before the chosen flow shows its progress dialog.
			InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			inputMethodManager.hideSoftInputFromWindow(Objects.requireNonNull(passwordInput.getWindowToken()), 0);

			if(flow == PasswordFlow.SIGN_UP) registerAccount();
			else changePassword();
		});

		passwordInput.setOnEditorActionListener(this);
	}

	/**
	 * Changes only the look; the enabled flag is set separately in updatePasswordRules.
	 */
	public final void setButtonDisabledStyle(NeumorphButton button) {
		button.setBackgroundColor(
				getResources().getColor(R.color.middleGray80));
		button.setShadowColorDark(
				getResources().getColor(R.color.backgroundFair));
		button.setShadowColorLight(
				getResources().getColor(R.color.backgroundFair));
		button.setTextColor(
				getResources().getColor(R.color.middleGray));
		button.setShadowElevation(0); // Reset the shadow elevation
	}

	public final void setButtonEnabledStyle(NeumorphButton button) {
		button.setBackgroundColor(
				getResources().getColor(R.color.evsaToGreen));
		button.setShadowColorDark(
				getResources().getColor(R.color.buttonshadow));
		button.setShadowColorLight(
				getResources().getColor(R.color.ghostWhite));
		button.setTextColor(
				getResources().getColor(R.color.ghostWhite));
		button.setShadowElevation(6);
	}

	/**
	 * Confirming the dialog goes to goToSignIn, whose finish call also clears the saved sign-up
	 * record.
	 */
	public final void showCancelDialog() {
		CancelDialogFragment dialogFragment =
				CancelDialogFragment.newInstance(view -> goToSignIn());
		dialogFragment.show(getSupportFragmentManager(), "dialog");
	}

	public final void changePassword() {
		// Every network step starts with this check: while BaseApplication.isAnalyticsEnabled()
		// returns false, the method reposts itself with the same arguments every 1000 ms and does
		// nothing else.
		if(!BaseApplication.isAnalyticsEnabled()) {
			handler.postDelayed(this::changePassword, 1000L);
			return;
		}

		showProgressDialog();

		// If the sign-up data or its id is missing, nothing is sent and the progress dialog is
		// dismissed.
		if (getSignUpInfo() != null && getSignUpInfo().getId() != null && signUpInfo != null && signUpInfo.getId() != null) {
			String address = getSignUpInfo().getId();

			PasswordChangeRequest param = new PasswordChangeRequest();
			// The auth code is the email field, which onCreate filled from the
			// "email-change-password" extra; the password is the name field, where
			// updatePasswordRules stores accepted text.
			param.setAuthCode(getSignUpInfo().getEmail());
			param.setPassword(getSignUpInfo().getName());

			new StringBuilder().append("changePasswordProcess ").append(address).append(" ").append(getSignUpInfo().getEmail()).append(" ").append(getSignUpInfo().getName());

			// The record's id is the address the request targets; on "ok" the same id and the new
			// password are used to sign in.
			DoorApiClient.getInstance(getApplicationContext()).sendDoorLockRequest(address, param, new ApiCallback() {
				@Override
				public void onSuccess(Object o) {
					PasswordChangeResponse response = (PasswordChangeResponse) o;
					// Only the exact string "ok" continues the chain; any other message just
					// closes the progress dialog.
					if (response.getMessage().equals("ok")) {
						String emailAddress = getSignUpInfo().getId();
						String password = getSignUpInfo().getName();
						signInWithEmail(emailAddress, password);
					} else {
						dismissProgressDialog();
					}
					new StringBuilder().append("changePassword  : ").append(response.getMessage());
				}

				@Override
				public void onFailure(String error) {
					new StringBuilder().append("changePassword fail : ").append(error);
					dismissProgressDialog();
				}
			});
		} else {
			dismissProgressDialog();
		}
	}

	/**
	 * CLEAR_TOP together with finishAffinity closes this activity and the ones below it in the
	 * task, so back cannot return to the sign-up screens.
	 */
	public final void openCreateAccountComplete(UserProfile userInfoData) {
		Intent intent = new Intent(this, CreateAccountCompleteActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("userInfoData", userInfoData);
		startActivity(intent);
		androidx.core.app.ActivityCompat.finishAffinity(this);
		finish();
	}

	/**
	 * Loads from BaseApplication only while the cache is null; a null load keeps returning null
	 * and is retried on each call.
	 */
	public final app.ui.enums.UserProfile getSignUpInfo() {
		if(signUpInfo == null) signUpInfo = (app.ui.enums.UserProfile) BaseApplication.loadSignUpDate(getApplicationContext());
		return signUpInfo;
	}

	/**
	 * Sets up the password box, its clear and show/hide buttons, and the focus and text listeners
	 * that keep them in step.
	 */
	public final void initPasswordField() {
		// Neumorph card view and EditText
		passwordInput = findViewById(R.id.edit_inputPinText);
		passwordInput.setHint(R.string.sign_up_create_password_input_hint);
		passwordInput.setLetterSpacing(0);
		passwordInput.setOnClickListener(view1 -> passwordInput.setFocusable(true));
		InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

		NeumorphCardView cardView = findViewById(R.id.inputPincard);
		ImageButton textClearBtn = findViewById(R.id.btn_textClear);
		Button forgotBtn = findViewById(R.id.btn_forgot);
		forgotBtn.setVisibility(View.INVISIBLE);
		Button showHideBtn = findViewById(R.id.btn_showHide);

		Button saveBtn = findViewById(R.id.btn_save_password);
		// Focused, the box uses 0.4 letter spacing with no hint; unfocused, it uses 0.4 only when
		// it holds text and otherwise 0 with the hint back.
		passwordInput.setOnFocusChangeListener((view, hasFocus) -> {
			if (hasFocus) {
				passwordInput.setLetterSpacing((float) 0.4);
				passwordInput.setHint("");
				cardView.setBackgroundColor(getResources().getColor(R.color.ghostWhite));
				cardView.setStrokeColor(ColorStateList.valueOf(getResources().getColor(R.color.dodgerBlue)));
				if (passwordInput.getText().length() > 0) {
					textClearBtn.setVisibility(View.VISIBLE);
				}

				// Hidden on focus; the TextWatcher shows it again as soon as text changes and is
				// non-empty.
				showHideBtn.setVisibility(View.INVISIBLE);

				inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);

			} else {
				if (passwordInput.getText().length() > 0) {
					passwordInput.setLetterSpacing((float) 0.4);
				} else {
					passwordInput.setLetterSpacing((float) 0.0);
				}
				passwordInput.setHint(R.string.sign_up_create_password_input_hint);
				cardView.setBackgroundColor(getResources().getColor(R.color.neumorphism));
				cardView.setStrokeColor(ColorStateList.valueOf(getResources().getColor(R.color.middleGray)));
				textClearBtn.setVisibility(View.INVISIBLE);

				inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
			}
		});

		// Setting empty text fires the TextWatcher, which disables saving and hides both buttons.
		textClearBtn.setOnClickListener(view1 -> passwordInput.setText(""));

		passwordInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}

			@Override
			public void onTextChanged(CharSequence charSequence, int start, int before, int count) {}

			@Override
			public void afterTextChanged(Editable editable) {
				// Empty text is checked too, so the save button is disabled and the stored value cleared.
				updatePasswordRules(editable.toString());

				if(editable.length() > 0) {
					showHideBtn.setVisibility(View.VISIBLE);
					textClearBtn.setVisibility(View.VISIBLE);
				} else {
					showHideBtn.setVisibility(View.INVISIBLE);
					textClearBtn.setVisibility(View.INVISIBLE);
				}
			}
		});

		forgotBtn.setOnClickListener(view1 -> {
			passwordInput.getText().toString();
		});

		// Show or Hide button.

		showHideBtn.setOnClickListener(view1 -> {
			// The tag must be non-null before the first tap; "Show" switches to plain text and
			// flips to "Hide", and any other value masks the text and flips back.
			if(showHideBtn.getTag().equals("Show")) {
				passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
				showHideBtn.setTag("Hide");
				showHideBtn.setText(R.string.hide_password);
			} else {
				passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
				showHideBtn.setTag("Show");
				showHideBtn.setText(R.string.show_password);
			}
		});
	}

	// Family member key Joining invitation check
	public final void checkInviteFamilyJoining(UserProfile userProfile) {
		// Reached from requestUserKey only when the sign-up record has a non-empty address, which
		// is passed to getDoorLockPassword.
		if(!BaseApplication.isAnalyticsEnabled()) {
			handler.postDelayed(() -> checkInviteFamilyJoining(userProfile), 1000L);
			return;
		}

		String address = getSignUpInfo().getAddress();

		DoorApiClient.getInstance(getApplicationContext()).getDoorLockPassword(address, new ApiCallback() {
			@Override
			public void onSuccess(Object o) {
				StringPayloadResponses.StringPayloadResponse response = (StringPayloadResponses.StringPayloadResponse) o;
				// "ok" moves on to loading door locks; any other message stops the chain here.
				if(response.getMessage().equals("ok")) {
					checkAccessibleDoorLocks(userProfile);
				} else {
					dismissProgressDialog();
				}
				new StringBuilder().append("inviteFamilyJoining = ").append(response.getMessage());
			}
			@Override
			public void onFailure(String error) {
				new StringBuilder().append("inviteFamilyJoining = ").append(error);
				dismissProgressDialog();
			}
		});
	}

	/**
	 * Every character that is not '0' to '9' counts as a letter, symbols and spaces included; for
	 * example "abc!ef1" gives 6 letters and 1 digit, so both checks pass.
	 */
	public final void updatePasswordRules(String password) {
		int digitIndex = 0;
		int letterIndex = 0;
		for (int index = 0; index < password.length(); index++) {
			if (password.charAt(index) >= '0' && password.charAt(index) <= '9') {
				digitIndex += 1;
			} else {
				letterIndex += 1;
			}
		}

		// The check icons update even when no sign-up record is loaded.
		if(letterIndex >= 6) {
			charCheckImage.setBackgroundResource(R.drawable.ic_check_ok_small);
		} else {
			charCheckImage.setBackgroundResource(R.drawable.ic_check_none_small);
		}

		if(digitIndex >= 1) {
			numberCheckImage.setBackgroundResource(R.drawable.ic_check_ok_small);
		} else {
			numberCheckImage.setBackgroundResource(R.drawable.ic_check_none_small);
		}

		// Without a record the button state is left unchanged, because there is nowhere to store
		// the password.
		if(getSignUpInfo() == null) return;

		// Each character counts toward exactly one tally, so length equals letters plus digits;
		// "abcdef1" is accepted, while "abcde12" fails with only 5 letters.
		if (password.length() >= 7 && letterIndex >= 6 && digitIndex >= 1) {
			saveButton.setEnabled(true);
			setButtonEnabledStyle(saveButton);
			// The name field carries the password, and it is cleared on rejection so that a stale
			// value is never sent.
			getSignUpInfo().setName(password);
		} else {
			saveButton.setEnabled(false);
			setButtonDisabledStyle(saveButton);
			getSignUpInfo().setName("");
		}
	}

	// Main창 띄우기
	public final void openMainScreen(UserProfile userInfoData) {
		Intent mainIntent = new Intent(this, MainActivity.class);
		mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		mainIntent.putExtra("userInfoData", userInfoData);
		startActivity(mainIntent);
		androidx.core.app.ActivityCompat.finishAffinity(this);
		finish();
	}

	// Get Accessible Doorlock List
	public final void checkAccessibleDoorLocks(UserProfile userInfoData) {
		if(!BaseApplication.isAnalyticsEnabled()) {
			handler.postDelayed(() -> checkAccessibleDoorLocks(userInfoData), 1000L);
			return;
		}

		// Door locks from the payload replace the stored data before the flow decides where to go
		// next.
		DoorApiClient.getInstance(this).getDoorList(new ApiCallback() {
			@Override
			public void onSuccess(Object o) {
				ListMessages.ListResponse response = (ListMessages.ListResponse) o;
				if(response.getMessage().equals("ok")) {
					DoorLockManager.resetDoorLockData(response.getPayload());

					if(flow == PasswordFlow.SIGN_UP) {
						// A new account with no door locks goes to the account-complete screen; if
						// it has any, Wi-Fi bridge info is loaded first.
						if (DoorLockManager.reloadDoorLocks() != null && DoorLockManager.reloadDoorLocks().size() > 0) {
							checkWifiBridgeInfo(userInfoData);
						} else {
							openCreateAccountComplete(userInfoData);
						}
					} else {
						checkWifiBridgeInfo(userInfoData);
					}
				} else {
					// A non-"ok" answer still opens the main screen and skips the Wi-Fi bridge
					// step.
					openMainScreen(userInfoData);
				}
			}

			@Override
			public void onFailure(String error) {
				new StringBuilder().append("reqAccessableDoorLockList ").append(error);
				dismissProgressDialog();
			}
		});
	}

	@Override
	public void finish() {
		super.finish();
		BaseApplication.saveSignUpDate(getApplicationContext(), null);
		dismissProgressDialog();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sign_up_create_password);

		// The order matters: initActionButtons uses passwordInput, which this call assigns.
		initPasswordField();
		initActionButtons();

		applyFontToTextView((TextView) findViewById(R.id.tv_create_password));
		applyFontToNeumorphButton(saveButton);

		if (getIntent() != null) {
			String email = "";
			if (getIntent().getStringExtra("email-auth-code") != null) {
				email = getIntent().getStringExtra("email-auth-code");
				flow = PasswordFlow.SIGN_UP;
			}

			// Checked after the sign-up extra, so if both extras are present CHANGE_PASSWORD wins
			// and its value replaces the email.
			if(getIntent().getStringExtra("email-change-password") != null) {
				email = getIntent().getStringExtra("email-change-password");
				flow = PasswordFlow.CHANGE_PASSWORD;
			}

			new StringBuilder().append("signUpData : ").append(signUpInfo);

			// With no stored record, onCreate returns here and skips the status-bar setup and the
			// toast.
			if (BaseApplication.loadSignUpDate(getApplicationContext()) == null) {
				return;
			}

			if(flow == PasswordFlow.SIGN_UP) {
				signUpInfo = (app.ui.enums.UserProfile) BaseApplication.loadSignUpDate(getApplicationContext());
				signUpInfo.setEmail(email);
				// The id must contain '@'; the phone becomes the part before the first '@', and
				// without one substring(0, -1) throws.
				signUpInfo.setPhone(signUpInfo.getId().substring(0, signUpInfo.getId().indexOf("@")));
			} else {
				signUpInfo = (app.ui.enums.UserProfile) BaseApplication.loadSignUpDate(getApplicationContext());
				signUpInfo.setEmail(email);
			}

			// Writes the record back with the email (and phone for sign-up) so that later loads
			// see them.
			BaseApplication.saveSignUpDate(getApplicationContext(), signUpInfo);
		}

		setTransparentStatusBar();

		// A null flow shows the change-password toast.
		if(flow == PasswordFlow.SIGN_UP)
			showToastMessage(ToastIcon.CHECK_OK, getString(R.string.create_password_toast_03));
		else
			showToastMessage(ToastIcon.CHECK_OK, getString(R.string.create_password_toast_04));
	}

	@Override
	public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
		// Pressing Done on the keyboard starts the same path as the save button, only when the
		// save button is enabled. Returning false keeps the default editor-action handling.
		if (textView.getId() == R.id.edit_inputPinText && i == EditorInfo.IME_ACTION_DONE && saveButton.isEnabled()) {
			if(flow == PasswordFlow.SIGN_UP) registerAccount();
			else changePassword();
		}
		return false;
	}

	// Disable the back button
	@Override
	public boolean onKeyDown(int key, KeyEvent event) {
		// Consuming the back key keeps the user here; leaving is through the cancel dialog or the
		// flows.
		if (key == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		return super.onKeyDown(key, event);
	}

	public final void showToastMessage(ToastIcon icon, String message) {
		View view = findViewById(R.id.layout_coordinator);
		// Posted to the UI thread, so it can be called from any thread.
		runOnUiThread(()-> InfoToast.showSnackbar(this, view, icon, message));
	}

	// 로그인 화면으로
	public final void goToSignIn() {
		Intent intent = new Intent(this, SignInActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
	}

	/**
	 * On the branch that does not call fetchAccessToken, the error is logged and the dialog
	 * closed.
	 */
	public final void signInWithEmail(String emailAddress, String password) {
		if(!BaseApplication.isAnalyticsEnabled()) {
			handler.postDelayed(() -> signInWithEmail(emailAddress, password), 1000L);
			return;
		}

		FirebaseAuth.getInstance().signInWithEmailAndPassword(emailAddress, password)
				.d(this, new f_2<SignInResult>() {
					@Override
					public void a(@NonNull m_2<SignInResult> task) {
						if (task.v()) {
							fetchAccessToken();
						} else {
							Log.w(TAG, "signInWithEmail:failure" + task.q().getMessage());
							dismissProgressDialog();
						}
					}
				});
	}

	/**
	 * Shows the progress dialog and passes the record's email, id, name (password) and phone with
	 * the device's language and country codes.
	 */
	public final void registerAccount() {
		showProgressDialog();
		createAccount(getSignUpInfo().getEmail(), getSignUpInfo().getId(), getSignUpInfo().getName(),
				getSignUpInfo().getPhone(), AppUtils.getLanguageCode(this), AppUtils.getCountryCode(this));
	}

	/**
	 * The address argument (the record's id) is later used as the sign-in email, together with the
	 * same password.
	 */
	public final void createAccount(String emailAddress, String address, String password, String phone, String lang, String country) {
		if(!BaseApplication.isAnalyticsEnabled()) {
			handler.postDelayed(() -> createAccount(emailAddress, address, password, phone, lang, country), 1000L);
			return;
		}

		DoorApiClient.getInstance(getApplicationContext()).addDoorLockGuest(emailAddress, address, password, phone, lang, country, new ApiCallback() {
			@Override
			public void onSuccess(Object o) {
				AccountCreateResponses.AccountCreateResponse response = (AccountCreateResponses.AccountCreateResponse) o;
				if(response.getMessage().equals("ok")) {
					// The returned payload is stored as the user key before signing in.
					DoorApiClient.getInstance(getApplicationContext()).setUserKey(response.getPayload());
					signInWithEmail(address, password);
				} else {
					dismissProgressDialog();
				}
			}

			@Override
			public void onFailure(String error) {
				dismissProgressDialog();
			}
		});
	}

	public final void fetchAccessToken() {
		if(!BaseApplication.isAnalyticsEnabled()) {
			handler.postDelayed(this::fetchAccessToken, 1000L);
			return;
		}

		FirebaseAuth.getInstance().getAccessToken(false)
				.d(this, new f_2<GetTokenResult>() {
					@Override
					public void a(@NonNull m_2<GetTokenResult> task) {
						if (task.v()) {
							// The chain continues only when a token is present; it is stored on
							// the API client, so later requests can use it.
							if(task.r().getToken() != null) {
								DoorApiClient.getInstance(getApplicationContext()).setAccessToken(task.r().getToken());
								new StringBuilder().append("AccessToken : ").append(task.r().getToken());
								loadUserInfo();
							}
						} else {
							dismissProgressDialog();
						}
					}
				}
		);
	}

	public final void loadUserInfo() {
		if(!BaseApplication.isAnalyticsEnabled()) {
			handler.postDelayed(this::loadUserInfo, 1000L);
			return;
		}

		DoorApiClient.getInstance(getApplicationContext()).refreshUserInfo(new ApiCallback() {
			@Override
			public void onSuccess(Object o) {
				UserProfile userProfile = ((AuthMessages.AuthResponse) o).getPayload();
				// The account is set on the controller before the profile is requested.
				controller.setAccount(userProfile.getAccount());
				requestUserKey(userProfile);
			}

			@Override
			public void onFailure(String error) {
				dismissProgressDialog();
			}
		});
	}

	public final void requestUserKey(UserProfile userProfile) {
		if(!BaseApplication.isAnalyticsEnabled()) {
			handler.postDelayed(() -> requestUserKey(userProfile), 1000L);
			return;
		}

		DoorApiClient.getInstance(getApplicationContext()).requestUserProfile(new ApiCallback() {
			@Override
			public void onSuccess(Object o) {
				Log.w(TAG, "requestUserKey received");

				// Both null and empty addresses skip the invitation step and go straight to
				// loading door locks.
				if (getSignUpInfo().getAddress() != null && !getSignUpInfo().getAddress().equals("")) {
					checkInviteFamilyJoining(userProfile);
				} else {
					checkAccessibleDoorLocks(userProfile);
				}
			}

			@Override
			public void onFailure(String error) {
				Log.w(TAG, "requestUserKey fail: " + error);
				dismissProgressDialog();
			}
		});
	}

	public final void checkWifiBridgeInfo(UserProfile userInfoData) {
		if(!BaseApplication.isAnalyticsEnabled()) {
			handler.postDelayed(() -> checkWifiBridgeInfo(userInfoData), 1000L);
			return;
		}

		DoorApiClient.getInstance(this).getUserInfoList(new ApiCallback() {
			@Override
			public void onSuccess(Object o) {
				DeviceListResponse response = (DeviceListResponse) o;
				if(response.getMessage().equals("ok")) {
					DoorLockManager.setWifiBridgeList(response.getPayload());
				}
				// The main screen opens whatever the message; only a failure callback keeps the
				// user here.
				openMainScreen(userInfoData);
			}

			@Override
			public void onFailure(String error) {
				new StringBuilder().append("reqWiFiBridgeInfo ").append(error);
				dismissProgressDialog();
			}
		});
	}

	/**
	 * Which task this screen performs; onCreate sets it from the intent extra that is present.
	 */
	public enum PasswordFlow {
		SIGN_UP,
		CHANGE_PASSWORD
	}
}
