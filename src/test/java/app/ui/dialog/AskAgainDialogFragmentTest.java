/*
 * Opens the lock settings screen for a registered lock and switches scheduled PIN codes off, which
 * shows the confirm dialog under the tag pinCodeDialogFragment. Each test then answers the dialog
 * and checks both the switch and editedSettings.
 */
package app.ui.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.Switch;

import com.evsato.evsato.R;
import com.evsato.evsato.devices.doorsettings.DoorSettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.doorlock.DoorLockManager;
import app.lock.connected.DeviceJobs;
import app.wifi.TreeNode;

/** Turning scheduled PIN codes off in the lock settings asks again: cancel keeps them on, yes (notice ticked) turns them off. */
@RunWith(RobolectricTestRunner.class)
public class AskAgainDialogFragmentTest extends DeviceJobs {
    /**
     * The settings screen, its scheduled PIN switch and the dialog are set up again before every
     * test.
     */
    private DoorSettingActivity screen;
    private Switch scheduledPin;
    private AskAgainDialogFragment dialog;

    @Before
    public void scheduledPinSwitchedOff() throws Exception {
        // The lock is registered and the store loaded so findDoorLock can return the device for
        // the tree node.
        String uid = registerLock("Front door", "Home");
        loadStore();
        TreeNode node = new TreeNode();
        // Kind 1 makes the node a lock row, the kind the settings screen is given here.
        node.setKind(1);
        node.setTitle("Front door");
        node.setDevice(DoorLockManager.findDoorLock(uid));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DoorSettingActivity.class);
        intent.putExtra("device", node);
        screen = Robolectric.buildActivity(DoorSettingActivity.class, intent).setup().get();
        // Waits up to 20000 ms for the screen's settings to load, because the switch state depends
        // on them.
        waitFor(() -> screen.settingsLoaded, 20000);
        scheduledPin = screen.findViewById(R.id.switch_scheduled_pincode);
        // The switch is first turned on if it is off, so the next click always turns it off and
        // shows the dialog.
        if (!scheduledPin.isChecked()) {
            scheduledPin.performClick();
        }
        scheduledPin.performClick();
        // Runs the looper so the dialog fragment is added before it is looked up by tag.
        idle();
        dialog = (AskAgainDialogFragment) screen.getSupportFragmentManager().findFragmentByTag("pinCodeDialogFragment");
    }

    @Test
    public void cancelKeepsScheduledPinCodesOn() {
        dialog.getDialog().findViewById(R.id.btn_cancel).performClick();
        assertTrue(scheduledPin.isChecked());
        // Cancel leaves the edited settings unchanged as well as the switch.
        assertTrue(screen.editedSettings.isDeviceTimeLimitedPinCode());
    }

    @Test
    public void yesOnceTheNoticeIsTickedTurnsThemOff() {
        ((CheckBox) dialog.getDialog().findViewById(R.id.checkbox_feedback)).setChecked(true);
        // Yes is enabled once the notice checkbox is ticked.
        assertTrue(dialog.getDialog().findViewById(R.id.btn_yes).isEnabled());
        dialog.getDialog().findViewById(R.id.btn_yes).performClick();
        assertFalse(scheduledPin.isChecked());
        assertFalse(screen.editedSettings.isDeviceTimeLimitedPinCode());
    }
}
