package com.evsato.evsato.deviceregister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;

import com.evsato.evsato.BaseActivity;
import com.evsato.evsato.BaseApplication;
import com.evsato.evsato.R;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.doorlock3.BleScanner;
import app.doorlock3.DoorLockManager;
import app.doorlock3.LegacyLockJobs;
import app.doorlock3.ScanListener;
import app.ui.dialog.PermissionDialog;
import device.model.DeviceInfo;
import scan.ScanData;

/** An older "EvsaTo_" lock is registered after its QR code is scanned. */
@RunWith(RobolectricTestRunner.class)
public class QRScanTest extends LegacyLockJobs {
    // 22 characters, their char-code sum in hex, 4 characters the check leaves out
    private static final String QR_SERIAL = "EVL0001122000000000000047D0000";

    @Before
    public void oneSession() {
        DoorLockManager.instance = null;
        BleScanner.instance = null;
        BaseApplication.sessionManager = DoorLockManager.getInstance(
                RuntimeEnvironment.getApplication(), BaseApplication.getUniqueIdBase64());
        BaseActivity.cachedValue = "";
        lock.announce(server, QR_SERIAL);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** The scan page of QRScanActivity, opened for the lock the scan found. */
    private QRScanFragment scanPage() throws Exception {
        lock.advertise(-50);
        List<ScanData> found = new CopyOnWriteArrayList<>();
        BleScanner scanner = BleScanner.getInstance(RuntimeEnvironment.getApplication());
        scanner.startTimedScan(3000, new ScanListener() {
            @Override
            public void onScanStarted() {
            }

            @Override
            public void onDevicesFound(List<ScanData> devices) {
                found.addAll(devices);
            }

            @Override
            public void onScanStopped() {
            }
        });
        await(() -> !found.isEmpty());
        scanner.stopScan2();
        QRScanActivity screen = Robolectric.buildActivity(QRScanActivity.class,
                new Intent().putExtra("scanData", found.get(0))).setup().get();
        screen.findViewById(R.id.btn_next).performClick();
        return (QRScanFragment) screen.pagerAdapter.getItem(1);
    }

    private static void scan(QRScanFragment page, String text) {
        page.barcodeCallback.barcodeResult(new BarcodeResult(new Result(text, null, null, BarcodeFormat.QR_CODE), null));
    }

    /** Scans the lock's own QR code; returns what the registration opens, the PIN guide. */
    private Intent registerByQr() throws Exception {
        QRScanFragment page = scanPage();
        QRScanActivity screen = (QRScanActivity) page.getActivity();
        scan(page, QR_SERIAL);
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return shadowOf(screen).getNextStartedActivity();
    }

    /** Taps "I understand" on the guide and sets the user PIN: the end page opens and the lock keeps the PIN. */
    private void setPinFrom(CreatePinCode01Activity guide) throws Exception {
        guide.findViewById(R.id.btn_i_understand).performClick();
        Intent pinStep = shadowOf(guide).getNextStartedActivity();
        CreatePinCode02Activity pin = Robolectric.buildActivity(CreatePinCode02Activity.class, pinStep).setup().get();
        ((EditText) pin.findViewById(R.id.edit_pinCodeText)).setText("7391");
        ((EditText) pin.findViewById(R.id.edit_pinCodeConfirmText)).setText("7391");
        pin.findViewById(R.id.btn_next).performClick();
        await(() -> shadowOf(pin).peekNextStartedActivity() != null);
        assertEquals(CreatePinCode03EndActivity.class.getName(),
                shadowOf(pin).getNextStartedActivity().getComponent().getClassName());
        assertEquals("7391", lock.passcodes.get(1));
    }

    @Test
    public void theLocksOwnQrCodeRegistersItAndLeadsToThePinCode() throws Exception {
        Intent next = registerByQr();
        assertEquals(CreatePinCode01Activity.class.getName(), next.getComponent().getClassName());
        DeviceInfo info = (DeviceInfo) next.getSerializableExtra("doorLockInfoData");
        JsonObject record = server.state.locks.get(info.getDoorLockUid());
        assertEquals(QR_SERIAL, record.get("serialNo").getAsString());
        assertNotNull(lock.eKey);

        // the lock's control connection comes up while the guide shows; the user PIN goes over it
        CreatePinCode01Activity guide = Robolectric.buildActivity(CreatePinCode01Activity.class, next).setup().get();
        await(BaseApplication.getSessionManager()::isConnected);
        setPinFrom(guide);
    }

    @Test
    public void theGuidePassedAtOnceStillLeadsToThePinEnd() throws Exception {
        // the guide is passed while the lock's control connection is still in its handshake
        setPinFrom(Robolectric.buildActivity(CreatePinCode01Activity.class, registerByQr()).setup().get());
    }

    @Test
    public void theQrCodeOfAnotherLockRegistersNothing() throws Exception {
        QRScanFragment page = scanPage();
        // a well-formed code (its checksum holds) of another lock
        String other = "EVL0001199000000000000048B0000";
        scan(page, other);
        for (int i = 0; i < 20; i++) {
            // a registration would have reached the server within these two seconds
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertNull(shadowOf(page.getActivity()).getNextStartedActivity());
        assertTrue(server.state.locks.isEmpty());
    }

    @Test
    public void theCameraNoticeRestoredAfterTheProcessWasKilledStillCloses() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        ActivityController<QRScanActivity> before = Robolectric.buildActivity(QRScanActivity.class).setup();
        before.get().findViewById(R.id.btn_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Bundle saved = new Bundle();
        before.saveInstanceState(saved);
        // a new process: the dialog is restored, the listeners its newInstance kept are gone
        PermissionDialog.okListener = null;
        PermissionDialog.denyListener = null;

        QRScanActivity after = Robolectric.buildActivity(QRScanActivity.class).setup(saved).get();
        // the scan page, restored, asks again with a dialog of its own; the restored one is beside it
        PermissionDialog restored = (PermissionDialog) after.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PermissionDialog && f != after.permissionDialog).findFirst().get();
        restored.getDialog().findViewById(R.id.btn_dontAllow).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(after.getSupportFragmentManager().getFragments().contains(restored));
    }
}
