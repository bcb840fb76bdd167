/*
 * Shows a hub interest screen with one phrase of the description in bold and a Next button that
 * sends the signed-in account to the API. onNextClick reads the account from DoorApiClient and
 * passes it to saveEmail, which calls requestDoorLockRemote. Whether that call succeeds or fails,
 * the user sees the same thanks snackbar and the screen closes. The snackbar goes through
 * showMessage, which finds the coordinator layout and posts the display to the UI thread.
 */
package com.evsato.evsato.devices;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import api.ApiCallback;
import api.DoorApiClient;

import com.evsato.evsato.BaseActivity;
import com.evsato.evsato.R;

import app.ui.enums.ToastIcon;

import model.ApiResponse;

import soup.neumorphism.NeumorphButton;

import app.ui.util.InfoToast;

public class RegisterHubActivity extends BaseActivity {

    public final String logTag = RegisterHubActivity.class.getSimpleName();


    /**
     * Wires back, Next touch and Next click, then bolds the phrase. The bolding reads text already
     * set by the inflated layout, so it has to run after setContentView.
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void setupViews() {
        TextView backButton = findViewById(R.id.btn_back);
        backButton.setOnClickListener(
                v -> onBackClick(v)
        );
        // 메인 제목의 폰트를 적용
        TextView mainTitle = findViewById(R.id.tv_top_title);
        applyFontToTextView(mainTitle);
        NeumorphButton nextButton =findViewById(R.id.btn_next);
        applyFontToNeumorphButton(nextButton);
        nextButton.setOnTouchListener(
                (v, event) -> onNextTouch(nextButton,v,event)
        );
        nextButton.setOnClickListener(
                v -> onNextClick(v)
        );

        applyBoldTitle();
    }

    private void onBackClick(View view){
        finish();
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
        // Returning false keeps the click listener working after the touch styling.
        return false;
    }

    private void onNextClick(View view){
        DoorApiClient apiClient = DoorApiClient.getInstance(this);
        // getUserInfo is assumed to be non-null, since there is no check before reading the
        // email.
        String userEMail = apiClient.getUserInfo().getAccount();
        saveEmail(userEMail);
    }

    public final void applyBoldTitle(){
        TextView description = findViewById(R.id.tv_textView2);
        String boldSubstrings = getString(R.string.devices_hub_bold_01);
        applyBoldSpan(description, boldSubstrings);
    }

    public final void saveEmail(String value){
        new StringBuilder("saveEMailThatInterestedInEvsaToHub email : ").append(value);
        DoorApiClient apiClient = DoorApiClient.getInstance(this);
        // Success and failure both call showThanks and then finish, so the user sees the same
        // outcome either way and the server message is never shown.
        apiClient.requestDoorLockRemote(value, new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                ApiResponse response = (ApiResponse)result;
                new StringBuilder("saveEMailThatInterestedInEvsaToHub : ").append(response.getMessage());
                showThanks();
                finish();
            }
            @Override
            public void onFailure(String error) {
                new StringBuilder("saveEMailThatInterestedInEvsaToHub : ").append(error);
                showThanks();
                finish();
            }
        });
    }

    private void showSnackbar(View view, ToastIcon iconResId, String msg) {
        InfoToast.showSnackbar(this,view, iconResId, msg);
    }

    public final void showMessage(ToastIcon iconResId, String msg){
        View coordinatorLayout = findViewById(R.id.layout_coordinator);
        // runOnUiThread lets the API callbacks call this from whatever thread they run on. The
        // snackbar is anchored to the coordinator layout view.
        runOnUiThread(() -> showSnackbar(coordinatorLayout,iconResId, msg));
    }

    /**
     * Bolds the first occurrence of the substring and replaces the view's text with the styled
     * copy. The substring must occur in the text, because the span start is used exactly as
     * indexOf returns it. Example: in "Get the hub now", "hub" gives start 8 and end 11.
     */
    public final void applyBoldSpan(TextView textView,String boldSubstrings){
        String fullText = textView.getText().toString();
        int boldStart = fullText.indexOf(boldSubstrings);
        int boldEnd = boldStart + boldSubstrings.length();

        SpannableString spannableString = new SpannableString(fullText);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), boldStart, boldEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

    public final void showThanks(){
        // Uses the check icon, so the same confirmation look appears after both outcomes.
        String msg = getString(R.string.thanks_for_your_interest);
        showMessage(ToastIcon.CHECK_OK, msg);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_hub);
        // setupViews must follow setContentView, because it looks up views from this layout and
        // reads the description text.
        setupViews();
        setTransparentStatusBar();
    }
}
