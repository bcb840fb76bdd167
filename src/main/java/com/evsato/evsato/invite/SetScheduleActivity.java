/*
 * Collects a time window and a weekday set for a guest invitation, then either hands them to the
 * next invite screen or sends them to the server. onCreate reads the extras into fields, which
 * also seeds fromTime and toTime. initViews then binds the labels, pickers and checkboxes to those
 * same calendars and to dayBoxes. The pickers change the shared Calendar objects in place and
 * redraw the labels. The Next button checks the window and picks a path by isUpdate. Both paths
 * turn the calendars into whole seconds and the boxes into the week string.
 */
package com.evsato.evsato.invite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.evsato.evsato.BaseActivity;
import com.evsato.evsato.BaseApplication;
import com.evsato.evsato.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import api.ApiCallback;
import api.DoorApiClient;
import app.model.CodeOnlyResponses;
import app.model.GuestSchedule;
import app.ui.dialog.DatePickerFragment;
import app.ui.dialog.TimePickerDialogFragment;
import app.ui.enums.ToastIcon;
import app.ui.util.InfoToast;
import app.wifi.NetworkProfile;

/**
 * Last step of the guest invite: when the guest may open (from, to) and on which weekdays.
 * New invite ("groupUid", "guestName", "Airbnb", "doorLockUidList" from LockSelectionActivity):
 * the schedule goes on to SendInviteToGuestActivity, whose successful result is passed back up.
 * Edit ("update" true, "guestInfo" from EditGuestNameActivity): the name and schedule are sent to
 * the server for the invitation and the edited profile comes back under "guestInfo".
 * Times are in seconds; the week travels as seven '1'/'0' flags, Sunday first.
 */
public class SetScheduleActivity extends BaseActivity {
    public static String logTag = "SetScheduleActivity";
    /**
     * onActivityResult forwards only results tagged with this code.
     */
    public final int sendInviteRequestCode = 3000;

    public boolean isUpdate;
    public boolean isAirbnb;
    public NetworkProfile guestInfo;
    public String groupUid;
    public String guestName;
    public ArrayList<String> doorLockUidList;

    /**
     * Shared with the pickers: pickTime changes these objects in place, and both send paths read
     * them when the button is tapped.
     */
    public Calendar fromTime = Calendar.getInstance();
    public Calendar toTime = Calendar.getInstance();
    /**
     * Index 0 is Sunday through 6 Saturday. This order fixes each box's place in the week string
     * and which profile flag it maps to.
     */
    public CheckBox[] dayBoxes = new CheckBox[7];

    public TextView fromView;
    public TextView toView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_schedule);

        // Must run before initViews, because initViews shows the calendars and checks the boxes
        // from the values read here.
        readIntentExtras();
        initViews();
        setTransparentStatusBar();
    }

    public final void readIntentExtras() {
        Intent intent = getIntent();
        isUpdate = intent.getBooleanExtra("update", false);
        isAirbnb = intent.getBooleanExtra("Airbnb", false);
        groupUid = intent.getStringExtra("groupUid");
        guestName = intent.getStringExtra("guestName");
        doorLockUidList = intent.getStringArrayListExtra("doorLockUidList");
        // Null when started for a new invite; the update branches below check for it.
        guestInfo = (NetworkProfile) intent.getSerializableExtra("guestInfo");

        // A new invite starts now and lasts one day; an edit starts from the invitation's schedule.
        toTime.add(Calendar.DAY_OF_MONTH, 1);
        if (isUpdate && guestInfo != null) {
            guestName = guestInfo.getPassword();
            // Stored values are seconds, so they are scaled to milliseconds, e.g. 1,000 becomes
            // 1,000,000. Both setTimeInMillis calls replace the one-day default set just above.
            fromTime.setTimeInMillis(guestInfo.getCreatedAt() * 1000L);
            toTime.setTimeInMillis(guestInfo.getUpdatedAt() * 1000L);
        }
    }

    public final void initViews() {
        TextView stepCountView = findViewById(R.id.tv_step_count_view);
        // Passes 3 and 3 into the step_count format string.
        stepCountView.setText(String.format(getString(R.string.step_count), 3, 3));

        TextView topTitle = findViewById(R.id.tv_top_title);
        applyFontToTextView(topTitle);

        findViewById(R.id.tv_cancel).setOnClickListener(this::onCancelClick);

        fromView = findViewById(R.id.tv_schedule_from);
        toView = findViewById(R.id.tv_schedule_to);
        // The start date's lower bound is the moment of the tap. The end's lower bound is the
        // start as it stands when the end label is tapped, so a start moved later afterwards is
        // only caught by onNextClick.
        fromView.setOnClickListener(v -> pickTime(fromTime, System.currentTimeMillis(), R.string.invite_set_schedule_from));
        toView.setOnClickListener(v -> pickTime(toTime, fromTime.getTimeInMillis(), R.string.invite_set_schedule_to));
        // Needs fromView and toView assigned first, because showTimes writes through them.
        showTimes();

        int[] dayIds = {R.id.check_sun, R.id.check_mon, R.id.check_tue, R.id.check_wed,
                R.id.check_thu, R.id.check_fri, R.id.check_sat};
        for (int i = 0; i < dayIds.length; i++) {
            dayBoxes[i] = findViewById(dayIds[i]);
            // Every day is allowed by default, so a new invite sends "1111111" unless boxes are
            // unchecked.
            dayBoxes[i].setChecked(true);
        }
        if (isUpdate && guestInfo != null) {
            // Edit mode copies the seven profile flags onto the boxes, Sunday first.
            // updateSchedule writes them back in the same order, so the two lists must stay
            // aligned.
            dayBoxes[0].setChecked(guestInfo.isSecured());
            dayBoxes[1].setChecked(guestInfo.isHidden());
            dayBoxes[2].setChecked(guestInfo.isMetered());
            dayBoxes[3].setChecked(guestInfo.isRoaming());
            dayBoxes[4].setChecked(guestInfo.isAutoConnect());
            dayBoxes[5].setChecked(guestInfo.isActive());
            dayBoxes[6].setChecked(guestInfo.isSaved());
        }

        Button nextButton = findViewById(R.id.btn_next);
        // Only the label depends on isUpdate here; onNextClick checks isUpdate again to choose the
        // action.
        nextButton.setText(isUpdate ? R.string.invite_set_schedule_save : R.string.next);
        nextButton.setOnClickListener(this::onNextClick);
    }

    public final void showTimes() {
        // Uses the default locale's date-time format for display only; the calendars hold the
        // values that are sent.
        fromView.setText(SimpleDateFormat.getDateTimeInstance().format(fromTime.getTime()));
        toView.setText(SimpleDateFormat.getDateTimeInstance().format(toTime.getTime()));
    }

    /**
     * A date (app.ui.dialog.DatePickerFragment, from minDate on), then a time of day
     * (TimePickerDialogFragment), both written into the given calendar.
     */
    public final void pickTime(Calendar time, long minDate, int titleId) {
        // The picker's upper bound is the platform DatePicker's own default (31 Dec 2100).
        Calendar maxDate = Calendar.getInstance();
        maxDate.set(2100, Calendar.DECEMBER, 31);
        // The time picker opens only from the date callback, so cancelling the date step leaves
        // the calendar untouched. Once a date is picked the calendar already holds it, and a
        // cancelled time step keeps the old hour and minute without redrawing the labels.
        DatePickerFragment.newInstance(getString(titleId), time.getTimeInMillis(), minDate, maxDate.getTimeInMillis(),
                (picker, year, month, day) -> {
                    // DatePickerFragment hands the month on as 1..12.
                    time.set(year, month - 1, day);
                    TimePickerDialogFragment.newInstance(getString(titleId),
                            SimpleDateFormat.getDateInstance().format(time.getTime()), time.getTimeInMillis(),
                            (timePicker, hour, minute) -> {
                                // Seconds and milliseconds keep whatever they already held; only
                                // hour and minute change.
                                time.set(Calendar.HOUR_OF_DAY, hour);
                                time.set(Calendar.MINUTE, minute);
                                showTimes();
                            }).show(getSupportFragmentManager(), "timePickerDialogFragment");
                }).show(getSupportFragmentManager(), "datePickerFragment");
    }

    public final String getAllowedWeek() {
        StringBuilder week = new StringBuilder();
        // Example: everything checked except Sunday and Saturday gives "0111110". Requires
        // initViews to have filled dayBoxes.
        for (CheckBox box : dayBoxes) {
            week.append(box.isChecked() ? '1' : '0');
        }
        return week.toString();
    }

    private void onCancelClick(View view) {
        finish();
    }

    private void onNextClick(View view) {
        // after() is strict, so an end equal to the start is rejected too; e.g. both at 10:00 on
        // the same day shows the warning.
        if (!toTime.after(fromTime)) {
            InfoToast.showToast(this, ToastIcon.WARRING, getString(R.string.invite_set_schedule_end_before_start));
            return;
        }
        if (isUpdate) {
            updateSchedule();
        } else {
            openSendInviteScreen();
        }
    }

    public final void openSendInviteScreen() {
        Intent toSend = new Intent(this, SendInviteToGuestActivity.class);
        toSend.putExtra("Airbnb", isAirbnb);
        toSend.putExtra("groupUid", groupUid);
        toSend.putExtra("guestName", guestName);
        toSend.putStringArrayListExtra("doorLockUidList", doorLockUidList);
        // Integer division drops the milliseconds, e.g. 1,234,567 ms becomes 1,234 s.
        toSend.putExtra("allowedTimeFrom", fromTime.getTimeInMillis() / 1000L);
        toSend.putExtra("allowedTimeTo", toTime.getTimeInMillis() / 1000L);
        toSend.putExtra("allowedWeek", getAllowedWeek());
        // The result comes back to onActivityResult under sendInviteRequestCode.
        startActivityForResult(toSend, sendInviteRequestCode);
    }

    /** Sends the edited name and schedule; until the network is up it tries again every second. */
    public final void updateSchedule() {
        // While this check is false, the method re-posts itself 1000 ms later. It returns before
        // showing progress or building the request, and repeats with no limit on tries.
        if (!BaseApplication.isAnalyticsEnabled()) {
            handler.postDelayed(this::updateSchedule, 1000);
            return;
        }
        showProgressDialog();

        GuestSchedule schedule = new GuestSchedule();
        schedule.setGuestName(guestName);
        schedule.setAllowedTimeFrom(fromTime.getTimeInMillis() / 1000L);
        schedule.setAllowedTimeTo(toTime.getTimeInMillis() / 1000L);
        schedule.setAllowedWeek(getAllowedWeek());

        // Keyed by guestInfo.getName(); this path reads guestInfo, which only the edit start
        // supplies.
        DoorApiClient.getInstance(this).updateGuestInvitation(guestInfo.getName(), schedule, new ApiCallback() {
            @Override
            public void onSuccess(Object object) {
                dismissProgressDialog();
                CodeOnlyResponses.CodeOnlyResponse response = (CodeOnlyResponses.CodeOnlyResponse) object;
                // Any message other than "ok" stops here. The dialog is already dismissed,
                // guestInfo is unchanged and the screen stays open.
                if (!"ok".equals(response.getMessage())) {
                    return;
                }
                // The profile changes only after the server accepts, in the same fields
                // readIntentExtras and initViews read. The caller therefore gets back the same
                // seconds and flags that were sent.
                guestInfo.setCreatedAt(fromTime.getTimeInMillis() / 1000L);
                guestInfo.setUpdatedAt(toTime.getTimeInMillis() / 1000L);
                guestInfo.setSecured(dayBoxes[0].isChecked());
                guestInfo.setHidden(dayBoxes[1].isChecked());
                guestInfo.setMetered(dayBoxes[2].isChecked());
                guestInfo.setRoaming(dayBoxes[3].isChecked());
                guestInfo.setAutoConnect(dayBoxes[4].isChecked());
                guestInfo.setActive(dayBoxes[5].isChecked());
                guestInfo.setSaved(dayBoxes[6].isChecked());

                Intent result = new Intent();
                result.putExtra("guestInfo", guestInfo);
                setResult(Activity.RESULT_OK, result);
                finish();
            }

            @Override
            public void onFailure(String message) {
                dismissProgressDialog();
                // A failure is only logged; the screen stays open and Save can be tapped again.
                Log.d(logTag, "updateSchedule : " + message);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result keeps this screen open, so the schedule can be changed and sent again.
        if (requestCode == sendInviteRequestCode && resultCode == Activity.RESULT_OK) {
            // Passes the send screen's data unchanged to whatever started this screen.
            setResult(resultCode, data);
            finish();
        }
    }
}
