/*
 * Checks bridge commands, family invite codes, guest invitation access and file download through
 * DoorApiClient. Each test registers a fresh lock first, because every test gets a new server.
 * Several tests seed server.state directly (devices, guest invitations, files) and then assert on
 * both the answers and that state. The guest test follows a fixed order of invitation, ticket, key
 * set one, key set two and blocking, since each step uses values from the one before.
 */
package api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.doorlock2.CommandResponse;
import app.doorlock2.DeviceListResponse;
import app.doorlock2.DeviceResponse;
import app.message.DeviceListMessages;
import app.message.DoorLockMessages;
import app.message.ListMessages;
import app.message.UserGroupMessages;
import app.model.DoorLockResponses;
import app.model.GuestInvitationListResponses;
import app.model.StatusResponses;
import app.model.StringPayloadResponses;
import invitation.InvitationTicketResponse;
import net.DownloadBody;
import response.ApiResponse2;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** Wi-Fi bridge commands, family and guest invitations and the firmware download through DoorApiClient. */
@RunWith(RobolectricTestRunner.class)
public class BridgeAndInviteCallsTest extends ServerCalls {

    /**
     * Seeds a product with serial SN-0002 so the registration can find it, then returns the new
     * lock's uid from the payload.
     */
    private String registerLock() throws Exception {
        JsonObject product = new JsonObject();
        product.addProperty("serialNo", "SN-0002");
        server.state.addDevice("AA:BB:CC:DD:EE:02", product);
        DoorLockMessages.DoorLockResultResponse created = (DoorLockMessages.DoorLockResultResponse) call(cb ->
                client.registerDoorLockWithRefresh("SN-0002", "ekey", "sign", 1L, "pub", "KR", "Gate", "Office", null, null, "UTC", cb));
        return created.getPayload();
    }

    @Test
    public void bridgeLockCommandIsPolledByItsUid() throws Exception {
        String uid = registerLock();
        ArrayList<String> locks = new ArrayList<>();
        locks.add(uid);
        // Binds bridge BR-01 to a list holding only this lock; without the binding the command
        // below would be refused.
        DeviceResponse bridge = (DeviceResponse) call(cb -> client.createDoorUsers("BR-01", "Hall bridge", locks, cb));
        assertEquals("ok", bridge.getMessage());
        // getUserInfoList returns the bridges, so the first entry is the one just made.
        assertEquals("Hall bridge", ((DeviceListResponse) call(client::getUserInfoList)).getPayload().get(0).getName());

        // getDoorLockDetail sends a command through the bridge; its data is the id that is polled
        // next.
        ApiResponse2 sent = (ApiResponse2) call(cb -> client.getDoorLockDetail(uid, cb));
        assertEquals("ok", sent.getStatus());
        CommandResponse answer = (CommandResponse) call(cb -> client.getDoorLockUsers(sent.getData(), cb));
        assertEquals("ok", answer.getMessage());
        // Result code 0 with this uid, and the server now marks the lock as locked.
        assertEquals(0, answer.getPayload().getResultCode());
        assertEquals(uid, answer.getPayload().getDoorLockUid());
        assertTrue(server.state.locks.get(uid).get("locked").getAsBoolean());
    }

    @Test
    public void commandToLockWithoutBridgeIsRefused() throws Exception {
        String uid = registerLock();
        // This lock has no bridge, so updateDoorLockInfo is refused by status.
        ApiResponse2 sent = (ApiResponse2) call(cb -> client.updateDoorLockInfo(uid, "1234", cb));
        assertEquals("no bridge", sent.getStatus());
    }

    @Test
    public void familyInviteCodeLetsAnotherUserJoin() throws Exception {
        String uid = registerLock();
        DoorLockResponses.PayloadResponse invite = (DoorLockResponses.PayloadResponse) call(cb -> client.getDoorLockSchedulesWithRefresh(uid, cb));
        // The family invite code is the payload of getDoorLockSchedulesWithRefresh.
        String code = invite.getPayload();

        // From here the client acts as Bob: he is added, his token is accepted, and the client
        // switches to it.
        JsonObject bob = server.state.addUser("bob@example.com", "pw", "Bob");
        server.acceptToken("token-bob", bob.get("userUid").getAsString());
        client.setAccessToken("token-bob");
        StringPayloadResponses.StringPayloadResponse joined = (StringPayloadResponses.StringPayloadResponse) call(cb -> client.getDoorLockPassword(code, cb));
        assertEquals("ok", joined.getMessage());
        assertEquals(uid, ((ListMessages.ListResponse) call(client::getDoorList)).getPayload().get(0).getDoorLockUid());
        // Using the same code twice gives invalid code, so one code lets only one user join.
        assertEquals("invalid code", ((StringPayloadResponses.StringPayloadResponse) call(cb -> client.getDoorLockPassword(code, cb))).getMessage());
    }

    @Test
    public void guestTicketThenKeySetsUntilTheOwnerBlocksTheGuest() throws Exception {
        String uid = registerLock();
        long now = System.currentTimeMillis() / 1000;
        // Times are in seconds; the window opened a minute ago and closes in an hour, so the
        // access below is on time.
        JsonObject inv = server.state.addGuestInvitation(uid, "Guest", true, now - 60, now + 3600);
        String code = inv.get("invitationCode").getAsString();
        // The first guest item carries its own doorLockUid and doorLockGuestUid; the access calls
        // use the former, the blocking call the latter.
        JsonObject access = inv.getAsJsonArray("doorLockGuestItems").get(0).getAsJsonObject();
        String tmpUid = access.get("doorLockUid").getAsString();

        // The ticket is bound to app id app-1, and the invitation list for that id then holds this
        // code.
        InvitationTicketResponse ticket = (InvitationTicketResponse) call(cb -> client.requestInvitationTicket(inv.get("invitationLink").getAsString(), "app-1", cb));
        assertEquals("ok", ticket.getMessage());
        GuestInvitationListResponses.GuestInvitationListResponse mine = (GuestInvitationListResponses.GuestInvitationListResponse)
                call(cb -> client.requestInvitationInfoGuest("app-1", cb));
        assertEquals(code, mine.getPayload().get(0).getInvitationCode());

        UserGroupMessages.DoorLockListResponse ks1 = (UserGroupMessages.DoorLockListResponse) call(cb -> client.requestDoorLockAccess(tmpUid, code, cb));
        assertEquals(24, ks1.getPayload().getAppRandom().length());
        DeviceListMessages.DeviceListResponse ks2 = (DeviceListMessages.DeviceListResponse) call(cb ->
                client.uploadDoorLockFirmware(tmpUid, ks1.getPayload().getToken(), 0L, new byte[22], cb));
        assertEquals("ok", ks2.getMessage());

        // The client still holds Ann's token, so the owner switches this guest's access to false.
        StatusResponses.StatusResponse blocked = (StatusResponses.StatusResponse) call(cb ->
                client.setDoorLockAutoUnlockWithRefresh(access.get("doorLockGuestUid").getAsString(), false, cb));
        assertEquals("ok", blocked.getMessage());
        // After blocking, the same request is refused with not allowed.
        UserGroupMessages.DoorLockListResponse refused = (UserGroupMessages.DoorLockListResponse) call(cb -> client.requestDoorLockAccess(tmpUid, code, cb));
        assertEquals("not allowed", refused.getMessage());
    }

    @Test
    public void guestOutsideTheAllowedTimeIsNotOnTime() throws Exception {
        String uid = registerLock();
        long now = System.currentTimeMillis() / 1000;
        // The window opens an hour from now, so access is refused as not on time.
        JsonObject inv = server.state.addGuestInvitation(uid, "Late", true, now + 3600, now + 7200);
        String tmpUid = inv.getAsJsonArray("doorLockGuestItems").get(0).getAsJsonObject().get("doorLockUid").getAsString();
        UserGroupMessages.DoorLockListResponse refused = (UserGroupMessages.DoorLockListResponse) call(cb ->
                client.requestDoorLockAccess(tmpUid, inv.get("invitationCode").getAsString(), cb));
        assertEquals("not on time", refused.getMessage());
    }

    @Test
    public void firmwareIsDownloadedFromTheUrlTheServerNames() throws Exception {
        server.state.files.put("fw-1.0.0.bin", new byte[]{1, 2, 3});
        // retryWithFreshToken takes a full URL built from server.url; the body streams the three
        // stored bytes.
        DownloadBody body = (DownloadBody) call(cb -> client.retryWithFreshToken(server.url() + "files/fw-1.0.0.bin", cb));
        assertEquals(3, body.openStream().readAllBytes().length);
        // A missing file reaches onFailure, which call turns into a Failure.
        assertTrue(call(cb -> client.retryWithFreshToken(server.url() + "files/none.bin", cb)) instanceof Failure);
    }
}
