/*
 * Checks app settings, property names and lock slots through DoorApiClient. Values are saved, then
 * read back either through the client or straight from server.state. The slot test registers its
 * own lock first, since the slots and the property belong to that lock.
 */
package api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.config.AppConfig;
import app.message.DoorLockMessages;
import app.message.GroupInfoMessages;
import app.message.NamedMessages;
import config.AppConfigResponse;
import config.AppConfigUpdateResponse;
import slot.BankCardResponse;
import slot.SlotDeleteResponse;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** App settings, property (group) names and lock slots through DoorApiClient and the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SettingsCallsTest extends ServerCalls {

    @Test
    public void savedPushSwitchesComeBackWithTheSettings() throws Exception {
        AppConfig config = new AppConfig();
        // The two push switches get opposite values, so a swap or a default value would show.
        config.setOsType("A");
        config.setFamilyMemberPush(true);
        config.setGuestPush(false);
        AppConfigUpdateResponse saved = (AppConfigUpdateResponse) call(cb -> client.updateAppConfig(config, cb));
        assertEquals("ok", saved.getResult());
        // getDoorLockSetting returns the saved settings.
        AppConfigResponse loaded = (AppConfigResponse) call(client::getDoorLockSetting);
        assertTrue(loaded.getAppConfig().getFamilyMemberPush());
        assertEquals(false, loaded.getAppConfig().getGuestPush());
    }

    @Test
    public void propertyRenameAndSlotAssignment() throws Exception {
        JsonObject product = new JsonObject();
        product.addProperty("serialNo", "SN-3");
        server.state.addDevice("AA:00:00:00:00:03", product);
        String uid = ((DoorLockMessages.DoorLockResultResponse) call(cb -> client.registerDoorLockWithRefresh("SN-3", "e", "s", 1L,
                "p", "KR", "Door", "Flat", null, null, "UTC", cb))).getPayload();
        // The registration answer holds only the lock uid, so the property uid is read from server
        // state.
        String groupUid = server.state.locks.get(uid).get("groupUid").getAsString();

        // updateDoorLockAccess renames the property and getDoorLockLog reads it back.
        NamedMessages.MessageResponse renamed = (NamedMessages.MessageResponse) call(cb -> client.updateDoorLockAccess(groupUid, "Cottage", cb));
        assertEquals("ok", renamed.getMessage());
        assertEquals("Cottage", ((GroupInfoMessages.GroupInfoResponse) call(cb -> client.getDoorLockLog(groupUid, cb))).getPayload().getName());

        // Slot 3 is assigned user-9; the server keeps slots keyed by the number as text.
        BankCardResponse.SlotUpdateData slot = (BankCardResponse.SlotUpdateData) call(cb -> client.updateDoorLockPassword(uid, "3", "user-9", cb));
        assertEquals("ok", slot.getResult());
        assertEquals("user-9", server.state.locks.get(uid).getAsJsonObject("slots").get("3").getAsString());
        assertEquals("ok", ((SlotDeleteResponse.SlotDeleteData) call(cb -> client.setDoorLockAutoLock(uid, 3, cb))).getResult());
        // Deleting the same slot again answers not exist.
        assertEquals("not exist", ((SlotDeleteResponse.SlotDeleteData) call(cb -> client.setDoorLockAutoLock(uid, 3, cb))).getResult());
    }
}
