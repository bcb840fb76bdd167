/*
 * Runs the password step of signing in for an email passed in by the starting intent, with three
 * paths chosen by the "emailCheck" extra: send a reset link, migrate the account and then sign in,
 * or sign in directly. A successful sign-in starts a chain of callbacks: fetchAccessToken, then
 * fetchFirebaseAccessToken, then checkInviteJoin when an invite code is present, then
 * requestUserKey, requestAccessibleDoorLocks, requestWifiBridgeInfo and finally openMainActivity.
 * Every method that starts a request first checks BaseApplication.isAnalyticsEnabled() and, while
 * it is false, reposts itself on the inherited handler every 1000 ms with no limit. The progress
 * dialog is shown once at the start of a path and stays up across the chain until a failure or the
 * final step dismisses it.
 */
package com.evsato.evsato.signIn;

import app.model.StringPayloadResponses;
import app.model.UserProfile;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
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

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import auth.SignInResult;
import com.google.firebase.auth.FirebaseAuth;
import auth.GetTokenResult;
import com.evsato.evsato.BaseActivity;
import com.evsato.evsato.BaseApplication;
import com.evsato.evsato.MainActivity;
import com.evsato.evsato.R;

import app.migration.MigUserRequest;
import migration.MigUserResponse;

import response.ApiResponse;

import api.ApiCallback;
import api.DoorApiClient;

import java.util.Collections;
import java.util.Locale;
import java.util.TimeZone;

import app.ui.enums.ToastIcon;

import app.ui.util.AppUtils;
import app.ui.util.InfoToast;

import app.message.AuthMessages;
import app.message.ListMessages;
import app.message.StringMessages;

import app.doorlock.DoorLockManager;

import app.doorlock2.DeviceListResponse;

import soup.neumorphism.NeumorphButton;
import soup.neumorphism.NeumorphCardView;

import prefs.CountryCodeProvider;

import util.ActivityUtils;

public class SignInPasswordActivity extends BaseActivity implements TextView.OnEditorActionListener {
    /**
     * Log tag for this screen; it is the simple class name.
     */
    public static String TAG = SignInPasswordActivity.class.getSimpleName();

    /**
     * Holds the "email" extra from onCreate, or stays null if the intent has none. Every request
     * and the welcome text use this value.
     */
    public String userEmail;
    public EditText passwordInput;

    /**
     * handling sign in
     */
    public FirebaseAuth mAuth;
    /**
     * Set to "" in onCreate before the extra is read, so the switch statements below never get
     * null. Only "no password" and the migration value pick special branches.
     */
    public String emailCheckStatus;
    /**
     * Stays null unless the "userInvite" extra is present. fetchFirebaseAccessToken runs the
     * invite check only when this is non-null and non-empty.
     */
    public String inviteCode;

    private void onForgotPasswordClicked(View v) {
        sendPasswordResetEmail();
    }

    /**
     * Gives pressed feedback: on down the button turns dark green and flat, and on up it returns
     * to green with elevation 6. Other actions such as ACTION_CANCEL change nothing.
     */
    private boolean onLoginButtonTouch(NeumorphButton btnLogin, View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                btnLogin.setBackgroundColor(getResources().getColor(R.color.darkGreen));
                btnLogin.setShadowElevation(0.0f);
                break;
            case MotionEvent.ACTION_UP:
                btnLogin.setBackgroundColor(getResources().getColor(R.color.evsaToGreen));
                btnLogin.setShadowElevation(6.0f);
                break;
        }
        // Returning false leaves the event unconsumed, so the button still gets its normal click
        // and onLoginButtonClick runs.
        return false;
    }

    private void onLoginButtonClick(View view) {
        /**
         * close the keyboard
         */
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(passwordInput.getWindowToken(), 0);

        String password = passwordInput.getText().toString();
        // The branch depends on the "emailCheck" extra read in onCreate. "no password" sends a
        // reset link and ignores the typed text. "Need migration (EvsaTo)" migrates the account
        // first. Any other value, including the "" default, is a normal sign-in.
        switch (emailCheckStatus) {
            case "no password":
                /**
                 * sent reset password email
                 */
                sendPasswordResetEmail();
                break;
            case "Need migration (EvsaTo)":
                String countryCode = AppUtils.getCountryCode(getApplicationContext());
                String timeZoneId = TimeZone.getDefault().getID();
                migrateEvsaToAccount(userEmail, password, countryCode, timeZoneId);
                break;
            default:
                signInWithEmail(userEmail, password);
                break;
        }
    }

    private void onCancelClicked(View view) {
        finish();
    }

    private void onPasswordFieldClicked(View view) {
        passwordInput.setFocusable(true);
    }

    /**
     * Restyles the input card and its helper buttons when the password field gains or loses focus.
     * Gaining focus hides the keyboard through AppUtils and then forces it open with SHOW_FORCED.
     * Losing focus restores the hint, and keeps the 0.4 letter spacing only if text remains, so an
     * empty field shows the hint with normal spacing.
     */
    private void onPasswordFocusChanged(NeumorphCardView inputCard, ImageButton btnClearText, Button btnShowHide, Button btnForgot, InputMethodManager mgr, NeumorphButton loginButton, View view, boolean b) {
        if (b) {
            AppUtils.hideKeyboard(this);
            passwordInput.setLetterSpacing(0.4f);
            passwordInput.setHint("");
            inputCard.setBackgroundColor(getResources().getColor(R.color.ghostWhite));
            inputCard.setStrokeColor(ColorStateList.valueOf(getResources().getColor(R.color.dodgerBlue)));
            if (passwordInput.getText().length() > 0) {
                btnClearText.setVisibility(View.VISIBLE);
                btnShowHide.setVisibility(View.VISIBLE);
            } else {
                btnClearText.setVisibility(View.INVISIBLE);
                btnShowHide.setVisibility(View.INVISIBLE);
                btnForgot.setVisibility(View.VISIBLE);
            }
            mgr.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1);
        } else {
            if (passwordInput.getText().length() > 0) {
                passwordInput.setLetterSpacing(0.4f);
            } else {
                passwordInput.setLetterSpacing(0.0f);
            }
            passwordInput.setHint(R.string.enter_your_password);

            inputCard.setBackgroundColor(getResources().getColor(R.color.neumorphism));
            inputCard.setStrokeColor(ColorStateList.valueOf(getResources().getColor(R.color.middleGray)));
            btnClearText.setVisibility(View.INVISIBLE);
            mgr.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        }

        // Whatever the focus state, the login button ends up enabled only when the field has at
        // least one character. This matches the rule in afterTextChanged.
        if (passwordInput.getText().length() > 0) {
            loginButton.setEnabled(true);
            styleButtonEnabled(loginButton);
        } else {
            loginButton.setEnabled(false);
            styleButtonDisabled(loginButton);
        }
    }

    private void onClearTextClicked(View view) {
        passwordInput.setText("");
    }

    private void readPasswordText(View view) {
        String text = passwordInput.getText().toString();
    }

    /**
     * Uses the clicked button's tag as its state. "Show" means the text is masked now, so the
     * click reveals it and switches the tag to "Hide". Any other tag masks the text again. The tag
     * must already hold a String before the first click, because it is cast and compared without a
     * null check.
     */
    private void togglePasswordVisibility(Button btnShowHide, View view) {
        if (((String) view.getTag()).equals("Show")) {
            passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            btnShowHide.setTag("Hide");
            btnShowHide.setText(R.string.hide_password);
        } else {
            passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
            btnShowHide.setTag("Show");
            btnShowHide.setText(R.string.show_password);
        }
    }

    /**
     * Wires the login, forgot-password and cancel controls. passwordInput must already be set by
     * bindEmailFields, which onCreate calls first.
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void bindViews() {
        Button btnForgot = findViewById(R.id.btn_forgot);
        NeumorphButton loginButton = findViewById(R.id.btn_login);
        applyFontToNeumorphButton(loginButton);
        TextView tvCancelLogin = findViewById(R.id.tv_cancel_login);

        // This runs after bindEmailFields has set its own click listener on the same button, so
        // this one replaces it and a click here sends the reset email.
        btnForgot.setOnClickListener(this::onForgotPasswordClicked);
        loginButton.setOnTouchListener((v, event) -> onLoginButtonTouch(loginButton, v, event));
        loginButton.setOnClickListener(this::onLoginButtonClick);
        tvCancelLogin.setOnClickListener(this::onCancelClicked);
        // Routes the keyboard's Done action to onEditorAction, which uses the same branches as the
        // login button.
        passwordInput.setOnEditorActionListener(this);
    }

    /**
     * Shows the disabled look: grey fill, shadows set to the background colour and no elevation.
     * It does not change the enabled flag, so callers set that themselves.
     */
    public final void styleButtonDisabled(NeumorphButton btnLogin) {
        btnLogin.setBackgroundColor(getResources().getColor(R.color.middleGray80));
        btnLogin.setShadowColorDark(getResources().getColor(R.color.backgroundFair));
        btnLogin.setShadowColorLight(getResources().getColor(R.color.backgroundFair));
        btnLogin.setTextColor(getResources().getColor(R.color.middleGray));
        btnLogin.setShadowElevation(0.0f);
    }

    public final void styleButtonEnabled(NeumorphButton btnLogin) {
        btnLogin.setBackgroundColor(getResources().getColor(R.color.evsaToGreen));
        btnLogin.setShadowColorDark(getResources().getColor(R.color.buttonshadow));
        btnLogin.setShadowColorLight(getResources().getColor(R.color.ghostWhite));
        btnLogin.setTextColor(getResources().getColor(R.color.ghostWhite));
        btnLogin.setShadowElevation(6.0f);
    }

    /**
     * Asks the door API client, with the "change-password" argument and the current language code,
     * to send a reset link to userEmail. The progress dialog is shown before the call and
     * dismissed in both callbacks.
     */
    public final void sendPasswordResetEmail() {

        if (!BaseApplication.isAnalyticsEnabled()) {
            handler.postDelayed(this::sendPasswordResetEmail, 1000);
            return;
        }
        showProgressDialog();


        String language = AppUtils.getLanguageCode(this);
        DoorApiClient.getInstance(getApplicationContext()).registerDoorLockDevice(language, userEmail, "change-password", new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                ApiResponse.Result result = (ApiResponse.Result) response;

                // Only status "ok" stores the email as the sign-up id and shows the success toast.
                // Any other status just closes the dialog with no message.
                if (result.getStatus().equals("ok")) {
                    app.ui.enums.UserProfile signUpInfo = new app.ui.enums.UserProfile();
                    signUpInfo.setId(userEmail);
                    BaseApplication.saveSignUpDate(getApplicationContext(), signUpInfo);

                    String msg = getString(R.string.login_verification_email_sent_successfully);
                    showStatusMessageToast(ToastIcon.CHECK_OK, msg);
                }
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String errorMessage) {
                showStatusMessageToast(ToastIcon.WARRING, errorMessage);
                dismissProgressDialog();
            }
        });
    }

    /**
     * Reads the intent extras, prepares the views, and binds listeners last, after passwordInput
     * and the email-driven UI exist.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in_passaword);

        applyFontToTextView(findViewById(R.id.tv_login_msg));
        // Must run before bindViews, because that method calls setOnEditorActionListener on
        // passwordInput, which is assigned here.
        bindEmailFields();
        setTransparentStatusBar();

        /**
         * invite code extraction
         */
        if(getIntent() != null && getIntent().getStringExtra("userInvite") != null)
            inviteCode = getIntent().getStringExtra("userInvite");

        mAuth = FirebaseAuth.getInstance();

        /**
         * update user email & welcome message
         */
        if(getIntent() != null && getIntent().getStringExtra("email") != null) {
            userEmail = getIntent().getStringExtra("email");

            TextView tvAccountEmail = findViewById(R.id.tv_account_email);
            tvAccountEmail.setText(userEmail);

            showWelcomeMessage(userEmail);
            app.ui.enums.UserProfile signUpInfo = new app.ui.enums.UserProfile();
            signUpInfo.setId(userEmail);
            BaseApplication.saveSignUpDate(getApplicationContext(), signUpInfo);
        }

        // Resets the status even if the activity is created again. This way a missing extra falls
        // to the plain sign-in branch and does not use an old value.
        emailCheckStatus = "";
        if(getIntent() != null && getIntent().getStringExtra("emailCheck") != null) {
            emailCheckStatus = getIntent().getStringExtra("emailCheck");
            View passwordLayout = findViewById(R.id.login_password_layout);
            NeumorphButton login_btn = findViewById(R.id.btn_login);
            ImageView img_house = findViewById(R.id.img_house);
            img_house.setVisibility(View.INVISIBLE);
            // The house image uses a Korean drawable when the language code is "ko" and the
            // default drawable otherwise. It stays invisible unless the reset-link path below
            // shows it.
            if (AppUtils.getLanguageCode(this).equals("ko")) {
                img_house.setImageResource(R.drawable.scene1_004_ko);
            } else {
                img_house.setImageResource(R.drawable.scene1_004);
            }
            // With no password on the account, the screen becomes a send-link screen. The input is
            // hidden and the login button is enabled at once, since no typed text is needed.
            if (emailCheckStatus.equals("no password")) {
                login_btn.setText(R.string.login_right_btn_send_verification_link);
                img_house.setVisibility(View.VISIBLE);
                login_btn.setEnabled(true);
                styleButtonEnabled(login_btn);
                passwordLayout.setVisibility(View.INVISIBLE);
            }
        }
        bindViews();
    }

    /**
     * Handles only the Done action from the password field. Every path returns false, so the
     * editor keeps its default Done behaviour, such as closing the keyboard.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        int id = v.getId();

        if ((id == R.id.edit_inputPinText) && (actionId == EditorInfo.IME_ACTION_DONE)) {

            String password = passwordInput.getText().toString();
            switch (emailCheckStatus) {
                case "no password":
                    /**
                     * sent reset password email
                     */
                    sendPasswordResetEmail();
                    break;
                case "Need migration (EvsaTo)":
                    String countryCode = AppUtils.getCountryCode(getApplicationContext());
                    String timeZoneId = TimeZone.getDefault().getID();
                    migrateEvsaToAccount(userEmail, password, countryCode, timeZoneId);
                    break;
                default:
                    // Unlike the button path, which relies on the button being disabled for empty
                    // text, the Done key can fire with an empty field. Here an empty password
                    // stops the sign-in.
                    if (TextUtils.isEmpty(password)) {
                        return false;
                    }

                    signInWithEmail(userEmail, password);
                    break;
            }
        }
        return false;
    }

    /**
     * Finds the password field and attaches its focus, text and button listeners. The views it
     * captures in lambdas are looked up once here and reused on every event.
     */
    public final void bindEmailFields() {
        passwordInput = findViewById(R.id.edit_inputPinText);
        InputFilter[] filterArray = new InputFilter[1];
        // Caps input at 16 characters. Typing stops at 16, and pasted text is cut to its first 16.
        filterArray[0] = new InputFilter.LengthFilter(16);
        passwordInput.setFilters(filterArray);

        passwordInput.setHint(R.string.enter_your_password);
        passwordInput.setLetterSpacing(0.0f);
        passwordInput.setOnClickListener(this::onPasswordFieldClicked);

        InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        NeumorphCardView inputCard = findViewById(R.id.inputPincard);
        ImageButton btnClearText = findViewById(R.id.btn_textClear);
        Button btnForgot = findViewById(R.id.btn_forgot);
        Button btnShowHide = findViewById(R.id.btn_showHide);
        NeumorphButton loginButton = findViewById(R.id.btn_login);

        // The lambda captures the views found above, so the focus handler can restyle them without
        // looking them up again.
        passwordInput.setOnFocusChangeListener((view, b) ->
                onPasswordFocusChanged(inputCard, btnClearText, btnShowHide, btnForgot, mgr, loginButton, view, b));

        btnClearText.setOnClickListener(this::onClearTextClicked);

        passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Ties the controls to whether the field is empty. With any text, forgot is
                // hidden, show/hide and clear appear, and login is enabled. When the text is
                // cleared, it goes back to forgot only and login disabled.
                if (s.length() > 0) {
                    btnForgot.setVisibility(View.INVISIBLE);
                    btnShowHide.setVisibility(View.VISIBLE);
                    btnClearText.setVisibility(View.VISIBLE);
                    loginButton.setEnabled(true);
                    styleButtonEnabled(loginButton);
                } else {
                    btnForgot.setVisibility(View.VISIBLE);
                    btnShowHide.setVisibility(View.INVISIBLE);
                    btnClearText.setVisibility(View.INVISIBLE);
                    loginButton.setEnabled(false);
                    styleButtonDisabled(loginButton);
                }
            }
        });

        // This listener only reads the text. bindViews, which runs later in onCreate, sets a new
        // listener on this button that replaces it.
        btnForgot.setOnClickListener(SignInPasswordActivity.this::readPasswordText);
        btnShowHide.setOnClickListener(view -> togglePasswordVisibility(btnShowHide, view));
    }

    /**
     * Fills the login_welcome_msg format with the part of the email before the first "@", using
     * the default locale. The email must contain "@": if it does not, indexOf returns -1 and
     * substring throws.
     */
    public final void showWelcomeMessage(String email) {
        int i = email.indexOf("@");
        String name = email.substring(0, i);
        String format = getString(R.string.login_welcome_msg);
        String welcomeMsg = String.format(Locale.getDefault(), format, name);

        TextView tvWelcomeMsg = findViewById(R.id.tv_welcome_back_msg);
        tvWelcomeMsg.setText(welcomeMsg);

    }

    private void retryInviteJoin(UserProfile userInfo) {
        checkInviteJoin(userInfo);
    }

    /**
     * Sends the invite code to the door API and continues to requestUserKey in both callbacks. A
     * bad or expired invite only shows a warning and never stops the sign-in.
     */
    public final void checkInviteJoin(UserProfile userInfo) {

        if (!BaseApplication.isAnalyticsEnabled()) {
            handler.postDelayed(() -> retryInviteJoin(userInfo), 1000);
            return;
        }

        DoorApiClient.getInstance(getApplicationContext()).getDoorLockPassword(inviteCode, new ApiCallback() {
            @Override
            public void onSuccess(Object object) {
                StringPayloadResponses.StringPayloadResponse result = (StringPayloadResponses.StringPayloadResponse) object;

                // Continues before the result is checked, so the warning toast and the next
                // request run side by side.
                requestUserKey(userInfo);

                if (!result.getMessage().equals("ok"))
                    showStatusMessageToast(ToastIcon.WARRING, getString(R.string.splash_family_invite_expired));
            }

            @Override
            public void onFailure(String errorMessage) {
                showStatusMessageToast(ToastIcon.WARRING, getString(R.string.splash_family_invite_expired));
                requestUserKey(userInfo);
            }
        });
    }

    /**
     * Passes the signed-in profile as the "userInfoData" extra. FLAG_ACTIVITY_CLEAR_TOP clears
     * activities above an existing main screen, and finish() removes this one so Back does not
     * return to the password step.
     */
    public final void openMainActivity(UserProfile userInfo) {
        Intent mainIntent = new Intent(this, MainActivity.class);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mainIntent.putExtra("userInfoData", userInfo);
        startActivity(mainIntent);
        ActivityUtils.applyActivityTransition(this);
        finish();
    }

    /**
     * A retry target for migrateEvsaToAccount. It holds the four arguments so the delayed runnable
     * can call again with the same values.
     */
    private void retryMigrationSignIn(String email, String password, String countryCode, String timeZoneId) {
        migrateEvsaToAccount(email, password, countryCode, timeZoneId);
    }

    /**
     * Used when the email check reports "Need migration (EvsaTo)". The typed password is sent with
     * the migration request. The same password is used for signInWithEmail only when the response
     * status is "ok".
     */
    public final void migrateEvsaToAccount(String email, String password, String countryCode, String timeZoneId) {
        if (!BaseApplication.isAnalyticsEnabled()) {
            handler.postDelayed(() -> retryMigrationSignIn(email, password, countryCode, timeZoneId), 1000);
            return;
        }

        showProgressDialog();

        MigUserRequest request = new MigUserRequest();
        request.setEmail(email);
        request.setPassword(password);
        request.setCountryCode(countryCode);
        request.setTimeZoneId(timeZoneId);

        DoorApiClient.getInstance(getApplicationContext()).submitDoorLockInfo(request, new ApiCallback() {
            @Override
            public void onSuccess(Object object) {
                MigUserResponse response = (MigUserResponse) object;

                // On "ok", the sign-in starts with the same password, and the country code from
                // the response is saved with the provider marked initialized. The dialog stays up
                // because signInWithEmail continues the flow.
                if (response.getStatus().equals("ok")) {
                    signInWithEmail(email, password);
                    CountryCodeProvider.getInstance(getApplicationContext())
                            .setInitialized(true);
                    CountryCodeProvider.getInstance(getApplicationContext())
                            .setCountryCode(response.getCountryCode());
                } else {
                    // A rejected migration and a network failure give the same create-password
                    // toast as a failed sign-in.
                    showCreatePasswordToast();
                    dismissProgressDialog();
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                showCreatePasswordToast();
                dismissProgressDialog();
            }
        });
    }

    private void retryRequestDoorLocks(UserProfile userInfo) {
        requestAccessibleDoorLocks(userInfo);
    }

    /**
     * Loads the door locks the signed-in user can reach and stores them in DoorLockManager. It
     * then moves on to the Wi-Fi bridge list, or goes straight to the main screen if the message
     * is not "ok".
     */
    public final void requestAccessibleDoorLocks(UserProfile userInfo) {
        if (!BaseApplication.isAnalyticsEnabled()) {
            handler.postDelayed(() -> retryRequestDoorLocks(userInfo), 1000);
            return;
        }

        DoorApiClient.getInstance(this).getDoorList(new ApiCallback() {
            @Override
            public void onSuccess(Object object) {

                ListMessages.ListResponse result = (ListMessages.ListResponse) object;

                // resetDoorLockData replaces the stored lock data with this payload, before
                // requestWifiBridgeInfo and the main screen use it.
                if (result.getMessage().equals("ok")) {
                    DoorLockManager.resetDoorLockData(result.getPayload());
                    requestWifiBridgeInfo(userInfo);
                } else {
                    openMainActivity(userInfo);
                }

                // Runs right after requestWifiBridgeInfo is started, without waiting for its
                // result.
                dismissProgressDialog();
            }

            // A network failure only closes the dialog. The user stays on this screen, with no
            // toast and no navigation.
            @Override
            public void onFailure(String errorMessage) {
                dismissProgressDialog();
            }
        });
    }

    private void retryWifiBridgeRequest(UserProfile userInfo) {
        requestWifiBridgeInfo(userInfo);
    }

    /**
     * Stores the bridge list only when the message is "ok". Any successful reply, "ok" or not,
     * then opens the main screen. A failure only closes the dialog.
     */
    public final void requestWifiBridgeInfo(UserProfile userInfo) {
        if (!BaseApplication.isAnalyticsEnabled()) {
            handler.postDelayed(() -> retryWifiBridgeRequest(userInfo), 1000);
            return;
        }

        DoorApiClient.getInstance(this).getUserInfoList(new ApiCallback() {
            @Override
            public void onSuccess(Object object) {
                DeviceListResponse result = (DeviceListResponse) object;

                if (result.getMessage().equals("ok")) {
                    DoorLockManager.setWifiBridgeList(result.getPayload());
                }
                openMainActivity(userInfo);
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String errorMessage) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * Fetches the signed-in profile after the access token has been stored. It sets the
     * controller's account, makes this user the only entry in DoorLockManager's user list, and
     * picks the next step.
     */
    public final void fetchFirebaseAccessToken(){
        if (!BaseApplication.isAnalyticsEnabled()) {
            handler.postDelayed(this::fetchFirebaseAccessToken, 1000);
            return;
        }

        DoorApiClient.getInstance(getApplicationContext()).refreshUserInfo(new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                UserProfile userInfo = ((AuthMessages.AuthResponse) result).getPayload();

                controller.setAccount(userInfo.getAccount());

                DoorLockManager.setUserList(Collections.singletonList(userInfo));

                // An empty code is treated the same as no code, so the invite request is skipped.
                if (inviteCode != null && !inviteCode.equals(""))
                    checkInviteJoin(userInfo);
                else
                    requestUserKey(userInfo);
            }

            @Override
            public void onFailure(String errorMessage) {
                dismissProgressDialog();
            }
        });
    }

    private void retryRequestUserKey(UserProfile userInfo) {
        requestUserKey(userInfo);
    }

    /**
     * Requests the user key after the invite step or instead of it. On success it moves on to the
     * door-lock list without using the payload here. On failure it logs and closes the dialog.
     */
    public final void requestUserKey(UserProfile userInfo) {
        if (!BaseApplication.isAnalyticsEnabled()) {
            handler.postDelayed(() -> retryRequestUserKey(userInfo), 1000);
            return;
        }

        DoorApiClient.getInstance(getApplicationContext()).requestUserProfile(new ApiCallback() {
            @Override
            public void onSuccess(Object object) {
                StringMessages.StringPayloadResponse result = (StringMessages.StringPayloadResponse) object;

                // the payload holds the user key and is not written to the log
                Log.w(TAG, "requestUserKey : received");

                requestAccessibleDoorLocks(userInfo);
            }

            @Override
            public void onFailure(String errorMessage) {
                Log.w(TAG, "requestUserKey fail: " + errorMessage);
                dismissProgressDialog();
            }
        });
    }

    /**
     * Runs after a successful password sign-in. It gets an access token from FirebaseAuth with the
     * false argument and gives it to the door API client before the profile request is made.
     */
    public final void fetchAccessToken() {
        if (!BaseApplication.isAnalyticsEnabled()) {
            handler.postDelayed(this::fetchAccessToken, 1000);
            return;
        }

        FirebaseAuth.getInstance().getAccessToken(false)
                .addOnCompleteListener(this, new OnCompleteListener<GetTokenResult>() {
                    @Override
                    public void onComplete(@NonNull Task<GetTokenResult> task) {
                        if (task.isSuccessful()) {

                            // A successful task with a null token still ends the flow. The dialog
                            // closes and fetchFirebaseAccessToken is not called.
                            if(task.getResult().getToken() != null) {
                                DoorApiClient.getInstance(getApplicationContext()).setAccessToken(task.getResult().getToken());

                                fetchFirebaseAccessToken();
                            } else {
                                dismissProgressDialog();
                            }
                        } else {
                            dismissProgressDialog();
                        }
                    }
                });
    }

    /**
     * Starts a background thread that checks every 100 ms until DoorLockManager's lock count
     * equals receiverCount, then opens the main screen. It stops only on an exact match, so a
     * count that passes over the target keeps it polling.
     */
    public final void waitUntilReadyThenOpenMain(final UserProfile invitedUser, final int receiverCount) {

        final Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                for (;;) {
                    if (receiverCount == DoorLockManager.getDoorLockCount()) {
                        break;
                    }
                    // An exception here, for example InterruptedException when the thread is
                    // interrupted, ends the thread without opening the main screen.
                    try {
                        Thread.sleep(100);
                    } catch (Exception exception) {
                        return;
                    }
                }
                /**
                 *
                 * open main activity
                 */
                openMainActivity(invitedUser);
            }
        });

        thread.start();
    }

    private void showStatusMessageOnUi(View view, ToastIcon icon, String message) {
        InfoToast.showSnackbar(this, view, icon, message);
    }

    /**
     * Looks up the coordinator layout on the caller's thread and posts the snackbar with
     * runOnUiThread, so API callbacks can call this from any thread.
     */
    public final void showStatusMessageToast(ToastIcon icon, String message) {
        View view = findViewById(R.id.layout_coordinator);

        runOnUiThread(() -> showStatusMessageOnUi(view, icon, message));
    }

    private void retrySignInWithEmail(String email, String password) {
        signInWithEmail(email, password);
    }

    /**
     * Signs in with FirebaseAuth using email and password. On success the chain goes on to
     * fetchAccessToken. The dialog opened here stays up until a later step dismisses it.
     */
    public final void signInWithEmail(String email, String password) {

        if (!BaseApplication.isAnalyticsEnabled()) {
            handler.postDelayed(() -> retrySignInWithEmail(email, password), 1000);
            return;
        }

        showProgressDialog();

        // Passing this activity to addOnCompleteListener scopes the listener to the activity, so
        // it is removed when the activity stops.
        mAuth.signInWithEmailAndPassword(email, password)
                .addOnCompleteListener(this, new OnCompleteListener<SignInResult>() {
                    @Override
                    public void onComplete(@NonNull Task<SignInResult> task) {
                        if (task.isSuccessful()) {
                            fetchAccessToken();
                        } else {
                            // Any failed sign-in, such as a wrong password or an unknown account,
                            // shows the same create-password toast. The exception message goes to
                            // the log only.
                            showCreatePasswordToast();
                            dismissProgressDialog();
                            Log.w(TAG, "signInWithEmail:failure" + task.getException().getMessage());
                        }
                    }
                });
    }

    public final void showCreatePasswordToast() {
        String msg = getString(R.string.create_password_toast_01);
        showStatusMessageToast(ToastIcon.CRYING_FACE, msg);
    }

    /**
     * Shows the same create-password text as showCreatePasswordToast but with the
     * CRYING_FACE_YALOW icon.
     */
    public final void showCreatePasswordToastYellow() {
        String msg = getString(R.string.create_password_toast_01);
        showStatusMessageToast(ToastIcon.CRYING_FACE_YALOW, msg);
    }
}
