/*
 * Drives the door-lock registration step that leads to inserting batteries. onCreate reads the
 * launching intent, wires the back and next buttons, and bolds a key phrase in the guide text.
 * Pressing next opens InsertBatteriesActivity for a result. A RESULT_OK coming back is passed up
 * to this screen's caller before the screen closes, so a finished registration chain unwinds
 * through each screen.
 */
package com.evsato.evsato.deviceregister;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.evsato.evsato.BaseActivity;
import com.evsato.evsato.R;

import androidx.annotation.Nullable;

import soup.neumorphism.NeumorphButton;

public class RegisterLockActivity extends BaseActivity {
    public final String tag = RegisterLockActivity.class.getSimpleName();


    private void onBackClick(View view) {
        finish();
    }

    /**
     * Gives the next button pressed-state feedback: on ACTION_DOWN it turns dark green with zero
     * shadow elevation, and on ACTION_UP it goes back to the normal green with elevation 6.
     * Returning false leaves the event unconsumed, so the click listener still fires and
     * onNextClick runs.
     */
    private boolean onNextTouch(NeumorphButton view, View v, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                view.setBackgroundColor(getResources().getColor(R.color.darkGreen));
                view.setShadowElevation(0);
                break;
            case MotionEvent.ACTION_UP:
                view.setBackgroundColor(getResources().getColor(R.color.evsaToGreen));
                view.setShadowElevation(6);
                break;
        }
        return false;
    }

    private void onNextClick(View view) {
        openInsertBatteries();
    }


    //RegisterLock 배터리 삽입 버튼을 클릭했을 때 처리
    @SuppressLint("ClickableViewAccessibility")
    public final void initViews() {
        TextView btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(
                (v -> onBackClick(v))
        );


        //"도어락 등록" 폰트 적용
        TextView tvTopTitle = findViewById(R.id.tv_top_title);
        applyFontToTextView(tvTopTitle);

        NeumorphButton btnNext = findViewById(R.id.btn_next);
        applyFontToNeumorphButton(btnNext);
        btnNext.setOnTouchListener((view, motionEvent) -> onNextTouch(btnNext, view, motionEvent)
        );
        btnNext.setOnClickListener(
                view -> onNextClick(view)
        );


    }


    public final void openInsertBatteries() {
        // Request code 100 is not checked in onActivityResult; any RESULT_OK that returns ends
        // this screen.
        startActivityForResult(new Intent(this, InsertBatteriesActivity.class), 100);
    }

    public final void highlightGuideText() {
        TextView textView = findViewById(R.id.tv_textView3);
        applyBoldSpan(textView, getString(R.string.register_lock_guide_03_strong_word));
    }


    /**
     * Bolds only the first occurrence of strongWord, which indexOf finds, so the word must appear
     * in the view's current text for the span range to be valid. For the text "Press the button"
     * and the word "button", the span covers indices 10 to 16. SPAN_EXCLUSIVE_EXCLUSIVE keeps text
     * later inserted at either edge from turning bold.
     */
    public final void applyBoldSpan(TextView textView, String strongWord) {
        String fullText = textView.getText().toString();
        int startIndex = fullText.indexOf(strongWord);
        int endIndex = startIndex + strongWord.length();

        SpannableString spannableString = new SpannableString(fullText);
        StyleSpan boldStyleSpan = new StyleSpan(Typeface.BOLD);
        spannableString.setSpan(boldStyleSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(spannableString);
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards success to the caller and closes this screen whatever the request was; any
        // other result code leaves the user on this screen.
        if(resultCode == RESULT_OK){
            setResult(RESULT_OK);
            finish();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_lock);

        // The groupUid extra is read only when the intent carries an action, and an action of
        // exactly "devices" also sets the inherited isStarted flag.
        if (getIntent() != null) {
            if (getIntent().getAction() != null) {
                if (getIntent().getAction().equals("devices")) {
                    isStarted = true;
                }
                cachedValue = getIntent().getStringExtra("groupUid");
            }

        }


        // highlightGuideText runs after setContentView, so the guide view exists and its text is
        // already loaded when the span is applied.
        initViews();
        super.setTransparentStatusBar();
        highlightGuideText();
    }


}
