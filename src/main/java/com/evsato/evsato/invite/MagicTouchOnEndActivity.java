/*
 * Completion screen that plays a looping confetti animation and bolds part of the description
 * text. Its finish button sets RESULT_OK and closes the screen. PickLocationActivity starts this
 * screen with request code 100, and on that OK result it returns its updated SmartEvsaToData to
 * its own caller.
 */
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

public class MagicTouchOnEndActivity extends BaseActivity {
    public final String TAG = MagicTouchOnEndActivity.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_magic_touch_on_end);

        initViews();

        setTransparentStatusBar();
    }
    private boolean onFinishTouch(NeumorphButton button,View v, MotionEvent event) {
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
        // Returning false lets the click listener still fire after the press feedback.
        return false;
    }

    private void onFinishClicked(View v){
        // RESULT_OK is what makes the caller finish as well. The back key returns without this
        // result.
        setResult(RESULT_OK);
        finish();
    }
    @SuppressLint("ClickableViewAccessibility")
    public final void initViews(){
        LottieAnimationView lottieAnimationView = findViewById(R.id.animation_view);
        lottieAnimationView.setAnimation(R.raw.confetti);
        // The animation repeats until the screen closes.
        lottieAnimationView.loop(true);
        lottieAnimationView.playAnimation();

        TextView tvDescription = findViewById(R.id.tv_descriptionView);

        boldSubstring(tvDescription, getString(R.string.invite_family_smart_evsato_description_bold));

        TextView tvTopTitle = findViewById(R.id.tv_top_title);
        applyFontToTextView(tvTopTitle);

        NeumorphButton btnFinish = findViewById(R.id.btn_finish);
        applyFontToNeumorphButton(btnFinish);
        btnFinish.setOnTouchListener((v, event) -> onFinishTouch(btnFinish,v,event));
        btnFinish.setOnClickListener(v -> onFinishClicked(v));



    }

    /**
     * Replaces the view's text with a copy in which the first occurrence of boldString is bold.
     * For example, in "Tap here now" with boldString "here", indexOf gives 4 and the end index is
     * 4 + 4 = 8, so characters 4 to 7 become bold.
     */
    public final void boldSubstring(TextView textView, String boldString) {
        CharSequence textViewText = textView.getText();
        String stringToBold = textViewText.toString();
        // The text must contain boldString. Otherwise this gives -1, and setSpan is called with an
        // invalid start.
        int startingIndex = stringToBold.indexOf(boldString);
        int endingIndex = startingIndex + boldString.length();
        final SpannableString spannableString = new SpannableString(stringToBold);
        final StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        spannableString.setSpan(boldSpan, startingIndex, endingIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }
}
