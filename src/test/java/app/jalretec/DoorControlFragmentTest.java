package app.jalretec;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.evsato.evsato.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.doorlock.DoorLockManager;

/** The door control tab's property (group) rename. */
@RunWith(RobolectricTestRunner.class)
public class DoorControlFragmentTest extends CardLock {

    @Test
    public void renamingThePropertyRenamesItOnTheServerAndInTheTab() throws Exception {
        registerLock();
        String groupUid = door().getGroupUid();
        DoorControlFragment control = host(DoorControlFragment.newInstance());
        assertEquals("Home", text(R.id.tv_group_select));

        control.showRenameDialog(DoorLockManager.findGroup(groupUid));
        await(() -> control.dialogFragment.getDialog() != null, 5000);
        Dialog dialog = control.dialogFragment.getDialog();
        ((EditText) dialog.findViewById(R.id.edit_inputText)).setText("Beach house");
        dialog.findViewById(R.id.btn_yes_rename).performClick();

        await(() -> "Beach house".equals(((TextView) activity.findViewById(R.id.tv_group_select)).getText().toString()), 20000);
        assertEquals("Beach house", server.state.groups.get(groupUid).get("name").getAsString());
        assertEquals("Beach house", DoorLockManager.findGroup(groupUid).getGroupName());
    }
}
