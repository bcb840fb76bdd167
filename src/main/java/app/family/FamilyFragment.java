/*
 * Lists the locks of one property as rows, each with an invite button, and launches the family
 * invite for the chosen lock. showLocks rebuilds the rows from DoorLockManager.reloadDoorLocks,
 * filtered by groupUid. It runs when the view is created, when setDoorLockGroupUid changes the
 * property after the view exists, and after an invite returns successfully. A row's button leads
 * to showHeadsUp and then to openFamilyInvite, which fills the intent extras and starts
 * FamilyInviteActivity for a result under REQUEST_FAMILY_INVITE.
 */
package app.family;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evsato.evsato.R;
import com.evsato.evsato.invite.familyinvite.FamilyInviteActivity;

import java.util.ArrayList;

import app.doorlock.DoorLockManager;
import app.ui.dialog.HeadsUpDialogFragment;
import app.wifi.WifiCredential;
import device.model.DeviceInfo;

/**
 * Family page of the invite tab (the guest list is the other page). It lists the property's locks;
 * "invite" on a lock shows the heads-up, whose invite button starts the family invite
 * (FamilyInviteActivity) for that lock. Any touch on
 * the page tells the listener (the tab closes its property list).
 */
public class FamilyFragment extends Fragment {

    /**
     * The owner implements this; onAction fires on any touch of the page and again when an invite
     * starts.
     */
    public interface ActionListener {
        void onAction();
    }

    /**
     * Matched in onActivityResult, so the list refreshes only for this invite's result.
     */
    public static final int REQUEST_FAMILY_INVITE = 1000;

    /**
     * Slot 1 holds the owner's PIN (lock registration sets it), so a new member is offered the next
     * one; the invite takes the lock's first free slot instead once it reads the lock's slots.
     */
    public static final int FIRST_MEMBER_SLOT = 2;

    /**
     * The property whose locks are listed. With the no-argument constructor it stays null until
     * setDoorLockGroupUid, and then no lock matches, so the empty message shows.
     */
    public String groupUid;
    public ActionListener actionListener;
    public View rootView;
    public LinearLayout lockListLayout;
    public TextView emptyMsgView;

    /**
     * The system uses this constructor when it recreates the fragment; groupUid is then null and
     * the list stays empty until a uid is set.
     */
    public FamilyFragment() {
    }

    public FamilyFragment(String groupUid) {
        this.groupUid = groupUid;
    }

    public void setActionListener(ActionListener listener) {
        this.actionListener = listener;
    }

    /** Points the page at another property and lists its locks. */
    public void setDoorLockGroupUid(String groupUid) {
        this.groupUid = groupUid;
        // Before onCreateView the list views are still null, so only the uid is stored here and
        // onCreateView lists it later.
        if (rootView != null) {
            showLocks();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_family, container, false);
        lockListLayout = rootView.findViewById(R.id.layout_family_lock_list);
        emptyMsgView = rootView.findViewById(R.id.tv_family_empty_msg);

        // Returning false leaves the touch unconsumed, so the page keeps handling it normally
        // after the listener is told.
        rootView.setOnTouchListener((View v, MotionEvent event) -> {
            notifyListener();
            return false;
        });
        showLocks();
        return rootView;
    }

    public final void notifyListener() {
        if (actionListener != null) {
            actionListener.onAction();
        }
    }

    /**
     * Builds a fresh list on every call; a null result from the reload yields an empty list rather
     * than an error.
     */
    public final ArrayList<DeviceInfo> getGroupLocks() {
        ArrayList<DeviceInfo> locks = new ArrayList<>();
        ArrayList<DeviceInfo> all = DoorLockManager.reloadDoorLocks();
        if (all == null) {
            return locks;
        }
        for (DeviceInfo deviceInfo : all) {
            // Locks with no group uid are skipped, and equals against a null groupUid never
            // matches.
            if (deviceInfo.getGroupUid() != null && deviceInfo.getGroupUid().equals(groupUid)) {
                locks.add(deviceInfo);
            }
        }
        return locks;
    }

    public final void showLocks() {
        // Clearing first keeps repeated calls from stacking duplicate rows.
        lockListLayout.removeAllViews();
        ArrayList<DeviceInfo> locks = getGroupLocks();
        emptyMsgView.setVisibility(locks.isEmpty() ? View.VISIBLE : View.GONE);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (DeviceInfo deviceInfo : locks) {
            View row = inflater.inflate(R.layout.list_item_family_lock, lockListLayout, false);
            TextView nameView = row.findViewById(R.id.tv_family_lock_name);
            nameView.setText(deviceInfo.getName());
            Button inviteButton = row.findViewById(R.id.btn_family_invite);
            // The lambda captures this row's lock, so each button invites to its own lock.
            inviteButton.setOnClickListener(v -> showHeadsUp(deviceInfo));
            lockListLayout.addView(row);
        }
    }

    /** The family invite's heads-up (HeadsUpDialogFragment): its invite button starts the invite, cancel stays. */
    public final void showHeadsUp(DeviceInfo deviceInfo) {
        // The second listener is empty, so cancel runs no code of this page.
        HeadsUpDialogFragment.newInstance(v -> openFamilyInvite(deviceInfo), v -> { })
                .show(getChildFragmentManager(), "headsUpDialogFragment");
    }

    public final void openFamilyInvite(DeviceInfo deviceInfo) {
        // Tells the listener before leaving the page, just as a touch would.
        notifyListener();
        // The invite flow carries a member profile; a new member's is the "add" entry (name, empty id),
        // as the guest list's first entry is.
        WifiCredential profile = new WifiCredential();
        profile.setSsid(getString(R.string.invite_family_new_member));
        profile.setPassword("");

        Intent intent = new Intent(getActivity(), FamilyInviteActivity.class);
        intent.putExtra("doorLockInfoData", deviceInfo);
        intent.putExtra("profile", profile);
        intent.putExtra("slotId", FIRST_MEMBER_SLOT);
        startActivityForResult(intent, REQUEST_FAMILY_INVITE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes only on success; the rootView check skips the refresh when no view exists to
        // fill.
        if (requestCode == REQUEST_FAMILY_INVITE && resultCode == Activity.RESULT_OK && rootView != null) {
            showLocks();
        }
    }
}
