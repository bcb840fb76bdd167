/*
 * Covers how registration starts. The first test grants fine location, installs Play services,
 * gives the GPS provider a fix in Berlin, gives the geocoder a nearby address with country code
 * "DE", and has the lock advertise. It steps the main looper until the scanning screen opens
 * FindLockActivity, taps Next, and checks the server stored the new lock with "DE". The second
 * test shows that the Bluetooth prompt's Next button goes by Bluetooth's state at the moment of
 * the click, not when the screen was built.
 */
package com.evsato.evsato.deviceregister;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.evsato.evsato.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Locale;

import device.model.DeviceInfo;
import standin.location.ShadowGeocoder;
import standin.play.ShadowGoogleApiAvailability;

@RunWith(RobolectricTestRunner.class)
public class ScanningActivityTest extends RegisterScreens {

    @Test
    public void aLockInRangeOpensFindLockAndIsRegisteredInTheCountryThePhoneIsIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // a phone with Play services, somewhere in Berlin, which the geocoder knows
        PackageInfo playServices = new PackageInfo();
        playServices.packageName = ShadowGoogleApiAvailability.PLAY_SERVICES;
        shadowOf(app.getPackageManager()).installPackage(playServices);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The fix is about 0.004° of latitude and 0.022° of longitude from the geocoder's address,
        // roughly 1.6 km, so the two points do not match exactly.
        Location phone = new Location(LocationManager.GPS_PROVIDER);
        phone.setLatitude(52.5163);
        phone.setLongitude(13.3777);
        phone.setTime(System.currentTimeMillis());
        shadowOf(locations).simulateLocation(phone);
        Address berlin = new Address(Locale.GERMANY);
        berlin.setLatitude(52.52);
        berlin.setLongitude(13.40);
        berlin.setCountryCode("DE");
        ShadowGeocoder.addresses().add(berlin);
        // -50 is the signal strength the lock advertises with.
        lock.advertise(-50);
        ScanningActivity screen = Robolectric.buildActivity(ScanningActivity.class).setup().get();

        // the screen opens the next one half a second after the scan found the lock
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return shadowOf(screen).peekNextStartedActivity() != null;
        }, 10000);
        Intent found = shadowOf(screen).getNextStartedActivity();
        assertEquals(FindLockActivity.class.getName(), found.getComponent().getClassName());

        // FindLockActivity is built from the intent the scan started, so it receives the scan's
        // extras. Next then registers the lock, and the next screen's intent carries the
        // DeviceInfo under "doorLockInfoData".
        FindLockActivity findLock = Robolectric.buildActivity(FindLockActivity.class, found).setup().get();
        findLock.findViewById(R.id.btn_next).performClick();
        DeviceInfo info = (DeviceInfo) nextScreen(findLock).getSerializableExtra("doorLockInfoData");
        // The country code is read from the server's record for the uid in that DeviceInfo.
        assertEquals("DE", server.state.locks.get(info.getDoorLockUid()).get("countryCode").getAsString());
    }

    @Test
    public void nextOnTheBluetoothPromptOpensScanningWhenBluetoothIsAlreadyOn() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Bluetooth is off while the screen is built, so it starts in the off state before the
        // user turns it on.
        shadowOf(adapter).setEnabled(false);
        TurnOnBluetoothActivity screen = Robolectric.buildActivity(TurnOnBluetoothActivity.class).setup().get();
        // the user turns Bluetooth on from the phone's quick settings, then taps Next
        shadowOf(adapter).setEnabled(true);
        screen.findViewById(R.id.btn_next).performClick();

        assertEquals(ScanningActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
