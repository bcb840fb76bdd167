/*
 * Checks that the invite screens act through their dialog fragments. On the family page, the
 * heads-up dialog decides whether FamilyInviteActivity starts. On the schedule screen, the end
 * time is picked with a date dialog followed by a time dialog, and the combined value reaches the
 * send intent. Dialogs are found by fragment tag after idling the main looper, since a shown
 * DialogFragment is committed later, not during the click.
 */
package com.evsato.evsato.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.evsato.evsato.R;
import com.evsato.evsato.invite.familyinvite.FamilyInviteActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import app.family.FamilyFragment;
import device.model.DeviceInfo;

/** The invite screens open the tree's own dialogs: the family heads-up, the schedule's date and time pickers. */
@RunWith(RobolectricTestRunner.class)
public class InviteDialogsTest extends InviteJobs {

    /**
     * Idles the main looper so a pending dialog commit runs, then returns that fragment's dialog,
     * or null when no fragment has the tag.
     */
    private static Dialog shown(FragmentManager manager, String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) manager.findFragmentByTag(tag);
        return dialog == null ? null : dialog.getDialog();
    }

    @Test
    public void familyInviteStartsOnlyFromTheHeadsUpsInviteButton() throws Exception {
        DeviceInfo device = registeredLock();
        app.doorlock.DoorLockManager.addDoorLock(device);
        // FamilyFragment is hosted in a bare AppCompatActivity whose root has the id
        // R.id.layout_coordinator, the container it is added to. `commitNow` makes its views
        // available right away.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LinearLayout root = new LinearLayout(host);
        root.setId(R.id.layout_coordinator);
        host.setContentView(root);
        // Built for the lock's group, which was added to the local store above, so
        // `lockListLayout` has one row for it.
        FamilyFragment family = new FamilyFragment(device.getGroupUid());
        host.getSupportFragmentManager().beginTransaction().add(R.id.layout_coordinator, family).commitNow();

        family.lockListLayout.getChildAt(0).findViewById(R.id.btn_family_invite).performClick();
        shown(family.getChildFragmentManager(), "headsUpDialogFragment").findViewById(R.id.btn_cancel).performClick();
        // Cancelling the heads-up must not start any activity.
        assertNull(shadowOf(host).getNextStartedActivity());

        family.lockListLayout.getChildAt(0).findViewById(R.id.btn_family_invite).performClick();
        // A second click opens a fresh heads-up. Confirming it starts FamilyInviteActivity with
        // the lock as a serialized DeviceInfo.
        shown(family.getChildFragmentManager(), "headsUpDialogFragment").findViewById(R.id.btn_confirm).performClick();
        Intent invite = shadowOf(host).getNextStartedActivity();
        assertEquals(FamilyInviteActivity.class.getName(), invite.getComponent().getClassName());
        assertEquals(device.getDoorLockUid(), ((DeviceInfo) invite.getSerializableExtra("doorLockInfoData")).getDoorLockUid());
    }

    @Test
    public void scheduleEndIsPickedWithTheDateThenTheTimeDialog() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SetScheduleActivity.class);
        start.putExtra("guestName", "Finn");
        SetScheduleActivity schedule = Robolectric.buildActivity(SetScheduleActivity.class, start).setup().get();
        Calendar end = Calendar.getInstance();
        // The end is three days ahead, so the picked day differs from the screen's default.
        end.add(Calendar.DAY_OF_MONTH, 3);

        schedule.findViewById(R.id.tv_schedule_to).performClick();
        Dialog date = shown(schedule.getSupportFragmentManager(), "datePickerFragment");
        ((DatePicker) date.findViewById(R.id.date_picker)).updateDate(end.get(Calendar.YEAR), end.get(Calendar.MONTH),
                end.get(Calendar.DAY_OF_MONTH));
        date.findViewById(R.id.btn_confirm).performClick();
        // The time dialog appears only after the date is confirmed, so the end time is set only
        // when both are confirmed.
        Dialog time = shown(schedule.getSupportFragmentManager(), "timePickerDialogFragment");
        TimePicker picker = time.findViewById(R.id.time_picker);
        picker.setHour(18);
        picker.setMinute(30);
        time.findViewById(R.id.btn_confirm).performClick();

        // `toTime` must combine the picked day with 18:30.
        assertEquals(end.get(Calendar.DAY_OF_YEAR), schedule.toTime.get(Calendar.DAY_OF_YEAR));
        assertEquals(18, schedule.toTime.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, schedule.toTime.get(Calendar.MINUTE));
        schedule.findViewById(R.id.btn_next).performClick();
        Intent toSend = shadowOf(schedule).getNextStartedActivity();
        // The send intent carries `toTime` in whole seconds, the millisecond value divided by
        // 1000.
        assertEquals(schedule.toTime.getTimeInMillis() / 1000L, toSend.getLongExtra("allowedTimeTo", 0));
    }
}
