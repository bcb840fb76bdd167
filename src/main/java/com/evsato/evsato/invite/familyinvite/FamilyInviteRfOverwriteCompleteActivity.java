/*
 * Shows a completion screen after an RF card has been written, with a looping confetti animation.
 * Its one button returns RESULT_OK to the caller, with the intent that launched this screen as the
 * result data.
 */
package com.evsato.evsato.invite.familyinvite;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import com.evsato.evsato.BaseActivity;
import com.evsato.evsato.R;

import soup.neumorphism.NeumorphButton;

public class FamilyInviteRfOverwriteCompleteActivity extends BaseActivity {

    public static final String TAG = "FamilyInviteRfOverwriteCompleteActivity";
    /**
     * The launching intent, handed back unchanged as the result data when the screen finishes.
     */
    public Intent resultIntent;
    public TextView nextMessageView;
    public NeumorphButton finishButton;

    /*
    Public methods
     */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_invite_rf_overwrite_complete);

        loadIntent();
        bindViews();
        setTransparentStatusBar();
    }

    /*
    OnTouch, onClick
     */

    private boolean onFinishButtonTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            // ACTION_DOWN (0) gives the pressed look, and ACTION_UP (1) restores the colour and
            // the 6.0 shadow.
            case 0:
                finishButton.setBackgroundColor(getResources().getColor(R.color.darkGreen));
                finishButton.setShadowElevation(0.0f);
                break;
            case 1:
                finishButton.setBackgroundColor(getResources().getColor(R.color.evsaToGreen));
                finishButton.setShadowElevation(6.0f);
                break;
        }
        // Not consuming the touch lets the click listener below still fire.
        return false;
    }

    private void onFinishButtonClick(View view) {
        // No extras are added, so the caller receives only what its own launching intent already
        // held.
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void bindViews() {
        nextMessageView = findViewById(R.id.tv_next_msg_view);
        TextView topTitle = findViewById(R.id.tv_top_title);
        applyFontToTextView(topTitle);
        finishButton = findViewById(R.id.btn_finish);
        applyFontToNeumorphButton(finishButton);

        finishButton.setOnTouchListener(this::onFinishButtonTouch);
        finishButton.setOnClickListener(this::onFinishButtonClick);

        LottieAnimationView lottieAnimationView;
        lottieAnimationView = findViewById(R.id.animation_view);
        lottieAnimationView.setAnimation(R.raw.confetti);
        // loop(true) repeats the confetti for as long as the screen is shown.
        lottieAnimationView.loop(true);
        lottieAnimationView.playAnimation();

    }

    public final void loadIntent() {
        resultIntent = getIntent();
    }
}
