/*
 * Shows a summary of the invitation about to be sent (guest name, schedule, number of locks). On
 * tap it asks the server to create the invitation, then opens the system share sheet with its
 * link. Extras are read once in onCreate before the views are filled, since initViews formats the
 * values that were read. The send button is disabled while a request runs and enabled again if it
 * fails or is refused. A returned invitation becomes the screen's result before sharing, and the
 * screen closes when the share sheet returns.
 */
package com.evsato.evsato.invite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.evsato.evsato.BaseActivity;
import com.evsato.evsato.BaseApplication;
import com.evsato.evsato.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import api.ApiCallback;
import api.DoorApiClient;
import app.model.DoorLockGuestCreateRequest;
import app.model.GuestInvitation;
import app.model.GuestInvitationResponses;
import app.ui.enums.ToastIcon;
import app.ui.util.InfoToast;

/**
 * Sends the guest invitation: the server makes it for the chosen locks ("doorLockUidList") with
 * the guest's name and schedule ("guestName", "allowedTimeFrom"/"allowedTimeTo" in seconds,
 * "allowedWeek"); its link is then shared. The new invitation goes back under "guestDataNew".
 * A one-tap invite ("oneTabInvite", no name or schedule) gets no PIN and is open from now for one
 * day, every day.
 */
public class SendInviteToGuestActivity extends BaseActivity {
    public static String logTag = "SendInviteToGuest";
    /**
     * Marks the share chooser's result, so onActivityResult closes the screen only when the
     * chooser returns.
     */
    public final int shareRequestCode = 2000;

    public boolean isOneTapInvite;
    public String guestName;
    public ArrayList<String> doorLockUidList;
    public long allowedTimeFrom;
    public long allowedTimeTo;
    public String allowedWeek;

    public GuestInvitation invitation;
    public Button sendButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_invite_to_guest);

        readIntentExtras();
        initViews();
        setTransparentStatusBar();
    }

    public final void readIntentExtras() {
        Intent intent = getIntent();
        // Times are in whole seconds. With now = 1000 the default window runs from 1000 to 87400,
        // because 24 * 60 * 60 = 86400.
        long now = System.currentTimeMillis() / 1000L;
        isOneTapInvite = intent.getBooleanExtra("oneTabInvite", false);
        guestName = intent.getStringExtra("guestName");
        // May be null when the extra is missing. The lock count then shows 0 and the request
        // carries null.
        doorLockUidList = intent.getStringArrayListExtra("doorLockUidList");
        allowedTimeFrom = intent.getLongExtra("allowedTimeFrom", now);
        allowedTimeTo = intent.getLongExtra("allowedTimeTo", now + 24 * 60 * 60);
        allowedWeek = intent.getStringExtra("allowedWeek");
        // When the extra is missing, seven ones are used, the all-days pattern of a one-tap
        // invite.
        if (allowedWeek == null) {
            allowedWeek = "1111111";
        }
    }

    public final void initViews() {
        TextView topTitle = findViewById(R.id.tv_top_title);
        applyFontToTextView(topTitle);

        findViewById(R.id.tv_cancel).setOnClickListener(this::onCancelClick);

        TextView nameView = findViewById(R.id.tv_guest_name);
        // Without a name, as in a one-tap invite, a fixed title is shown instead.
        nameView.setText(guestName != null ? guestName : getString(R.string.invite_guest_one_tap_title));

        TextView scheduleView = findViewById(R.id.tv_guest_schedule);
        // Stored seconds are multiplied by 1000 because the formatter takes milliseconds, so 87400
        // s becomes 87400000 ms.
        scheduleView.setText(SimpleDateFormat.getDateTimeInstance().format(allowedTimeFrom * 1000L)
                + " - " + SimpleDateFormat.getDateTimeInstance().format(allowedTimeTo * 1000L));

        TextView lockCountView = findViewById(R.id.tv_guest_lock_count);
        lockCountView.setText(String.format(getString(R.string.invite_send_guest_lock_count),
                doorLockUidList == null ? 0 : doorLockUidList.size()));

        sendButton = findViewById(R.id.btn_send_invite);
        sendButton.setOnClickListener(this::onSendClick);
    }

    private void onCancelClick(View view) {
        finish();
    }

    private void onSendClick(View view) {
        createInvitation();
    }

    /** Until the network is up it tries again every second. */
    public final void createInvitation() {
        // The check is BaseApplication.isAnalyticsEnabled(). While it is false, the call
        // reschedules itself on the handler every 1000 ms with no limit. It shows no progress and
        // leaves the button enabled, so every further tap starts another chain.
        if (!BaseApplication.isAnalyticsEnabled()) {
            handler.postDelayed(this::createInvitation, 1000);
            return;
        }
        showProgressDialog();
        // Disabled so that a second tap cannot start another request while this one runs.
        sendButton.setEnabled(false);

        DoorLockGuestCreateRequest request = new DoorLockGuestCreateRequest();
        request.setGuestName(guestName);
        request.setDoorLockUidList(doorLockUidList);
        request.setAllowedTimeFrom(allowedTimeFrom);
        request.setAllowedTimeTo(allowedTimeTo);
        request.setAllowedWeek(allowedWeek);
        request.setDontMakePincode(isOneTapInvite);

        DoorApiClient.getInstance(this).createGuestInvitation(request, new ApiCallback() {
            @Override
            public void onSuccess(Object object) {
                dismissProgressDialog();
                // The cast assumes createGuestInvitation delivers this response type, and any
                // other object throws ClassCastException.
                GuestInvitationResponses.GuestInvitationResponse response = (GuestInvitationResponses.GuestInvitationResponse) object;
                // A reply whose message is not exactly "ok", or that has no payload, counts as
                // refused. The button comes back, but no toast or result is shown.
                if (!"ok".equals(response.getMessage()) || response.getPayload() == null) {
                    sendButton.setEnabled(true);
                    return;
                }
                invitation = response.getPayload();

                // The result is set before sharing, so it reaches the caller even if the share
                // sheet is cancelled.
                Intent result = new Intent();
                result.putExtra("guestDataNew", invitation);
                setResult(Activity.RESULT_OK, result);

                shareInvitation(invitation);
            }

            @Override
            public void onFailure(String message) {
                dismissProgressDialog();
                sendButton.setEnabled(true);
                Log.d(logTag, "createInvitation : " + message);
                InfoToast.showToast(SendInviteToGuestActivity.this, ToastIcon.WARRING, message);
            }
        });
    }

    public final void shareInvitation(GuestInvitation invitation) {
        String title = getString(R.string.invite_guest_now_title);
        // The message template is filled with the signed-in user's name and the invitation link,
        // in that order.
        String text = String.format(getString(R.string.invite_send_guest_message),
                DoorApiClient.getInstance(this).getUserProfile().getName(), invitation.getInvitationLink());

        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, title);
        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
        // Started for a result only so that its return can close this screen.
        startActivityForResult(Intent.createChooser(sendIntent, title), shareRequestCode);
    }

    /** The invitation is made whatever the share answers, so this screen closes with its result. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == shareRequestCode) {
            finish();
        }
    }
}
