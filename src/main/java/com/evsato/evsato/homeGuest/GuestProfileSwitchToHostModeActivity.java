/*
 * Shows a screen that offers a guest the switch to host mode. Cancel simply closes it, while Next
 * opens sign-in and carries the invitation code this screen received. The code is read once in
 * onCreate from the starting intent and stored in invitationCode, which onNextClick forwards. The
 * Next button also gets a touch listener that only changes its look while it is pressed.
 */
package com.evsato.evsato.homeGuest;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.evsato.evsato.BaseActivity;
import com.evsato.evsato.R;
import com.evsato.evsato.signIn.SignInActivity;

import soup.neumorphism.NeumorphButton;

public class GuestProfileSwitchToHostModeActivity extends BaseActivity {

    // input: invitation code
    public String invitationCode;

    //===============================================================================================
    //                                 Life Cycle
    //===============================================================================================


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_guest_profile_switch_to_host_mode);

        if(getIntent() != null){
            // Absent extras leave the code null. It is forwarded unchanged under the different key
            // "userInvite", so the sign-in screen must read that key.
            invitationCode = getIntent().getStringExtra("invitationCode");
        }

        initViews();
        setTransparentStatusBar();

    }

    //===============================================================================================
    //                                    Set Up Functions
    //===============================================================================================

    @SuppressLint("ClickableViewAccessibility")
    public final void initViews(){

        TextView tv_cancel = (TextView) findViewById(R.id.btn_cancel);
        tv_cancel.setOnClickListener(this::onCancelClick);


        TextView tv_backBtn = findViewById(R.id.tv_top_title);
        applyFontToTextView(tv_backBtn);


        NeumorphButton btn_next = (NeumorphButton) findViewById(R.id.btn_next);
        applyFontToNeumorphButton(btn_next);
        // While pressed, the button gets a darker color and a flat shadow on down, then brand
        // green and a raised shadow on up. Returning false leaves the event unconsumed, so the
        // click listener set below still receives the tap.
        btn_next.setOnTouchListener((view, event) -> {
            switch(event.getAction()){
                case MotionEvent.ACTION_DOWN:
                    btn_next.setBackgroundColor(getResources().getColor(R.color.darkGreen));
                    btn_next.setShadowElevation(0f);
                    break;
                case MotionEvent.ACTION_UP:
                    btn_next.setBackgroundColor(getResources().getColor(R.color.evsaToGreen));
                    btn_next.setShadowElevation(6f);
                    break;
                default:
                    break;
            }
            return false;
        });
        btn_next.setOnClickListener(this::onNextClick);

    }

    //===============================================================================================
    //                                    Click Listeners
    //===============================================================================================

    private void onCancelClick(View view){
        finish();
    }

    private void onNextClick(View view){
        Intent toSignIn = new Intent(this, SignInActivity.class);
        toSignIn.putExtra("userInvite", invitationCode);
        startActivity(toSignIn);
        // Finishing here removes this screen from the back stack, so pressing back in sign-in does
        // not return to it.
        finish();
    }

}
