/*
 * Drives one guest door-lock card: it binds the card's lock over the shared DoorLockManager, turns
 * the lock's callbacks into connection and lock/open UI, and sends tap actions back to the
 * controller. Taps go through controlClickListener, which reads controlState to choose between
 * connect, openDoor and closeDoor. Callbacks from the manager are filtered by the card's BLE MAC
 * and then flow through processDoorLockStatus or processDoorStatus into handleConnectionState,
 * connectUi and the show*Ui methods, which rewrite controlState as they go. The views are only
 * present after onViewCreated, and the door data after onCreate, so connect must not run before
 * both.
 */
package app.doorlock.card;

import device.model.DeviceInfo;
import device.model.LockStatus;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import command.CommandType;
import app.doorlock3.DoorLockCallback;
import app.doorlock3.DoorLockManager;

import guest.GuestDoor;


import app.ui.enums.ToastIcon;
import app.ui.util.AppUtils;
import app.ui.util.InfoToast;

import com.airbnb.lottie.LottieAnimationView;
import com.evsato.evsato.BaseApplication;
import com.evsato.evsato.R;
import com.evsato.evsato.sdk.doorlock.cmd.CommandResult;
import com.evsato.evsato.sdk.doorlock.type.ECommandResult;
import com.evsato.evsato.sdk.doorlock.type.EConnectionState;

import java.util.Locale;

import evsato.sdk.data.DoorLockEvent;
import evsato.sdk.data.DoorLockStatus;

public class DoorLockFragment extends Fragment {
    public final String TAG = DoorLockFragment.class.getSimpleName();

    public Activity activity;
    public Context appContext;

    /**
     * Held for the host to set through setActionListener; nothing in this class calls it.
     */
    public DoorLockActionListener actionListener;

    public LottieAnimationView controlStateAnimation;
    public LottieAnimationView actionAnimation;
    public LottieAnimationView loadingAnimation;
    public ImageView lockStateImage;

    public View controlActionView;

    public TextView doorNameView;
    public TextView doorStateView;
    public TextView doorConnectView;
    public TextView batteryView;
    public TextView errorMsgView;
    /**
     * Both are read back from the fragment arguments in onCreate; doorLockInfo's BLE MAC (without
     * colons) is what every callback is matched against.
     */
    public GuestDoor guestDoorLockInfo;
    public DeviceInfo doorLockInfo;
    /**
     * Static, so one listener is shared by every card instance; each call to newInstance replaces
     * it for all cards, and permission-expired or not-allowed events from any card reach the most
     * recently passed listener.
     */
    public static GuestDoorControlFragment.DoorListener doorListener;

    /**
     * Single snapshot of the last reported lock state, overwritten field by field in
     * processDoorStatus and read on the UI thread by updateDoorUi and updateBatteryView.
     */
    public device.model.LockStatus doorStatus = new device.model.LockStatus();

    public static String doorLockInfoKey = "door_lock_info_data";
    public static String guestDoorLockInfoKey = "guest_door_lock_info_data";
    /**
     * The card's state machine: tap handling, restoreDoorState and showLockedUi/showUnlockedUi all
     * branch on it, and the connection and lock paths write it; a fresh card starts in DISCONNECT
     * so the first tap connects.
     */
    public DoorControlState controlState = DoorControlState.DISCONNECT;

    /**
     * Fetched once when the instance is built; connect, openDoor, closeDoor and disconnect all
     * check it for null and do nothing when it is missing.
     */
    public DoorLockManager doorLockController = BaseApplication.getSessionManager();

    public interface DoorLockActionListener {
        void onAction();
    }

    /**
     * Card-level states, separate from the SDK's EConnectionState; OPENING and CLOSING mark a
     * pending tap action that restoreDoorState rolls back after one second if no status has
     * replaced it.
     */
    public enum DoorControlState {
        CONNECTED, DISCONNECT, CONNECTING, OPEN, OPENING, CLOSE, CLOSING, ALREADY_CONNECTED
    }

    /**
     * Main-looper handler used for the one-second connect retry and the delayed restoreDoorState.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Shared by the action animation, the lock-state image and the control area, so a tap on any
     * of them does the same thing.
     */
    public View.OnClickListener controlClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            // The checks are separate ifs, yet only one fires per tap: closeDoor and openDoor move
            // the state to CLOSING or OPENING, and with Bluetooth off they leave it unchanged. In
            // CONNECTED, ALREADY_CONNECTED, CONNECTING, OPENING or CLOSING a tap does nothing.
            if (controlState == DoorControlState.OPEN) {
                closeDoor();
                scheduleDoorStateInit();
            }
            if (controlState == DoorControlState.CLOSE) {
                openDoor();
                scheduleDoorStateInit();
            }
            if (controlState == DoorControlState.DISCONNECT) {
                connect();
            }
        }
    };

    /**
     * Callbacks from the manager for the bound lock; each handler strips colons from the reported
     * MAC so "AA:BB:CC:DD:EE:FF" is compared as "AABBCCDDEEFF" against doorLockInfo, and events
     * for other locks are dropped.
     */
    public DoorLockCallback doorLockListener = new DoorLockCallback() {
        @Override
        public void onStatusChanged(String bleMac, DoorLockStatus status) {
            bleMac = bleMac.replace(":", "");

            if (!doorLockInfo.getBleMac().equals(bleMac))
                return;

            processDoorLockStatus(status);
        }

        @Override
        public void onDataReceived(String bleMac, device.model.LockStatus status) {
            // A null lock status is dropped before the MAC check, so it never reaches
            // processDoorStatus.
            if(status == null)
                return;

            bleMac = bleMac.replace(":","");

            if(!doorLockInfo.getBleMac().equals(bleMac))
                return;

            processDoorStatus(status);
        }

        // Only filters by MAC; lock events produce no UI change on this card.
        @Override
        public void onDoorLockEvent(String bleMac, DoorLockEvent event) {
            bleMac = bleMac.replace(":","");

            if(!doorLockInfo.getBleMac().equals(bleMac))
                return;
        }

        // Receives command results; the switch has only a default branch, so every result is
        // ignored here.
        @Override
        public void onCommandResult(String bleMac, CommandResult commandResult) {
            ECommandResult resultCode = (ECommandResult) commandResult.getResult();
            // no command needs handling on this card
            switch (commandResult.getDoorCommand()) {
                default:
                    break;
            }

        }

        @Override
        public void onConnectionStateChange(String bleMac, EConnectionState connectionState) {
            if(connectionState == null)
                return;

            bleMac = bleMac.replace(":","");

            if(!doorLockInfo.getBleMac().equals(bleMac))
                return;

            handleConnectionState(connectionState);
        }

        @Override
        public void onFailure(String bleMac, CommandType cmdType, int errorCode, Object etc) {

        }
    };

    public void setActionListener(DoorLockActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Builds the card for one guest door: the GuestDoor is copied into a DeviceInfo flagged as a
     * guest door, and both objects go into the arguments bundle so onCreate can restore them after
     * the fragment is recreated.
     */
    public static DoorLockFragment newInstance(GuestDoor guestDoor, GuestDoorControlFragment.DoorListener doorListener) {

        DoorLockFragment listFragment = new DoorLockFragment();
        // Assigned to the static field, so this affects every existing card as well as the new
        // one.
        DoorLockFragment.doorListener = doorListener;

        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.setDoorLockUid(guestDoor.getDoorLockUid());
        deviceInfo.setBleMac(guestDoor.getBleMac());
        // the card shows this as the door name: the door lock's name, not the invitation's (guest's) name
        deviceInfo.setName(guestDoor.getDoorName());
        deviceInfo.setGroupUid(guestDoor.getGroupUid());
        deviceInfo.setGroupName(guestDoor.getGroupName());
        deviceInfo.setModel(guestDoor.getModel());
        deviceInfo.setVendor(guestDoor.getVendor());
        deviceInfo.setGuestInvitationCode(guestDoor.getGuestInvitationCode());
        deviceInfo.setGuestDoor(true);
        deviceInfo.setFeatureGenerationNo(guestDoor.getFeatureGenerationNo());

        Bundle bundle = new Bundle();
        bundle.putSerializable(DoorLockFragment.guestDoorLockInfoKey, guestDoor);
        bundle.putSerializable(DoorLockFragment.doorLockInfoKey, deviceInfo);
        listFragment.setArguments(bundle);
        return listFragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // The application context outlives the fragment; activity stays null when the host context
        // is not an Activity, which makes showToast, connectUi and processDoorStatus skip their UI
        // work.
        appContext = context.getApplicationContext();
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both fields stay null, and the callbacks would then fail on
        // doorLockInfo.getBleMac().
        if (getArguments() != null) {
            guestDoorLockInfo = (GuestDoor) getArguments().getSerializable(guestDoorLockInfoKey);
            doorLockInfo = (DeviceInfo) getArguments().getSerializable(doorLockInfoKey);
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_guest_door_card, container, false);
        return view;
    }

    /**
     * Touches views directly, so it must run on the UI thread after bindViews; connect, openDoor
     * and closeDoor call it from taps or from the main handler.
     */
    public final void showDisconnectedUi() {
        actionAnimation.setVisibility(View.INVISIBLE);
        lockStateImage.setImageResource(R.drawable.ic_disconnected);
        lockStateImage.setVisibility(View.VISIBLE);

        doorStateView.setText("");
        doorConnectView.setText("");
        errorMsgView.setText(getString(R.string.control_toast_guest_not_connection_msg));
    }

    /**
     * Starts the connection to this card's lock. It needs activity and the bound views, so it
     * should run after onAttach and onViewCreated.
     */
    public void connect() {


        // Re-posts itself every 1000 ms with no limit until the flag turns true, so a card can
        // wait here for as long as the flag stays false.
        if (!BaseApplication.isAnalyticsEnabled()) {
            // not ready yet, try again in a second
            mainHandler.postDelayed(this::connect, 1000);
        } else if (AppUtils.isBluetoothDisabled()) {
            showToast(ToastIcon.WARRING, R.string.control_toast_ble_off_msg);
            showDisconnectedUi();
        } else {
            // Moves to CONNECTING and disables the control so taps are ignored until a callback
            // reports a result; bindDoorLock registers doorLockListener, which receives every
            // later status for this lock.
            if (doorLockController != null) {
                showConnectingAnimation();
                doorStateView.setText(activity.getString(R.string.control_searching));
                doorConnectView.setText("");
                controlState = DoorControlState.CONNECTING;
                controlActionView.setEnabled(false);
                doorLockController.bindDoorLock(doorLockInfo, doorLockListener);
            }
        }

    }



    /**
     * Polls every 100 ms until the fragment has a host activity, then connects once; it waits only
     * for the activity, not for the views.
     */
    public void connectWhenAttached() {
        if (getActivity() != null) {
            connect();
        } else {
            // A fresh handler is made on each retry; it posts to the same main looper as the
            // field.
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.postDelayed(this::connectWhenAttached, 100);
        }
    }


    /**
     * Records CONTROL_MODE and ALREADY_CONNECTED in controlState before the foreground check, so
     * the card's state stays current while the app is in the background even though the views are
     * not updated then.
     */
    public final void connectUi(EConnectionState state) {
        switch (state) {
            case CONTROL_MODE:
                controlState = DoorControlState.CONNECTED;
                break;
            case ALREADY_CONNECTED:
                controlState = DoorControlState.ALREADY_CONNECTED;
                break;
        }


        // While the app is in the background only the state is kept; views are refreshed when a
        // later connection state arrives.
        if (!BaseApplication.getInstance().isInForeground()) return;

        if (activity == null) {
            return;
        }

        // Callbacks may come from another thread, so view changes are posted to the UI thread;
        // when already on it, Activity.runOnUiThread runs them at once.
        activity.runOnUiThread(()->updateUiForConnectionState(state));
    }


    /**
     * Plays the connected animation once; alpha is reset to 1 because showResetUi and
     * PERMISSION_NOT_ON_TIME fade the same view to 0.2.
     */
    public final void showConnectedAnimation(){
        lockStateImage.setVisibility(View.INVISIBLE);
        actionAnimation.setAlpha(1f);
        actionAnimation.setVisibility(View.VISIBLE);
        actionAnimation.setImageAssetsFolder("connected");
        actionAnimation.setAnimation(R.raw.connected);
        actionAnimation.loop(false);
        actionAnimation.playAnimation();
    }

    /**
     * Loops the connecting animation until a later state swaps the animation or hides the view.
     */
    public final void showConnectingAnimation(){
        lockStateImage.setVisibility(View.INVISIBLE);
        actionAnimation.setAlpha(1f);
        actionAnimation.setVisibility(View.VISIBLE);
        actionAnimation.setImageAssetsFolder("connecting");
        actionAnimation.setAnimation(R.raw.connecting);
        actionAnimation.loop(true);
        actionAnimation.playAnimation();
    }

    /**
     * Runs on the UI thread. The lock-state image is hidden and the error text cleared first, so
     * each case shows only what it sets again.
     */
    private void updateUiForConnectionState(EConnectionState state) {
        lockStateImage.setVisibility(View.INVISIBLE);
        errorMsgView.setText("");
        switch (state) {
            // Both cases show the disconnected icon, re-enable the control and set DISCONNECT, so
            // the next tap calls connect; only CONNECTION_FAIL also shows the disconnect toast.
            case DISCONNECTED:
            case CONNECTION_FAIL:
                controlActionView.setEnabled(true);
                actionAnimation.setVisibility(View.INVISIBLE);
                lockStateImage.setImageResource(R.drawable.ic_disconnected);
                lockStateImage.setVisibility(View.VISIBLE);

                doorStateView.setText(activity.getString(R.string.control_disconnected));
                doorConnectView.setText(activity.getString(R.string.control_tap_to_refresh));

                controlState = DoorControlState.DISCONNECT;
                if (state == EConnectionState.CONNECTION_FAIL)
                    showToast(ToastIcon.UNAMUSED_FACE, R.string.control_toast_disconnect_msg);
                break;
            // Leaves the views as they are apart from the hidden image and cleared error text.
            case CONNECTING:
            case PERMISSION_NOT_ALLOWED:
                break;
            case CONTROL_MODE:
                controlActionView.setEnabled(true);
                controlState = DoorControlState.CONNECTED;
                doorConnectView.setText(activity.getString(R.string.control_bluetooth));

                break;
            case ALREADY_CONNECTED:
                controlActionView.setEnabled(true);
                controlState = DoorControlState.ALREADY_CONNECTED;
                doorConnectView.setText(activity.getString(R.string.control_bluetooth));
                break;
            // Shows the lock-open animation frozen at frame 0 and faded to 0.2 alpha, with the
            // before-date-time message instead of the state text; controlState is not changed.
            case PERMISSION_NOT_ON_TIME:
                actionAnimation.setVisibility(View.VISIBLE);
                actionAnimation.cancelAnimation();
                actionAnimation.setImageAssetsFolder("lockopen");
                actionAnimation.setAnimation(R.raw.lock_open);
                actionAnimation.loop(false);
                actionAnimation.setProgress(0.f);
                actionAnimation.setAlpha(0.2f);

                doorStateView.setText("");
                doorConnectView.setText("");
                errorMsgView.setText(activity.getString(R.string.control_toast_guest_before_date_time_msg));
                break;
            case CONNECTED:
                showConnectedAnimation();
                doorConnectView.setText(activity.getString(R.string.control_bluetooth));
                break;
            // Reached by PERMISSION_EXPIRED among others: only the action animation is made
            // visible.
            default:
                actionAnimation.setVisibility(View.VISIBLE);
                break;
        }
    }


    public final void showDoorName() {
        if (doorLockInfo != null)
            doorNameView.setText(doorLockInfo.getName());
    }

    /**
     * Returns the guest door's door lock UID, or an empty string when the door or its UID is
     * missing.
     */
    public String getGuestDoorName() {
        if (guestDoorLockInfo != null && guestDoorLockInfo.getDoorLockUid() != null)
            return guestDoorLockInfo.getDoorLockUid();
        return "";
    }

    /** The guest name of the invitation this card opens (the schedule below the cards is found by it). */
    public String getGuestName() {
        return guestDoorLockInfo != null ? guestDoorLockInfo.getGuestName() : "";
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    private void enableControlAction() {
        controlActionView.setEnabled(true);
    }

    /**
     * Views are bound here rather than in onCreateView, so every view field stays null until this
     * runs.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bindViews(view);
    }

    /**
     * Looks up every view the card uses, picks the name font and wires taps; it ends with
     * showDoorName, which needs doorLockInfo from onCreate.
     */
    public final void bindViews(View view){
        doorNameView = view.findViewById(R.id.tv_door_name_view);

        batteryView = view.findViewById(R.id.tv_battery_view);
        // Language code "en" and "ko" get their own fonts, every other language uses the third
        // one.
        if (AppUtils.getLanguageCode(getActivity()).equals("en")) {
            Typeface bariol_bold = ResourcesCompat.getFont(getActivity(), R.font.bariol_bold_webfont);
            doorNameView.setTypeface(bariol_bold);
        } else if (AppUtils.getLanguageCode(getActivity()).equals("ko")) {
            Typeface nanum_bb = ResourcesCompat.getFont(getActivity(), R.font.nanum_square_round_bb);
            doorNameView.setTypeface(nanum_bb);
        } else {
            Typeface madium = ResourcesCompat.getFont(getActivity(), R.font.rounded_mgenplus_2p_bold);
            doorNameView.setTypeface(madium);
        }

        doorStateView = view.findViewById(R.id.tv_door_state_view);

        doorConnectView = view.findViewById(R.id.tv_door_connect_view);

        errorMsgView = view.findViewById(R.id.tv_error_msg_view);

        doorConnectView.setText("");
        doorStateView.setText("");
        errorMsgView.setText("");

        controlStateAnimation = view.findViewById(R.id.img_doorControlState);

        actionAnimation = view.findViewById(R.id.img_door_action_animation);

        loadingAnimation = view.findViewById(R.id.door_loading_animation);

        lockStateImage = view.findViewById(R.id.img_door_lock_state);

        controlActionView = view.findViewById(R.id.controlActionView);

        // The same listener on three views makes the whole card area act as one control.
        actionAnimation.setOnClickListener(controlClickListener);
        lockStateImage.setOnClickListener(controlClickListener);
        controlActionView.setOnClickListener(controlClickListener);
        actionAnimation.addAnimatorListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        showDoorName();
    }

    /**
     * Rebuilds doorLockInfo from a GuestDoor with the same fields as newInstance except the
     * feature generation number; the arguments bundle and guestDoorLockInfo are left as they were.
     */
    public void setDoorLockInfo(GuestDoor guestDoor) {
        doorLockInfo = new DeviceInfo();
        doorLockInfo.setDoorLockUid(guestDoor.getDoorLockUid());
        doorLockInfo.setBleMac(guestDoor.getBleMac());
        doorLockInfo.setName(guestDoor.getDoorName());
        doorLockInfo.setGroupUid(guestDoor.getGroupUid());
        doorLockInfo.setGroupName(guestDoor.getGroupName());
        doorLockInfo.setModel(guestDoor.getModel());
        doorLockInfo.setVendor(guestDoor.getVendor());
        doorLockInfo.setGuestInvitationCode(guestDoor.getGuestInvitationCode());
        doorLockInfo.setGuestDoor(true);
    }

    public void disconnect() {
        if (doorLockController != null)
            doorLockController.disconnect();
    }

    /**
     * Maps a raw SDK status onto the card. Connection status 3, 4 and 5 go to the permission
     * branch, 0, 1, 2 and -1 to the connection branch, and any other value is ignored.
     */
    public final void processDoorLockStatus(DoorLockStatus status) {
        device.model.LockStatus deviceDoorStatus = new device.model.LockStatus();
        // Lock status 0x01 means locked; door status 0x00 means opened; a battery byte of 255
        // flags low battery and is also kept as the battery value.
        deviceDoorStatus.setLocked(status.getLockStatus() == 0x01 ? true : false);
        deviceDoorStatus.setOpened(status.getDoorStatus() == 0x00 ? true : false);
        deviceDoorStatus.setLowBattery(status.getBatteryStatus() == 255 ? true : false);
        deviceDoorStatus.setBatteryValue(status.getBatteryStatus());

        // connection status 3, 4 and 5 report a guest permission problem
        if (status.getConnectionStatus() == 0x05 || status.getConnectionStatus() == 0x04 || status.getConnectionStatus() == 0x03) {
            // Example: status 0x04 gives PERMISSION_NOT_ALLOWED and 0x03 gives
            // PERMISSION_NOT_ON_TIME. connectUi is called directly here, so the removal and
            // listener calls come from the switch below instead of from handleConnectionState.
            EConnectionState nextState = status.getConnectionStatus() == 0x05 ? EConnectionState.PERMISSION_EXPIRED : status.getConnectionStatus() == 0x04 ? EConnectionState.PERMISSION_NOT_ALLOWED : EConnectionState.PERMISSION_NOT_ON_TIME;
            connectUi(nextState);
            switch (nextState) {
                case CONTROL_MODE:
                    break;
                case DISCONNECTED:
                    break;
                case ALREADY_CONNECTED:
                    break;
                case CONNECTING:
                    break;
                case CONNECTION_FAIL:
                    break;
                case CONNECTED:
                    break;
                case PERMISSION_EXPIRED:
                    // An expired permission removes every guest door of the invitation and its
                    // guest group, then tells the shared listener.
                    app.doorlock.DoorLockManager.removeGuestDoorsByInvitation(doorLockInfo.getGuestInvitationCode());
                    app.doorlock.DoorLockManager.removeGuestGroup(doorLockInfo.getGroupUid());
                    if (doorListener != null)
                        doorListener.onPermissionExpired();
                    break;
                case PERMISSION_NOT_ON_TIME:
                    break;
                case PERMISSION_NOT_ALLOWED:
                    // A refused permission removes only this door, by its door lock UID.
                    app.doorlock.DoorLockManager.removeGuestDoorByTmpUid(doorLockInfo.getDoorLockUid());
                    if (doorListener != null)
                        doorListener.onPermissionNotAllowed();
            }

        } else {
            switch (status.getConnectionStatus()) {
                case 0:
                    handleConnectionState(EConnectionState.DISCONNECTED);
                    break;
                case 1:
                case 2:
                    // Example: a status of 2 while CONNECTING runs CONNECTED (connected animation)
                    // and then CONTROL_MODE (control re-enabled, Bluetooth label), then sets
                    // CONNECTED. Later statuses of 1 or 2 skip this because the lock UI has
                    // already moved the state to OPEN or CLOSE.
                    if (controlState == DoorControlState.CONNECTING || controlState == DoorControlState.DISCONNECT) {
                        handleConnectionState(EConnectionState.CONNECTED);
                        handleConnectionState(EConnectionState.CONTROL_MODE);
                        controlState = DoorControlState.CONNECTED;
                    }
                    // Lock and battery are applied on every status of 1 or 2, not only the first.
                    processDoorStatus(deviceDoorStatus);
                    // Uses activity without a null check, so a detached card fails here.
                    activity.runOnUiThread(() -> enableControlAction());

                    break;
                case -1:
                    handleConnectionState(EConnectionState.CONNECTION_FAIL);
                    break;
            }
            return;
        }
    }

    /**
     * Rolls back a pending tap: OPENING returns to CLOSE and CLOSING to OPEN, with the control
     * re-enabled. Other states, such as one set by a newer status, are left alone.
     */
    private void restoreDoorState() {
        if (controlState == DoorControlState.OPENING) {
            controlState = DoorControlState.CLOSE;
            controlActionView.setEnabled(true);
        }
        if (controlState == DoorControlState.CLOSING) {
            controlState = DoorControlState.OPEN;
            controlActionView.setEnabled(true);
        }
    }


    /**
     * Example: a tap at time t sets OPENING; if no status arrives by t+1000 ms, restoreDoorState
     * returns the card to CLOSE so the next tap tries again.
     */
    public final void scheduleDoorStateInit() {
        mainHandler.postDelayed(this::restoreDoorState, 1000);
    }

    /**
     * Copies the new values into the shared doorStatus and posts updateDoorUi; with no activity
     * only the snapshot is updated.
     */
    public final void processDoorStatus(device.model.LockStatus status) {
        doorStatus.setLocked(status.isLocked());
        doorStatus.setOpened(status.isOpened());
        doorStatus.setLowBattery(status.isLowBattery());
        doorStatus.setBatteryValue(status.getBatteryValue());
        doorStatus.setChanged(true);

        if (activity != null) {
            activity.runOnUiThread(()->updateDoorUi());
        }
        doorStatus.setChanged(false);
    }

    /**
     * Runs on the UI thread; the locked flag alone picks the locked or unlocked layout, and the
     * opened flag is not used here.
     */
    public final void updateDoorUi() {
        updateBatteryView();

        if (doorStatus.isLocked()) {
            showLockedUi();
        } else {
            showUnlockedUi();

        }
    }

    /**
     * Starts from the full icon and the "good" text. Low battery switches to the empty icon and
     * the low text; otherwise a positive value is shown as a percentage, for example 80 becomes
     * "80%". A value of 0 or below keeps the "good" text.
     */
    public final void updateBatteryView() {

        Drawable batteryIcon = ResourcesCompat.getDrawable(activity.getResources(), R.drawable.ic_battery_full, null);
        String batteryStr = activity.getResources().getString(R.string.control_battery_good);

        if (doorStatus.isLowBattery()) {
            batteryIcon = ResourcesCompat.getDrawable(activity.getResources(), R.drawable.ic_door_battery_empty, null);
            batteryStr = getResources().getString(R.string.control_battery_low);
        } else if (doorStatus.getBatteryValue() > 0) {
            batteryStr = String.format(Locale.getDefault(), "%d%%", doorStatus.getBatteryValue());
        }
        batteryView.setCompoundDrawablesWithIntrinsicBounds(null, batteryIcon, null, null);
        batteryView.setText(batteryStr);
    }

    /**
     * Plays the unlocked state animation. When connected, the action view holds the lock-close
     * animation at frame 0, ready for the next tap; in any other state it plays the lock-open
     * animation. The state then becomes OPEN, so the next tap runs closeDoor.
     */
    public final void showUnlockedUi() {
        controlStateAnimation.setImageAssetsFolder("unlocked");
        controlStateAnimation.setAnimation(R.raw.unlocked);
        controlStateAnimation.playAnimation();

        switch (controlState) {
            case CONNECTED:
            case ALREADY_CONNECTED:
                actionAnimation.cancelAnimation();
                actionAnimation.setImageAssetsFolder("lockclose");
                actionAnimation.setAnimation(R.raw.lock_close);
                actionAnimation.loop(false);
                actionAnimation.setProgress(0f);
                break;
            default:
                actionAnimation.setImageAssetsFolder("lockopen");
                actionAnimation.setAnimation(R.raw.lock_open);
                actionAnimation.loop(false);
                actionAnimation.playAnimation();
                break;
        }

        controlState = DoorControlState.OPEN;
        lockStateImage.setVisibility(View.INVISIBLE);
        doorStateView.setText(R.string.control_door_is_open);
    }


    /**
     * Mirror of showUnlockedUi. CONNECTED leaves the action view showing whatever it had, such as
     * the connected animation; ALREADY_CONNECTED holds lock-open at frame 0; any other state plays
     * lock-close. The state then becomes CLOSE, so the next tap runs openDoor.
     */
    public final void showLockedUi() {

        controlStateAnimation.setImageAssetsFolder("locked");
        controlStateAnimation.setAnimation(R.raw.locked);
        controlStateAnimation.playAnimation();

        actionAnimation.setVisibility(View.VISIBLE);

        switch (controlState) {
            case CONNECTED:
                break;
            case ALREADY_CONNECTED:
                actionAnimation.cancelAnimation();
                actionAnimation.setImageAssetsFolder("lockopen");
                actionAnimation.setAnimation(R.raw.lock_open);
                actionAnimation.loop(false);
                actionAnimation.setProgress(0f);
                break;
            default:
                actionAnimation.setImageAssetsFolder("lockclose");
                actionAnimation.setAnimation(R.raw.lock_close);
                actionAnimation.loop(false);
                actionAnimation.playAnimation();
                break;
        }

        controlState = DoorControlState.CLOSE;
        lockStateImage.setVisibility(View.INVISIBLE);
        doorStateView.setText(R.string.control_door_is_closed);

    }

    /**
     * Fades the action view to 0.2 alpha at the first frame of lock-open and clears all three text
     * views; controlState is not changed.
     */
    public final void showResetUi() {
        actionAnimation.setVisibility(View.VISIBLE);
        actionAnimation.cancelAnimation();
        actionAnimation.setImageAssetsFolder("lockopen");
        actionAnimation.setAnimation(R.raw.lock_open);
        actionAnimation.loop(false);
        actionAnimation.setProgress(0f);
        actionAnimation.setAlpha(0.2f);


        doorStateView.setText("");
        doorConnectView.setText("");
        errorMsgView.setText("");
    }


    /**
     * Every state goes through connectUi; only the two permission states have side effects beyond
     * the UI.
     */
    public final void handleConnectionState(EConnectionState nextState) {
        switch (nextState) {
            case CONTROL_MODE:
                connectUi(nextState);
                break;
            case DISCONNECTED:
                connectUi(nextState);
                break;
            case ALREADY_CONNECTED:
                connectUi(nextState);
                break;
            case CONNECTING:
                connectUi(nextState);
                break;
            case CONNECTION_FAIL:
                connectUi(nextState);
                break;
            case CONNECTED:
                connectUi(nextState);
                break;
            // Same clean-up as the expired branch in processDoorLockStatus, reached when the state
            // is passed in directly rather than derived from a raw status.
            case PERMISSION_EXPIRED:
                connectUi(nextState);
                app.doorlock.DoorLockManager.removeGuestDoorsByInvitation(doorLockInfo.getGuestInvitationCode());
                app.doorlock.DoorLockManager.removeGuestGroup(doorLockInfo.getGroupUid());
                if (doorListener != null)
                    doorListener.onPermissionExpired();
                break;
            case PERMISSION_NOT_ON_TIME:
                connectUi(nextState);
                break;
            case PERMISSION_NOT_ALLOWED:
                connectUi(nextState);
                app.doorlock.DoorLockManager.removeGuestDoorByTmpUid(doorLockInfo.getDoorLockUid());
                if (doorListener != null)
                    doorListener.onPermissionNotAllowed();
                break;
            default:
                connectUi(nextState);
                break;
        }
    }

    /**
     * With Bluetooth off it only warns and shows the disconnected UI, leaving the state at CLOSE.
     * Otherwise it sets OPENING and disables the control until a status arrives or
     * restoreDoorState rolls back.
     */
    public void openDoor() {
        if (AppUtils.isBluetoothDisabled()) {
            showToast(ToastIcon.WARRING, R.string.control_toast_ble_off_msg);
            showDisconnectedUi();
        } else if (doorLockController != null) {

            controlState = DoorControlState.OPENING;
            controlActionView.setEnabled(false);
            doorLockController.clearAllSlots();
        }
    }

    /**
     * Same flow as openDoor in reverse: Bluetooth off leaves the state at OPEN; otherwise it sets
     * CLOSING and disables the control.
     */
    public void closeDoor() {
        if (AppUtils.isBluetoothDisabled()) {
            showToast(ToastIcon.WARRING, R.string.control_toast_ble_off_msg);
            showDisconnectedUi();
        } else {
            if (doorLockController != null) {
                controlState = DoorControlState.CLOSING;
                controlActionView.setEnabled(false);
                doorLockController.cancelOperation();
            }
        }
    }

    /**
     * Does nothing when the card is not attached. The anchor view and the message are looked up on
     * the calling thread and the snackbar is shown on the UI thread.
     */
    public final void showToast(ToastIcon icon, int strId) {

        if (activity == null) return;

        // The snackbar is anchored to the host activity's coordinator layout, not to the card's
        // own view.
        View view = activity.findViewById(R.id.layout_coordinator);
        String msg = activity.getString(strId);

        activity.runOnUiThread(()->showToastView(view, icon, msg));
    }

    private void showToastView(View view, ToastIcon icon, String msg) {
        InfoToast.showSnackbar(activity, view, icon, msg);
    }
}
