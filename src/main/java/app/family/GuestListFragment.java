/*
 * Shows the guests invited to one door-lock group as a horizontal row of names and, for the
 * selected guest, an access panel with dates, allowed weekdays, a delete or auto-removal notice
 * and a list of per-lock switches. Invitations fetched from the server for groupUid are converted
 * into NetworkProfile objects, whose fields are reused to carry invitation data, and then mirrored
 * into WifiCredential row items. The add, edit and remove paths patch these parallel lists in
 * place rather than reloading. New guests and name edits come back from other activities through
 * onActivityResult, while deletion and lock-permission changes call the API and then update the
 * local lists. Each server call is put off, retrying once a second, until BaseApplication reports
 * its flag as enabled.
 */
package app.family;

import app.model.CodeOnlyResponses;
import app.model.DoorLockAccess;
import app.model.GuestInvitation;
import app.model.GuestInvitationListResponses;
import app.model.StatusResponses;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.ApiCallback;
import api.DoorApiClient;

import app.doorlock.DoorLockManager;
import app.ui.dialog.CancelationPermissionDialogFragment;
import app.ui.dialog.ConfirmDialogFragment;
import app.ui.dialog.EditGuestAccessDialogFragment;
import app.ui.dialog.LoadingDialog;
import app.ui.enums.ToastIcon;
import app.ui.util.AppUtils;
import app.ui.util.InfoToast;
import app.wifi.ConfigItem;
import app.wifi.HistoryEntry;
import app.wifi.NetworkProfile;
import app.wifi.WifiCredential;

import com.evsato.evsato.BaseApplication;
import com.evsato.evsato.R;
import com.evsato.evsato.invite.EditGuestNameActivity;
import com.evsato.evsato.invite.SetGuestNameActivity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class GuestListFragment extends Fragment {

    public static final String logTag = GuestListFragment.class.getSimpleName();

    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult:
     * REQUEST_ADD_GUEST for the name-entry screen and REQUEST_EDIT_GUEST for the edit screen.
     */
    public static final int REQUEST_ADD_GUEST = 1000;
    public static final int REQUEST_EDIT_GUEST = 2000;
    public static final int REQUEST_OTHER = 3000;

    public Context context;

    public View rootView;



    /**
     * Callback for the hosting screen. notifyListener calls it on any touch of the root view and
     * after each guest-row tap, so it fires even when no guest data changed.
     */
    public interface GuestsChangedListener {
        void onGuestsChanged();
    }

    public GuestsChangedListener listener;
    /**
     * One profile per invitation, in server order, with new guests put at index 0. Fields are
     * reused: name = invitation code, createdAt/updatedAt = allowed start/end in epoch seconds,
     * secured/hidden/metered/roaming/autoConnect/active/saved = allowed Sun through Sat, password
     * = guest name, macAddress = picture URL, description = invitation link, connected =
     * scheduled-PIN flag.
     */
    public List<NetworkProfile> guestInfoList;
    /**
     * Row items for the horizontal list. Index 0 holds the add-new placeholder, whose password is
     * empty. Guests follow with ssid = display name, bssid = picture URL and password = invitation
     * code, which is the key used to match rows against guestInfoList.
     */
    public ArrayList<WifiCredential> guestItems;
    /**
     * Invitations as returned by the last successful reload. removeGuestInfo trims this list,
     * while addNewGuest only adds to guestInfoList and guestItems.
     */
    public ArrayList<GuestInvitation> rawGuestList;

    /**
     * Rebuilt by each setupGuestList. The add, edit and remove paths call selectByName and
     * notifyDataSetChanged on it instead of rebuilding it.
     */
    public GuestListAdapter guestAdapter;

    public RecyclerView guestRecyclerView;
    public RecyclerView lockRecyclerView;

    public View accessInfoView;

    public ScrollView accessScrollView;

    public TextView profileNameView;

    public TextView startTimeView;
    public TextView endTimeView;
    public TextView scheduleTimeView;
    public TextView mondayView;
    public TextView tuesdayView;
    public TextView wednesdayView;
    public TextView thursdayView;
    public TextView fridayView;
    public TextView saturdayView;
    public TextView sundayView;
    public TextView deleteButton;
    public TextView editAccessButton;

    /**
     * Its height is switched between 40dp and 80dp by showGuestDetail, depending on whether
     * weekday chips are shown.
     */
    public RelativeLayout scheduleLayout;
    public LinearLayout dayDisplayLayout;

    /**
     * Set by updateDeleteButton. When true, the two panel buttons open the delete dialog and the
     * edit-name screen. When false, both open the edit-access dialog.
     */
    public boolean editable;

    /**
     * Fragments need a no-argument constructor so the system can recreate them. With this one,
     * groupUid stays null until setGroupUid is called.
     */
    public GuestListFragment() {
    }

    public String groupUid;

    public GuestListFragment(String groupUid) {
        this.groupUid = groupUid;
    }

    /**
     * Changing the group starts a fresh server load, which rebuilds every list and the detail
     * panel for the new group.
     */
    public void setGroupUid(String groupUid) {
        this.groupUid = groupUid;
        reloadGuestsFromServer();
    }

    /**
     * Loading indicator shown by deleteGuest and hidden by the revoke callbacks.
     */
    public LoadingDialog invitationManager;

    /**
     * Count computed in setupGuestList and passed to SetGuestNameActivity, so the name screen can
     * number the next guest of that kind.
     */
    public int airbnbNextNum;

    // Debug messages are built but not written anywhere.
    private static void log(String message) {
    }

    // Midnight, in the device's time zone, of the day that holds the given time.
    private static long startOfDay(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /**
     * Replaces guestInfoList entirely with profiles built from the server invitations, then
     * redraws the row and the panel through setupGuestList. An empty input gives an empty list and
     * a cleared panel.
     */
    public final void convertGuestList(ArrayList<GuestInvitation> guestList) {

        guestInfoList = new ArrayList<>();
        for (GuestInvitation guest : guestList) {
            // Server times are epoch seconds, so they are multiplied by 1000 for the formatter.
            // These strings feed only the discarded debug messages.
            String fromTime = SimpleDateFormat.getDateTimeInstance().format(Long.valueOf(guest.getAllowedTimeFrom() * 1000L));
            String toTime = SimpleDateFormat.getDateTimeInstance().format(Long.valueOf(guest.getAllowedTimeTo() * 1000L));
            log("name : " + guest.getName());
            log("startTime : " + fromTime);
            log("endTime : " + toTime);
            log("sun : " + guest.isAllowedSun());
            log("mon : " + guest.isAllowedMon());
            log("tue : " + guest.isAllowedTue());
            log("wed : " + guest.isAllowedWed());
            log("thu : " + guest.isAllowedThu());
            log("fri : " + guest.isAllowedFri());
            log("sat : " + guest.isAllowedSat());

            NetworkProfile info = new NetworkProfile();

            info.setName(guest.getInvitationCode());
            info.setCreatedAt(guest.getAllowedTimeFrom());
            info.setUpdatedAt(guest.getAllowedTimeTo());
            info.setSecured(guest.isAllowedSun());
            info.setHidden(guest.isAllowedMon());
            info.setMetered(guest.isAllowedTue());
            info.setRoaming(guest.isAllowedWed());
            info.setAutoConnect(guest.isAllowedThu());
            info.setActive(guest.isAllowedFri());
            info.setSaved(guest.isAllowedSat());
            info.setPassword(guest.getName());
            info.setMacAddress(guest.getPicUrl());
            info.setDescription(guest.getInvitationLink());
            info.setConnected(guest.isScheduledPinCodeAvailable());
            List<HistoryEntry> entryList = new ArrayList<>();
            for (DoorLockAccess doorLockGuestItem : guest.getDoorLockGuestItems()) {
                // Per-lock mapping: name = door-lock guest uid (the key for permission changes),
                // address = door-lock uid (the key for PIN merges on edit), category = lock name
                // shown in the list, label/id/timestamp = vendor, model and feature flag, note =
                // PIN code, enabled = access allowed, tag = PIN link.
                HistoryEntry historyEntry = new HistoryEntry();
                historyEntry.setName(doorLockGuestItem.getDoorLockGuestUid());
                historyEntry.setAddress(doorLockGuestItem.getDoorLockUid());
                historyEntry.setCategory(doorLockGuestItem.getDoorLockName());
                historyEntry.setLabel(doorLockGuestItem.getDoorLockVendor());
                historyEntry.setId(doorLockGuestItem.getDoorLockModel());
                historyEntry.setTimestamp(doorLockGuestItem.getDoorLockFeatureFlag());
                historyEntry.setNote(doorLockGuestItem.getPinCode());
                historyEntry.setEnabled(doorLockGuestItem.isAllowed());
                historyEntry.setTag(doorLockGuestItem.getPinCodeLink());
                entryList.add(historyEntry);
            }

            info.setEntries(entryList);

            guestInfoList.add(info);
        }

        setupGuestList();
    }

    /**
     * Renders the access panel for one invitation code: dates and times, weekday chips, panel
     * height, the delete button's text and state, and the lock switch list. It is re-run after
     * each add, edit and remove, so the panel always reflects the latest list contents.
     */
    public final void showGuestDetail(String invitationCode) {
        // The panel is made visible before the lookup. If the code is unknown, the method returns
        // and the panel keeps whatever the previous guest's values were.
        emptyMsgView.setVisibility(View.GONE);
        accessInfoView.setVisibility(View.VISIBLE);
        NetworkProfile network = findGuestInfo(invitationCode);
        if (network == null) { return; }

        long fromTime = network.getCreatedAt() * 1000L;
        long toTime = network.getUpdatedAt() * 1000L;

        log("from : " + fromTime);
        log("to : " + toTime);

        // Formats use the device locale, for example "MM/dd/yyyy" for the date row and "hh:mm a"
        // such as "09:30 AM" for the time range.
        SimpleDateFormat sdf1 = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
        SimpleDateFormat sdf2 = new SimpleDateFormat("hh:mm a", Locale.getDefault());
        SimpleDateFormat sdfStart = new SimpleDateFormat("MM/dd/yyyy\n\nhh:mm a", Locale.getDefault());

        String profileName = network.getPassword();

        String startDateStr = sdf1.format(new Date(fromTime));
        String endDateStr = sdf1.format(new Date(toTime));
        String startTimeStr = sdf2.format(new Date(fromTime));
        String endTimeStr = sdf2.format(new Date(toTime));
        String scheduleStr = startTimeStr + " ~ " + endTimeStr;

        String systemTimeString = sdfStart.format(Long.valueOf(System.currentTimeMillis()));

        int marginDP = 0;

        // With chips, dates stand alone at 40dp and the time range shows as "09:00 AM ~ 06:00 PM".
        // Without chips, each date gets its time added below it, separated by blank lines, inside
        // an 80dp block.
        if (updateDayDisplay(network)) {
            marginDP = 40;
            dayDisplayLayout.setVisibility(View.VISIBLE);
        } else {
            marginDP = 80;
            dayDisplayLayout.setVisibility(View.GONE);

            startDateStr = startDateStr + "\n\n" + startTimeStr + "\n\n";
            endDateStr = endDateStr + "\n\n" + endTimeStr + "\n\n";
        }

        ViewGroup.LayoutParams lp = scheduleLayout.getLayoutParams();
        lp.height = AppUtils.dpToPixels(marginDP);
        scheduleLayout.setLayoutParams(lp);

        profileNameView.setText(profileName);

        startTimeView.setText(startDateStr);
        endTimeView.setText(endDateStr);
        scheduleTimeView.setText(scheduleStr);

        // The tag is read back by showDeleteGuestDialog when accessClickListener fires on this
        // button.
        deleteButton.setTag(network);

        long dayCount = computeDayCount(fromTime);

        log("dayCount : " + dayCount);

        updateDeleteButton(network, dayCount);

        // Rebuilds the lock switch list from this guest's door entries.
        setupLockList(network);
    }

    /**
     * Whole days until the start time. Integer division truncates toward zero. For example, a
     * start 36 hours ahead gives 129,600,000 / 86,400,000 = 1, a start 20 hours ahead gives 0, and
     * a start 30 hours in the past gives -1.
     */
    public final long computeDayCount(long fromTime) {
        long now = System.currentTimeMillis();
        long diff = fromTime - now;

        log("System.currentTimeMillis() " + System.currentTimeMillis() + " " + SimpleDateFormat.getDateTimeInstance().format(Long.valueOf(System.currentTimeMillis())));
        log("AllowedFromDate " + fromTime + " " + SimpleDateFormat.getDateTimeInstance().format(Long.valueOf(fromTime)));
        log("diff " + diff);

        return diff / (1000 * 60 * 60 * 24);
    }

    public final NetworkProfile findGuestInfo(String networkId) {
        for (NetworkProfile info : guestInfoList) {
            if (info.getName().equals(networkId)) {
                return info;
            }
        }
        return null;
    }

    /**
     * Chooses how the delete button reads and behaves. If allEntriesAutoClear is true, or the
     * start is at least a whole day away, the button offers deletion in red and editable becomes
     * true. Otherwise it shows the auto-removal notice in gray and editable becomes false.
     */
    public final void updateDeleteButton(NetworkProfile infoModel, long dayCount) {
        boolean autoClear = infoModel.allEntriesAutoClear();

        if (autoClear) {
            deleteButton.setText(getString(R.string.delete_guest));
            deleteButton.setTextColor(AppUtils.getColorCompat(getContext(), R.color.johnRed));
            deleteButton.setEnabled(true);
            editAccessButton.setTag(infoModel);
            editAccessButton.setVisibility(View.VISIBLE);

            editable = true;
        } else {
            // A dayCount of 0 or less covers starts less than a day away and starts already past,
            // for example 20 hours ahead or any time in the past.
            if (dayCount <= 0) {
                deleteButton.setText(getString(R.string.guest_will_be_automatically_removed_after_checkout));
                deleteButton.setTextColor(AppUtils.getColorCompat(getContext(), R.color.michaelGray));
                deleteButton.setEnabled(true);
                // This branch does not set a new tag on editAccessButton. editGuestClickListener
                // reads the tag only when editable is true.
                editAccessButton.setVisibility(View.VISIBLE);

                editable = false;
            } else {
                deleteButton.setText(getString(R.string.delete_guest));
                deleteButton.setTextColor(AppUtils.getColorCompat(getContext(), R.color.johnRed));
                deleteButton.setEnabled(true);
                editAccessButton.setTag(infoModel);
                editAccessButton.setVisibility(View.VISIBLE);

                editable = true;
            }
        }
    }

    /**
     * Shows a chip for each weekday that both falls inside the access range and is allowed for the
     * guest. Returns true when at least one chip is visible, which the caller uses to pick the
     * panel layout.
     */
    public final boolean updateDayDisplay(NetworkProfile infoModel) {
        int activeCount = 0;

        long startTime = infoModel.getCreatedAt() * 1000L;
        long endTime = infoModel.getUpdatedAt() * 1000L;

        // interval is the number of calendar days from the start day to the end day. For example,
        // Monday 09:00 to Wednesday 18:00 gives 2. The loop below is inclusive, so it visits
        // Monday, Tuesday and Wednesday.
        int interval = (int) Math.round((startOfDay(endTime) - startOfDay(startTime)) / (24.0 * 60 * 60 * 1000));

        boolean sun = false;
        boolean mon = false;
        boolean tue = false;
        boolean wed = false;
        boolean thr = false;
        boolean fri = false;
        boolean sat = false;

        Calendar calendar = Calendar.getInstance();

        // Each pass restarts from startTime and adds i days, visiting each calendar day from start
        // to end. A range of seven or more days marks every weekday. An end before the start gives
        // a negative interval, so the loop is skipped and the method returns false.
        for (int i = 0; i <= interval; i++) {
            calendar.setTimeInMillis(startTime);

            calendar.add(Calendar.DAY_OF_MONTH, i);

            int weekday = calendar.get(Calendar.DAY_OF_WEEK);

            if (weekday == Calendar.SUNDAY) {
                sun = true;
            }
            if (weekday == Calendar.MONDAY) {
                mon = true;
            }
            if (weekday == Calendar.TUESDAY) {
                tue = true;
            }
            if (weekday == Calendar.WEDNESDAY) {
                wed = true;
            }
            if (weekday == Calendar.THURSDAY) {
                thr = true;
            }
            if (weekday == Calendar.FRIDAY) {
                fri = true;
            }
            if (weekday == Calendar.SATURDAY) {
                sat = true;
            }
        }

        // A weekday counts only if it is covered by the range and allowed by the guest's flag. For
        // example, a Mon–Wed range with only Tuesday allowed gives activeCount 1.
        if (mon && infoModel.isHidden()) {
            activeCount ++;
        }
        if (tue && infoModel.isMetered()) {
            activeCount ++;
        }
        if (wed && infoModel.isRoaming()) {
            activeCount ++;
        }
        if (thr && infoModel.isAutoConnect()) {
            activeCount ++;
        }
        if (fri && infoModel.isActive()) {
            activeCount ++;
        }
        if (sat && infoModel.isSaved()) {
            activeCount ++;
        }
        if (sun && infoModel.isSecured()) {
            activeCount ++;
        }

        // The same conditions decide chip visibility, so chips shown and activeCount always agree.
        if (mon && infoModel.isHidden()) {
            mondayView.setVisibility(View.VISIBLE);
        } else {
            mondayView.setVisibility(View.GONE);
        }
        if (tue && infoModel.isMetered()) {
            tuesdayView.setVisibility(View.VISIBLE);
        } else {
            tuesdayView.setVisibility(View.GONE);
        }
        if (wed && infoModel.isRoaming()) {
            wednesdayView.setVisibility(View.VISIBLE);
        } else {
            wednesdayView.setVisibility(View.GONE);
        }
        if (thr && infoModel.isAutoConnect()) {
            thursdayView.setVisibility(View.VISIBLE);
        } else {
            thursdayView.setVisibility(View.GONE);
        }
        if (fri && infoModel.isActive()) {
            fridayView.setVisibility(View.VISIBLE);
        } else {
            fridayView.setVisibility(View.GONE);
        }
        if (sat && infoModel.isSaved()) {
            saturdayView.setVisibility(View.VISIBLE);
        } else {
            saturdayView.setVisibility(View.GONE);
        }
        if (sun && infoModel.isSecured()) {
            sundayView.setVisibility(View.VISIBLE);
        } else {
            sundayView.setVisibility(View.GONE);
        }

        return activeCount > 0;
    }

    /**
     * Tags on rows are WifiCredential items. The invitation code in the password field decides
     * whether the tap adds a guest or shows an existing one.
     */
    public View.OnClickListener guestClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            WifiCredential item = (WifiCredential) v.getTag();
            String networkId = item.getPassword();

            guestAdapter.notifyDataSetChanged();

            // An empty code marks the placeholder row. It opens the name-entry screen with the
            // group and the next number, and the result arrives in onActivityResult as
            // REQUEST_ADD_GUEST.
            if (networkId.equals("")) {
                Intent intent = new Intent(getContext(), SetGuestNameActivity.class);
                intent.putExtra("groupUid", groupUid);
                intent.putExtra("airbnbNextNum", airbnbNextNum);
                startActivityForResult(intent, REQUEST_ADD_GUEST);
            } else {
                showGuestDetail(item.getPassword());
            }
            notifyListener();
        }
    };

    /**
     * Attached to deleteButton. When editable is true, it confirms deletion of the profile stored
     * in the button's tag. Otherwise it opens the edit-access dialog.
     */
    public View.OnClickListener accessClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (editable) {
                showDeleteGuestDialog(v);
            } else {
                showEditAccessDialog();
            }
        }
    };

    public final void notifyListener() {
        if (listener != null) {
            listener.onGuestsChanged();
        }
    }

    /**
     * Builds the row list from guestInfoList, creating a new adapter and layout manager each time,
     * then selects the first profile into the panel or clears the panel when there are none.
     */
    public final void setupGuestList() {
        guestRecyclerView = (RecyclerView) rootView.findViewById(R.id.list_view_guest);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL, false);
        guestRecyclerView.setLayoutManager(linearLayoutManager);

        guestItems = new  ArrayList<>();
        WifiCredential addNewGuestItem = new WifiCredential();
        addNewGuestItem.setSsid(getString(R.string.invite_guest_add_new));
        addNewGuestItem.setPassword("");
        guestItems.add(addNewGuestItem);

        // Starts at 1 and rises once per guest whose name contains the literal checked below. For
        // example, two such names give 3.
        airbnbNextNum = 1;

        if (guestInfoList != null) {
            // Walks guestInfoList backwards, so the last server entry appears right after the
            // placeholder and the first appears last.
            for (int i = guestInfoList.size() - 1; i >= 0; i--) {
                NetworkProfile networkProfile = guestInfoList.get(i);
                WifiCredential wifiItem = new WifiCredential();
                wifiItem.setSsid(networkProfile.getPassword());
                // Guests with no name get no row, so guestItems can hold fewer guests than
                // guestInfoList. Such guests do not count toward airbnbNextNum.
                if (wifiItem.getSsid() == null || wifiItem.getSsid().equals("")) {
                    continue;
                }
                wifiItem.setBssid(networkProfile.getMacAddress());
                wifiItem.setPassword(networkProfile.getName());
                guestItems.add(wifiItem);

                String ssid = wifiItem.getSsid();
                if (ssid != null && ssid.contains("Airbnb")) {
                    airbnbNextNum ++;
                }
            }
        }

        guestAdapter = new GuestListAdapter(getContext(), guestItems, guestClickListener);
        guestRecyclerView.setAdapter(guestAdapter);

        // The panel shows guestInfoList.get(0), which sits at the end of the row because of the
        // reversed order above.
        if (guestInfoList != null && guestInfoList.size() > 0) {
            emptyMsgView.setVisibility(View.GONE);
            accessInfoView.setVisibility(View.VISIBLE);
            showGuestDetail(guestInfoList.get(0).getName());
        } else {
            clearGuestDetail();
        }
    }

    /**
     * Applies an edited profile returned by the edit screen, matched by invitation code. Only the
     * name, times and weekday flags are copied. The picture, link and door entries stay, apart
     * from PIN codes merged below.
     */
    public final void updateGuestInfo(NetworkProfile updatedInfo) {

        String guestId = updatedInfo.getName();

        for (NetworkProfile log : guestInfoList) {
            if (!guestId.equals(log.getName())) {
                continue;
            }

            log.setPassword(updatedInfo.getPassword());
            log.setCreatedAt(updatedInfo.getCreatedAt());
            log.setUpdatedAt(updatedInfo.getUpdatedAt());
            log.setSecured(updatedInfo.isSecured());
            log.setHidden(updatedInfo.isHidden());
            log.setMetered(updatedInfo.isMetered());
            log.setRoaming(updatedInfo.isRoaming());
            log.setAutoConnect(updatedInfo.isAutoConnect());
            log.setActive(updatedInfo.isActive());
            log.setSaved(updatedInfo.isSaved());
            // This first render happens before the PIN merge. The second render, in the row loop
            // below, shows the merged PINs.
            showGuestDetail(updatedInfo.getName());

            // PINs are matched by door-lock uid. Entries present only in updatedInfo are not
            // added, and unmatched local entries keep their PIN.
            for (HistoryEntry doorInfo : log.getEntries()) {
                for (HistoryEntry tempInfo : updatedInfo.getEntries()) {
                    log("updateGuestInfo : " + doorInfo.getAddress() + " " + tempInfo.getAddress());
                    if (doorInfo.getAddress().equals(tempInfo.getAddress())) {
                        log("updateGuestInfo : " + doorInfo.getNote() + " " + tempInfo.getNote());
                        doorInfo.setNote(tempInfo.getNote());
                        break;
                    }
                }
            }

            break;
        }

        // Renames the row, selects it, re-renders the panel and scrolls the row into view. If the
        // guest has no row, because it had an empty name, none of this happens.
        for (WifiCredential wifiItem : guestItems) {
            if (wifiItem.getPassword().equals(guestId)) {

                wifiItem.setSsid(updatedInfo.getPassword());

                guestAdapter.selectByName(guestId);
                guestAdapter.notifyDataSetChanged();
                showGuestDetail(guestId);

                int position = guestItems.indexOf(wifiItem);

                guestRecyclerView.smoothScrollToPosition(position);

                break;
            }
        }
    }

    /**
     * Drops one invitation from all three lists, then shows the first remaining guest or the empty
     * state.
     */
    public final void removeGuestInfo(String networkId) {

        // Each loop breaks right after remove, because continuing a for-each over a list just
        // modified would throw ConcurrentModificationException.
        for (GuestInvitation log : rawGuestList) {
            if (log.getInvitationCode().equals(networkId)) {
                rawGuestList.remove(log);
                break;
            }
        }

        for (NetworkProfile log : guestInfoList) {
            if (log.getName().equals(networkId)) {
                guestInfoList.remove(log);
                break;
            }
        }

        // The success toast uses the row's display name, so it appears only when the guest had a
        // row.
        for (WifiCredential wifiItem : guestItems) {
            if (wifiItem.getPassword().equals(networkId)) {
                String ssid = wifiItem.getSsid();
                guestItems.remove(wifiItem);
                showRemoveSuccessToast(ssid);
                break;
            }
        }

        log("removeGuestInfo guestInfoModelList.size() " + guestInfoList.size());

        NetworkProfile selectedItem = null;
        if (guestInfoList.size() >= 1) {
            showGuestDetail(guestInfoList.get(0).getName());
            selectedItem = guestInfoList.get(0);
        } else {
            clearGuestDetail();
            selectedItem = null;
        }

        if (selectedItem != null) {
            guestAdapter.selectByName(selectedItem.getName());
        }
        guestAdapter.notifyDataSetChanged();

        // Returns the panel to its top so the newly selected guest is read from the start.
        if (accessScrollView != null) {
            accessScrollView.fullScroll(View.FOCUS_UP);
        }
    }

    /**
     * Binds the access-panel views under rootView and wires the two buttons. It must run after
     * rootView and emptyMsgView are set, because it ends with clearGuestDetail.
     */
    public final void initAccessInfoViews() {
        accessInfoView = rootView.findViewById(R.id.include_guest_access_info);
        accessScrollView = (ScrollView) accessInfoView.findViewById(R.id.scroll_guest);

        profileNameView = (TextView) accessInfoView.findViewById(R.id.tv_profile_name);
        startTimeView = (TextView) accessInfoView.findViewById(R.id.tv_access_start_time);
        endTimeView = (TextView) accessInfoView.findViewById(R.id.tv_access_end_time);
        dayDisplayLayout = (LinearLayout) accessInfoView.findViewById(R.id.layout_day_display_layout);
        // INVISIBLE rather than GONE keeps the chip row's space until showGuestDetail decides on a
        // layout.
        dayDisplayLayout.setVisibility(View.INVISIBLE);
        scheduleLayout = (RelativeLayout) accessInfoView.findViewById(R.id.layout_guest_access_schedule);
        scheduleTimeView = (TextView) accessInfoView.findViewById(R.id.tv_time_of_schedule);
        mondayView = (TextView) accessInfoView.findViewById(R.id.tv_day_1);
        tuesdayView = (TextView) accessInfoView.findViewById(R.id.tv_day_2);
        wednesdayView = (TextView) accessInfoView.findViewById(R.id.tv_day_3);
        thursdayView = (TextView) accessInfoView.findViewById(R.id.tv_day_4);
        fridayView = (TextView) accessInfoView.findViewById(R.id.tv_day_5);
        saturdayView = (TextView) accessInfoView.findViewById(R.id.tv_day_6);
        sundayView = (TextView) accessInfoView.findViewById(R.id.tv_day_7);
        deleteButton = (TextView) accessInfoView.findViewById(R.id.tv_delete_and_msg);

        deleteButton.setOnClickListener(accessClickListener);

        editAccessButton = (TextView) accessInfoView.findViewById(R.id.tv_edit_guest_access);
        editAccessButton.setVisibility(View.INVISIBLE);
        editAccessButton.setOnClickListener(editGuestClickListener);

        Typeface typeface;

        // The name font follows the app language code: "en" and "ko" each get their own font, and
        // any other code falls back to a third.
        if (AppUtils.getLanguageCode(getActivity()).equals("en")) {
            typeface = ResourcesCompat.getFont(getActivity(), R.font.bariol_bold_webfont);
            profileNameView.setTypeface(typeface);
        } else if (AppUtils.getLanguageCode(getActivity()).equals("ko")) {
            typeface = ResourcesCompat.getFont(getActivity(), R.font.nanum_square_round_bb);
            profileNameView.setTypeface(typeface);
        } else {
            typeface = ResourcesCompat.getFont(getActivity(), R.font.rounded_mgenplus_2p_bold);
            profileNameView.setTypeface(typeface);
        }

        clearGuestDetail();
    }

    /**
     * Attached to editAccessButton. When editable is true, it sends the tagged profile to the edit
     * screen, whose result comes back as REQUEST_EDIT_GUEST. Otherwise it opens the edit-access
     * dialog.
     */
    public View.OnClickListener editGuestClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (editable) {
                NetworkProfile info = (NetworkProfile) v.getTag();

                Intent intent = new Intent(getContext(), EditGuestNameActivity.class);
                intent.putExtra("guestInfo", info);
                startActivityForResult(intent, REQUEST_EDIT_GUEST);
            } else {
                showEditAccessDialog();
            }
        }
    };

    /**
     * Shows the empty message, hides the panel and blanks each field. Passing null to
     * setupLockList gives the lock list an empty adapter.
     */
    public final void clearGuestDetail() {
        emptyMsgView.setVisibility(View.VISIBLE);
        accessInfoView.setVisibility(View.GONE);

        profileNameView.setText("");

        startTimeView.setText("");
        endTimeView.setText("");
        mondayView.setVisibility(View.GONE);
        tuesdayView.setVisibility(View.GONE);
        wednesdayView.setVisibility(View.GONE);
        thursdayView.setVisibility(View.GONE);
        fridayView.setVisibility(View.GONE);
        saturdayView.setVisibility(View.GONE);
        sundayView.setVisibility(View.GONE);
        scheduleTimeView.setText("");

        deleteButton.setText("");
        deleteButton.setEnabled(false);

        editAccessButton.setVisibility(View.INVISIBLE);

        setupLockList(null);
    }

    /**
     * Returns quietly once the fragment has no activity, for example after detaching while a
     * server call was in flight.
     */
    public final void showResourceToast(ToastIcon icon, int resId) {

        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        log("showToast : " + activity.getClass().getSimpleName());

        String message = activity.getString(resId);
        View layout = activity.findViewById(R.id.layout_coordinator);
        // Posted to the UI thread because it is called from API callbacks. The snackbar is
        // anchored to the activity's coordinator layout.
        activity.runOnUiThread(() -> InfoToast.showSnackbar(activity, layout, icon, message));
    }

    public final void showTextToast(ToastIcon icon, String message) {

        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        log("showToast : " + activity.getClass().getSimpleName());
        View layout = activity.findViewById(R.id.layout_coordinator);
        activity.runOnUiThread(() -> InfoToast.showSnackbar(activity, layout, icon, message));
    }

    /**
     * Only RESULT_OK results with data are handled. The add screen returns a GuestInvitation under
     * "guestDataNew", and the edit screen returns a NetworkProfile under "guestInfo".
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        log("onActivityResult requestCode : " + requestCode);

        if (requestCode == REQUEST_ADD_GUEST) {
            if (data == null) { return; }
            GuestInvitation newInvitationInfoModel = (GuestInvitation) data.getSerializableExtra("guestDataNew");
            if (newInvitationInfoModel != null) {
                addNewGuest(newInvitationInfoModel);
            }
        }

        if (requestCode == REQUEST_EDIT_GUEST) {
            if (data == null) { return; }
            NetworkProfile updatedInfo = (NetworkProfile) data.getSerializableExtra("guestInfo");
            updateGuestInfo(updatedInfo);
        }
    }

    /**
     * Empty-state message. It is bound in onCreateView before initAccessInfoViews, because
     * clearGuestDetail toggles it.
     */
    public TextView emptyMsgView;

    /**
     * Order matters: context and the loading dialog first, then the layout, then emptyMsgView, and
     * only then initAccessInfoViews, which needs both rootView and emptyMsgView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        context = getContext();

        invitationManager = new LoadingDialog(context);

        rootView = inflater.inflate(R.layout.fragment_guests, parent, false);

        emptyMsgView = (TextView) rootView.findViewById(R.id.tv_guest_empty_msg);

        emptyMsgView.setVisibility(View.GONE);

        initAccessInfoViews();

        // Returning false leaves the touch unconsumed, so child views still get it while the
        // listener is notified.
        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                notifyListener();
                return false;
            }
        });

        return rootView;
    }

    public void setListener(GuestsChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Adds a guest returned by the name-entry screen. It needs setupGuestList to have run, because
     * it writes into guestInfoList, guestItems and the adapter.
     */
    public final void addNewGuest(GuestInvitation newInvitationInfoModel) {

        String userName = newInvitationInfoModel.getName();
        // The fallback title is used only in the toast. The profile and row keep the raw name,
        // which may be empty.
        if (userName == null || userName.equals("")) {
            userName = getString(R.string.invite_guest_one_tap_title);
        }

        NetworkProfile info = new NetworkProfile();

        info.setName(newInvitationInfoModel.getInvitationCode());
        info.setCreatedAt(newInvitationInfoModel.getAllowedTimeFrom());
        info.setUpdatedAt(newInvitationInfoModel.getAllowedTimeTo());
        info.setSecured(newInvitationInfoModel.isAllowedSun());
        info.setHidden(newInvitationInfoModel.isAllowedMon());
        info.setMetered(newInvitationInfoModel.isAllowedTue());
        info.setRoaming(newInvitationInfoModel.isAllowedWed());
        info.setAutoConnect(newInvitationInfoModel.isAllowedThu());
        info.setActive(newInvitationInfoModel.isAllowedFri());
        info.setSaved(newInvitationInfoModel.isAllowedSat());
        info.setPassword(newInvitationInfoModel.getName());
        info.setMacAddress(newInvitationInfoModel.getPicUrl());
        info.setDescription(newInvitationInfoModel.getInvitationLink());
        info.setConnected(newInvitationInfoModel.isScheduledPinCodeAvailable());

        List<HistoryEntry> entryList = new ArrayList<>();
        for (DoorLockAccess doorLockGuestItem : newInvitationInfoModel.getDoorLockGuestItems()) {
            HistoryEntry historyEntry = new HistoryEntry();
            historyEntry.setName(doorLockGuestItem.getDoorLockGuestUid());
            historyEntry.setAddress(doorLockGuestItem.getDoorLockUid());
            historyEntry.setCategory(doorLockGuestItem.getDoorLockName());
            historyEntry.setLabel(doorLockGuestItem.getDoorLockVendor());
            historyEntry.setId(doorLockGuestItem.getDoorLockModel());
            historyEntry.setTimestamp(doorLockGuestItem.getDoorLockFeatureFlag());
            historyEntry.setNote(doorLockGuestItem.getPinCode());
            historyEntry.setEnabled(doorLockGuestItem.isAllowed());
            historyEntry.setTag(doorLockGuestItem.getPinCodeLink());
            entryList.add(historyEntry);
        }

        info.setEntries(entryList);

        // New guests go first in guestInfoList and at row index 1, just after the placeholder,
        // which is why the scroll below targets position 1.
        guestInfoList.add(0, info);

        WifiCredential wifiItem = new WifiCredential();
        wifiItem.setSsid(info.getPassword());
        wifiItem.setBssid(info.getMacAddress());
        wifiItem.setPassword(info.getName());
        guestItems.add(1, wifiItem);

        guestAdapter.selectByName(info.getName());
        guestAdapter.notifyDataSetChanged();

        String message = String.format(getString(R.string.invite_guest_toast_msg_add_success), userName);
        showTextToast(ToastIcon.CHECK_OK, message);

        guestRecyclerView.smoothScrollToPosition(1);

        showGuestDetail(newInvitationInfoModel.getInvitationCode());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each time the view is created, the guest list is reloaded for the current groupUid.
        reloadGuestsFromServer();
    }

    /**
     * Loads the group's invitations and rebuilds everything through convertGuestList. While
     * BaseApplication's flag is false, it re-posts itself to the main thread every 1000 ms and
     * makes no request.
     */
    public final void reloadGuestsFromServer() {

        if (!BaseApplication.isAnalyticsEnabled()) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                reloadGuestsFromServer();
            }, 1000L);
            return;
        }

        DoorApiClient.getInstance(getContext()).getDoorLockFirmware(groupUid, new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                // The callback's Object is cast to the invitation-list response type, and its
                // payload replaces rawGuestList.
                rawGuestList = ((GuestInvitationListResponses.GuestInvitationListResponse) response).getPayload();
                convertGuestList(rawGuestList);
            }

            @Override
            public void onFail(String msg) {
                // On failure, the message only goes to the discarded log, so the lists and views
                // keep their previous contents.
                log("reqGuestListNew : " + msg);
            }
        });
    }

    /**
     * The dialog title names the guest and the description names the group looked up by groupUid.
     * Confirming calls deleteGuest with the same profile.
     */
    public final void showDeleteGuestDialog(View v) {
        NetworkProfile networkProfile = (NetworkProfile) v.getTag();
        String title = String.format(getString(R.string.invite_guest_msg_delete_title), networkProfile.getPassword());
        String description = String.format(getString(R.string.invite_guest_msg_delete_description),
                DoorLockManager.findGroup(groupUid).getGroupName());
        DialogFragment dialog = ConfirmDialogFragment.newInstance(title, description, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteGuest(networkProfile);
            }
        });
        dialog.show(Objects.requireNonNull(getActivity()).getSupportFragmentManager(), "dialog");
    }

    /**
     * Shows the loading dialog before the request. The revoke callbacks hide it.
     */
    public final void deleteGuest(NetworkProfile profile) {
        invitationManager.showLoading();
        revokeInvitation(profile.getName());
    }

    /**
     * Revokes an invitation on the server, using the same once-a-second wait for BaseApplication's
     * flag as the reload.
     */
    public final void revokeInvitation(final String invitationCode) {

        if (!BaseApplication.isAnalyticsEnabled()) {
            new Handler(Looper.getMainLooper()).postDelayed(
                    () -> { retryRevokeInvitation(invitationCode); },
                    1000L
            );
            return;
        }

        DoorApiClient.getInstance(getContext()).deleteGuestInfo(invitationCode, new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                CodeOnlyResponses.CodeOnlyResponse statusResponse = (CodeOnlyResponses.CodeOnlyResponse) response;
                // Local state changes only when the server's message is exactly "ok". It then
                // removes the guest, hides the loading dialog, clears DoorLockManager's guest door
                // and group lists and resets BaseApplication's push token and settings to null.
                if (statusResponse.getMessage().equals("ok")) {
                    removeGuestInfo(invitationCode);
                    invitationManager.hideLoading();
                    DoorLockManager.clearGuestDoorList();
                    DoorLockManager.clearGuestGroupList();
                    BaseApplication.setPushToken(null);
                    BaseApplication.setSettings(null);
                }
                log("onSuccess invitationCode : " + invitationCode);
            }



            @Override
            public void onFail(String msg) {
                // On failure, the loading dialog is hidden and a permission-error warning is
                // shown. The guest stays in every list.
                log("onFail invitationCode : " + invitationCode + " msg : " + msg);
                invitationManager.hideLoading();
                showResourceToast(ToastIcon.WARRING, R.string.permission_error);
            }
        });
    }

    /**
     * Goes back through revokeInvitation so the flag check runs again on each retry.
     */
    private void retryRevokeInvitation(final String invitationCode) {
        revokeInvitation(invitationCode);
    }

    public final void showRemoveSuccessToast(String name) {
        String message = String.format(getString(R.string.invite_guest_toast_msg_remove_success), name);
        showTextToast(ToastIcon.CHECK_OK, message);
    }


    /**
     * Lock switches carry their ConfigItem as the tag. The new value is read from the item's
     * enabled flag, not from isChecked.
     */
    public CompoundButton.OnCheckedChangeListener permissionCheckedListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            ConfigItem configItem = (ConfigItem) buttonView.getTag();
            changeGuestPermission(configItem);
        }
    };

    /**
     * Sends one lock's auto-unlock setting to the server. The item's summary holds the invitation
     * code and its title holds the door-lock guest uid, both set in setupLockList.
     */
    public final void changeGuestPermission(ConfigItem configItem) {

        if (!BaseApplication.isAnalyticsEnabled()) {
            new Handler(Looper.getMainLooper()).postDelayed(
                    () -> { retryChangePermission(configItem); },
                    1000L
            );
            return;
        }

        String guestUid = configItem.getSummary();
        String doorGuestUid = configItem.getTitle();
        boolean autoUnlock = configItem.isEnabled();

        DoorApiClient.getInstance(getContext()).setDoorLockAutoUnlockWithRefresh(doorGuestUid, autoUnlock, new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                StatusResponses.StatusResponse statusResponse = (StatusResponses.StatusResponse) response;
                // On an "ok" reply, the matching door entry of the cached profile gets the new
                // value, so a later setupLockList shows it without reloading.
                if (statusResponse.getMessage().equals("ok")) {
                    NetworkProfile info = findGuestInfo(guestUid);
                    for (HistoryEntry doorInfo : info.getEntries()) {
                        if (doorInfo.getName().equals(doorGuestUid)) {
                            doorInfo.setEnabled(autoUnlock);
                            break;
                        }
                    }

                    for (GuestInvitation guest : rawGuestList) {
                        if (guest.getInvitationCode().equals(guestUid)) {
                            for (HistoryEntry doorInfo : info.getEntries()) {
                                if (doorInfo.getName().equals(doorGuestUid)) {
                                    doorInfo.setEnabled(autoUnlock);
                                    break;
                                }
                            }
                            break;
                        }
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                // On failure, a warning is shown and the cached profile is left unchanged.
                showResourceToast(ToastIcon.WARRING, R.string.permission_error);
            }
        });
    }

    private void retryChangePermission(ConfigItem configItem) {
        changeGuestPermission(configItem);
    }

    /**
     * Rebuilds the vertical lock list for one profile, or an empty list for null. Each door entry
     * becomes a switch row showing the lock name and its PIN.
     */
    public void setupLockList(NetworkProfile info) {
        lockRecyclerView = rootView.findViewById(R.id.list_view_lock_controllable);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false);
        lockRecyclerView.setLayoutManager(linearLayoutManager);

        ArrayList<ConfigItem> seetingsItems = new ArrayList<>();

        if (info != null && info.getEntries() != null) {
            for (HistoryEntry doorInfo : info.getEntries()) {
                ConfigItem item = new ConfigItem();
                item.setKey(doorInfo.getCategory());
                item.setEnabled(doorInfo.isEnabled());
                // A non-empty PIN is shown with a trailing asterisk, for example "1234" becomes
                // "1234*". A null or empty PIN shows as "".
                String note = "";
                if (doorInfo.getNote() != null && !doorInfo.getNote().equals("")) {
                    note = doorInfo.getNote() + "*";
                }
                item.setValue(note);
                item.setTitle(doorInfo.getName());
                // Storing the invitation code on every row lets changeGuestPermission find the
                // owning profile with findGuestInfo.
                item.setSummary(info.getName());

                seetingsItems.add(item);
            }
        }

        // The adapter gets the switch listener and, through this method reference, the handler for
        // its cancel action.
        LockPermissionAdapter adapter = new LockPermissionAdapter(getContext(), seetingsItems, permissionCheckedListener,
                this::onCancelationRequested);

        lockRecyclerView.setAdapter(adapter);

    }

    private void onCancelationRequested(View v) {
        showCancelationDialog();
    }

    /**
     * Shown through the child fragment manager, so the dialog belongs to this fragment rather than
     * to the activity.
     */
    public final void showCancelationDialog() {
        DialogFragment dialog = CancelationPermissionDialogFragment.newInstance(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        dialog.show(getChildFragmentManager(), "cancelationPermissionDialogFragmentShow");
    }

    /**
     * Shown when editable is false, from either panel button, through the child fragment manager.
     */
    public final void showEditAccessDialog() {
        DialogFragment dialog = EditGuestAccessDialogFragment.newInstance( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        dialog.show(getChildFragmentManager(), "EditGuestAccessDialogFragment");
    }

}
