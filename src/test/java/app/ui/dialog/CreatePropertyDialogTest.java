/*
 * Registers a lock in a property named Home through the DeviceJobs helpers, opens
 * TransferToAnotherPropActivity for it, selects the row whose group uid is -1, and taps transfer,
 * which brings up CreatePropertyDialog. Typing a name and confirming must create that property on
 * the server and move the lock into it. It must also start MainActivity carrying the new group's
 * uid.
 */
package app.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.evsato.evsato.MainActivity;
import com.evsato.evsato.R;
import com.evsato.evsato.devices.TransferToAnotherPropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.lock.connected.DeviceJobs;

/** Moving a lock into a property that does not exist yet: its name is typed in CreatePropertyDialog. */
@RunWith(RobolectricTestRunner.class)
public class CreatePropertyDialogTest extends DeviceJobs {

    @Test
    public void theTypedNameBecomesANewPropertyHoldingTheLock() throws Exception {
        String front = registerLock("Front door", "Home");
        String home = groupOf(front);
        // Fills the local store from the server before the transfer screen looks the lock up by
        // doorLockUid.
        loadStore();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransferToAnotherPropActivity.class);
        intent.putExtra("doorLockUid", front);
        TransferToAnotherPropActivity screen = Robolectric.buildActivity(TransferToAnotherPropActivity.class, intent).setup().get();
        // Finds the row whose group uid is the string -1; if several match, the loop keeps the
        // last one.
        int row = -1;
        for (int i = 0; i < screen.groupAdapter.getCount(); i++) {
            if ("-1".equals(screen.groupAdapter.getItem(i).getInfo().getGroupUid())) {
                row = i;
            }
        }
        // Inflates that row through the adapter and taps its radio button, making it the
        // destination before transfer is pressed.
        View item = screen.groupAdapter.getView(row, null, screen.groupListView);
        item.findViewById(R.id.rbtn_prop).performClick();
        screen.transferButton.performClick();
        idle();

        CreatePropertyDialog dialog = screen.dialogFragment;
        ((EditText) dialog.getDialog().findViewById(R.id.edit_property)).setText("Garage");
        dialog.getDialog().findViewById(R.id.btn_create_add).performClick();

        // Waits up to 10 000 ms for the screen to start its next activity.
        Intent next = nextStarted(screen, 10000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        String garage = groupOf(front);
        // The lock's group changed, and the server stores the typed text as the new group's name.
        assertNotEquals(home, garage);
        assertEquals("Garage", server.state.groups.get(garage).get("name").getAsString());
        assertEquals(garage, next.getStringExtra("groupUid"));
    }
}
