/*
 * Completion screen shown after account creation, with a check animation. Its main button starts
 * RegisterLockActivity for a result. Cancel opens a confirm dialog, and confirming returns to
 * MainActivity with the profile received in the "userInfoData" extra. The profile is not changed
 * here; it is only passed back.
 */
package com.evsato.evsato.deviceregister;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.evsato.evsato.BaseActivity;
import com.evsato.evsato.MainActivity;
import com.evsato.evsato.R;

import soup.neumorphism.NeumorphButton;

import app.ui.dialog.CancelDialogFragment;

import app.model.UserProfile;

public class CreateAccountCompleteActivity extends BaseActivity {

    /**
     * Stays null when the "userInfoData" extra is missing, and goToMain then passes that null on
     * as the extra.
     */
    public UserProfile userInfo;
    public final String TAG = CreateAccountCompleteActivity.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_account_complete);

        if(getIntent() != null && getIntent().getSerializableExtra("userInfoData") != null){
            userInfo = (UserProfile) getIntent().getSerializableExtra("userInfoData");
        }

        setupViews();
        setTransparentStatusBar();
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void setupViews() {

        TextView btnCancel = findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(this::onCancelClick);

        TextView tvTopTitle = findViewById(R.id.tv_top_title);
        applyFontToTextView(tvTopTitle);

        NeumorphButton btnLetSDoIt = findViewById(R.id.btn_let_s_do_it);
        applyFontToNeumorphButton(btnLetSDoIt);
        // Press feedback only: darker and flat on ACTION_DOWN, restored on ACTION_UP. Returning
        // false lets the click listener below still fire.
        btnLetSDoIt.setOnTouchListener((v, event) -> onLetsDoItTouch(btnLetSDoIt, v, event));
        btnLetSDoIt.setOnClickListener(this::onLetsDoItClick);

        LottieAnimationView animationView = findViewById(R.id.animation_view);
        // Sets the asset folder for any images the animation references. It is set before
        // setAnimation so those images are looked up under "images".
        animationView.setImageAssetsFolder("images");
        animationView.setAnimation(R.raw.evsato_check);
        animationView.playAnimation();
    }

    private void onCancelClick(View view) {
        showCancelDialog();
    }

    private boolean onLetsDoItTouch(NeumorphButton btn, View view, MotionEvent motionEvent) {
        final int colorGreen = getResources().getColor(R.color.evsaToGreen);
        final int colorDarkGreen = getResources().getColor(R.color.darkGreen);

        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                btn.setBackgroundColor(colorDarkGreen);
                btn.setShadowElevation(0f);
                break;
            case MotionEvent.ACTION_UP:
                btn.setBackgroundColor(colorGreen);
                btn.setShadowElevation(6f);
                break;
        }
        return false;
    }

    private void onLetsDoItClick(View view){
        openRegisterLock();
    }

    private void onCancelDialogConfirm(View view){
        goToMain(userInfo);
        finish();
    }

    /**
     * The dialog is built with four resource strings and one confirm action,
     * onCancelDialogConfirm.
     */
    public final void showCancelDialog() {
        CancelDialogFragment dialogFragment = CancelDialogFragment.newInstanceWithButtons(
                getString(R.string.register_lock_cancel_dialog_title),
                getString(R.string.register_lock_cancel_dialog_description),
                getString(R.string.register_lock_cancel_dialog_left_btn),
                getString(R.string.register_lock_cancel_dialog_right_btn),
                this::onCancelDialogConfirm
        );
        dialogFragment.show(getSupportFragmentManager(), "dialog");
    }

    public final void goToMain(UserProfile userInfo) {
        Intent intent = new Intent(this, MainActivity.class);
        // With FLAG_ACTIVITY_CLEAR_TOP, if MainActivity is already in the task, the activities
        // above it are removed and that instance comes forward, instead of a new MainActivity
        // being stacked on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("userInfoData", userInfo);
        startActivity(intent);
        finish();
    }

    public final void openRegisterLock() {
        final Intent intent = new Intent(this, RegisterLockActivity.class);
        // Uses request code 100. This screen is not finished here, so it stays beneath the
        // registration screen.
        startActivityForResult(intent, 100);
    }
}
