/*
 * Transition screen shown while switching to guest mode. It shows a non-cancelable loading dialog,
 * waits until BaseApplication.isAnalyticsEnabled() is true, then asks DoorApiClient for the guest
 * invitations tied to this app's unique id. A response with message "ok" hands the list to
 * DoorLockManager; any other response or a failure clears the guest door and group lists. Either
 * way, after one more second it opens MainGuestActivity and closes itself.
 */
package com.evsato.evsato.profile;

import app.model.GuestInvitation;

import api.ApiCallback;
import api.DoorApiClient;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.evsato.evsato.BaseActivity;
import com.evsato.evsato.BaseApplication;
import com.evsato.evsato.MainGuestActivity;
import com.evsato.evsato.R;

import java.util.ArrayList;

import app.ui.enums.ToastIcon;

import app.ui.util.InfoToast;

import app.doorlock.DoorLockManager;

import util.ActivityUtils;

import app.model.GuestInvitationListResponses.GuestInvitationListResponse;

public class SwitchingToGuestModeActivity extends BaseActivity {

    final String TAG = SwitchingToGuestModeActivity.class.getSimpleName();
    private AppCompatDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_switching_to_guest_mode);

        TextView topTitle = (TextView)findViewById(R.id.top_title);
        applyFontToTextView(topTitle);

        createLoadingDialog();
        showProgressDialog();
        inviteGuestJoin();
        setTransparentStatusBar();
    }

    private void showMessage(View v, ToastIcon icon, String message) {

        InfoToast.showSnackbar(this, v, icon, message);
    }


    @Override
    public void dismissProgressDialog() {

        // The isShowing checks make repeated dismiss or show calls no-ops.
        if(loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showProgressDialog() {
        if(!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * Must run before showProgressDialog, which dereferences loadingDialog; the transparent
     * background and cleared dimming leave only the progress layout visible.
     */
    private void createLoadingDialog() {

        loadingDialog = new AppCompatDialog(this);
        loadingDialog.setCancelable(false);
        loadingDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.setContentView(R.layout.progress_loading);
    }

    /**
     * Polls once a second until analytics is enabled, using a new Handler bound to the calling
     * thread's Looper rather than the shared handler field.
     */
    private void inviteGuestJoin() {

        if (!BaseApplication.isAnalyticsEnabled()) {

            // Retry after 1 seconds
            new Handler().postDelayed(() -> inviteGuestJoin(), 1000);
            return;
        }

        String appUid = BaseApplication.getUniqueIdBase64();

        DoorApiClient.getInstance(getApplicationContext()).requestInvitationInfoGuest(appUid, new ApiCallback() {
            @Override
            public void onSuccess(Object object) {
                GuestInvitationListResponse response = (GuestInvitationListResponse)object;

                if (response.getMessage().equals("ok")) {

                    ArrayList<GuestInvitation> guestData = response.getPayload();
                    DoorLockManager.setGuestDataFromServer(guestData);

                } else {

                    // Clearing both lists means MainGuestActivity starts with no guest doors or
                    // groups instead of earlier ones.
                    DoorLockManager.clearGuestDoorList();
                    DoorLockManager.clearGuestGroupList();

                }

                navigateToGuestMain();

            }

            @Override
            public void onFailure(String error) {

                DoorLockManager.clearGuestDoorList();
                DoorLockManager.clearGuestGroupList();

                navigateToGuestMain();
            }
        });
    }

    private void navigateToGuestMain() {

        // Waits one second, dismisses the dialog, then opens the guest screen; CLEAR_TOP closes
        // any activities above an existing MainGuestActivity in the task.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // update view
                dismissProgressDialog();

                Intent mainGuestIntent  = new Intent(SwitchingToGuestModeActivity.this, MainGuestActivity.class);
                mainGuestIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(mainGuestIntent);
                ActivityUtils.onNavigateAway(SwitchingToGuestModeActivity.this);
                finish();
            }

        }, 1000);

    }


    private void showResultMessage(ToastIcon icon, String message) {

        View v = findViewById(R.id.layout_coordinator);
        runOnUiThread(() -> showMessage(v, icon, message));

    }


}
