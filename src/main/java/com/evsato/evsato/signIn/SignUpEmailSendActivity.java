/*
 * Confirmation screen after sign-up. When an email extra is present, it saves the email and the
 * invite value through BaseApplication.saveSignUpDate and shows the email. Resend repeats the
 * create-account request. After an "ok" response it starts a 60-second countdown that disables the
 * resend label and shows the remaining mm:ss, then turns the label back on. A non-ok status or a
 * failure only dismisses the progress dialog, with no message.
 */
package com.evsato.evsato.signIn;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evsato.evsato.BaseActivity;
import com.evsato.evsato.BaseApplication;
import com.evsato.evsato.R;

import api.ApiCallback;
import api.DoorApiClient;

import app.ui.enums.ToastIcon;
import app.ui.enums.UserProfile;

import app.ui.util.AppUtils;
import app.ui.util.InfoToast;

import response.ApiResponse;

import java.util.Locale;

public class SignUpEmailSendActivity extends BaseActivity {

    public final String tag = SignUpEmailSendActivity.class.getSimpleName();
    public String email;
    /**
     * Holds the latest countdown so onFinish can cancel it.
     */
    public CountDownTimer countDownTimer;
    public ImageView backButton;
    public TextView resendView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_email_send);
        setTransparentStatusBar();
        applyFontToTextView((TextView) findViewById(R.id.tv_login_msg));
        if ((getIntent() != null) && (getIntent().getStringExtra("email")) != null) {
            this.email = getIntent().getStringExtra("email");
            ((TextView) findViewById(R.id.tv_email_address)).setText(email);

            // The invite value is stored in the profile's address field; it may be null if that
            // extra is absent.
            String userInvite = getIntent().getStringExtra("userInvite");

            UserProfile user = new UserProfile();
            user.setId(email);
            user.setAddress(userInvite);

            // Runs only when the email extra exists, so opening without it saves nothing and
            // leaves email null for later resends.
            BaseApplication.saveSignUpDate(getApplicationContext(), user);
        }
        backButton = (ImageView) findViewById(R.id.sign_up_back);
        backButton.setOnClickListener(v -> onBackClick(v));

        resendView = (TextView) findViewById(R.id.tv_resend_email);
        resendView.setOnClickListener(v -> onResendClick(v));
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onResendClick(View v) {
        resendEmail();
    }

    private void showResultSnackbar(View coordinatorLayout, ToastIcon icon, String message) {
        InfoToast.showSnackbar(SignUpEmailSendActivity.this, coordinatorLayout, icon, message);
    }

    public final void showResultMessage(ToastIcon icon, String message) {
        View coordinatorLayout = findViewById(R.id.layout_coordinator);
        runOnUiThread(() -> showResultSnackbar(coordinatorLayout, icon, message));
    }

    public final void resendEmail() {
        if (!BaseApplication.isAnalyticsEnabled()) {
            // Waits in one-second retries, without limit, until analytics is enabled.
            handler.postDelayed(() -> resendEmail(), 1000);
        } else {
            showProgressDialog();
            String language = AppUtils.getLanguageCode(SignUpEmailSendActivity.this);
            DoorApiClient.getInstance(getApplicationContext())
                .registerDoorLockDevice(language, email, "create-account", new ApiCallback() {
                    @Override
                    public void onSuccess(final Object resp) {
                        ApiResponse.Result result = (ApiResponse.Result) resp;
                        // Only "ok" starts the countdown and shows the sent message; other
                        // statuses are passed over silently apart from dismissing the dialog.
                        if (result.getStatus().equals("ok")) {
                            startCountdownAfterSend(SignUpEmailSendActivity.this);
                            String message = getString(R.string.
                                login_verification_email_sent_successfully);
                            showResendResult(SignUpEmailSendActivity.this,
                                ToastIcon.CHECK_OK, message);
                        }
                        hideLoadingAfterResponse(SignUpEmailSendActivity.this);
                    }

                    @Override
                    public void onFailure(final String error) {
                        hideLoadingAfterError(SignUpEmailSendActivity.this);
                    }
                });
        }
    }

    public final void startCountdown() {
        // Runs 61000 ms with 1000 ms ticks. The label comes from the separate secondsLeft counter
        // rather than millisUntilFinished, so the first tick shows 01:00.
        countDownTimer = new CountDownTimer(61000, 1000) {
            long secondsLeft = 60;

            @Override
            public void onTick(long millisUntilFinished) {
                // Example: secondsLeft 60 gives minutes (60 % 3600) / 60 = 1 and seconds 0, shown
                // as "(01:00)"; at 45 it shows "(00:45)".
                long minutes = (secondsLeft % 3600) / 60;
                long seconds = secondsLeft % 60;
                String string = getString(R.string.sign_up_resend_email);
                String time = String.format(Locale.US, "%s(%02d:%02d)", string, minutes, seconds);
                resendView.setText(time);
                resendView.setTextColor(AppUtils.getColorCompat(SignUpEmailSendActivity.this,
                    R.color.michaelGray));
                // The label stays disabled on every tick, so resend cannot be tapped until
                // onFinish.
                resendView.setEnabled(false);
                secondsLeft--;
            }

            @Override
            public void onFinish() {
                resendView.setText(getString(R.string.sign_up_resend_email));
                resendView.setTextColor(AppUtils.getColorCompat(SignUpEmailSendActivity.this,
                    R.color.resendEmail));
                // Re-enabling here is the only way resend becomes available again after a
                // successful send.
                resendView.setEnabled(true);
                countDownTimer.cancel();
            }

        }.start();
    }

    public static void startCountdownAfterSend(SignUpEmailSendActivity activity) {
        activity.startCountdown();
    }

    public static void showResendResult(SignUpEmailSendActivity activity,
                                        ToastIcon icon, String message) {
        activity.showResultMessage(icon, message);
    }

    public static void hideLoadingAfterResponse(SignUpEmailSendActivity activity) {
        activity.dismissProgressDialog();
    }

    public static void hideLoadingAfterError(SignUpEmailSendActivity activity) {
        activity.dismissProgressDialog();
    }
}
