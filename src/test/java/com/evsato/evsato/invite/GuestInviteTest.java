/*
 * Exercises the guest-invitation screens against `server.state`. Covered here are the property's
 * guest list loaded from the server and one guest deleted, and the name, lock, schedule, send
 * chain with the extras each step hands on. Also covered are the one-tap path, which skips naming
 * and the schedule, and the send screen making an invitation and returning it. Each screen is
 * built from the intent the previous one started, so renaming an extra key breaks the next step's
 * assertions.
 */
package com.evsato.evsato.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;

import com.evsato.evsato.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import app.family.GuestListFragment;
import app.jalretec.InviteFragment;
import app.model.GuestInvitation;
import device.model.DeviceInfo;

/** Guest invitations: the list of a property's guests, deleting one, sending a new one. */
@RunWith(RobolectricTestRunner.class)
public class GuestInviteTest extends InviteJobs {

    @Test
    public void guestListShowsThePropertysInvitationsAndDeletesOne() throws Exception {
        DeviceInfo device = registeredLock();
        // Invitation times are whole seconds, the unit the schedule screen also sends, so the
        // millisecond clock is divided by 1000. Bob's invitation runs from now to one hour later
        // (now + 3600).
        long now = System.currentTimeMillis() / 1000L;
        JsonObject bob = server.state.addGuestInvitation(device.getDoorLockUid(), "Bob", true, now, now + 3600);
        String code = bob.get("invitationCode").getAsString();

        InviteFragment invite = inviteTab(device);
        // The guests button shows the GuestListFragment held in `invite.familyFragment`. The wait
        // ends once its list has been filled from the server, and the idle lets the adapter bind
        // rows.
        invite.guestsButton.performClick();
        GuestListFragment fragment = invite.familyFragment;
        waitFor(() -> fragment.guestInfoList != null && !fragment.guestInfoList.isEmpty(), 10000);
        shadowOf(Looper.getMainLooper()).idle();

        // the strip: the "add" entry, then Bob (his name shown, his invitation code as the id)
        assertEquals(2, fragment.guestAdapter.getItemCount());
        assertEquals("Bob", fragment.guestItems.get(1).getSsid());
        assertEquals(code, fragment.guestItems.get(1).getPassword());

        // Bob's panel: "Delete guest" has room on the default screen (the page scrolls to it), then confirming
        ((app.family.GuestListAdapter.ProfileViewHolder) fragment.guestRecyclerView.findViewHolderForAdapterPosition(1))
                .itemLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A positive height shows the delete button was laid out after Bob's panel opened.
        assertTrue(fragment.deleteButton.getHeight() > 0);
        fragment.deleteButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((DialogFragment) fragment.requireActivity().getSupportFragmentManager().findFragmentByTag("dialog"))
                .getDialog().findViewById(R.id.btn_yes).performClick();
        // Confirming with "yes" in the dialog tagged "dialog" deletes on the server. Once the
        // local list empties, the server map is empty too and only the add entry remains.
        waitFor(() -> fragment.guestInfoList.isEmpty(), 10000);
        assertTrue(server.state.guestInvites.isEmpty());
        assertEquals(1, fragment.guestItems.size());
    }

    @Test
    public void nameLocksAndScheduleStepsHandTheGuestOnToTheSendScreen() throws Exception {
        DeviceInfo device = registeredLock();
        // The lock is put in the local store so the lock step can find it under the group uid
        // passed to the name screen.
        app.doorlock.DoorLockManager.addDoorLock(device);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SetGuestNameActivity.class);
        start.putExtra("groupUid", device.getGroupUid());
        start.putExtra("airbnbNextNum", 1);
        SetGuestNameActivity name = Robolectric.buildActivity(SetGuestNameActivity.class, start).setup().get();
        ((android.widget.EditText) name.findViewById(R.id.edit_guest_name)).setText("Finn");
        // Next starts LockSelectionActivity carrying the entered name.
        name.findViewById(R.id.btn_next).performClick();

        // the property's only lock is chosen, so the lock step goes straight on to the schedule
        Intent toLocks = shadowOf(name).getNextStartedActivity();
        LockSelectionActivity locks = Robolectric.buildActivity(LockSelectionActivity.class, toLocks).setup().get();
        // No click is needed here: with one lock in the group, LockSelectionActivity starts the
        // schedule screen during setup.
        Intent toSchedule = shadowOf(locks).getNextStartedActivity();
        assertEquals(SetScheduleActivity.class.getName(), toSchedule.getComponent().getClassName());
        assertEquals("Finn", toSchedule.getStringExtra("guestName"));

        SetScheduleActivity schedule = Robolectric.buildActivity(SetScheduleActivity.class, toSchedule).setup().get();
        ((android.widget.CheckBox) schedule.findViewById(R.id.check_sat)).setChecked(false);
        schedule.findViewById(R.id.btn_next).performClick();
        Intent toSend = shadowOf(schedule).getNextStartedActivity();
        assertEquals(SendInviteToGuestActivity.class.getName(), toSend.getComponent().getClassName());
        assertEquals("1111110", toSend.getStringExtra("allowedWeek"));
        assertEquals(device.getDoorLockUid(), toSend.getStringArrayListExtra("doorLockUidList").get(0));
        // The default schedule's end comes after its start, both given in seconds.
        assertTrue(toSend.getLongExtra("allowedTimeTo", 0) > toSend.getLongExtra("allowedTimeFrom", 0));
    }

    @Test
    public void oneTapInviteFromTheGuestListIsMadeForThePropertysLock() throws Exception {
        DeviceInfo device = registeredLock();
        InviteFragment invite = inviteTab(device);
        invite.guestsButton.performClick();
        GuestListFragment guests = invite.familyFragment;
        // Only the adapter's existence is awaited here, since the add entry at position 0 is
        // present even with no guests loaded.
        waitFor(() -> guests.guestAdapter != null, 10000);
        ((app.family.GuestListAdapter.ProfileViewHolder) guests.guestRecyclerView.findViewHolderForAdapterPosition(0))
                .itemLayout.performClick();
        SetGuestNameActivity name = Robolectric.buildActivity(SetGuestNameActivity.class,
                shadowOf(guests.requireActivity()).getNextStartedActivity()).setup().get();
        // The add entry starts the name screen, whose one-tap button goes straight to lock
        // selection with no name typed.
        name.findViewById(R.id.btn_one_tap_invite).performClick();

        // the KW_ lock (no schedule-PIN feature) is listed, and as the only one goes on to the send screen
        LockSelectionActivity locks = Robolectric.buildActivity(LockSelectionActivity.class,
                shadowOf(name).getNextStartedActivity()).setup().get();
        // Exactly one lock is listed. As the only one, it sends the flow straight on to the send
        // screen with no schedule step.
        assertEquals(1, locks.locks.size());
        SendInviteToGuestActivity send = Robolectric.buildActivity(SendInviteToGuestActivity.class,
                shadowOf(locks).getNextStartedActivity()).setup().get();
        send.findViewById(R.id.btn_send_invite).performClick();
        // `invitation` is set once the server has replied to the send.
        waitFor(() -> send.invitation != null, 10000);

        // The server's record is found by the returned code, and the lock appears as
        // "realDoorLockUid" of its first guest item.
        JsonObject made = server.state.guestInvites.get(send.invitation.getInvitationCode());
        assertEquals(device.getDoorLockUid(), made.getAsJsonArray("doorLockGuestItems").get(0).getAsJsonObject()
                .get("realDoorLockUid").getAsString());
    }

    @Test
    public void sendInviteMakesTheInvitationForTheChosenLocksAndReturnsIt() throws Exception {
        DeviceInfo device = registeredLock();
        ArrayList<String> locks = new ArrayList<>();
        locks.add(device.getDoorLockUid());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SendInviteToGuestActivity.class);
        intent.putExtra("guestName", "Carla");
        intent.putStringArrayListExtra("doorLockUidList", locks);
        // Times in seconds, exactly one day apart (1_800_086_400 - 1_800_000_000 = 86,400).
        intent.putExtra("allowedTimeFrom", 1_800_000_000L);
        intent.putExtra("allowedTimeTo", 1_800_086_400L);
        // "0111110" leaves Sunday and Saturday off and Monday to Friday on, which the
        // allowedWeekSun and allowedWeekMon checks below confirm for the first two characters.
        intent.putExtra("allowedWeek", "0111110");
        SendInviteToGuestActivity activity = Robolectric.buildActivity(SendInviteToGuestActivity.class, intent)
                .setup().get();

        activity.findViewById(R.id.btn_send_invite).performClick();
        waitFor(() -> activity.invitation != null, 10000);

        JsonObject made = server.state.guestInvites.get(activity.invitation.getInvitationCode());
        assertEquals("Carla", made.get("name").getAsString());
        assertEquals(1_800_000_000L, made.get("allowedTimeFrom").getAsLong());
        assertEquals(device.getDoorLockUid(), made.getAsJsonArray("doorLockGuestItems").get(0).getAsJsonObject()
                .get("realDoorLockUid").getAsString());
        assertTrue(!made.get("allowedWeekSun").getAsBoolean() && made.get("allowedWeekMon").getAsBoolean());
        // the invitation goes back to the guest list, and its link is shared
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The new invitation is returned as a GuestInvitation under "guestDataNew" with RESULT_OK
        // for the guest list. A chooser is also started whose share text holds the invitation's
        // link.
        GuestInvitation returned = (GuestInvitation) shadowOf(activity).getResultIntent().getSerializableExtra("guestDataNew");
        assertEquals("Carla", returned.getName());
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(returned.getInvitationLink()));
    }
}
