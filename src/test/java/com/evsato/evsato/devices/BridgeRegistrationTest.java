/*
 * Walks the Wi-Fi bridge setup screens under Robolectric, using helpers inherited from DeviceJobs
 * (idle, nextStarted, waitFor, passTime, registerLock, loadStore, call). Each test builds a screen
 * from the Intent the previous one started and clicks its button. It then checks either the next
 * Intent's target and extras or the server state. The steps covered are:
 */
package com.evsato.evsato.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.evsato.evsato.MainActivity;
import com.evsato.evsato.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import app.doorlock2.BridgeDevice;
import app.doorlock2.DeviceResponse;
import app.jalretec.DevicesFragment;
import app.lock.connected.DeviceJobs;
import standin.bridge.BridgeStandIn;

/** Wi-Fi bridge setup: provisioning the bridge over BLE, then registering it with the locks it can reach. */
@RunWith(RobolectricTestRunner.class)
public class BridgeRegistrationTest extends DeviceJobs {
    /**
     * MAC of the bridge under test; a second bridge in one test uses the neighbouring address.
     */
    private static final String BRIDGE_MAC = "24:6F:28:AA:10:01";

    /**
     * Opens the password screen as the network list would, for the password-protected "Home"
     * network, so the tests start at the join step.
     */
    private ConnectBridgeToWiFi02Activity passwordScreen(BridgeStandIn bridge) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConnectBridgeToWiFi02Activity.class);
        intent.putExtra("device", bridge.device);
        intent.putExtra("bridgeName", "Hall bridge");
        intent.putExtra("SSID", "Home");
        intent.putExtra("isPwProtected", true);
        return Robolectric.buildActivity(ConnectBridgeToWiFi02Activity.class, intent).setup().get();
    }

    @Test
    public void scanFindsTheBridgeAndTheNamedBridgeGoesOnToTheNetworkList() throws Exception {
        BridgeStandIn bridge = new BridgeStandIn(BRIDGE_MAC);
        locationOn();
        bridge.advertise(-50);
        // A second bridge advertises at -80, weaker than the -50 bridge, so the scan has two
        // bridges to choose from.
        new BridgeStandIn("24:6F:28:AA:10:02").advertise(-80);
        // the main screen's Devices tab: add new, a Wi-Fi bridge, its two guide screens, then the scan
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_menu_devices).performClick();
        idle();
        DevicesFragment devices = (DevicesFragment) main.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        devices.addNewButton.performClick();
        devices.propertyFragment.requireView().findViewById(R.id.layout_add_new_bridge).performClick();
        // Each screen is built from the Intent the previous one started, waited for with a 5000 ms
        // limit.
        RegisterBridge01Activity guide = Robolectric.buildActivity(RegisterBridge01Activity.class, nextStarted(main, 5000)).setup().get();
        guide.findViewById(R.id.btn_next).performClick();
        RegisterBridge02Activity pages = Robolectric.buildActivity(RegisterBridge02Activity.class, nextStarted(guide, 5000)).setup().get();
        // Two clicks page through the guide before it starts the scan.
        pages.nextButton.performClick();
        pages.nextButton.performClick();
        ScanningBridgeActivity scan = Robolectric.buildActivity(ScanningBridgeActivity.class, nextStarted(pages, 5000)).setup().get();

        // of the two bridges in range, the stronger one is opened
        Intent connected = nextStarted(scan, 5000);
        assertEquals(BridgeConnectedOnRegProcessActivity.class.getName(), connected.getComponent().getClassName());
        assertEquals(bridge.device, connected.getParcelableExtra("device"));

        BridgeConnectedOnRegProcessActivity found = Robolectric.buildActivity(BridgeConnectedOnRegProcessActivity.class, connected).setup().get();
        found.findViewById(R.id.btn_next_on_bridge_connected).performClick();
        SetWiFiNameActivity naming = Robolectric.buildActivity(SetWiFiNameActivity.class, nextStarted(found, 5000)).setup().get();
        ((EditText) naming.findViewById(R.id.edit_inputText)).setText("Hall bridge");
        naming.findViewById(R.id.btn_next_on_set_bridge_name).performClick();

        // After naming, the network list receives both the typed name and the same BLE device.
        Intent networks = nextStarted(naming, 5000);
        assertEquals(ConnectBridgeToWiFi01Activity.class.getName(), networks.getComponent().getClassName());
        assertEquals("Hall bridge", networks.getStringExtra("bridgeName"));
        assertEquals(bridge.device, networks.getParcelableExtra("device"));
    }

    @Test
    public void bridgeJoinsTheNetworkAndTheLockScanGetsTheNetwork() throws Exception {
        // The bridge knows a single network, "Home", and accepts only "home-pass-1".
        BridgeStandIn bridge = new BridgeStandIn(BRIDGE_MAC).addNetwork("Home", "home-pass-1");
        ConnectBridgeToWiFi02Activity screen = passwordScreen(bridge);

        ((EditText) screen.findViewById(R.id.edit_wifi_password)).setText("home-pass-1");
        screen.findViewById(R.id.btn_next).performClick();

        // Once the join succeeds, the lock scan screen receives the network name, password and
        // bridge name to pass on.
        Intent next = nextStarted(screen, 10000);
        assertEquals(ScanLockThroughBridgeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Home", bridge.joinedSsid);
        assertEquals("Home", next.getStringExtra("SSID"));
        assertEquals("home-pass-1", next.getStringExtra("password"));
        assertEquals("Hall bridge", next.getStringExtra("bridgeName"));
    }

    @Test
    public void wrongPasswordLeavesTheScreenAfterTheTimeout() throws Exception {
        BridgeStandIn bridge = new BridgeStandIn(BRIDGE_MAC).addNetwork("Home", "home-pass-1");
        ConnectBridgeToWiFi02Activity screen = passwordScreen(bridge);

        ((EditText) screen.findViewById(R.id.edit_wifi_password)).setText("guess-1234");
        screen.findViewById(R.id.btn_next).performClick();
        // First waits for the bridge to reject the password, then advances the clock 11000 ms,
        // past the screen's timeout.
        waitFor(() -> bridge.lastResult == BridgeStandIn.WRONG_PASSWORD, 10000);
        passTime(11000);

        // No next screen is started, alphaLayout is hidden again, and the bridge has joined
        // nothing.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(View.GONE, screen.findViewById(R.id.alphaLayout).getVisibility());
        assertEquals("", bridge.joinedSsid);
    }

    @Test
    public void bridgeIsRegisteredWithTheLockItScanned() throws Exception {
        // registerLock returns the new lock's uid, which is used below to check which bridge the
        // server links to it.
        String lockUid = registerLock("Front door", "Home");
        loadStore();
        locationOn();
        lock.advertise(-50);
        BridgeStandIn bridge = new BridgeStandIn(BRIDGE_MAC);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScanLockThroughBridgeActivity.class);
        intent.putExtra("device", bridge.device);
        intent.putExtra("bridgeName", "Hall bridge");
        ScanLockThroughBridgeActivity screen = Robolectric.buildActivity(ScanLockThroughBridgeActivity.class, intent).setup().get();

        // Exactly one lock, the advertising one, is listed, and Next is enabled.
        assertEquals(1, screen.doorLockArray.size());
        assertTrue(screen.mBtnNext.isEnabled());
        screen.mBtnNext.performClick();

        Intent next = nextStarted(screen, 10000);
        assertEquals(RegisterBridgeEndActivity.class.getName(), next.getComponent().getClassName());
        BridgeDevice registered = (BridgeDevice) next.getSerializableExtra("wifiBridgeInfo");
        JsonObject stored = server.state.bridges.get(registered.getBridgeUid());
        assertEquals("Hall bridge", stored.get("name").getAsString());
        // The server stores the bridge's advertised name as its serial number, and the lock record
        // now points at the new bridge uid.
        assertEquals(bridge.name, stored.get("serialNo").getAsString());
        assertEquals(registered.getBridgeUid(), server.state.locks.get(lockUid).get("bridgeUid").getAsString());
    }

    @Test
    public void backOnTheLastStepDeletesTheRegisteredBridge() throws Exception {
        String lockUid = registerLock("Front door", "Home");
        ArrayList<String> locks = new ArrayList<>();
        locks.add(lockUid);
        // call runs the client request and returns its response; the bridge is created directly,
        // so the test starts on the last page with a server record already present.
        DeviceResponse created = (DeviceResponse) call(cb -> client.createDoorUsers("GTDLKBRD_AA1001", "Hall bridge", locks, cb));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterBridgeEndActivity.class);
        intent.putExtra("wifiBridgeInfo", created.getPayload());
        intent.putExtra("doorLockUidList", locks);
        RegisterBridgeEndActivity screen = Robolectric.buildActivity(RegisterBridgeEndActivity.class, intent).setup().get();

        // Back must undo the registration: afterwards the server holds no bridges and the lock's
        // bridgeUid is JSON null.
        screen.findViewById(R.id.btn_back).performClick();

        // Waits until the screen has called finish.
        waitFor(screen::isFinishing, 10000);
        assertTrue(server.state.bridges.isEmpty());
        assertTrue(server.state.locks.get(lockUid).get("bridgeUid").isJsonNull());
    }

    @Test
    public void nextOnTheLastStepKeepsTheRegisteredBridgeOnThePhone() throws Exception {
        String lockUid = registerLock("Front door", "Home");
        loadStore();
        ArrayList<String> locks = new ArrayList<>();
        locks.add(lockUid);
        BridgeDevice created = ((DeviceResponse) call(cb -> client.createDoorUsers("GTDLKBRD_AA1002", "Hall bridge", locks, cb))).getPayload();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterBridgeEndActivity.class);
        intent.putExtra("wifiBridgeInfo", created);
        intent.putExtra("doorLockUidList", locks);
        RegisterBridgeEndActivity screen = Robolectric.buildActivity(RegisterBridgeEndActivity.class, intent).setup().get();

        screen.findViewById(R.id.btn_next).performClick();

        // The kept bridge is looked up by its uid through app.doorlock.DoorLockManager, not on the
        // server.
        assertEquals("Hall bridge", app.doorlock.DoorLockManager.findWifiBridge(created.getBridgeUid()).getName());
    }

    @Test
    public void hubInterestSendsTheAccountsEmail() throws Exception {
        // Loads the account info first; the email recorded in hubInterest must be the account's.
        call(client::refreshUserInfo);
        RegisterHubActivity screen = Robolectric.buildActivity(RegisterHubActivity.class).setup().get();

        screen.findViewById(R.id.btn_next).performClick();

        waitFor(screen::isFinishing, 10000);
        assertEquals(Arrays.asList("ann@example.com"), server.state.hubInterest);
    }

    /**
     * Builds a Wi-Fi scan result with the given SSID, a frequency in MHz and a capability string,
     * each at level -50.
     */
    private static android.net.wifi.ScanResult network(String ssid, int frequency, String capabilities) {
        android.net.wifi.ScanResult result = new android.net.wifi.ScanResult();
        result.SSID = ssid;
        result.frequency = frequency;
        result.capabilities = capabilities;
        result.level = -50;
        return result;
    }

    @Test
    public void networkListOffersEach24GhzNetworkOnceAndTellsWhichNeedAPassword() throws Exception {
        BridgeStandIn bridge = new BridgeStandIn(BRIDGE_MAC);
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        // Four results: "Home" on 2412 and 2437 MHz, "Fast5G" on 5180 MHz, and an open "Cafe" on
        // 2462 MHz. Dropping the 5 GHz network and merging the two "Home" entries leaves two rows.
        shadowOf(wifi).setScanResults(Arrays.asList(network("Home", 2412, "[WPA2-PSK-CCMP][ESS]"),
                network("Home", 2437, "[WPA2-PSK-CCMP][ESS]"), network("Fast5G", 5180, "[WPA2-PSK-CCMP][ESS]"),
                network("Cafe", 2462, "[ESS]")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConnectBridgeToWiFi01Activity.class);
        intent.putExtra("device", bridge.device);
        intent.putExtra("bridgeName", "Hall bridge");
        ConnectBridgeToWiFi01Activity screen = Robolectric.buildActivity(ConnectBridgeToWiFi01Activity.class, intent).setup().get();
        // The scan-results broadcast lets the screen pick up the results set above.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        idle();

        assertEquals(2, screen.adapter.getCount());
        assertTrue(screen.adapter.getItem(0).isConnected());
        assertEquals("Cafe", screen.adapter.getItem(1).getSsid());
        // "Cafe" has no security entry in its capabilities, so isPwProtected is false. The lookup
        // defaults to true, so a missing extra fails the check.
        screen.adapter.getView(1, null, screen.wifiListView).performClick();

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ConnectBridgeToWiFi02Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("Cafe", next.getStringExtra("SSID"));
        assertEquals(false, next.getBooleanExtra("isPwProtected", true));
        assertEquals(bridge.device, next.getParcelableExtra("device"));
    }
}
