package com.evsato.evsato.devices.doorsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.widget.Switch;

import androidx.fragment.app.DialogFragment;

import com.evsato.comm.smartkeywe.immortal.SmartEvsaToService;
import com.evsato.comm.smartkeywe.sensing.GeofenceJobTest;
import com.evsato.comm.smartkeywe.sensing.geofencing.GeofenceTransitionsJobIntentService;
import com.evsato.evsato.MainActivity;

import com.evsato.evsato.R;
import com.evsato.evsato.invite.LocationPermissionReqActivity;
import com.evsato.evsato.invite.PickLocationActivity;
import com.evsato.evsato.invite.PickLocationTest;
import com.evsato.evsato.invite.SmartOpenOnEndActivity;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.doorlock.DoorLockManager;
import app.doorlock.event.DoorActionNotifier;
import app.lock.connected.DeviceJobs;
import app.lock.connected.DeviceListFragment;
import app.lock.connected.RegisteredDeviceAdapter;
import app.ui.dialog.DurationPickerDialog;
import app.wifi.TreeNode;
import doorlock.model.OperationMode;
import location.SmartKeyLocationManager;
import prefs.CountryCodeProvider;

/** The lock settings screen reads the stand-in lock's settings over BLE and writes the changed ones back; its smart key choice turns the smart key on. */
@RunWith(RobolectricTestRunner.class)
public class DoorSettingTest extends DeviceJobs {

    @Test
    public void settingsAreReadFromTheLockAndAChangeIsWrittenBackOnLeaving() throws Exception {
        String uid = registerLock("Front door", "Home");
        loadStore();
        lock.autoLock = 1; // auto lock mode
        TreeNode node = new TreeNode();
        node.setKind(1);
        node.setTitle("Front door");
        node.setDevice(DoorLockManager.findDoorLock(uid));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DoorSettingActivity.class);
        intent.putExtra("device", node);
        DoorSettingActivity screen = Robolectric.buildActivity(DoorSettingActivity.class, intent).setup().get();

        waitFor(() -> screen.settingsLoaded, 20000);
        Switch autoLock = screen.findViewById(R.id.switch_auto_lock);
        assertTrue(autoLock.isChecked());
        assertFalse(screen.hasUnsavedChanges());

        autoLock.performClick();
        assertTrue(screen.hasUnsavedChanges());
        screen.findViewById(R.id.img_back).performClick();

        waitFor(screen::isFinishing, 20000);
        assertEquals(2, lock.autoLock); // manual lock mode
    }

    @Test
    public void smartOpenTurnedOnInTheSettingsOpensTheLockWhenTheUserComesHome() throws Exception {
        SmartKeyLocationManager.instance = null; // one per process: none left holding an earlier test's application
        String uid = registerLock("Front door", "Home");
        loadStore();
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_menu_devices).performClick();
        waitFor(() -> main.devicesFragment.deviceListFragment != null && main.devicesFragment.deviceListFragment.items.size() == 1, 10000);
        DeviceListFragment list = main.devicesFragment.deviceListFragment;
        list.recyclerView.measure(0, 0);
        list.recyclerView.layout(0, 0, 1000, 2000);
        ((RegisteredDeviceAdapter.ViewHolder) list.recyclerView.findViewHolderForAdapterPosition(0)).optionButton.performClick();
        idle();
        ((DialogFragment) list.getChildFragmentManager().findFragmentByTag("lockDialog")).requireDialog()
                .findViewById(R.id.btn_lock_settings).performClick();
        Intent settings = nextStarted(main, 20000);
        DoorSettingActivity screen = Robolectric.buildActivity(DoorSettingActivity.class, settings).setup().get();

        // fine location only: the permission screen comes first
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        screen.findViewById(R.id.btn_smart_open).performClick();
        Intent ask = shadowOf(screen).getNextStartedActivity();
        assertEquals(LocationPermissionReqActivity.class.getName(), ask.getComponent().getClassName());
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.ACTIVITY_RECOGNITION);
        LocationPermissionReqActivity askScreen = Robolectric.buildActivity(LocationPermissionReqActivity.class, ask).setup().get();
        shadowOf(screen).receiveResult(ask, shadowOf(askScreen).getResultCode(), null);

        Intent pick = shadowOf(screen).getNextStartedActivity();
        PickLocationActivity picker = Robolectric.buildActivity(PickLocationActivity.class, pick).setup().get();
        // no Maps or Play services location here: the screen gets a map resting on the home (no location lookup)
        picker.map = PickLocationTest.mapCentredOn(new LatLng(37.5665, 126.9780));
        picker.findViewById(R.id.btn_save_location).performClick();
        idle();
        ((DurationPickerDialog) picker.getSupportFragmentManager().findFragmentByTag("setDurationDialogFragment")).confirmButton.performClick();
        Intent end = shadowOf(picker).getNextStartedActivity();
        SmartOpenOnEndActivity endScreen = Robolectric.buildActivity(SmartOpenOnEndActivity.class, end).setup().get();
        endScreen.findViewById(R.id.btn_finish).performClick();
        shadowOf(picker).receiveResult(end, shadowOf(endScreen).getResultCode(), null);
        shadowOf(screen).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        assertEquals(OperationMode.SMART_OPEN, CountryCodeProvider.getInstance(app).getSmartEvsaToData(uid).getOperationMode());
        assertEquals(SmartEvsaToService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // later, in the process the geofence events wake: the user leaves home and comes back
        SmartKeyLocationManager.instance = null;
        GeofenceTransitionsJobIntentService job =
                Robolectric.buildService(GeofenceTransitionsJobIntentService.class).create().get();
        job.onHandleWork(GeofenceJobTest.transition(Geofence.GEOFENCE_TRANSITION_EXIT, uid));
        waitFor(() -> SmartKeyLocationManager.getInstance(app).findGeofence(uid) != null, 10000);
        job.onHandleWork(GeofenceJobTest.transition(Geofence.GEOFENCE_TRANSITION_ENTER, uid));
        waitFor(() -> lock.locked == 0 && server.state.locks.get(uid).getAsJsonArray("events").toString()
                .contains("\"eventCode\":" + DoorActionNotifier.SMART_OPEN), 30000);
        SmartKeyLocationManager.getInstance(app).stopAllActions();
    }
}
