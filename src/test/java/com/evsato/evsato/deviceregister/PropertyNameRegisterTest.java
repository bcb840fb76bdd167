/*
 * Types a property name, taps next and checks that the name reaches both the DeviceInfo passed to
 * RegisterEndActivity and the server's group record for the lock's group.
 */
package com.evsato.evsato.deviceregister;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.evsato.evsato.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import device.model.DeviceInfo;

@RunWith(RobolectricTestRunner.class)
public class PropertyNameRegisterTest extends RegisterScreens {

    @Test
    public void nextNamesTheLocksPropertyOnTheServer() throws Exception {
        DeviceInfo info = registeredLock();
        PropertyNameRegisterActivity screen = Robolectric.buildActivity(PropertyNameRegisterActivity.class,
                flow(PropertyNameRegisterActivity.class, info)).setup().get();
        type(screen, R.id.edit_inputText, "Beach House");
        screen.findViewById(R.id.btn_next).performClick();

        Intent next = nextScreen(screen);
        assertEquals(RegisterEndActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Beach House", ((DeviceInfo) next.getSerializableExtra("doorLockInfoData")).getGroupName());
        // The group is looked up by the uid from the same DeviceInfo the screen was given, so this
        // checks the server was updated, not just the passed extra.
        assertEquals("Beach House", server.state.groups.get(info.getGroupUid()).get("name").getAsString());
    }
}
