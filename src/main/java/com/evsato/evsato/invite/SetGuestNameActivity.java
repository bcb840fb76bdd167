/*
 * Collects the guest's name and allows Next only while the field is not empty, then starts lock
 * selection with the name, the Airbnb flag and the group uid. The text watcher is the one place
 * guestName is updated, so filling the field from code (the Airbnb button) also sets the name and
 * enables Next. Every path to lock selection uses the same request code, and only an OK result is
 * passed on. A cancelled lock selection leaves this screen open for another try.
 */
package com.evsato.evsato.invite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.evsato.evsato.BaseActivity;
import com.evsato.evsato.R;

/**
 * First step of the three-step guest invite (name, locks, schedule), started by the guest list
 * with "groupUid" and "airbnbNextNum" (or a one-tap invite, without name or schedule). The name goes on to LockSelectionActivity; its successful
 * result (the new invitation under "guestDataNew") is passed back up and this screen closes.
 */
public class SetGuestNameActivity extends BaseActivity {
    public final int lockSelectionRequestCode = 1000;

    public String groupUid;
    public int airbnbNextNum;
    public String guestName = "";
    /**
     * Set by the Airbnb button and never cleared here, so editing the suggested name afterwards
     * still sends the flag as true.
     */
    public boolean isAirbnb = false;

    public EditText nameInput;
    public Button nextButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_guest_name);

        Intent intent = getIntent();
        groupUid = intent.getStringExtra("groupUid");
        // Defaults to 1 when the guest list sends no number, which gives the first Airbnb name.
        airbnbNextNum = intent.getIntExtra("airbnbNextNum", 1);

        initViews();
        setTransparentStatusBar();
    }

    public final void initViews() {
        TextView stepCountView = findViewById(R.id.tv_step_count_view);
        // Fills the step template with 1 and 3, meaning step one of three.
        stepCountView.setText(String.format(getString(R.string.step_count), 1, 3));

        TextView topTitle = findViewById(R.id.tv_top_title);
        applyFontToTextView(topTitle);

        findViewById(R.id.tv_cancel).setOnClickListener(this::onCancelClick);

        nextButton = findViewById(R.id.btn_next);
        nextButton.setEnabled(false);
        nextButton.setOnClickListener(this::onNextClick);

        // An Airbnb guest is named after the next free Airbnb number of the property.
        findViewById(R.id.btn_airbnb_guest).setOnClickListener(this::onAirbnbClick);
        // A one-tap invite has no name and no schedule: the locks, then the invitation at once.
        findViewById(R.id.btn_one_tap_invite).setOnClickListener(this::onOneTapClick);

        nameInput = findViewById(R.id.edit_guest_name);
        nameInput.setHint(R.string.invite_guest_name);
        nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                guestName = s.toString();
                // Any non-empty text, even spaces, enables Next, and clearing the field disables
                // it again.
                nextButton.setEnabled(s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void onCancelClick(View view) {
        finish();
    }

    private void onAirbnbClick(View view) {
        // setText fires the watcher, which stores this name in guestName and enables Next. With
        // airbnbNextNum 2, the template is filled with 2.
        nameInput.setText(String.format(getString(R.string.invite_set_guest_name_airbnb), airbnbNextNum));
        isAirbnb = true;
    }

    private void onOneTapClick(View view) {
        Intent toLocks = new Intent(this, LockSelectionActivity.class);
        // This path sends no name or Airbnb flag, only the one-tap flag and the group.
        toLocks.putExtra("oneTapInvite", true);
        toLocks.putExtra("groupUid", groupUid);
        startActivityForResult(toLocks, lockSelectionRequestCode);
    }

    private void onNextClick(View view) {
        Intent toLocks = new Intent(this, LockSelectionActivity.class);
        toLocks.putExtra("Airbnb", isAirbnb);
        toLocks.putExtra("groupUid", groupUid);
        toLocks.putExtra("guestName", guestName);
        startActivityForResult(toLocks, lockSelectionRequestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning RESULT_OK with the same data lets the guest list read the invitation as if
        // lock selection had answered it directly.
        if (requestCode == lockSelectionRequestCode && resultCode == Activity.RESULT_OK) {
            setResult(resultCode, data);
            finish();
        }
    }
}
