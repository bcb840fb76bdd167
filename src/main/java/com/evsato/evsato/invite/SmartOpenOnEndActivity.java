package com.evsato.evsato.invite;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import com.evsato.evsato.BaseActivity;
import com.evsato.evsato.R;

import soup.neumorphism.NeumorphButton;

/**
 * End screen for the smart-open setup, the sibling of MagicTouchOnEndActivity. PickLocationActivity
 * starts it for a SMART_OPEN key; its OK result lets that screen return the updated key data.
 */
public class SmartOpenOnEndActivity extends BaseActivity {
    public final String TAG = SmartOpenOnEndActivity.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smart_open_on_end);

        initViews();

        setTransparentStatusBar();
    }

    private boolean onFinishTouch(NeumorphButton button, View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                button.setBackgroundColor(getResources().getColor(R.color.evsaToGreen));
                button.setShadowElevation(6f);
                break;
            case MotionEvent.ACTION_DOWN:
                button.setBackgroundColor(getResources().getColor(R.color.darkGreen));
                button.setShadowElevation(0f);
                break;
        }
        return false;
    }

    private void onFinishClicked(View v) {
        // PickLocationActivity waits for RESULT_OK before it returns its smartKey and closes.
        setResult(RESULT_OK);
        finish();
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void initViews() {
        LottieAnimationView lottieAnimationView = findViewById(R.id.animation_view);
        lottieAnimationView.setAnimation(R.raw.confetti);
        lottieAnimationView.loop(true);
        lottieAnimationView.playAnimation();

        TextView tvDescription = findViewById(R.id.tv_descriptionView);
        boldSubstring(tvDescription, getString(R.string.invite_family_smart_evsato_description_bold));

        TextView tvTopTitle = findViewById(R.id.tv_top_title);
        applyFontToTextView(tvTopTitle);

        NeumorphButton btnFinish = findViewById(R.id.btn_finish);
        applyFontToNeumorphButton(btnFinish);
        btnFinish.setOnTouchListener((v, event) -> onFinishTouch(btnFinish, v, event));
        btnFinish.setOnClickListener(v -> onFinishClicked(v));
    }

    public final void boldSubstring(TextView textView, String boldString) {
        String text = textView.getText().toString();
        int start = text.indexOf(boldString);
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, start + boldString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }
}
