/*
 * Checks lock registration, lists, renaming, removal, key material, legacy key sets, history and
 * access rules through DoorApiClient against the local server. Each test starts signed in as Ann;
 * registerLock seeds the product for MAC, registers it and returns the uid that later calls need.
 * Encrypted fields are checked by decrypting them with the client's user key, so these checks
 * depend on ServerCalls having set that key.
 */
package api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.doorlock.api.EncryptionKeyInfo;
import app.message.CodeMessages;
import app.message.DeviceInfoMessages;
import app.message.DeviceListMessages;
import app.message.DoorLockMessages;
import app.message.DoorLockUidMessages;
import app.message.ErrorListMessages;
import app.message.ErrorMessages;
import app.message.ListMessages;
import app.message.UserGroupMessages;
import lockevent.LockEventResponse;
import response.DoorEventResponse;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/** Lock registration, key material, unregistering and history through DoorApiClient and the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LockCallsTest extends ServerCalls {
    /**
     * Colon form; the same string is seeded and expected back as bleMac.
     */
    private static final String MAC = "AA:BB:CC:DD:EE:01";

    /**
     * Seeds serial SN-0001 and a model for MAC, registers the lock in group Home, and fails the
     * test at once unless the answer is ok.
     */
    private String registerLock() throws Exception {
        JsonObject product = new JsonObject();
        product.addProperty("serialNo", "SN-0001");
        product.addProperty("model", "KW-100");
        server.state.addDevice(MAC, product);
        DoorLockMessages.DoorLockResultResponse created = (DoorLockMessages.DoorLockResultResponse) call(cb ->
                client.registerDoorLockWithRefresh("SN-0001", "ekey", "sign", 1700000000L, "pub", "KR", "Front door",
                        "Home", null, null, "Asia/Seoul", cb));
        assertEquals("ok", created.getMessage());
        return created.getPayload();
    }

    @Test
    public void registeredSmartLockIsInTheNextDoorList() throws Exception {
        // The product is seeded inside the request so it exists before updateDoorLockSetting looks
        // it up by MAC.
        DeviceInfoMessages.DeviceInfoResponse product = (DeviceInfoMessages.DeviceInfoResponse) call(cb -> {
            JsonObject p = new JsonObject();
            p.addProperty("serialNo", "SN-0001");
            server.state.addDevice(MAC, p);
            client.updateDoorLockSetting(MAC, "sign", cb);
        });
        assertEquals("SN-0001", product.getPayload().getSerialNo());
        String uid = registerLock();

        ListMessages.ListResponse list = (ListMessages.ListResponse) call(client::getDoorList);
        assertEquals(1, list.getPayload().size());
        assertEquals(uid, list.getPayload().get(0).getDoorLockUid());
        assertEquals(MAC, list.getPayload().get(0).getBleMac());
        assertEquals("Home", list.getPayload().get(0).getGroupName());
    }

    @Test
    public void renameThenUnregisterEmptiesTheList() throws Exception {
        String uid = registerLock();
        // Only the name argument is given; the list then shows the new name.
        CodeMessages.ErrorCodeResponse renamed = (CodeMessages.ErrorCodeResponse) call(cb ->
                client.updateDoorLockSettingsWithRefresh(uid, null, "Back door", null, null, null, cb));
        assertEquals("ok", renamed.getMessage());
        ListMessages.ListResponse list = (ListMessages.ListResponse) call(client::getDoorList);
        assertEquals("Back door", list.getPayload().get(0).getName());

        // getDoorLockNotifications unregisters the lock, so the next list is empty.
        DoorLockUidMessages.SimpleResponse removed = (DoorLockUidMessages.SimpleResponse) call(cb -> client.getDoorLockNotifications(uid, cb));
        assertEquals("ok", removed.getMessage());
        assertEquals(0, ((ListMessages.ListResponse) call(client::getDoorList)).getPayload().size());
    }

    @Test
    public void keyMaterialDecryptsToWhatTheKeyHookIssued() throws Exception {
        // The new key arrives encrypted; with the client's user key it decrypts to 24 characters.
        ErrorMessages.ResultWithErrorResponse reg = (ErrorMessages.ResultWithErrorResponse) call(cb -> client.requestEncryptionKey(MAC, "sum", cb));
        EncryptionKeyInfo info = reg.getPayload();
        assertEquals(24, client.decryptString(info.getNewEKey()).length());

        String uid = registerLock();
        // The hook is swapped for fixed values so the decrypted fields can be compared exactly;
        // the server encrypts whatever the hook returns.
        server.keys = new StandInServer.RandomKeys() {
            @Override
            public JsonObject authData(JsonObject lock, String mac, String checksum) {
                JsonObject o = new JsonObject();
                o.addProperty("authData", "AUTH");
                o.addProperty("doorLockPubKey", "PUB");
                return o;
            }
        };
        ErrorListMessages.ErrorListResponse auth = (ErrorListMessages.ErrorListResponse) call(cb -> client.addDoorLock(uid, MAC, "sum", cb));
        assertEquals("AUTH", client.decryptString(auth.getPayload().getAuthData()));
        assertEquals("PUB", client.decryptString(auth.getPayload().getDoorLockPubKey()));
    }

    @Test
    public void legacyKeySetTwoNeedsTheTokenOfKeySetOne() throws Exception {
        String uid = registerLock();
        // Key set one gives the token that key set two needs.
        UserGroupMessages.DoorLockListResponse ks1 = (UserGroupMessages.DoorLockListResponse) call(cb -> client.requestKeySet(uid, cb));
        String token = ks1.getPayload().getToken();
        assertEquals(24, client.decryptString(ks1.getPayload().getAppRandom()).length());

        // 22 bytes with only the first one set, to 0xAA.
        byte[] doorRandom = new byte[22];
        doorRandom[0] = (byte) 0xAA;
        DeviceListMessages.DeviceListResponse ks2 = (DeviceListMessages.DeviceListResponse) call(cb ->
                client.uploadDoorLockData(uid, token, 0L, doorRandom, cb));
        assertEquals("ok", ks2.getMessage());
        // aa0000000000 is the first six bytes of doorRandom in lowercase hex.
        assertEquals("aa0000000000", client.decryptString(ks2.getPayload().getFirstKey()).toLowerCase());

        // The same token a second time is refused with 400, so each token serves one key set two.
        DeviceListMessages.DeviceListResponse again = (DeviceListMessages.DeviceListResponse) call(cb ->
                client.uploadDoorLockData(uid, token, 0L, doorRandom, cb));
        assertEquals("invalid token", again.getMessage());
        assertEquals(400, again.getCode());
    }

    @Test
    public void postedEventIsInTheHistoryPage() throws Exception {
        String uid = registerLock();
        DoorEventResponse posted = (DoorEventResponse) call(cb ->
                client.updateDoorLockConfigWithRefresh(uid, user.get("userUid").getAsString(), 2, 1700000100L, 5, cb));
        assertEquals("ok", posted.getCode());
        // setDoorLockPassword reads history pages: page 0 of size 10 holds the one event and page
        // 1 is empty.
        LockEventResponse page = (LockEventResponse) call(cb -> client.setDoorLockPassword(uid, 0, 10, cb));
        assertEquals(1, page.getPayload().size());
        assertEquals("Ann", page.getPayload().get(0).getLabel());
        assertEquals(1700000100L, page.getPayload().get(0).getTimestamp());
        assertTrue(((LockEventResponse) call(cb -> client.setDoorLockPassword(uid, 1, 10, cb))).getPayload().isEmpty());
    }

    @Test
    public void otherUsersLockIsNotAllowed() throws Exception {
        String uid = registerLock();
        JsonObject bob = server.state.addUser("bob@example.com", "pw", "Bob");
        server.acceptToken("token-bob", bob.get("userUid").getAsString());
        // The client now uses Bob's token, and Bob asks for a key set of Ann's lock.
        client.setAccessToken("token-bob");
        UserGroupMessages.DoorLockListResponse ks1 = (UserGroupMessages.DoorLockListResponse) call(cb -> client.requestKeySet(uid, cb));
        assertEquals("not allowed", ks1.getMessage());
        // The refusal arrives as a parsed answer with 403.
        assertEquals(403, ks1.getCode());
    }
}
