/*
 * Drives the guest door control screen under Robolectric against the local server and test lock
 * that come with CardLock (server, client, activity, lock, doorLockUid and the await, click, text
 * and host helpers are all inherited). Each test registers the lock and creates invitations on the
 * server, puts the guest data in place, shows the guest screen and then polls its views until the
 * expected text appears. The guest screen is reached in one of two ways. It is hosted directly
 * after fetching the invitation ticket and guest info through the client. Or
 * guestModeFromTheMainScreen walks from MainActivity through Profile and the switch to guest mode,
 * building each started Intent's activity by hand. Invitation windows are epoch seconds relative
 * to the current clock.
 */
package app.doorlock.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.evsato.evsato.BaseApplication;
import com.evsato.evsato.MainActivity;
import com.evsato.evsato.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Locale;

import app.doorlock.DoorLockManager;
import app.jalretec.CardLock;
import app.model.GuestInvitationListResponses;

/** The guest's door control tab: the card of a door the guest was invited to opens the stand-in KW_ lock. */
@RunWith(RobolectricTestRunner.class)
public class GuestDoorControlFragmentTest extends CardLock {

    @Test
    public void anInvitedGuestsCardUnlocksTheDoor() throws Exception {
        registerLock();
        // Epoch seconds. The window below runs from one minute ago to one hour ahead, so the
        // invitation is already in force.
        long now = System.currentTimeMillis() / 1000;
        JsonObject invitation = server.state.addGuestInvitation(doorLockUid, "Guest", true, now - 60, now + 3600);
        // Ties the invitation link to "app-uid", the same uid the guest info request below is made
        // with.
        call(cb -> client.requestInvitationTicket(invitation.get("invitationLink").getAsString(), "app-uid", cb));
        GuestInvitationListResponses.GuestInvitationListResponse mine = (GuestInvitationListResponses.GuestInvitationListResponse)
                call(cb -> client.requestInvitationInfoGuest("app-uid", cb));
        // The fragment reads the guest doors from DoorLockManager when it is created, so this must
        // run before host().
        DoorLockManager.setGuestDataFromServer(mine.getPayload());

        // the tab opens on the first door of the first guest group and connects its card
        host(GuestDoorControlFragment.newInstance());
        String closed = activity.getString(R.string.control_door_is_closed);
        String open = activity.getString(R.string.control_door_is_open);
        // Up to 30 s. The control view existing and the state label reading the closed text show
        // that the card has connected.
        await(() -> activity.findViewById(R.id.controlActionView) != null
                && closed.equals(text(R.id.tv_door_state_view)), 30000);

        click(R.id.controlActionView);
        // The test expects locked to drop to 0 together with the open text, after a click on the
        // control view.
        await(() -> lock.locked == 0 && open.equals(text(R.id.tv_door_state_view)), 20000);
        assertEquals("Front door", text(R.id.tv_door_name_view));
    }

    @Test
    public void aGuestOutsideTheInvitationsTimeIsToldItHasNotStartedOrLosesTheEndedDoor() throws Exception {
        registerLock();
        long now = System.currentTimeMillis() / 1000;
        // The window starts in two days and ends in three, so at the current time the invitation
        // has not started yet.
        JsonObject invitation = server.state.addGuestInvitation(doorLockUid, "Guest", true, now + 2 * 86400, now + 3 * 86400);
        // the lock's owner is the guest too: the main screen's card is still connected when guest mode opens
        guestModeFromTheMainScreen(invitation);
        String notStarted = activity.getString(R.string.control_toast_guest_before_date_time_msg);
        await(() -> notStarted.equals(text(R.id.tv_error_msg_view)), 30000);
        // Still 1: no unlock reached the lock while the not-started message was shown.
        assertEquals(1, lock.locked);

        // the invitation ended yesterday: the reopened tab drops the door
        invitation.addProperty("allowedTimeFrom", now - 2 * 86400);
        invitation.addProperty("allowedTimeTo", now - 86400);
        click(R.id.tv_menu_door_control);
        // Passes once reloadGuestDoors yields no door and the empty-state layout is on screen.
        await(() -> DoorLockManager.reloadGuestDoors().isEmpty()
                && activity.findViewById(R.id.include_guest_door_empty).isShown(), 30000);
    }

    @Test
    public void aSwipeToTheSecondGuestCardShowsItsSchedule() throws Exception {
        registerLock();
        long now = System.currentTimeMillis() / 1000;
        // Starts one and two hours ago, so the two cards show different start labels.
        JsonObject dan = server.state.addGuestInvitation(doorLockUid, "Dan", true, now - 3600, now + 3600);
        JsonObject eve = server.state.addGuestInvitation(doorLockUid, "Eve", true, now - 7200, now + 7200);
        guestModeFromTheMainScreen(dan, eve);
        // Start times are formatted with this pattern, date and time split by two line breaks.
        // Seconds are turned into milliseconds, for example (now - 3600) * 1000L.
        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy\n\nhh:mm a", Locale.getDefault());
        String[] starts = {format.format((now - 3600) * 1000L), format.format((now - 7200) * 1000L)};
        String first = text(R.id.tv_access_start_time);
        // The order of the two cards is not fixed by the test, so the first card may show either
        // start.
        assertTrue(Arrays.asList(starts).contains(first));

        ((ViewPager) activity.findViewById(R.id.card_view_pager)).setCurrentItem(1);
        // Gives the page change and the label update time to run before the label is read.
        passTime(500);
        assertNotEquals(first, text(R.id.tv_access_start_time));
        assertTrue(Arrays.asList(starts).contains(text(R.id.tv_access_start_time)));
    }

    @Test
    public void aSwipeToTheSecondCardOfTheSameGuestShowsItsSchedule() throws Exception {
        registerLock();
        long now = System.currentTimeMillis() / 1000;
        // Same guest name on both invitations. Only the different start times tell the two cards
        // apart.
        JsonObject today = server.state.addGuestInvitation(doorLockUid, "Dan", true, now - 3600, now + 3600);
        JsonObject later = server.state.addGuestInvitation(doorLockUid, "Dan", true, now - 7200, now + 7200);
        guestModeFromTheMainScreen(today, later);
        String first = text(R.id.tv_access_start_time);

        ((ViewPager) activity.findViewById(R.id.card_view_pager)).setCurrentItem(1);
        passTime(500);
        // Only checks that the label changed. The exact start values are not compared here.
        assertNotEquals(first, text(R.id.tv_access_start_time));
    }

    /** The main screen with the lock's card, then Profile -> Switch to guest mode with these invitations held by this app. */
    private void guestModeFromTheMainScreen(JsonObject... invitations) throws Exception {
        for (JsonObject invitation : invitations) {
            // Each invitation is marked as held by this app's unique id, which is what makes them
            // this app's guest doors.
            invitation.addProperty("appUid", BaseApplication.getUniqueIdBase64());
        }
        // Refreshes the user info through the client before the main screen starts, so the screen
        // starts with the user's current data.
        call(client::refreshUserInfo);
        Robolectric.buildActivity(AppCompatActivity.class).setup();
        // Replaces the inherited activity. The later clicks and text reads all go to it.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        String closed = activity.getString(R.string.control_door_is_closed);
        // The main screen's card must be connected, with the closed state shown, before the
        // profile menu is used.
        await(() -> activity.findViewById(R.id.controlActionView) != null
                && closed.equals(text(R.id.tv_door_state_view)), 30000);
        click(R.id.tv_menu_profile);
        // Lets the profile screen settle before its switch item is clicked.
        passTime(500);
        click(R.id.menu_switch_to_guest_mode);
        // Robolectric does not launch the started activity, so the Intent is taken and its class
        // is built here with that same Intent.
        Intent switching = shadowOf(activity).getNextStartedActivity();
        AppCompatActivity screen = Robolectric.buildActivity(Class.forName(switching.getComponent().getClassName())
                .asSubclass(AppCompatActivity.class), switching).setup().get();
        // One-slot array so the lambda can store the Intent that the intermediate screen starts
        // next, polled for up to 20 s.
        Intent[] guestMain = new Intent[1];
        await(() -> (guestMain[0] = shadowOf(screen).getNextStartedActivity()) != null, 20000);
        // The main screen is finished before the guest main activity replaces it in activity.
        activity.finish();
        activity = Robolectric.buildActivity(Class.forName(guestMain[0].getComponent().getClassName())
                .asSubclass(AppCompatActivity.class), guestMain[0]).setup().get();
        passTime(500);
    }
}
