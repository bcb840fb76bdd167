/*
 * First sign-up screen. It shows the email passed in the Intent, turns two phrases of the consent
 * message into links, and sends a create-account request when the user confirms. createAccount
 * waits in one-second retries until BaseApplication reports analytics as enabled, then shows a
 * progress dialog and calls the API. The callback either opens SignUpEmailSendActivity with email
 * and userInvite and closes this screen, or shows the returned status or error in a snackbar. The
 * static helpers only forward to the activity passed in.
 */
package com.evsato.evsato.signIn;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.util.Linkify;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.evsato.evsato.BaseActivity;
import com.evsato.evsato.BaseApplication;
import com.evsato.evsato.R;

import api.ApiCallback;
import api.DoorApiClient;

import app.ui.enums.ToastIcon;

import app.ui.util.AppUtils;
import app.ui.util.InfoToast;

import response.ApiResponse;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import soup.neumorphism.NeumorphButton;

public class SignUpActivity extends BaseActivity {

    public final String tag = SignUpActivity.class.getSimpleName();
    /**
     * Both come from Intent extras and stay null when the extra is absent; they are sent on
     * unchanged to the API and to the next screen.
     */
    public String email, userInvite;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        if ((getIntent() != null) && (getIntent().getStringExtra("email")) != null) {
            this.email = getIntent().getStringExtra("email");
            ((TextView) findViewById(R.id.tv_email_address)).setText(email);
        }
        if ((getIntent() != null) && (getIntent().getStringExtra("userInvite")) != null) {
            this.userInvite = getIntent().getStringExtra("userInvite");
        }
        setupViews();
        setTransparentStatusBar();
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void setupViews() {
        NeumorphButton yesBtn = findViewById(R.id.btn_yes_sign_up);
        TextView backNoBtn = findViewById(R.id.btn_back);

        TextView tvMsg = findViewById(R.id.tv_login_msg);
        applyFontToTextView(tvMsg);

        applyFontToNeumorphButton(yesBtn);
        // The touch handler returns false so the event is not consumed and the click listener
        // below still fires.
        yesBtn.setOnTouchListener((v, event) -> onButtonTouch(yesBtn, v, event));
        yesBtn.setOnClickListener(v -> onSignUpClick(v));
        backNoBtn.setOnClickListener(v -> onBackClick(v));
        linkifyMessage();
    }

    /**
     * ACTION_DOWN flattens the button to dark green with no shadow and ACTION_UP restores the
     * brand green and a 6f shadow; other actions leave the look unchanged.
     */
    private boolean onButtonTouch(NeumorphButton btn, View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                btn.setBackgroundColor(getResources().getColor(R.color.darkGreen));
                btn.setShadowElevation(0);
                break;
            }
            case MotionEvent.ACTION_UP: {
                btn.setBackgroundColor(getResources().getColor(R.color.evsaToGreen));
                btn.setShadowElevation(6f);
                break;
            }
            default:
                break;
        }
        return false;
    }

    private void onSignUpClick(View v) {
        createAccount();
    }

    private void onBackClick(View v) {
        finish();
    }

    private void showResultSnackbar(View coordinatorLayout, ToastIcon icon, String message) {
        InfoToast.showSnackbar(SignUpActivity.this, coordinatorLayout, icon, message);
    }

    public final void linkifyMessage() {
        TextView textview = findViewById(R.id.tv_sign_up_message);

        Linkify.TransformFilter mTransform = new Linkify.TransformFilter() {
            @Override
            public String transformUrl(Matcher match, String url) {
                return "";
            }
        };

        // The phrases come from string resources and are compiled as regular expressions, so any
        // regex metacharacters in a translation would act as pattern syntax.
        Pattern privacyPattern = Pattern.compile(
            getString(R.string.sign_up_message_strong_word_1));
        Pattern termsPattern = Pattern.compile(
            getString(R.string.sign_up_message_strong_word_2));

        // The hosts "policy" and "service" in these URLs are the two values PolicyViewActivity
        // checks to pick its page.
        Linkify.addLinks(textview, privacyPattern, "privacy://policy", null, mTransform);
        Linkify.addLinks(textview, termsPattern, "terms://service", null, mTransform);
    }

    public final void openEmailSendScreen() {
        Intent intent = new Intent(this, SignUpEmailSendActivity.class);
        intent.putExtra("email", email);
        intent.putExtra("userInvite", userInvite);
        startActivity(intent);
    }

    /**
     * Posting to the UI thread lets the API callback call this whatever thread it runs on.
     */
    public final void showResultMessage(ToastIcon icon, String message) {
        View coordinatorLayout = findViewById(R.id.layout_coordinator);
        runOnUiThread(() -> showResultSnackbar(coordinatorLayout, icon, message));
    }

    public final void createAccount() {
        if (!BaseApplication.isAnalyticsEnabled()) {
            // Retries every 1000 ms, with no retry limit, until analytics reports enabled; no
            // progress dialog is shown while waiting.
            handler.postDelayed(() -> createAccount(), 1000);
        } else {
            showProgressDialog();
            // The device language code is sent with the request, together with the email and the
            // fixed action "create-account".
            String language = AppUtils.getLanguageCode(SignUpActivity.this);
            DoorApiClient.getInstance(getApplicationContext())
                .registerDoorLockDevice(language, email, "create-account", new ApiCallback() {
                    @Override
                    public void onSuccess(final Object resp) {
                        // Only an "ok" status leads to the next screen; any other status is shown
                        // to the user as the message text itself.
                        ApiResponse.Result result = (ApiResponse.Result) resp;
                        // Only an "ok" status goes on to the next screen and closes this one; any
                        // other status drops the progress dialog and shows that status to the user.
                        if (result.getStatus().equals("ok")) {
                            onSignUpSucceeded(SignUpActivity.this);
                            finish();
                        } else {
                            showErrorMessage(SignUpActivity.this,
                                ToastIcon.CRYING_FACE, result.getStatus());
                        }
                        // Runs on both branches, so the dialog is dismissed even after finish() on
                        // success.
                        hideLoadingAfterResponse(SignUpActivity.this);
                    }

                    @Override
                    public void onFailure(final String error) {
                        showErrorMessage(SignUpActivity.this,
                            ToastIcon.CRYING_FACE, error);
                        // A transport or API failure shows the error string and then drops the
                        // progress dialog.
                        hideLoadingAfterError(SignUpActivity.this);
                    }
                });
        }
    }

    public static void onSignUpSucceeded(SignUpActivity activity) {
        activity.openEmailSendScreen();
    }

    public static void hideLoadingAfterResponse(SignUpActivity activity) {
        activity.dismissProgressDialog();
    }

    public static void showErrorMessage(SignUpActivity activity,
                                        ToastIcon icon, String message) {
        activity.showResultMessage(icon, message);
    }

    public static void hideLoadingAfterError(SignUpActivity activity) {
        activity.dismissProgressDialog();
    }
}
