package app.doorlock.card;

import static org.junit.Assert.assertEquals;

import com.evsato.evsato.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.doorlock.DoorLockManager;
import app.jalretec.CardLock;
import app.model.GuestInvitationListResponses;

/** The guest's door control tab: the card of a door the guest was invited to opens the stand-in KW_ lock. */
@RunWith(RobolectricTestRunner.class)
public class GuestDoorControlFragmentTest extends CardLock {

    @Test
    public void anInvitedGuestsCardUnlocksTheDoor() throws Exception {
        registerLock();
        long now = System.currentTimeMillis() / 1000;
        JsonObject invitation = server.state.addGuestInvitation(doorLockUid, "Guest", true, now - 60, now + 3600);
        call(cb -> client.requestInvitationTicket(invitation.get("invitationLink").getAsString(), "app-uid", cb));
        GuestInvitationListResponses.GuestInvitationListResponse mine = (GuestInvitationListResponses.GuestInvitationListResponse)
                call(cb -> client.requestInvitationInfoGuest("app-uid", cb));
        DoorLockManager.setGuestDataFromServer(mine.getPayload());

        // the tab opens on the first door of the first guest group and connects its card
        host(GuestDoorControlFragment.newInstance());
        String closed = activity.getString(R.string.control_door_is_closed);
        String open = activity.getString(R.string.control_door_is_open);
        await(() -> activity.findViewById(R.id.controlActionView) != null
                && closed.equals(text(R.id.tv_door_state_view)), 30000);

        click(R.id.controlActionView);
        await(() -> lock.locked == 0 && open.equals(text(R.id.tv_door_state_view)), 20000);
        assertEquals("Front door", text(R.id.tv_door_name_view));
    }
}
