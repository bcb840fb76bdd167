/*
 * Each test first registers the lock, so the store holds a door in the group named "Home". The
 * rename test opens the fragment's rename dialog, types a new name and confirms it. It then checks
 * the tab label, the server's group record and the app's store. The other test launches
 * MainActivity and checks that the registration button and the smart-open feedback texts are
 * hidden.
 */
package app.jalretec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.evsato.evsato.MainActivity;
import com.evsato.evsato.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.doorlock.DoorLockManager;

/** The door control tab: the property (group) rename, and what the main screen shows with a lock. */
@RunWith(RobolectricTestRunner.class)
public class DoorControlFragmentTest extends CardLock {

    @Test
    public void renamingThePropertyRenamesItOnTheServerAndInTheTab() throws Exception {
        registerLock();
        String groupUid = door().getGroupUid();
        DoorControlFragment control = host(DoorControlFragment.newInstance());
        assertEquals("Home", text(R.id.tv_group_select));

        control.showRenameDialog(DoorLockManager.findGroup(groupUid));
        // The dialog is not there right after showRenameDialog; await advances the looper until it
        // is.
        await(() -> control.dialogFragment.getDialog() != null, 5000);
        Dialog dialog = control.dialogFragment.getDialog();
        ((EditText) dialog.findViewById(R.id.edit_inputText)).setText("Beach house");
        dialog.findViewById(R.id.btn_yes_rename).performClick();

        // Waits on the tab label, then checks that the server record and the store carry the same
        // name.
        await(() -> "Beach house".equals(((TextView) activity.findViewById(R.id.tv_group_select)).getText().toString()), 20000);
        assertEquals("Beach house", server.state.groups.get(groupUid).get("name").getAsString());
        assertEquals("Beach house", DoorLockManager.findGroup(groupUid).getGroupName());
    }

    @Test
    public void theMainScreenWithALockHidesRegisterNowAndTheSmartOpenFeedback() throws Exception {
        registerLock();
        // A first activity is set up before MainActivity, the same order host uses.
        Robolectric.buildActivity(AppCompatActivity.class).setup();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> activity.findViewById(R.id.controlActionView) != null, 30000);

        // isShown is also false when an ancestor is hidden or the view is detached from the
        // window.
        assertFalse(activity.findViewById(R.id.registerNowBtn).isShown());
        assertFalse(activity.findViewById(R.id.tv_smart_open_fast).isShown());
        assertFalse(activity.findViewById(R.id.tv_smart_open_just_right).isShown());
        assertFalse(activity.findViewById(R.id.tv_smart_open_slow).isShown());
    }
}
