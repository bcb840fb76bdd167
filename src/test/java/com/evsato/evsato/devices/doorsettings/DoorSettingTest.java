/*
 * Robolectric tests that drive the lock settings screen against the lock and server state reached
 * through the DeviceJobs base class's lock and server fields. The first two tests share
 * changeAutoLock, which puts the screen into an unsaved state. They then leave the screen by two
 * different routes and both expect the lock's autoLock value to change from 1 to 2. The third test
 * walks from the main screen's device list, through the lock dialog, to the settings screen, and
 * on through the permission, location picker, duration and finish screens, passing each screen's
 * result back to the screen that started it. It then checks the stored smart key data and replays
 * a geofence exit and enter until the lock reads unlocked.
 */
package com.evsato.evsato.devices.doorsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.Switch;

import androidx.fragment.app.DialogFragment;

import com.evsato.comm.smartkeywe.immortal.SmartEvsaToService;
import com.evsato.comm.smartkeywe.sensing.GeofenceJobTest;
import com.evsato.comm.smartkeywe.sensing.geofencing.GeofenceTransitionsJobIntentService;
import com.evsato.evsato.MainActivity;

import com.evsato.evsato.R;
import com.evsato.evsato.invite.LocationPermissionReqActivity;
import com.evsato.evsato.invite.PickLocationActivity;
import com.evsato.evsato.invite.MagicTouchOnEndActivity;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;

import app.doorlock.DoorLockManager;
import app.doorlock.event.DoorActionNotifier;
import app.lock.connected.DeviceJobs;
import app.lock.connected.DeviceListFragment;
import app.lock.connected.RegisteredDeviceAdapter;
import app.ui.dialog.DurationPickerDialog;
import app.wifi.TreeNode;
import doorlock.model.OperationMode;
import doorlock.model.SmartEvsaToData;
import location.SmartKeyLocationManager;
import prefs.CountryCodeProvider;
import standin.maps.ShadowSupportMapFragment;

/** The lock settings screen reads the stand-in lock's settings over BLE and writes the changed ones back; its smart key choice turns the smart key on. */
@RunWith(RobolectricTestRunner.class)
public class DoorSettingTest extends DeviceJobs {

    /** Opens the settings of a registered lock in auto lock mode, turns auto lock off and returns the screen. */
    private DoorSettingActivity changeAutoLock() throws Exception {
        String uid = registerLock("Front door", "Home");
        loadStore();
        // This is set before the screen is built, so the value the screen loads is 1, which the
        // assertion below expects to show as a checked switch.
        lock.autoLock = 1; // auto lock mode
        TreeNode node = new TreeNode();
        // The screen is handed the lock wrapped in a TreeNode of kind 1 under the "device" extra,
        // and it is built from that intent.
        node.setKind(1);
        node.setTitle("Front door");
        node.setDevice(DoorLockManager.findDoorLock(uid));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DoorSettingActivity.class);
        intent.putExtra("device", node);
        DoorSettingActivity screen = Robolectric.buildActivity(DoorSettingActivity.class, intent).setup().get();

        // Settings arrive asynchronously after setup(), so the switch is only read once
        // settingsLoaded is true.
        waitFor(() -> screen.settingsLoaded, 20000);
        Switch autoLock = screen.findViewById(R.id.switch_auto_lock);
        assertTrue(autoLock.isChecked());
        // Right after loading nothing is dirty, so the single click below is what makes
        // hasUnsavedChanges turn true.
        assertFalse(screen.hasUnsavedChanges());

        autoLock.performClick();
        assertTrue(screen.hasUnsavedChanges());
        return screen;
    }

    @Test
    public void settingsAreReadFromTheLockAndAChangeIsWrittenBackOnLeaving() throws Exception {
        DoorSettingActivity screen = changeAutoLock();
        // The back image starts the write, and the screen finishes only after it, so the test
        // waits on isFinishing rather than asserting at once.
        screen.findViewById(R.id.img_back).performClick();

        waitFor(screen::isFinishing, 20000);
        // 2 is what the single toggle from 1 is written back as.
        assertEquals(2, lock.autoLock); // manual lock mode
    }

    @Test
    public void thePhonesBackKeyClosesTheScreenOnlyOnceTheChangeIsSaved() throws Exception {
        DoorSettingActivity screen = changeAutoLock();
        screen.onBackPressed();
        // The back key does not finish the screen while the change is unsaved; the write happens
        // first, and finishing follows asynchronously.
        assertFalse(screen.isFinishing());

        waitFor(screen::isFinishing, 20000);
        assertEquals(2, lock.autoLock); // manual lock mode
    }

    @Test
    public void magicTouchTurnedOnInTheSettingsOpensTheLockWhenTheUserComesHome() throws Exception {
        SmartKeyLocationManager.instance = null; // one per process: none left holding an earlier test's application
        String uid = registerLock("Front door", "Home");
        loadStore();
        Application app = RuntimeEnvironment.getApplication();
        // the phone knows where it is: a few streets from home
        Location phone = new Location(LocationManager.GPS_PROVIDER);
        phone.setLatitude(37.5651);
        phone.setLongitude(126.9895);
        phone.setTime(System.currentTimeMillis());
        // The simulated fix is what the location picker later centres on, as checked by the camera
        // target assertion.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_menu_devices).performClick();
        // This waits until the devices fragment exists and lists exactly the one lock registered
        // above, so position 0 is that lock.
        waitFor(() -> main.devicesFragment.deviceListFragment != null && main.devicesFragment.deviceListFragment.items.size() == 1, 10000);
        DeviceListFragment list = main.devicesFragment.deviceListFragment;
        ((RegisteredDeviceAdapter.ViewHolder) list.recyclerView.findViewHolderForAdapterPosition(0)).optionButton.performClick();
        // idle lets the option button's dialog transaction commit, so findFragmentByTag can find
        // "lockDialog".
        idle();
        ((DialogFragment) list.getChildFragmentManager().findFragmentByTag("lockDialog")).requireDialog()
                .findViewById(R.id.btn_lock_settings).performClick();
        Intent settings = nextStarted(main, 20000);
        DoorSettingActivity screen = Robolectric.buildActivity(DoorSettingActivity.class, settings).setup().get();

        // fine location only: the permission screen comes first
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        screen.findViewById(R.id.btn_magic_touch).performClick();
        // With only fine location granted, the magic touch button starts the permission screen
        // instead of the picker.
        Intent ask = shadowOf(screen).getNextStartedActivity();
        assertEquals(LocationPermissionReqActivity.class.getName(), ask.getComponent().getClassName());
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.ACTIVITY_RECOGNITION);
        LocationPermissionReqActivity askScreen = Robolectric.buildActivity(LocationPermissionReqActivity.class, ask).setup().get();
        // The ask screen's result code is handed back to the settings screen, and only then does
        // it start the picker read next.
        shadowOf(screen).receiveResult(ask, shadowOf(askScreen).getResultCode(), null);

        // the picker centres on the phone's fix; the user drags the map onto home and saves
        Intent pick = shadowOf(screen).getNextStartedActivity();
        PickLocationActivity picker = Robolectric.buildActivity(PickLocationActivity.class, pick).setup().get();
        // This lets the map become ready before its camera position is read.
        idle();
        assertEquals(new LatLng(37.5651, 126.9895), picker.map.getCameraPosition().target);
        ShadowSupportMapFragment map = Shadow.extract(picker.getSupportFragmentManager().findFragmentById(R.id.map));
        // Dragging moves the map centre onto home, and that centre is what the save button
        // records, as the later latitude and longitude assertion shows.
        map.standIn.drag(new LatLng(37.5665, 126.9780));
        picker.findViewById(R.id.btn_save_location).performClick();
        idle();
        ((DurationPickerDialog) picker.getSupportFragmentManager().findFragmentByTag("setDurationDialogFragment")).confirmButton.performClick();
        Intent end = shadowOf(picker).getNextStartedActivity();
        MagicTouchOnEndActivity endScreen = Robolectric.buildActivity(MagicTouchOnEndActivity.class, end).setup().get();
        endScreen.findViewById(R.id.btn_finish).performClick();
        // Results flow back in reverse order, end screen to picker and then picker to settings,
        // and the picker's result intent carries the chosen place.
        shadowOf(picker).receiveResult(end, shadowOf(endScreen).getResultCode(), null);
        shadowOf(screen).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        SmartEvsaToData saved = CountryCodeProvider.getInstance(app).getSmartEvsaToData(uid);
        assertEquals(OperationMode.MAGIC_TOUCH, saved.getOperationMode());
        assertEquals(new LatLng(37.5665, 126.9780), new LatLng(saved.getLatitude(), saved.getLongitude()));
        // Turning magic touch on also starts SmartEvsaToService, checked as the next service the
        // application started.
        assertEquals(SmartEvsaToService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // later, in the process the geofence events wake: the user leaves home and comes back
        SmartKeyLocationManager.instance = null;
        GeofenceTransitionsJobIntentService job =
                Robolectric.buildService(GeofenceTransitionsJobIntentService.class).create().get();
        // The exit comes first, and the enter is sent only once the manager knows the geofence for
        // this uid.
        job.onHandleWork(GeofenceJobTest.transition(Geofence.GEOFENCE_TRANSITION_EXIT, uid));
        waitFor(() -> SmartKeyLocationManager.getInstance(app).findGeofence(uid) != null, 10000);
        job.onHandleWork(GeofenceJobTest.transition(Geofence.GEOFENCE_TRANSITION_ENTER, uid));
        // Both sides must agree: the lock reads unlocked, and the server's event list for it holds
        // the MAGIC_TOUCH event code.
        waitFor(() -> lock.locked == 0 && server.state.locks.get(uid).getAsJsonArray("events").toString()
                .contains("\"eventCode\":" + DoorActionNotifier.MAGIC_TOUCH), 30000);
        // Stops the location work started by this test so it does not keep running into later
        // tests.
        SmartKeyLocationManager.getInstance(app).stopAllActions();
    }
}
