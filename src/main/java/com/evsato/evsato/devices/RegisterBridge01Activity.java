/*
 * Shows the first Wi-Fi bridge registration screen: a title, a description with one phrase in
 * bold, a link to the bridge web page, a back button that closes the screen and a Next button that
 * starts RegisterBridge02Activity. onCreate sets the layout before initViews, because every lookup
 * in initViews needs it. Tapping the link shows a progress dialog and then sends a view intent.
 * onPause and onResume both dismiss that dialog, so it clears once another app covers the screen
 * or the user comes back.
 */
package com.evsato.evsato.devices;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.evsato.evsato.BaseActivity;
import com.evsato.evsato.R;
import com.evsato.evsato.deviceregister.RegisterLockActivity;

import soup.neumorphism.NeumorphButton;

public class RegisterBridge01Activity extends BaseActivity {
    public final String logTag = RegisterLockActivity.class.getSimpleName();

    public NeumorphButton nextButton;

    @SuppressLint("ClickableViewAccessibility")
    public void initViews() {
        TextView leanMoreText = findViewById(R.id.tv_leanMoreView);
        leanMoreText.setOnClickListener(
                v -> onLearnMoreClick(v)
        );

        TextView backButton = findViewById(R.id.btn_back);
        backButton.setOnClickListener(
                v -> onBackClick(v)
        );
        // 메인 제목의 폰트를 적용
        TextView mainTitle = findViewById(R.id.tv_top_title);
        applyFontToTextView(mainTitle);
        this.nextButton = findViewById(R.id.btn_next);
        applyFontToNeumorphButton(this.nextButton);
        nextButton.setOnTouchListener(
                (v, event) -> onNextTouch(v,event)
        );
        nextButton.setOnClickListener(
                v -> onNextClick(v)
        );

        applyBoldDescription();
    }


    private void onLearnMoreClick(View view){
        // The dialog goes up before the browser opens and is taken down by onPause or onResume,
        // whichever runs next.
        showProgressDialog();
        openBridgeLink();
    }

    private void onBackClick(View view){
        finish();
    }

    /**
     * Pressed state is a darker color with no shadow, and release restores evsaToGreen with
     * elevation 6. Cancel changes nothing, so a drag off the button can leave it looking pressed.
     */
    private boolean onNextTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.nextButton.setBackgroundColor(getResources().getColor(R.color.darkGreen));
                this.nextButton.setShadowElevation(0);
                break;
            case MotionEvent.ACTION_UP:
                this.nextButton.setBackgroundColor(getResources().getColor(R.color.evsaToGreen));
                this.nextButton.setShadowElevation(6);
                break;
            case MotionEvent.ACTION_CANCEL:
                break;
        }
        // Returning false leaves the event unconsumed, so the view's normal click handling still
        // runs and onNextClick fires on release.
        return false;
    }

    private void onNextClick(View view){
            Intent intent = new Intent(this, RegisterBridge02Activity.class);
            startActivity(intent);
    }

    public final void applyBoldDescription(){
        TextView description = findViewById(R.id.tv_textView2);
        String boldSubstrings = getString(R.string.devices_wifi_bridge_description_bold);
        applyBoldSpans(description, boldSubstrings,"");
    }

    /**
     * Bolds the first occurrence of each substring in the view's current text and replaces the
     * text with the styled copy. A substring that is absent makes indexOf return -1 and gets no
     * span. Example: in "Plug in the bridge", the substring "bridge" gives start 12 and end 18, so
     * characters 12 to 17 become bold.
     */
    public final void applyBoldSpans(TextView textView,String boldSubstrings,String boldSubstrings2){

        String fullText = textView.getText().toString();
        int boldStart = fullText.indexOf(boldSubstrings);
        int boldEnd = boldStart + boldSubstrings.length();

        int boldStart2 = fullText.indexOf(boldSubstrings2);
        int boldEnd2 = boldStart2 + boldSubstrings2.length();

        SpannableString spannableString = new SpannableString(fullText);
        if (boldStart > -1) {
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the span from turning
            // bold.
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), boldStart, boldEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (boldStart2 > -1) {
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), boldStart2, boldEnd2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannableString);
    }

    public final void openBridgeLink() {
        // The address comes from a string resource and is opened with ACTION_VIEW, so the system
        // picks the app that handles it.
        String defaultLink = getString(R.string.link_wifi_bridge_page);
        Intent openLinkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(defaultLink));
        startActivity(openLinkIntent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_bridge01);
        initViews();
        setTransparentStatusBar();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears the dialog from the link tap once the browser takes the foreground.
        dismissProgressDialog();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Covers a return to this screen while the dialog is still showing.
        dismissProgressDialog();
    }
}
