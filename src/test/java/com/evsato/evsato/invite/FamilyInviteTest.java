/*
 * Drives the family-invite screens under Robolectric against the inherited `server` and `lock`.
 * Each test starts from `registeredLock` (or `bind`), builds one screen from an intent shaped like
 * the app's, clicks, and then calls `waitFor` until that screen starts its next activity. It then
 * asserts on that intent's extras and on `server.state`. The chain runs invite screen, naming, PIN
 * registration, then PIN set. Each test enters the chain at a different step, so the extras each
 * step hands on are what the assertions pin down.
 */
package com.evsato.evsato.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.evsato.evsato.BaseApplication;
import com.evsato.evsato.R;
import com.evsato.evsato.invite.familyinvite.FamilyInviteActivity;
import com.evsato.evsato.invite.familyinvite.FamilyInviteNamingActivity;
import com.evsato.evsato.invite.familyinvite.FamilyInvitePinCodeSetActivity;
import com.evsato.evsato.invite.familyinvite.FamilyInviteRegistrationPinRFActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.family.FamilyFragment;
import app.wifi.WifiCredential;
import device.model.DeviceInfo;

/** The family invite: invitation code, naming (member and slot on the server), the member's PIN on the lock. */
@RunWith(RobolectricTestRunner.class)
public class FamilyInviteTest extends InviteJobs {

    /**
     * Builds the extras the family screens read: the lock under "doorLockInfoData", a profile
     * whose ssid is the member's display name and whose password is empty, and slotId 2. Tests
     * that need more extras add them to the returned intent.
     */
    private static Intent inviteIntent(Class<?> screen, DeviceInfo device) {
        WifiCredential profile = new WifiCredential();
        profile.setSsid("New member");
        profile.setPassword("");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("doorLockInfoData", device);
        intent.putExtra("profile", profile);
        intent.putExtra("slotId", 2);
        return intent;
    }

    @Test
    public void linkInviteSharesTheCodeTheServerMadeForTheLock() throws Exception {
        // Registering the lock on the server first matters because the link button asks the server
        // for a code tied to this lock uid.
        DeviceInfo device = registeredLock();
        FamilyInviteActivity activity = Robolectric.buildActivity(FamilyInviteActivity.class,
                inviteIntent(FamilyInviteActivity.class, device)).setup().get();

        activity.findViewById(R.id.btn_family_invite_link).performClick();
        // The chooser is started only after the server reply, so once it appears the invite is
        // already stored in `server.state`.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null, 10000);

        // Exactly one stored code also shows the click made a single request. The map goes from
        // code to lock uid.
        assertEquals(1, server.state.familyInvites.size());
        String code = server.state.familyInvites.keySet().iterator().next();
        assertEquals(device.getDoorLockUid(), server.state.familyInvites.get(code));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent under EXTRA_INTENT, and that intent's text must
        // carry the same code the server stored.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(code));
    }

    @Test
    public void aMemberInvitedFromTheFamilyPageTakesTheLocksFirstFreeSlot() throws Exception {
        DeviceInfo device = registeredLock();
        // Slots 1 and 2 on the lock are filled before the flow starts, so the first free slot is
        // 3, as asserted at the end.
        lock.pins[1] = "739146";
        lock.pins[2] = "602413";
        // Bluetooth is enabled on the shadow adapter before the family page is opened, because the
        // manual path below reads the lock's slots.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        FamilyFragment family = inviteTab(device).guestFragment;
        // The invite button only shows a heads-up dialog. The looper is idled so that dialog
        // fragment is committed before it is looked up by tag and confirmed.
        family.lockListLayout.getChildAt(0).findViewById(R.id.btn_family_invite).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((DialogFragment) family.getChildFragmentManager().findFragmentByTag("headsUpDialogFragment")).requireDialog()
                .findViewById(R.id.btn_confirm).performClick();
        // The intent the family page started is replayed into a new activity, so the invite screen
        // gets exactly the extras the page sent.
        Intent toInvite = shadowOf(family.requireActivity()).getNextStartedActivity();
        FamilyInviteActivity invite = Robolectric.buildActivity(FamilyInviteActivity.class, toInvite).setup().get();

        invite.findViewById(R.id.btn_family_invite_manual).performClick();
        waitFor(() -> shadowOf(invite).peekNextStartedActivity() != null, 20000);

        // slots 1 (the owner's) and 2 (a member's) hold PINs on the lock: the new member gets slot 3
        Intent toNaming = shadowOf(invite).getNextStartedActivity();
        assertEquals(FamilyInviteNamingActivity.class.getName(), toNaming.getComponent().getClassName());
        // 3 is the lowest slot without a PIN, given slots 1 and 2 set above.
        assertEquals(3, toNaming.getIntExtra("slotId", 0));
    }

    @Test
    public void namingRegistersTheMemberAndGivesItTheSlot() throws Exception {
        // The intent carries slotId 2, and that is the slot the server must record for the new
        // member.
        DeviceInfo device = registeredLock();
        FamilyInviteNamingActivity activity = Robolectric.buildActivity(FamilyInviteNamingActivity.class,
                inviteIntent(FamilyInviteNamingActivity.class, device)).setup().get();

        ((EditText) activity.findViewById(R.id.edit_inputText)).setText("Mia");
        // Next registers a user with the entered name and attaches it to the lock. The wait ends
        // once the PIN registration screen is started.
        activity.findViewById(R.id.btn_next).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null, 10000);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FamilyInviteRegistrationPinRFActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Mia", next.getStringExtra("inviteName"));
        // The new member's uid travels on as "userUid". It keys `server.state.users` and must
        // appear both in the lock's "members" array and as the value of slot "2".
        String memberUid = next.getStringExtra("userUid");
        JsonObject member = server.state.users.get(memberUid);
        assertEquals("Mia", member.get("name").getAsString());
        JsonObject record = server.state.locks.get(device.getDoorLockUid());
        assertTrue(record.getAsJsonArray("members").contains(member.get("userUid")));
        assertEquals(memberUid, record.getAsJsonObject("slots").get("2").getAsString());
    }

    @Test
    public void theMembersPinChosenOnTheRegistrationScreenIsSetOnTheLockAndItsSlotOnTheServer() throws Exception {
        // Unlike the other tests, this one uses `bind()` and the inherited `info` and `user`
        // instead of `registeredLock`. Swapping `sessionManager` to `facade` is undone by
        // `forgetTheJob` after the test.
        bind();
        BaseApplication.sessionManager = facade;
        // 100 slots, as `registeredLock` gives its devices, so the intent's slot 2 lies within the
        // lock's range.
        info.setFeatureSlotCount(100);
        Intent intent = inviteIntent(FamilyInviteRegistrationPinRFActivity.class, info);
        intent.putExtra("inviteName", "Mia");
        intent.putExtra("userUid", user.get("userUid").getAsString());
        FamilyInviteRegistrationPinRFActivity registration = Robolectric.buildActivity(
                FamilyInviteRegistrationPinRFActivity.class, intent).setup().get();
        registration.findViewById(R.id.btn_registration_pin_code).performClick();
        waitFor(() -> shadowOf(registration).peekNextStartedActivity() != null, 10000);

        // the member's name goes on to the PIN screen (it was not passed on before)
        Intent toPin = shadowOf(registration).getNextStartedActivity();
        // The registration screen's button goes to the PIN set screen, and "inviteName" must be
        // carried into that intent.
        assertEquals(FamilyInvitePinCodeSetActivity.class.getName(), toPin.getComponent().getClassName());
        assertEquals("Mia", toPin.getStringExtra("inviteName"));
        FamilyInvitePinCodeSetActivity activity = Robolectric.buildActivity(FamilyInvitePinCodeSetActivity.class,
                toPin).setup().get();

        ((EditText) activity.findViewById(R.id.edit_pinCodeText)).setText("602413");
        ((EditText) activity.findViewById(R.id.edit_pinCodeConfirmText)).setText("602413");
        // The same PIN is typed in both fields. The first wait sees it written to slot 2 of the
        // lock, the intent's slotId. The second wait sees the slot recorded on the server, the
        // order in which the two are expected to land.
        activity.findViewById(R.id.btn_next).performClick();
        waitFor(() -> "602413".equals(lock.pins[2]), 15000);
        waitFor(() -> server.state.locks.get(info.getDoorLockUid()).getAsJsonObject("slots").has("2"), 10000);

        // The server's slot "2" must name the invited user's uid, the one passed in as "userUid".
        assertEquals(user.get("userUid").getAsString(),
                server.state.locks.get(info.getDoorLockUid()).getAsJsonObject("slots").get("2").getAsString());
    }
}
