/*
 * Shows DurationPickerDialog on a bare FragmentActivity with a given stored duration and a
 * listener that writes the reported value into reported. The tests check the preselected picker
 * position, the value confirm reports, and that cancel reports nothing.
 */
package app.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The smart-key duration picker PickLocationActivity opens: it starts at the stored duration and reports 15 or 30 seconds. */
@RunWith(RobolectricTestRunner.class)
public class DurationPickerDialogTest {
    /**
     * -1 means the listener was never called.
     */
    private int reported = -1;

    private DurationPickerDialog open(int seconds) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DurationPickerDialog dialog = DurationPickerDialog.newInstance("Smart open", "How long?", seconds,
                (picker, value) -> reported = value);
        dialog.show(host.getSupportFragmentManager(), "setDurationDialogFragment");
        // Runs the posted show transaction, so the picker and buttons exist when open returns.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void theStoredDurationIsPreselectedAndConfirmReportsIt() {
        DurationPickerDialog dialog = open(30);
        // A stored 30 seconds preselects picker index 2.
        assertEquals(2, dialog.picker.getValue());
        dialog.confirmButton.performClick();
        assertEquals(30, reported);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
    }

    @Test
    public void aStoredDurationUnderFifteenSecondsIsReportedAsFifteen() {
        // A stored 0 is below the smallest choice, so confirm reports 15.
        open(0).confirmButton.performClick();
        assertEquals(15, reported);
    }

    @Test
    public void cancelReportsNothing() {
        open(15).cancelButton.performClick();
        assertEquals(-1, reported);
    }
}
