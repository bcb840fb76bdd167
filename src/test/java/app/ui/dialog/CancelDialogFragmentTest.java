/*
 * Opens CreateAccountCompleteActivity and taps its cancel button, which shows CancelDialogFragment
 * under the tag dialog. Each test then checks what one of the dialog's two buttons does to the
 * screen. The setup also asserts the confirm button's label, tying btn_yes_cancel to the confirm
 * text before either test taps it.
 */
package app.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.evsato.evsato.MainActivity;
import com.evsato.evsato.R;
import com.evsato.evsato.deviceregister.CreateAccountCompleteActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A new account skipping lock registration: the cancel dialog asks once, then the main screen opens. */
@RunWith(RobolectricTestRunner.class)
public class CancelDialogFragmentTest {
    private CreateAccountCompleteActivity screen;
    private CancelDialogFragment dialog;

    @Before
    public void cancelAsked() {
        screen = Robolectric.buildActivity(CreateAccountCompleteActivity.class).setup().get();
        screen.findViewById(R.id.btn_cancel).performClick();
        // The dialog's fragment transaction is posted; idling the main looper runs it so
        // findFragmentByTag can see the dialog.
        shadowOf(Looper.getMainLooper()).idle();
        dialog = (CancelDialogFragment) screen.getSupportFragmentManager().findFragmentByTag("dialog");
        assertEquals(screen.getString(R.string.register_lock_cancel_dialog_right_btn),
                ((TextView) dialog.getDialog().findViewById(R.id.btn_yes_cancel)).getText().toString());
    }

    @Test
    public void confirmingSkipsRegistrationForTheMainScreen() {
        dialog.getDialog().findViewById(R.id.btn_yes_cancel).performClick();
        // Confirming must start MainActivity and finish this screen, so back does not return to
        // it.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theOtherButtonStaysOnTheScreen() {
        // This is the dialog's own btn_cancel, a different view from the screen's btn_cancel that
        // opened it.
        dialog.getDialog().findViewById(R.id.btn_cancel).performClick();
        // Dismissal is posted too, so the looper is idled before isAdded is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());
        assertFalse(dialog.isAdded());
    }
}
