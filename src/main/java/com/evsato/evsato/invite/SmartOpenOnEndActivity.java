/*
 * Reuses the magic-touch end screen by swapping its layout when setContentView is called.
 */
package com.evsato.evsato.invite;

import com.evsato.evsato.R;

/**
 * End screen for the smart-open setup, the sibling of MagicTouchOnEndActivity. PickLocationActivity
 * starts it for a SMART_OPEN key; its OK result lets that screen return the updated key data. It is the
 * magic-touch end screen with the smart-open texts.
 */
public class SmartOpenOnEndActivity extends MagicTouchOnEndActivity {

    @Override
    public void setContentView(int layoutResID) {
        // Only the magic-touch layout id is replaced; any other id passes through unchanged.
        super.setContentView(layoutResID == R.layout.activity_magic_touch_on_end ? R.layout.activity_smart_open_on_end : layoutResID);
    }
}
