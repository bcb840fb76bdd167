/*
 * Handles the broadcast sent after a pick in the invitation share chooser: any extra holding a
 * ComponentName with a non-empty package name marks BaseApplication as active.
 */
package com.evsato.evsato.invite.receiver;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.evsato.evsato.BaseApplication;

/**
 * Receives the app chosen in the invitation share chooser.
 */
public class ShareInviteCallBackReceiver extends BroadcastReceiver {

    public final String invitationKey = "invitation";

    @Override
    public void onReceive(Context context, Intent intent) {

        for (String key : intent.getExtras().keySet()) {
            try {
                // An extra that is not a ComponentName throws ClassCastException, and a null one
                // throws NullPointerException; both are caught so the loop moves on.
                ComponentName componentName = (ComponentName) intent.getExtras().get(key);
                String data = componentName.getPackageName();
                if(!"".equals(data)) {
                    BaseApplication.setActive(true);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
