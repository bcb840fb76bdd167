/*
 * Lets the user enter or change a guest's name as the first of three invite steps, then hands the
 * updated profile to the schedule screen. onCreate reads a NetworkProfile from the intent, builds
 * the views, and prefills the input from the profile's password field, which is where this screen
 * keeps the name. A text watcher copies every edit into guestName and enables Next only for
 * non-empty text. Next writes guestName back into the profile and opens SetScheduleActivity for a
 * result. An OK result from that screen is passed straight back to this screen's caller, and both
 * close.
 */
package com.evsato.evsato.invite;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evsato.evsato.BaseActivity;
import com.evsato.evsato.R;

import app.wifi.NetworkProfile;

import soup.neumorphism.NeumorphButton;

public class EditGuestNameActivity extends BaseActivity {

    public final String tag = EditGuestNameActivity.class.getSimpleName();

    // UI Views
    public EditText nameInput;
    public TextView cancelText;
    public NeumorphButton nextButton;

    // Variables
    public String guestName;

    // Input
    public NetworkProfile guestInfo;

    //===============================================================================================
    //                                 Life Cycle
    //===============================================================================================

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_edit_guest_name);

        // The caller must supply a NetworkProfile under "guestInfo". It is dereferenced a few
        // lines below and changed when Next is pressed.
        guestInfo = (NetworkProfile) getIntent().getSerializableExtra("guestInfo");

        initViews();
        setTransparentStatusBar();
        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilter.LengthFilter(getResources().getInteger(R.integer.name_max_length));

        // Apply previous information
        nameInput.setText(guestInfo.getPassword());
        nameInput.setSelection(nameInput.getText().length());    // set cursor at the end of the string
        nameInput.setFilters(FilterArray);

    }

    //===============================================================================================
    //                                    Set Up Functions
    //===============================================================================================
    @SuppressLint("ClickableViewAccessibility")
    public final void initViews(){
        // Step Bar
        String countText = String.format(getString(R.string.step_count), 1, 3);
        TextView stepCountView = findViewById(R.id.tv_step_count_view);
        stepCountView.setText(countText);

        // Top Title
        TextView topTitle = findViewById(R.id.tv_top_title);
        applyFontToTextView(topTitle);

        // Cancel Button
        cancelText = findViewById(R.id.tv_cancel);
        cancelText.setOnClickListener(this::onCancelClick);

        // Next Button
        nextButton = findViewById(R.id.btn_next);
        applyFontToNeumorphButton(nextButton);
        // onNextTouch only restyles the button. The lambda returns false in every case, so the tap
        // still reaches onNextClick.
        nextButton.setOnTouchListener((view, event) -> {
            onNextTouch(view, event);
            return false;
        });
        nextButton.setOnClickListener(this::onNextClick);

        // Name Input Box
        nameInput = findViewById(R.id.layout_edit_house_name).findViewById(R.id.edit_inputText);
        nameInput.setHint(R.string.invite_guest_name);
        nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Update guest name
                guestName = s.toString();

                // Any non-empty text, even only spaces, enables Next. Clearing the field disables
                // Next and greys it out.
                if(s.toString().length()>0){
                    nextButton.setEnabled(true);
                    setButtonActive(nextButton);
                } else {
                    nextButton.setEnabled(false);
                    setButtonInactive(nextButton);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Styles an enabled button with a brand green fill, light text and a raised 6f shadow.
     * Enabling the button itself is done separately by the caller.
     */
    public final void setButtonActive(NeumorphButton button){
        button.setBackgroundColor(getResources().getColor(R.color.evsaToGreen));
        button.setShadowColorDark(getResources().getColor(R.color.buttonshadow));
        button.setShadowColorLight(getResources().getColor(R.color.ghostWhite));
        button.setTextColor(getResources().getColor(R.color.ghostWhite));
        button.setShadowElevation(6f);
    }

    /**
     * Greyed, flat style for a disabled button: elevation 0, with both shadow colors set to the
     * background color.
     */
    public final void setButtonInactive(NeumorphButton button){
        button.setBackgroundColor(getResources().getColor(R.color.middleGray80));
        button.setShadowColorDark(getResources().getColor(R.color.backgroundFair));
        button.setShadowColorLight(getResources().getColor(R.color.backgroundFair));
        button.setTextColor(getResources().getColor(R.color.middleGray));
        button.setShadowElevation(0f);
    }

    //===============================================================================================
    //                                    Click Listeners
    //===============================================================================================

    private void onCancelClick(View view){
        finish();
    }

    /**
     * Gives the same pressed feedback as the other Next buttons. Its return value is ignored by
     * the touch lambda.
     */
    private boolean onNextTouch(View view, MotionEvent motionEvent){
        switch(motionEvent.getAction()){
            case MotionEvent.ACTION_DOWN:
                nextButton.setBackgroundColor(getResources().getColor(R.color.darkGreen));
                nextButton.setShadowElevation(0f);
                break;
            case MotionEvent.ACTION_UP:
                nextButton.setBackgroundColor(getResources().getColor(R.color.evsaToGreen));
                nextButton.setShadowElevation(6f);
                break;
            default:
                break;
        }
        return false;
    }

    private void onNextClick(View view){

        // The name is stored in the profile's password field, the same field onCreate prefilled
        // from.
        guestInfo.setPassword(guestName);

        Intent toSetSchedule = new Intent(this, SetScheduleActivity.class);
        toSetSchedule.putExtra("update", true);
        toSetSchedule.putExtra("guestInfo", guestInfo);
        // Request code 2000 must match the check in onActivityResult. "update" is passed as true
        // to the schedule screen.
        startActivityForResult(toSetSchedule, 2000);
    }

    //===============================================================================================
    //                                 Activity For Result
    //===============================================================================================

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the schedule screen is passed on, with its data, before closing.
        // A cancel keeps this screen open for further edits.
        if(requestCode == 2000){
            if(resultCode == Activity.RESULT_OK){
                setResult(resultCode, data);
                finish();
            }
        }
    }

}
