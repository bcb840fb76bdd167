/*
 * Shows the door locks of one group, taken from the groupUid intent extra, as a list in which
 * every lock starts checked, and passes the chosen lock uids on to the next screen. Extras are
 * read first, then loadLocks builds both the adapter's GuestItem list and selectedLockUids, and
 * only then are the views built on top of them. Toggling a row keeps selectedLockUids in step and
 * enables or disables the Next button. Next opens SendInviteToGuestActivity for a one-tap invite
 * and SetScheduleActivity otherwise. An OK result with data from either screen is handed back to
 * this screen's caller, and this screen then closes.
 */
package com.evsato.evsato.invite;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evsato.evsato.BaseActivity;
import com.evsato.evsato.R;

import device.model.DeviceInfo;
import device.model.GroupInfo;

import app.doorlock.DoorLockManager;

import androidx.annotation.Nullable;

import app.wifi.GuestItem;

import java.util.ArrayList;
import java.util.Objects;

import soup.neumorphism.NeumorphButton;

public class LockSelectionActivity extends BaseActivity{
    public final String TAG = LockSelectionActivity.class.getSimpleName();

    public ScrollView scrollView;
    public NeumorphButton nextButton;

    public boolean isAirbnb;
    public boolean isOneTapInvite;

    public String groupUid;
    public String guestName;

    public GuestListAdapter adapter;
    public RecyclerView lockRecyclerView;

    /**
     * One GuestItem per lock of the group. The same list is handed to the adapter, and
     * updateNextButton reads each item's isChecked state.
     */
    public ArrayList<GuestItem> locks= new ArrayList<>();

    /**
     * Uids of the checked locks, kept free of duplicates by addLockUid. It starts with every
     * loaded lock, because loadLocks checks them all.
     */
    public ArrayList<String> selectedLockUids = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock_selection);

        // Extras must be read before loadLocks, which filters devices by groupUid. A one-tap invite
        // makes no PIN, so it takes every lock of the group.
        readIntentExtras();
        // Runs before initViews, so the list is already filled when the adapter is created and
        // attached.
        loadLocks();

        initViews();

        setTransparentStatusBar();
        // Called last, so with a single lock the next screen is started straight from onCreate and
        // the user never has to press Next.
        autoAdvanceIfSingle();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled follow-up screen also closes this one when exactly one lock is selected.
        if (resultCode != RESULT_OK) {
            if(selectedLockUids.size() == 1) {
                finish();
            }
            return;
        }
        // 1000 comes from openSetScheduleScreen and 3000 from openInviteScreen. Any other code is
        // ignored.
        switch (requestCode) {
            case 1000:
            case 3000: {
                // An OK result with no data leaves this screen open and sets no result.
                if (data == null) {
                    return;
                }
                setResult(resultCode, data);
                finish();
                break;
            }
        }
    }
    private void onCancelClicked(View v){
        finish();
    }


    /**
     * Adapter callback for a row toggle. The selection set is updated first, and then the button
     * state is derived from the toggle direction.
     */
    private void onLockToggled(boolean isToggled, String uid){
        if(isToggled){
            addLockUid(uid);
        } else {
            removeLockUid(uid);
        }

        updateNextButton(isToggled);

    }
    private void scrollToTop(){
        scrollView.fullScroll(ScrollView.FOCUS_UP);

    }
    private void onNextClicked(View v){
        goToNextScreen();
    }
    /**
     * Shows press feedback by darkening the button and dropping its shadow on touch down, and
     * restores both on touch up. Returning false lets the click listener still receive the tap.
     */
    @SuppressLint("ClickableViewAccessibility")
    private boolean onNextTouch(View v, MotionEvent event){
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                nextButton.setBackgroundColor(getResources().getColor(R.color.evsaToGreen));
                nextButton.setShadowElevation(6f);

                break;
            case MotionEvent.ACTION_DOWN:
                nextButton.setBackgroundColor(getResources().getColor(R.color.darkGreen));
                nextButton.setShadowElevation(0f);
                break;
        }
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    public void initViews() {
        scrollView = findViewById(R.id.scrollView);

        TextView tvTopTitle = findViewById(R.id.tv_top_title);
        applyFontToTextView(tvTopTitle);

        String stepCount = String.format(getString(R.string.step_count),2,3);
        TextView tvStepCount = findViewById(R.id.tv_step_count_view);
        tvStepCount.setText(stepCount);


        TextView tvCancel = findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(v -> onCancelClicked(v));

        TextView tvLabelProperty = findViewById(R.id.tv_label_property);
        applyFontToTextView(tvLabelProperty);

        TextView tvPropertyName = findViewById(R.id.tv_property_name);
        applyFontToTextView(tvPropertyName);

        GroupInfo groupInfo = DoorLockManager.findGroup(groupUid);
        // If no group matches groupUid, this throws a NullPointerException and onCreate fails.
        Objects.requireNonNull(groupInfo);
        tvPropertyName.setText(groupInfo.getGroupName());


        nextButton = findViewById(R.id.btn_next);
        applyFontToNeumorphButton(nextButton);
        nextButton.setOnTouchListener((v, event) -> onNextTouch(v,event));
        nextButton.setOnClickListener(v -> onNextClicked(v));
        if(isOneTapInvite){
            nextButton.setText(R.string.next);
        }

        View listLayout = findViewById(R.id.layout_lock_list);
        lockRecyclerView = (RecyclerView) listLayout.findViewById(R.id.list_view_lock);
        // The adapter reports each toggle as (isToggled, uid) through this lambda.
        adapter = new GuestListAdapter(this, locks, (boolean isToggled, String uid) -> onLockToggled(isToggled, uid));


        lockRecyclerView.setAdapter(adapter);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        lockRecyclerView.setLayoutManager(mLayoutManager);

        // The button starts enabled, to match the all-checked state that loadLocks sets up. It is
        // enabled even when the list is empty.
        updateNextButton(true);


        // Posting the scroll defers it until after layout, so it runs once the list has been
        // measured.
        scrollView.post(() -> scrollToTop());



    }

    /**
     * Linear scan over the selection, so a uid that is already present is not added a second time.
     */
    public final void addLockUid(String lockUid){
        boolean shouldAdd = true;
        for(String s: selectedLockUids){
            if(s.equals(lockUid)){
                shouldAdd = false;
                break;
            }
        }
        if(shouldAdd){
            selectedLockUids.add(lockUid);
        }
    }
    public final void styleDisabledButton(NeumorphButton button){
        button.setBackgroundColor(getResources().getColor(R.color.middleGray80));
        button.setShadowColorDark(getResources().getColor(R.color.backgroundFair));
        button.setShadowColorLight(getResources().getColor(R.color.backgroundFair));
        button.setTextColor(getResources().getColor(R.color.middleGray));
        button.setShadowElevation(0f);

    }
    public final void styleEnabledButton(NeumorphButton button){
        button.setBackgroundColor(getResources().getColor(R.color.evsaToGreen));
        button.setShadowColorDark(getResources().getColor(R.color.buttonshadow));
        button.setShadowColorLight(getResources().getColor(R.color.ghostWhite));
        button.setTextColor(getResources().getColor(R.color.ghostWhite));
        button.setShadowElevation(6f);
    }

    public void readIntentExtras(){
        Intent intent = getIntent();
        isAirbnb = intent.getBooleanExtra("Airbnb", false);
        isOneTapInvite = intent.getBooleanExtra("oneTapInvite", false);

        // groupUid stays null when the extra is missing. loadLocks then matches no device, and
        // initViews looks the group up with null.
        if(intent.getStringExtra("groupUid")!= null){
            groupUid = intent.getStringExtra("groupUid");
        }
        if(intent.getStringExtra("guestName") != null){
            guestName = intent.getStringExtra("guestName");
        }

    }

    /**
     * A one-tap invite skips the schedule step and goes straight to the invite screen.
     */
    public final void goToNextScreen(){
        if(isOneTapInvite){
            openInviteScreen();
        } else{
            openSetScheduleScreen();
        }
    }

    /**
     * Exactly one selected lock, which at this point in onCreate means the group has exactly one
     * lock, skips the selection step.
     */
    public void autoAdvanceIfSingle(){
        if(selectedLockUids.size() == 1)
            goToNextScreen();
    }

    public final void openInviteScreen(){
        Intent tocards = new Intent(LockSelectionActivity.this, SendInviteToGuestActivity.class);
        tocards.putExtra("oneTabInvite", isOneTapInvite);
        tocards.putStringArrayListExtra("doorLockUidList", selectedLockUids);
        // Request code 3000 is matched in onActivityResult.
        startActivityForResult(tocards, 3000);
    }

    private void openSetScheduleScreen(){
        Intent tochedule = new Intent(LockSelectionActivity.this, SetScheduleActivity.class);

        tochedule.putExtra("Airbnb", isAirbnb);
        tochedule.putExtra("groupUid", groupUid);
        tochedule.putExtra("guestName", guestName);
        tochedule.putStringArrayListExtra("doorLockUidList", selectedLockUids);
        // Request code 1000 is matched in onActivityResult. The group, the guest name and the
        // Airbnb flag are forwarded along with the lock list.
        startActivityForResult(tochedule, 1000);
    }


    /**
     * Removes the uid only if it is present. Since addLockUid keeps the list unique, at most one
     * entry matches.
     */
    public final void removeLockUid(String lockUid){
        boolean shouldRemove = false;
        for(String s: selectedLockUids){
            if(s.equals(lockUid)){
                shouldRemove = true;
                break;
            }
        }
        if(shouldRemove){
            selectedLockUids.remove(lockUid);
        }
    }

    /**
     * Checking a row always enables the button. Unchecking disables it only when no item is still
     * checked. For example, with two locks checked, unchecking one leaves the other checked and
     * the button stays enabled; unchecking the second one disables it.
     */
    public final void updateNextButton(boolean isToggled){
        if(!isToggled){
            // The button is only disabled once no lock is checked any more.
            boolean shouldDisable = true;
            for(GuestItem g: locks){
                if(g.isChecked()){
                    shouldDisable = false;
                    break;
                }
            }

            if(shouldDisable){
                nextButton.setEnabled(false);
                styleDisabledButton(nextButton);
            }
        } else{
            nextButton.setEnabled(true);
            styleEnabledButton(nextButton);

        }

    }

    public void loadLocks(){
        // When the manager returns null, both locks and selectedLockUids stay empty.
        if(DoorLockManager.reloadDoorLocks() == null)
            return;


        for(DeviceInfo deviceInfo:DoorLockManager.reloadDoorLocks()){

            // Only devices whose group uid equals groupUid are listed.
            if(deviceInfo.getGroupUid().equals(groupUid)){
                GuestItem lock = new GuestItem();
                lock.setUid(deviceInfo.getDoorLockUid());
                lock.setName(deviceInfo.getName());
                // Each listed lock starts checked, and its uid is added to the selection, so the
                // two stay consistent from the start.
                lock.setChecked(true);
                locks.add(lock);

                selectedLockUids.add(lock.getUid());

            }

        }

    }

}
