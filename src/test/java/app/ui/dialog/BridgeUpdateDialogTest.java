/*
 * Drives BridgeUpdateDialog through its firmware check states against the server inherited from
 * ServerCalls, whose bridgeAgent answers each remote command. Each test opens the dialog for a
 * TreeNode holding a bridge record and pumps the main looper until updateType leaves
 * VERSION_CHECK. It then checks the state reached and the commands the bridge saw. The cases are
 * an update that is offered and completed, a dialog recreated with its static bridgeDevice
 * cleared, a bridge already on the latest version, a bridge owned by another user, and a check
 * whose pending command the server drops.
 */
package app.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import api.ServerCalls;
import app.wifi.TreeNode;
import device.model.BridgeInfo;

/** The Wi-Fi bridge firmware check and update, run as remote commands through the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class BridgeUpdateDialogTest extends ServerCalls {
    /**
     * Every command name the bridge agent receives, in order; the tests compare it with the
     * expected sequence.
     */
    private final List<String> commands = new ArrayList<>();
    /**
     * Starts one patch below latestVersion "2.0.2", so the check finds an update; device-ota
     * raises it to "2.0.2".
     */
    private String version = "2.0.1";
    private TreeNode node;
    private AppCompatActivity host;
    private BridgeUpdateDialog dialog;

    @Before
    public void ownedBridge() {
        // the bridge answers its two commands: its version info, and an update to the latest version
        server.bridgeAgent = (command, lock, body) -> {
            commands.add(command);
            JsonObject o = new JsonObject();
            o.addProperty("resultCode", 0);
            // device-ota replies with cmdCode 1 and any other command with 0. Both replies carry
            // the current and latest versions as Key/Value entries.
            if (command.equals("device-ota")) {
                version = "2.0.2";
                o.addProperty("cmdCode", 1);
            } else {
                o.addProperty("cmdCode", 0);
            }
            JsonArray payload = new JsonArray();
            payload.add(entry("version", version));
            payload.add(entry("latestVersion", "2.0.2"));
            o.add("payload", payload);
            return o;
        };
        node = new TreeNode();
        node.setKind(2);
        // The bridge is owned by the signed-in user, taken from the user object's userUid.
        node.setSession(addBridge(user.get("userUid").getAsString()));
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private static JsonObject entry(String key, String value) {
        JsonObject e = new JsonObject();
        e.addProperty("Key", key);
        e.addProperty("Value", value);
        return e;
    }

    private BridgeInfo addBridge(String owner) {
        JsonObject b = new JsonObject();
        // Uids follow the number of bridges already stored, so a second addBridge gets "bridge-1"
        // and leaves "bridge-0" in place.
        String uid = "bridge-" + server.state.bridges.size();
        b.addProperty("bridgeUid", uid);
        b.addProperty("name", "Hall bridge");
        b.addProperty("serialNo", "GTDLKBRD0001");
        b.addProperty("owner", owner);
        server.state.bridges.put(uid, b);
        BridgeInfo info = new BridgeInfo();
        info.setBridgeUid(uid);
        info.setName("Hall bridge");
        return info;
    }

    private void open() throws InterruptedException {
        dialog = BridgeUpdateDialog.newInstance(node);
        dialog.show(host.getSupportFragmentManager(), "otaDialog");
        // Returns once the check has ended either way: updateType is null before the dialog sets
        // it and is VERSION_CHECK while the check runs.
        waitFor(() -> dialog.updateType != null && dialog.updateType != BridgeUpdateDialog.UpdateType.VERSION_CHECK);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls for up to ten seconds. Between polls it idles the main looper, so posted callbacks
        // run, and sleeps 10 ms, so work on other threads can progress.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void anOutdatedBridgeIsUpdatedToTheLatestVersion() throws Exception {
        open();
        assertEquals(BridgeUpdateDialog.UpdateType.AVAILABLE, dialog.updateType);
        // In the AVAILABLE state the confirm button starts the update.
        dialog.confirmButton.performClick();
        waitFor(() -> dialog.updateType == BridgeUpdateDialog.UpdateType.COMPLETE);
        // Exactly one check and then one update, in that order.
        assertEquals(List.of("device-info", "device-ota"), commands);
        assertEquals("2.0.2", version);
        // After completing, the dialog removes itself; if it stays added, this wait fails on the
        // timeout.
        waitFor(() -> !dialog.isAdded());
    }

    @Test
    public void aDialogRestoredInANewProcessStillAsksItsBridge() throws Exception {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        host = controller.get();
        open();
        // a new process starts without the bridge the dialog was opened for
        BridgeUpdateDialog.bridgeDevice = null;
        controller.recreate();
        dialog = (BridgeUpdateDialog) controller.get().getSupportFragmentManager().findFragmentByTag("otaDialog");
        waitFor(() -> dialog.updateType == BridgeUpdateDialog.UpdateType.AVAILABLE);
        // The recreated dialog ran a check of its own, so device-info appears twice.
        assertEquals(List.of("device-info", "device-info"), commands);
    }

    @Test
    public void aBridgeOnTheLatestVersionIsNotOfferedAnUpdate() throws Exception {
        // The bridge already reports latestVersion, so a single device-info ends the check in
        // UNABLE.
        version = "2.0.2";
        open();
        assertEquals(BridgeUpdateDialog.UpdateType.UNABLE, dialog.updateType);
        assertEquals(List.of("device-info"), commands);
    }

    @Test
    public void aBridgeTheServerRefusesFailsTheCheckAndRetryAsksAgain() throws Exception {
        BridgeInfo other = addBridge("someone-else");
        node.setSession(other);
        open();
        assertEquals(BridgeUpdateDialog.UpdateType.VERSION_CHECK_FAIL, dialog.updateType);
        // The empty list shows that the refused request never reached the bridge.
        assertEquals(List.of(), commands);
        // the bridge is handed to this user; retry asks it again
        server.state.bridges.get(other.getBridgeUid()).add("owner", user.get("userUid"));
        dialog.confirmButton.performClick();
        waitFor(() -> dialog.updateType == BridgeUpdateDialog.UpdateType.AVAILABLE);
        assertEquals(List.of("device-info"), commands);
    }

    @Test
    public void aCheckTheServerDropsFailsTheCheckAndRetryAsksAgain() throws Exception {
        // the bridge is still busy with the check when the server drops the pending command
        server.bridgeAgent = (command, lock, body) -> {
            commands.add(command);
            JsonObject o = new JsonObject();
            // resultCode -1 with no payload leaves the check waiting.
            o.addProperty("resultCode", -1);
            return o;
        };
        dialog = BridgeUpdateDialog.newInstance(node);
        dialog.show(host.getSupportFragmentManager(), "otaDialog");
        // wifiBridgeCmdUid becomes non-null once the check command has been issued; only then are
        // the server's pending commands cleared.
        waitFor(() -> dialog.wifiBridgeCmdUid != null);
        server.state.commands.clear();
        // Advances the looper clock one second at a time, for at most 100 rounds, until the dialog
        // leaves VERSION_CHECK. With its command gone, the expected exit is VERSION_CHECK_FAIL.
        for (int i = 0; i < 100 && dialog.updateType == BridgeUpdateDialog.UpdateType.VERSION_CHECK; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
            Thread.sleep(50);
        }
        assertEquals(BridgeUpdateDialog.UpdateType.VERSION_CHECK_FAIL, dialog.updateType);
        // In the failed state the confirm button retries, which sends a second device-info.
        dialog.confirmButton.performClick();
        waitFor(() -> commands.size() == 2);
        assertEquals(List.of("device-info", "device-info"), commands);
    }
}
