/*
 * Shows the current user's profile and offers back and sign-out. onCreate fetches the profile once
 * into userInfo and initViews fills the labels from it. Both back paths go through onBackPressed,
 * so the result is set the same way.
 */
package com.evsato.evsato.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evsato.evsato.BaseActivity;
import com.evsato.evsato.R;
import com.evsato.evsato.signIn.SignInActivity;
import com.google.firebase.auth.FirebaseAuth;

import api.DoorApiClient;
import app.doorlock.DoorLockManager;
import app.model.UserProfile;

/**
 * Account screen of the profile tab: the signed-in user's name and account. Back returns the
 * profile under "userInfoData" (the profile tab redraws its header from it); sign-out signs out
 * of Firebase, clears the local lock data and opens the sign-in screen.
 */
public class AccountActivity extends BaseActivity {

    public UserProfile userInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);

        // May be null; the labels then keep their layout text and back still returns null under
        // "userInfoData".
        userInfo = DoorApiClient.getInstance(this).getUserInfo();
        initViews();
        setTransparentStatusBar();
    }

    public final void initViews() {
        TextView topTitle = findViewById(R.id.tv_top_title);
        applyFontToTextView(topTitle);

        TextView nameView = findViewById(R.id.tv_account_name);
        TextView accountView = findViewById(R.id.tv_account_email);
        if (userInfo != null) {
            nameView.setText(userInfo.getName());
            accountView.setText(userInfo.getAccount());
        }

        findViewById(R.id.img_back).setOnClickListener(this::onBackClick);
        findViewById(R.id.btn_sign_out).setOnClickListener(this::onSignOutClick);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The result must be set before super.onBackPressed finishes the activity, or the caller
        // would receive no data.
        Intent result = new Intent();
        result.putExtra("userInfoData", userInfo);
        setResult(Activity.RESULT_OK, result);
        super.onBackPressed();
    }

    private void onSignOutClick(View view) {
        FirebaseAuth.getInstance().signOut();
        DoorLockManager.clearAllLocalData();

        Intent intent = new Intent(this, SignInActivity.class);
        // CLEAR_TASK with NEW_TASK empties the task, so back from the sign-in screen cannot return
        // to signed-in screens. finishAffinity also closes this affinity's activities.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finishAffinity();
    }
}
