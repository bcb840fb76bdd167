/*
 * Shows one door lock as a card and controls it over one of two transports: Bluetooth through the
 * shared DoorLockManager session, or a Wi-Fi bridge reached through DoorApiClient. On Bluetooth,
 * doorLockListener keeps only callbacks that match this lock's MAC. On the bridge, each request
 * returns a command uid that is polled once a second for up to 40 seconds. connectDoor picks the
 * transport from bridgeMode, and the action button maps the current doorState to openDoor,
 * closeDoor or connectDoor. doorState, bridgeMode and the doorStatus snapshot are shared by both
 * transports and by delayed tasks on the main-thread handler, and many paths need doorLockInfo set
 * through getInstance arguments or setDoorLockInfo first.
 */
package app.jalretec;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import app.doorlock.api.DoorLockInfo;
import app.doorlock3.DoorLockCallback;
import app.doorlock3.DoorLockManager;
import app.doorlock2.BleCommand;
import app.doorlock2.CommandResponse;
import app.doorlock2.KeyValueEntry;
import app.ui.dialog.LockOtaErrorDialogFragment;
import app.ui.dialog.OtaSuccessDialog;
import app.ui.dialog.OtaUpdateDialog;
import app.ui.enums.ToastIcon;
import app.ui.util.AppUtils;

import api.ApiCallback;
import api.DoorApiClient;

import com.airbnb.lottie.LottieAnimationView;
import com.evsato.evsato.BaseApplication;
import com.evsato.evsato.MainActivity;
import com.evsato.evsato.R;
import com.evsato.evsato.sdk.doorlock.cmd.CommandResult;
import com.evsato.evsato.sdk.doorlock.type.ECommandResult;
import com.evsato.evsato.sdk.doorlock.type.EConnectionState;

import device.model.DeviceInfo;
import device.model.LockStatus;

import util.ResultMessages;

import response.ApiResponse2;

import command.CommandType;

import evsato.sdk.data.DoorLockEvent;
import evsato.sdk.data.DoorLockStatus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

public class JalreTecFragment extends Fragment {

    private final String tag = JalreTecFragment.class.getSimpleName();
    /**
     * Taken from BaseApplication.getSessionManager() in the constructor; registerDoorLockCallback
     * binds this lock's callbacks to it, and disconnectDoor closes its connection.
     */
    private DoorLockManager doorLockManager;

    /**
     * Bundle key under which getInstance stores the DeviceInfo and onCreate reads it back.
     */
    public static String doorLockInfoKey = "door_lock_info_data";
    protected DeviceInfo doorLockInfo = null;

    /**
     * Last known lock state, written by applyDoorStatus for Bluetooth and by
     * processWifiBridgeCmdResult for the bridge; refreshDoorState and updateBatteryView draw from
     * it.
     */
    private LockStatus doorStatus;

    /**
     * UI-side state: CONNECTING, CONNECTED and DISCONNECT track the link, OPEN and CLOSE the drawn
     * lock, and OPENING and CLOSING a command in flight, which syncDoorStateLater or the bridge
     * failure paths roll back.
     */
    public enum DoorState {
        CONNECTED, DISCONNECT, CONNECTING, OPEN, OPENING, CLOSE, CLOSING, ALREADY_CONNECTED
    }

    /**
     * Starts at DISCONNECT, so the first button click runs connectDoor.
     */
    private DoorState doorState = DoorState.DISCONNECT;

    private TextView doorNameView;
    private TextView stateView;
    private TextView connectView;
    private LottieAnimationView lockStateAnim;
    private LottieAnimationView actionAnim;
    private ImageView lockStateImage;
    private LottieAnimationView loadingAnim;
    private Button actionButton;
    private TextView batteryView;
    private TextView wifiMessageView;
    private Activity activity;
    private Context appContext;
    /**
     * Bound to the main looper in the constructor, so every postDelayed task here (status polls,
     * bridge retries, hiding messages) runs on the UI thread.
     */
    private Handler handler;

    private Boolean callbackRegistered;
    /**
     * Uid of the latest Wi-Fi bridge command; requestWifiBridgeResponse drops any poll response
     * for a different uid.
     */
    private String wifiCmdUid;
    /**
     * Start time of the current bridge command; waitWifiBridgeCmd measures the 40 second limit
     * from it.
     */
    private long commandTimeMillis;
    /**
     * Static, so every instance hides and shows the layout passed to the most recent getInstance
     * call.
     */
    private static LinearLayout infoLayout;

    /**
     * True while the lock is driven through the Wi-Fi bridge; updateBridgeMode and
     * checkWifiBridgeMode set it, and any connected-type Bluetooth event clears it.
     */
    private boolean bridgeMode = false;

    public boolean isBridgeMode() {
        return bridgeMode;
    }

    public interface DoorTouchListener {
        void onTouch();
    }

    /**
     * Told of every touch on the card's root view; when null, touches are consumed and nothing
     * else happens.
     */
    private DoorTouchListener touchListener;

    public void setTouchListener(DoorTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    /**
     * Maps the button to an action by doorState: OPEN closes, CLOSE opens, DISCONNECT reconnects;
     * CONNECTING, OPENING, CLOSING and the other states ignore the click.
     */
    private View.OnClickListener actionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Log.d(tag, "doorActionClick doorNowState : " + doorState);
            // These are separate ifs, so each one sees doorState as the branch before it left it;
            // closeDoor moves OPEN to CLOSING, not to CLOSE.
            if (doorState == DoorState.OPEN) {
                closeDoor();
                // Starts the one-second fallback that reverts OPENING or CLOSING if no result has
                // settled the state by then.
                scheduleDoorStateInit();
            }
            if (doorState == DoorState.CLOSE) {
                openDoor();
                scheduleDoorStateInit();
            }
            if (doorState == DoorState.DISCONNECT) {
                connectDoor();
            }
        }
    };

    /**
     * Fragments need a public no-argument constructor; the lock data arrives later through the
     * arguments read in onCreate.
     */
    public JalreTecFragment() {

        doorStatus = new LockStatus();

        Log.d(tag, "creator : " + doorState.toString());

        handler = new Handler(Looper.getMainLooper());
        doorLockManager = BaseApplication.getSessionManager();
    }

    /**
     * Stores infoLayout and expiredCallback in static fields, then passes the DeviceInfo as a
     * Serializable argument, which the FragmentManager keeps when it recreates the fragment.
     */
    public static JalreTecFragment getInstance(DeviceInfo data, LinearLayout infoLayout,
                                               DoorControlFragment.ActionCallback expiredCallback) {

        JalreTecFragment.infoLayout = infoLayout;
        JalreTecFragment.expiredCallback = expiredCallback;
        JalreTecFragment fragment = new JalreTecFragment();
        Bundle args = new Bundle();
        args.putSerializable(doorLockInfoKey, data);
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // The application context is what DoorApiClient.getInstance and the battery text color
        // use.
        this.appContext = context.getApplicationContext();

        // activity stays null when the host context is not an Activity; applyConnectionState,
        // updateBatteryView and showToast check for that before touching it.
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_door_card, container, false);

        return v;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels any pending Wi-Fi fallback poll while paused; the next connectDoor in bridge
        // mode schedules it again.
        handler.removeCallbacks(statusRunnable);
        Log.d(tag, "removeCallback onPause : " + doorLockInfo.getName());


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
        Log.d(tag, "onStop  : " + doorLockInfo.getName());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        batteryView = (TextView) view.findViewById(R.id.tv_battery_view);
        doorNameView = (TextView) view.findViewById(R.id.tv_door_name_view);

        // Picks the door name font by app language: one for English, one for Korean, and a third
        // for every other language code.
        if (AppUtils.getLanguageCode(requireContext()).equals("en")) {
            Typeface typeface = ResourcesCompat.getFont(requireContext(), R.font.bariol_bold_webfont);
            doorNameView.setTypeface(typeface);
        } else if (AppUtils.getLanguageCode(requireContext()).equals("ko")) {
            Typeface typeface = ResourcesCompat.getFont(requireContext(), R.font.nanum_square_round_bb);
            doorNameView.setTypeface(typeface);
        } else {
            Typeface typeface = ResourcesCompat.getFont(requireContext(), R.font.rounded_mgenplus_2p_bold);
            doorNameView.setTypeface(typeface);
        }
        stateView = (TextView) view.findViewById(R.id.tv_door_state_view);
        connectView = (TextView) view.findViewById(R.id.tv_door_connect_view);
        lockStateAnim = (LottieAnimationView) view.findViewById(R.id.img_doorControlState);
        actionAnim = (LottieAnimationView) view.findViewById(R.id.img_door_action_animation);
        loadingAnim = (LottieAnimationView) view.findViewById(R.id.door_loading_animation);
        lockStateImage = (ImageView) view.findViewById(R.id.img_door_lock_state);
        actionButton = (Button) view.findViewById(R.id.controlActionView);
        wifiMessageView = (TextView) view.findViewById(R.id.tv_wifi_bridge_send_message);
        // Stays hidden until a bridge command shows its sending or sent message.
        wifiMessageView.setVisibility(View.INVISIBLE);

        actionButton.setOnClickListener(actionClickListener);
        // Re-enables the action button whenever an action animation finishes. After a successful
        // command this is one path that returns the button; onCommandResult re-enables it only on
        // failure.
        actionAnim.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                actionButton.setEnabled(true);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        // Returns true, so the root view consumes every touch after forwarding it.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (touchListener != null) {
                    touchListener.onTouch();
                }
                return true;
            }
        });
        // onCreate has already read doorLockInfo from the arguments, so the name can be set here.
        updateDoorName();

    }

    private void updateDoorName() {

        if (doorLockInfo != null) {
            doorNameView.setText(doorLockInfo.getName());
        }
    }

    /**
     * Scans the bridge payload in order and returns the value of the first entry whose key
     * matches, or null when none does; callers turn null into a default.
     */
    private Object findCmdResultValue(ArrayList<KeyValueEntry> payload, String key) {

        Iterator<KeyValueEntry> iter = payload.iterator();
        while (iter.hasNext()) {
            KeyValueEntry entry = iter.next();
            if (entry.getKey().equals(key)) return entry.getValue();
        }

        return null;
    }

    /**
     * First step of a bridge status request. It calls getDoorLockMembers and, when the status is
     * "ok", treats the returned data as a command uid and starts polling it. Until
     * BaseApplication.isAnalyticsEnabled() is true, the call re-posts itself every 1000 ms.
     */
    private void requestWifiDoorStatus(final String doorLockUid) {

        if (!BaseApplication.isAnalyticsEnabled()) {
            handler.postDelayed(() -> requestWifiDoorStatus(doorLockUid), 1000);
            return;
        }

        DoorApiClient.getInstance(appContext).getDoorLockMembers(doorLockUid, new ApiCallback() {

            @Override
            public void onSuccess(Object result) {

                ApiResponse2 apiResponse = (ApiResponse2) result;
                Log.d(tag, "reqDoorLockStatusWithWiFiBridge : " + apiResponse.getStatus());

                if (apiResponse.getStatus().equals("ok")) {
                    wifiCmdUid = apiResponse.getData();
                    startWifiBridgeCmd(wifiCmdUid);
                } else {
                    // A non-ok status and a network failure both go to onDoorDisconnected, which
                    // acts only in bridge mode.
                    onDoorDisconnected();
                }
            }

            @Override
            public void onFailure(String errorMessage) {

                Log.d(tag, "reqDoorLockStatusWithWiFiBridge : " + errorMessage);
                onDoorDisconnected();
            }
        });
    }

    /**
     * Records the start time before the first poll, so MAX_WAIT_SECOND is counted from this
     * moment.
     */
    private void startWifiBridgeCmd(final String wifiBridgeCmdUid) {

        Log.d(tag, "wifiBridgeCmdUid : " + wifiBridgeCmdUid);

        commandTimeMillis = System.currentTimeMillis();
        requestWifiBridgeResponse(wifiBridgeCmdUid);
    }

    /**
     * Draws the disconnected card only in bridge mode, while the Bluetooth session is not
     * connected and after attach; otherwise a failed bridge call leaves the UI unchanged. It also
     * clears the dimming, spinner and message that openDoor or closeDoor put up.
     */
    private void onDoorDisconnected() {

        if (!isBridgeMode()) return;
        if (doorLockManager.isConnected()) return;

        if (appContext == null) return;

        applyConnectionState(EConnectionState.DISCONNECTED);
        actionAnim.setAlpha(1.0f);
        loadingAnim.setVisibility(View.INVISIBLE);
        wifiMessageView.setVisibility(View.INVISIBLE);
    }

    /**
     * Seconds a bridge command may stay pending before it is given up.
     */
    private static final int MAX_WAIT_SECOND = 40;

    /**
     * Reached when a poll reports result -1. It polls again after 1 s until 40 whole seconds have
     * passed since startWifiBridgeCmd. Example: a command started at 10000 ms and checked at 49900
     * ms gives 39 s, so it polls again; at 50000 ms it gives 40 and the give-up branch runs.
     */
    private void waitWifiBridgeCmd(final String wifiBridgeCmdUid) {

        long waitSecond = (System.currentTimeMillis() - commandTimeMillis) / 1000;

        Log.d(tag, "waitSecond : " + waitSecond + " doorNowState : " + doorState);

        if (waitSecond < MAX_WAIT_SECOND) {
            handler.postDelayed(() -> retryWifiBridgeCmd(wifiBridgeCmdUid), 1000);
            return;
        }

        // On give-up, a card that is still connecting is shown as disconnected. A card with a
        // command in flight is rolled back and redrawn from doorStatus.
        switch (doorState) {

            case CONNECTED://연결 후 명령 보내기 실패
            case CONNECTING: // 명령 보내기 전
            case DISCONNECT: // 명령 보내기 전
                applyConnectionState(EConnectionState.DISCONNECTED);
                break;

            default: // 명령 보내기 후 사후 처리 로직
                actionAnim.setAlpha(1.0f);
                loadingAnim.setVisibility(View.INVISIBLE);
                wifiMessageView.setVisibility(View.INVISIBLE);
                // CLOSING came from OPEN and OPENING from CLOSE. The restored value decides which
                // action animation showLockedUi or showUnlockedUi plays, and both then overwrite
                // doorState from doorStatus.
                if (doorState == DoorState.CLOSING) doorState = DoorState.OPEN;
                if (doorState == DoorState.OPENING) doorState = DoorState.CLOSE;
                refreshDoorState();
                break;
        }
    }

    /**
     * Polls the same command uid once more.
     */
    private void retryWifiBridgeCmd(final String wifiBridgeCmdUid) {
        requestWifiBridgeResponse(wifiBridgeCmdUid);
    }

    /**
     * Polls the command uid through getDoorLockUsers and routes on the command's result code.
     * Codes 0 and 8 apply the result, -1 goes to the wait-and-retry path, and any other code
     * counts as a command failure. A non-ok message or a network failure ends in
     * onDoorDisconnected; retries wait for isAnalyticsEnabled() like the other requests.
     */
    private void requestWifiBridgeResponse(final String wifiBridgeCmdUid) {

        if (!BaseApplication.isAnalyticsEnabled()) {
            handler.postDelayed(() -> retryWifiBridgeResponse(wifiBridgeCmdUid), 1000);
            return;
        }

        DoorApiClient.getInstance(appContext).getDoorLockUsers(wifiBridgeCmdUid, new ApiCallback() {
            @Override
            public void onSuccess(Object result) {

                // The response is dropped when a newer command has replaced wifiCmdUid or the card
                // has left bridge mode.
                if (!wifiCmdUid.equals(wifiBridgeCmdUid)) return;
                if (!isBridgeMode()) return;
                // Closes the Bluetooth session when Bluetooth is off, but the bridge response
                // below is still processed.
                if (AppUtils.isBluetoothDisabled()) {
                    disconnectDoor();
                }

                CommandResponse cmdResponse = (CommandResponse) result;
                Log.d(tag, "reqWiFiBridgeResponse : " + cmdResponse.getMessage());

                if (cmdResponse.getMessage().equals("ok")) {
                    BleCommand bleCommand = cmdResponse.getPayload();
                    int resultCode = bleCommand.getResultCode();
                    Log.d(tag, "reqWiFiBridgeResponse : "
                            + cmdResponse.getMessage()
                            + " result = " + bleCommand.getResultCode()
                            + " cmdUid : " + wifiBridgeCmdUid);
                    switch (resultCode) {
                        case 0:
                        case 8:
                            processWifiBridgeCmdResult(bleCommand);
                            break;
                        case -1:
                            waitWifiBridgeCmd(wifiBridgeCmdUid);
                            break;
                        default:
                            handleCommandFail();
                            break;
                    }
                } else {
                    onDoorDisconnected();
                }
            }

            @Override
            public void onFailure(String errorMessage) {

                Log.d(tag, "reqWiFiBridgeResponse : " + errorMessage);
                onDoorDisconnected();
            }
        });
    }

    /**
     * Applies a finished bridge command to doorStatus, but only when the response's lock uid
     * equals this card's uid. Codes 200 to 202 read battPercent and fall through into 100 to 102,
     * which read locked, opened and needBattChange; other codes are ignored.
     */
    private void processWifiBridgeCmdResult(BleCommand bleCommand) {

        int cmdCode = bleCommand.getCmdCode();
        String doorLockUid = bleCommand.getDoorLockUid();
        ArrayList<KeyValueEntry> payload = bleCommand.getPayload();

        Log.d(tag, "wifiBridgeCmdResProcess " + doorLockInfo.getDoorLockUid() + " " + doorLockUid);

        if (!doorLockInfo.getDoorLockUid().equals(doorLockUid)) return;

        // Stays -1 for codes 100 to 102, so those store a battery value of -1. updateBatteryView
        // then keeps the generic good-battery text, because only values above 0 are shown as a
        // percent.
        double battery = -1;

        switch (cmdCode) {

            // these responses also report the battery level
            case 200:
            case 201:
            case 202:

                Object obj = findCmdResultValue(payload, "battPercent");
                // Payload numbers arrive as Double, and a missing key gives 0. Example: 57.0 is
                // stored as 57 and shown as "57%".
                battery = obj != null ? (Double) obj : 0;

            case 100:
            case 101:
            case 102:
                Object obj1 = findCmdResultValue(payload, "locked");
                boolean locked = obj1 != null ? (Boolean) obj1 : false;
                Object obj2 = findCmdResultValue(payload, "opened");
                boolean opened = obj2 != null ? (Boolean) obj2 : false;
                Object obj3 = findCmdResultValue(payload, "needBattChange");
                boolean needChange = obj3 != null ? (Boolean) obj3 : false;

                doorStatus.setLocked(locked);
                doorStatus.setOpened(opened);
                doorStatus.setLowBattery(needChange);
                doorStatus.setBatteryValue((int) battery);

                actionButton.setEnabled(true);

                // A reply to a connect attempt draws the connected card. A reply to an open or
                // close command clears the loading state, shows the sent message for 5 s and
                // redraws.
                if (doorState == DoorState.CONNECTING || doorState == DoorState.DISCONNECT) {
                    showConnectedUi(doorStatus);
                } else {
                    actionAnim.setAlpha(1.0f);
                    loadingAnim.setVisibility(View.INVISIBLE);
                    showUpdateSentMessage();
                    refreshDoorState();
                }
                // Labels the card as controlled over Wi-Fi after any applied status.
                connectView.setText(R.string.control_wifi);
                break;

            default:
                break;
        }
    }

    private void retryWifiBridgeResponse(final String wifiBridgeCmdUid) {

        requestWifiBridgeResponse(wifiBridgeCmdUid);
    }

    /**
     * Handles result codes other than 0, 8 and -1. It matches the timeout handling in
     * waitWifiBridgeCmd and adds a warning toast when a command was in flight.
     */
    private void handleCommandFail() {

        switch (doorState) {
            case CONNECTED://연결 후 명령 보내기 실패
            case CONNECTING: // 명령 보내기 전
            case DISCONNECT: // 명령 보내기 전
                applyConnectionState(EConnectionState.DISCONNECTED);
                break;
            default: // 명령 보내기 후 사후 처리 로직
                actionAnim.setAlpha(1.0f);
                loadingAnim.setVisibility(View.INVISIBLE);
                wifiMessageView.setVisibility(View.INVISIBLE);

                if (doorState == DoorState.CLOSING) doorState = DoorState.OPEN;
                if (doorState == DoorState.OPENING) doorState = DoorState.CLOSE;
                refreshDoorState();
                showToast(ToastIcon.WARRING, R.string.control_wifi_bridge_toast_command_fail);
                break;
        }
    }

    /**
     * Reconnect triggered from the OTA success dialog.
     */
    private void onOtaSuccessReconnect(View view) {

        connectDoor();
    }

    private void showOtaUpdateError() {

        otaErrorDialog = LockOtaErrorDialogFragment.newInstance(doorLockInfo.getName());
        otaErrorDialog.show(getFragmentManager(), "otaDialogUpdateErrorFragment");
    }

    private OtaUpdateDialog otaDialog;
    private LockOtaErrorDialogFragment otaErrorDialog;


    private void showOtaSuccess() {

        OtaSuccessDialog otaSuccessDialog = OtaSuccessDialog.newInstance(receverView -> onOtaSuccessReconnect(receverView));
        otaSuccessDialog.show(getFragmentManager(), "otaSuccessDialogFragment");
    }

    /**
     * Wi-Fi fallback posted by scheduleStatusPoll in bridge mode. If a Bluetooth state change has
     * not removed it through applyConnectionState by then, the card asks the bridge for status
     * instead.
     */
    private Runnable statusRunnable = new Runnable() {

        @Override
        public void run() {
            Log.d(tag, "statusRunnable run");
            requestWifiDoorStatus(doorLockInfo.getDoorLockUid());
        }
    };

    /**
     * Opens the OTA dialog when the settings hold a latest BLE firmware version that differs from
     * the one the lock reported. A matching or unknown latest version dismisses any dialog still
     * open instead. Closing the dialog reconnects through connectDoor.
     */
    private void checkFirmwareVersion(String hexVer) {

        String lastVer = doorLockManager.getSettings().getLatestBleVer();

        Log.d(tag, "currentFWVersion:" + hexVer + " lastVer:" + lastVer + " equals:"
                + (lastVer != null ? (Object) lastVer.equals(hexVer) : "null"));

        if (lastVer != null && !lastVer.equals(hexVer)) {
            Log.d(tag, " equals:" + lastVer.equals(hexVer));
            otaDialog = OtaUpdateDialog.newInstance(hexVer, doorLockInfo, v -> reconnectOnOtaCancel(v));
            otaDialog.show(getFragmentManager(), "otaDialogFragment");

        } else {

            if (otaDialog != null) {
                otaDialog.dismissAllowingStateLoss();
            }
        }
    }

    /**
     * Used when the lock reports an unfinished OTA: opens the update dialog with "none" as the
     * current version and reconnects when it returns.
     */
    private void showOtaDialog() {

        String lastVer = doorLockManager.getSettings().getLatestBleVer();
        Log.d(tag, "currentFWVersion:" + "none" + " lastVer:" + lastVer + " equals:"
                + (lastVer != null ? (Object) lastVer.equals("none") : "null"));

        otaDialog = OtaUpdateDialog.newInstance("none", doorLockInfo, v -> reconnectOnOtaDone(v));
        otaDialog.show(getFragmentManager(), "otaDialogFragment");
    }

    private void reconnectOnOtaCancel(Boolean isConfirm) {
        connectDoor();
    }

    private void reconnectOnOtaDone(Boolean isConfirm) {
        connectDoor();
    }

    /**
     * Bridge unlock request: calls setDoorLockFirmwareVersion with the lock uid and the given
     * number, and turns an ok response's data into a command uid to poll. It retries every second
     * until isAnalyticsEnabled() is true.
     */
    private void unlockWifiBridge(final String doorLockUid, final int firmwareVerInt) {

        if (!BaseApplication.isAnalyticsEnabled()) {
            handler.postDelayed(() -> retryUnlockWifiBridge(doorLockUid, firmwareVerInt), 1000);
            return;
        }

        DoorApiClient.getInstance(appContext).setDoorLockFirmwareVersion(doorLockUid, firmwareVerInt, new ApiCallback() {
            @Override
            public void onSuccess(Object result) {

                ApiResponse2 apiResponse = (ApiResponse2) result;

                if (apiResponse.getStatus().equals("ok")) {
                    wifiCmdUid = apiResponse.getData();
                    startWifiBridgeCmd(wifiCmdUid);
                } else {
                    onDoorDisconnected();
                }
            }

            @Override
            public void onFailure(String errorMessage) {

                Log.d(tag, "unlockWiFiBridge : " + errorMessage);
                onDoorDisconnected();
            }
        });
    }

    private void retryUnlockWifiBridge(final String doorLockUid, final int firmwareVerInt) {

        unlockWifiBridge(doorLockUid, firmwareVerInt);
    }

    /**
     * Bridge lock request through getDoorLockDetail, with the same ok-to-poll, failure and retry
     * handling as unlockWifiBridge.
     */
    private void lockWifiBridge(final String doorLockUid) {

        if (!BaseApplication.isAnalyticsEnabled()) {
            handler.postDelayed(() -> retryLockWifiBridge(doorLockUid), 1000);
            return;
        }

        DoorApiClient.getInstance(appContext).getDoorLockDetail(doorLockUid, new ApiCallback() {
            @Override
            public void onSuccess(Object result) {

                ApiResponse2 apiResponse = (ApiResponse2) result;
                if (apiResponse.getStatus().equals("ok")) {
                    wifiCmdUid = apiResponse.getData();
                    startWifiBridgeCmd(wifiCmdUid);
                } else {
                    onDoorDisconnected();
                }
            }

            @Override
            public void onFailure(String errorMessage) {

                Log.d(tag, "lockWiFiBridge : " + errorMessage);
                onDoorDisconnected();
            }
        });
    }

    private void retryLockWifiBridge(final String doorLockUid) {

        lockWifiBridge(doorLockUid);
    }


    /**
     * Connect entry point, used by the button in DISCONNECT state, by reconnectWhenReady and by
     * the OTA dialogs. It recomputes bridgeMode first. In bridge mode it asks the bridge directly
     * when Bluetooth is off; otherwise it tries Bluetooth and schedules statusRunnable as the
     * Wi-Fi fallback. Outside bridge mode, Bluetooth off falls back to the bridge only when the
     * lock has one.
     */
    public void connectDoor() {

        if (!BaseApplication.isAnalyticsEnabled()) {
            handler.postDelayed(() -> connectDoor(), 1000);
            return;
        }


        Log.d(tag, "connect start -> doorNowState : " + doorState + " " + doorLockInfo.getName());

        updateBridgeMode(doorLockInfo.getDoorLockUid());

        logBridgeMode();

        // Re-enabled before either path, so a button disabled by an earlier command does not stay
        // disabled into the new connection.
        actionButton.setEnabled(true);

        if (isBridgeMode()) {

            applyConnectionState(EConnectionState.CONNECTING);

            if (AppUtils.isBluetoothDisabled()) {
                requestWifiDoorStatus(doorLockInfo.getDoorLockUid());
            } else {
                registerDoorLockCallback();
                scheduleStatusPoll();
            }

        } else {

            if (AppUtils.isBluetoothDisabled()) {
                // checkWifiBridgeMode also sets bridgeMode, so the bridge responses that follow
                // pass the isBridgeMode checks.
                if (checkWifiBridgeMode(doorLockInfo.getDoorLockUid())) {
                    applyConnectionState(EConnectionState.CONNECTING);
                    requestWifiDoorStatus(doorLockInfo.getDoorLockUid());
                } else {

                    showToast(ToastIcon.WARRING, R.string.control_toast_ble_off_msg);
                    applyConnectionState(EConnectionState.DISCONNECTED);
                }
            } else {
                applyConnectionState(EConnectionState.CONNECTING);
                registerDoorLockCallback();
            }
        }
    }

    /*-----------------------callback-----------------------------*/
    private DoorLockCallback doorLockListener = new DoorLockCallback() {

        // The manager may report for other locks, so each callback strips the colons from bleMac
        // and compares it with the stored MAC; for example "AA:BB:CC:00:11:22" becomes
        // "AABBCC001122". A null payload is ignored.
        @Override
        public void onDataReceived (String bleMac, LockStatus data) {

            if (data == null) {
                return;
            }

            Log.d(tag, "onReceiveDoorState : " + doorLockInfo.getBleMac() + " " + bleMac);

            String macAddr = bleMac.replace(":", "");
            if (!doorLockInfo.getBleMac().equals(macAddr)) return;

            applyDoorStatus(data);

        }

        // An unfinished OTA leads only to the OTA dialog. Otherwise, at connection status 1 with
        // the firmware-check flag set, the firmware is compared before the status is applied.
        @Override
        public void onStatusChanged(String bleMac, DoorLockStatus status) {

            Log.d(tag, "onDoorLockStatusListener bleMac : "
                    + status.getConnectionStatus()
                    + " " + bleMac
                    + " " + status.getBatteryStatus()
                    + " " + status.getFw()
                    + " " + status.isOtaNotComplete()
                    + " " + status.isInvalidOperation()
                    + " " + status.isCheckFw());

            String macAddr = bleMac.replace(":", "");
            if (!doorLockInfo.getBleMac().equals(macAddr)) return;

            if (status.isOtaNotComplete()) {

                showOtaDialog();
            } else {

                if (status.getConnectionStatus() == 1 && status.isCheckFw()) {
                    checkFirmwareVersion(status.getFw());

                }

                handleDoorLockStatus(status);
            }
        }

        // Only lock and unlock results are handled: a non-SUCCESS result re-enables the button. A
        // success leaves it disabled until the action animation ends or syncDoorStateLater runs.
        @Override
        public void onCommandResult(String bleMac, CommandResult res) {

            String macAddr = bleMac.replace(":", "");
            if (!doorLockInfo.getBleMac().equals(macAddr)) return;

            ECommandResult resultCode = (ECommandResult) res.getResult();
            Log.d(tag, "LegacyControl -> " + res.getDoorCommand() + " " + resultCode + " " + actionButton.isEnabled());

            switch (res.getDoorCommand()) {
                case DOOR_LOCK:
                case DOOR_UNLOCK:
                    if (resultCode != ECommandResult.SUCCESS) {
                        actionButton.setEnabled(true);
                    }
                    break;
            }
        }

        @Override
        public void onDoorLockEvent(String bleMac, DoorLockEvent e) {

            String macAddr = bleMac.replace(":", "");
            if (!doorLockInfo.getBleMac().equals(macAddr)) return;
        }

        // Null states are dropped before the MAC check.
        @Override
        public void onConnectionStateChange(String bleMac, EConnectionState eConnectionState) {

            if (eConnectionState == null) return;
            Log.d(tag, "onConnectionStateChange : " + doorLockInfo.getBleMac() + " " + bleMac);

            String macAddr = bleMac.replace(":", "");
            if (!doorLockInfo.getBleMac().equals(macAddr)) return;

            handleConnectionState(eConnectionState);
        }

        // A LOCK or UNLOCK failure with a non-zero error code gives the button back; other command
        // types are only logged.
        @Override
        public void onFailure(String bleMac, CommandType commandType, int errorCode, Object message) {


            String macAddr = bleMac.replace(":", "");
            if (!doorLockInfo.getBleMac().equals(macAddr)) return;
            Log.d(tag, "NewControl -> " + commandType + " "
                    + ResultMessages.getMessage(errorCode) + " " + actionButton.isEnabled());

            switch (commandType) {
                case LOCK:
                case UNLOCK:
                    if (errorCode != 0) {
                        actionButton.setEnabled(true);
                    }
                    break;
            }
        }
    };

    /**
     * Converts a Bluetooth DoorLockStatus into a LockStatus and acts on the connection code. Codes
     * 1 and 2 announce CONNECTED and then CONTROL_MODE only while the card is CONNECTING or
     * DISCONNECT; later reports just apply the lock state. Other codes reach only the log.
     */
    private void handleDoorLockStatus(DoorLockStatus status) {

        LockStatus ds = new LockStatus();

        // Lock status 1 means locked and door status 0 means opened; the raw battery status
        // becomes the battery value.
        ds.setLocked(status.getLockStatus() == 1);
        ds.setOpened(status.getDoorStatus() == 0);
        ds.setLowBattery(status.getBatteryStatus() == 255);
        ds.setLowBattery(status.getBatteryStatus() == -1);
        ds.setLowBattery(status.getBatteryStatus() == 0);
        ds.setBatteryValue(status.getBatteryStatus());

        int statusCode = status.getConnectionStatus();

        switch (statusCode) {

            case -1: // connection failed
                handleConnectionState(EConnectionState.CONNECTION_FAIL);
                break;

            case 0: // disconnected
                handleConnectionState(EConnectionState.DISCONNECTED);
                break;

            case 1: // connected
            case 2: // authenticated
                if (doorState == DoorState.CONNECTING || doorState == DoorState.DISCONNECT) {
                    handleConnectionState(EConnectionState.CONNECTED);
                    handleConnectionState(EConnectionState.CONTROL_MODE);
                    doorState = DoorState.CONNECTED;
                }
                applyDoorStatus(ds);

                // activity is used here without a null check, so this path needs the fragment
                // attached.
                activity.runOnUiThread(() -> enableActionButton());

                break;
        }

        Log.d(tag, "doorLockStatusListenerProcess connStatus : " + statusCode
                + " lock : " + status.getLockStatus()
                + " door : " + status.getDoorStatus());
    }

    /**
     * Copies the fields into the shared doorStatus instead of replacing it, then redraws the card
     * on the UI thread through refreshDoorUi.
     */
    private void applyDoorStatus(LockStatus newStatus) {

        Log.d(tag, "DoorInformation doorStatusProcess : "
                + newStatus.isLocked() + " "
                + newStatus.isOpened() + " "
                + newStatus.isLowBattery() + " "
                + newStatus.getBatteryValue());

        doorStatus.setLocked(newStatus.isLocked());
        doorStatus.setOpened(newStatus.isOpened());
        doorStatus.setLowBattery(newStatus.isLowBattery());
        doorStatus.setBatteryValue(newStatus.getBatteryValue());
        doorStatus.setChanged(true);
        if (activity != null) {
            activity.runOnUiThread(() -> refreshDoorUi());
        }

        doorStatus.setChanged(false);
    }

    /**
     * Closes the shared Bluetooth session; onDisconnect uses applyConnectionState instead when in
     * bridge mode.
     */
    public void disconnectDoor() {

        if (doorLockManager != null) {
            doorLockManager.disconnect();
        }
    }

    /**
     * Filters connection events before they reach the UI. Permission-expired and not-on-time
     * events show the card as disconnected and stop here; expiry also shows a warning and calls
     * expiredCallback. In bridge mode, Bluetooth failure, connecting and disconnected events are
     * dropped so the Wi-Fi path keeps the card. Connected-type events switch the card out of
     * bridge mode.
     */
    private void handleConnectionState(EConnectionState eConnectionState) {


        switch (eConnectionState) {
            case PERMISSION_EXPIRED:
            case PERMISSION_NOT_ON_TIME:
                applyConnectionState(EConnectionState.DISCONNECTED);
                switch (eConnectionState) {
                    case PERMISSION_EXPIRED:
                        showToast(ToastIcon.WARRING, R.string.permission_expired);
                        if (expiredCallback != null) {
                            expiredCallback.onAction();
                        }
                        break;
                }
                return;
            case CONNECTION_FAIL:
            case CONNECTING:
            case DISCONNECTED:
                if (bridgeMode) {
                    return;
                }
                break;
        }
        switch (eConnectionState) {
            case CONNECTED:
            case CONTROL_MODE:
            case ALREADY_CONNECTED:
                bridgeMode = false;
        }
        applyConnectionState(eConnectionState);
    }

    /**
     * Empty string when no DeviceInfo is set.
     */
    public String getDoorName() {

        return doorLockInfo!= null? doorLockInfo.getName(): "";
    }

    /**
     * Delay before the Wi-Fi fallback poll: 8000 ms for locks whose feature generation equals
     * DoorLockInfo.modeC0, 2000 ms for the rest.
     */
    private void scheduleStatusPoll() {


        if (doorLockInfo.getFeatureGenerationNo() == DoorLockInfo.modeC0) {
            handler.postDelayed(statusRunnable, 8000);
        } else {
            handler.postDelayed(statusRunnable, 2000);
        }
    }

    private void logBridgeMode() {
        Log.d(tag, "homeIconUiChange BridgeMode = " + isBridgeMode());
    }

    private void enableActionButton() {

        actionButton.setEnabled(true);
    }

    /**
     * Restores the DeviceInfo stored by getInstance. Without arguments, doorLockInfo keeps
     * whatever setDoorLockInfo gave it, or null.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            doorLockInfo = (DeviceInfo) getArguments().getSerializable(doorLockInfoKey);
        }

        Log.d(tag, "doorLockInfoData : " + doorLockInfo);
    }

    /**
     * Static like infoLayout, so any instance that sees permission expiry fires the callback from
     * the latest getInstance call.
     */
    static DoorControlFragment.ActionCallback expiredCallback;

    /**
     * Low battery shows the empty icon and red "low" text. Otherwise it shows the full icon with
     * the percent when the value is above 0 (42 gives "42%"), or the generic good text for 0 or
     * -1.
     */
    private void updateBatteryView() {

        // Skipped when no activity is set or when isAdded() is false.
        if ((activity == null) || (!isAdded())) return;

        Drawable img = ResourcesCompat.getDrawable(activity.getResources(), R.drawable.ic_battery_full, null);
        String text = activity.getResources().getString(R.string.control_battery_good);

        if (doorStatus.isLowBattery()) {
            img = ResourcesCompat.getDrawable(activity.getResources(), R.drawable.ic_door_battery_empty, null);
            text = activity.getResources().getString(R.string.control_battery_low);
            batteryView.setTextColor(Color.RED);
        } else {
            if (doorStatus.getBatteryValue() > 0)
                text = String.format(Locale.getDefault(), "%d%%", doorStatus.getBatteryValue());
            if (appContext != null) {
                batteryView.setTextColor(ContextCompat.getColor(appContext, R.color.ninjaBlack));
            }
        }

        batteryView.setCompoundDrawablesWithIntrinsicBounds(null, img, null, null);
        batteryView.setText(text);
        Log.d(tag, "batteryView : value " + doorStatus.getBatteryValue());
        Log.d(tag, "batteryView : " + text);
    }

    /**
     * Handles the state first and the drawing second. CONTROL_MODE and ALREADY_CONNECTED clear
     * bridgeMode and set doorState, and every state except CONNECTING and CONNECTED cancels the
     * pending statusRunnable. Drawing is skipped while the app is in the background or before an
     * activity is attached. Any exception is printed and swallowed.
     */
    private void applyConnectionState(EConnectionState eConnectionState) {

        try {
            Log.d(tag, "connectUi state = " + eConnectionState + " activity = " + activity);

            switch (eConnectionState) {

                case CONTROL_MODE:
                    bridgeMode = false;
                    doorState = DoorState.CONNECTED;
                    handler.removeCallbacks(statusRunnable);
                    Log.d(tag, "removeCallback connectUi : " + eConnectionState);
                    break;

                // No break: ALREADY_CONNECTED continues into the branch below, which cancels
                // statusRunnable.
                case ALREADY_CONNECTED:
                    bridgeMode = false;
                    doorState = DoorState.ALREADY_CONNECTED;

                case DISCONNECTED:
                case CONNECTION_FAIL:
                    handler.removeCallbacks(statusRunnable);
                    Log.d(tag, "removeCallback connectUi : " + eConnectionState);
                    break;
                case CONNECTING:
                case CONNECTED:
                    break;

                default:
                    handler.removeCallbacks(statusRunnable);
                    Log.d(tag, "removeCallback connectUi : " + eConnectionState);
                    break;
            }

            if (!BaseApplication.getInstance().isInForeground()) return;


            if (activity == null) {
                Log.d(tag, "connectUi state = " + eConnectionState + " delay start ");
                return;
            }

            activity.runOnUiThread(() -> updateConnectionUi(eConnectionState));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Runs on the UI thread and hides the disconnected icon first. CONNECTING starts the looping
     * animation; DISCONNECTED and CONNECTION_FAIL show the tap-to-refresh card, with a toast for
     * the failure; the connected states set the transport label and doorState. Any other state
     * only shows the action animation.
     */
    private void updateConnectionUi(EConnectionState eConnectionState) {
        Log.d(tag, "connectUi state = " + eConnectionState + " controlActionView  isEnable : " + actionButton.isEnabled());
        try {
            lockStateImage.setVisibility(View.INVISIBLE);

            switch (eConnectionState) {

                case CONNECTING:
                    showConnectingAnim();
                    stateView.setText(activity.getString(R.string.control_searching));
                    connectView.setText("");
                    doorState = DoorState.CONNECTING;
                    break;
                case CONNECTION_FAIL:
                case DISCONNECTED:
                    actionButton.setEnabled(true);
                    actionAnim.setVisibility(View.INVISIBLE);
                    lockStateImage.setImageResource(R.drawable.ic_disconnected);
                    lockStateImage.setVisibility(View.VISIBLE);
                    stateView.setText(this.activity.getString(R.string.control_disconnected));
                    connectView.setText(this.activity.getString(R.string.control_tap_to_refresh));
                    doorState = DoorState.DISCONNECT;

                    if (eConnectionState == EConnectionState.CONNECTION_FAIL) {
                        showToast(ToastIcon.UNAMUSED_FACE, R.string.control_toast_disconnect_msg);
                    }
                    break;
                case CONNECTED:
                    bridgeMode = false;
                    showConnectedAnim();
                    connectView.setText(isBridgeMode() ? getString(R.string.control_wifi) : getString(R.string.control_bluetooth));
                    break;

                case CONTROL_MODE:
                    bridgeMode = false;
                    actionButton.setEnabled(true);
                    doorState = DoorState.CONNECTED;
                    connectView.setText(isBridgeMode() ? getString(R.string.control_wifi) : getString(R.string.control_bluetooth));
                    break;
                case ALREADY_CONNECTED:
                    bridgeMode = false;
                    actionButton.setEnabled(true);
                    doorState = DoorState.ALREADY_CONNECTED;
                    connectView.setText(isBridgeMode() ? getString(R.string.control_wifi) : getString(R.string.control_bluetooth));
                    break;
                default:
                    actionAnim.setVisibility(View.VISIBLE);
                    break;
            }

            Log.d(tag, "connectUi state = " + eConnectionState + " controlActionView  isEnable(2) : " + actionButton.isEnabled());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Binds this card's DeviceInfo and doorLockListener to the session manager; Bluetooth events
     * reach doorLockListener through this binding.
     */
    public void registerDoorLockCallback() {

        callbackRegistered = false;

        Log.d(tag, "callback = " + doorLockListener);

        if (doorLockManager != null) {
            doorLockManager.bindDoorLock(doorLockInfo, doorLockListener);
        }
    }

    /**
     * One-shot connected animation on the action view.
     */
    private void showConnectedAnim() {

        lockStateImage.setVisibility(View.INVISIBLE);
        actionAnim.setVisibility(View.VISIBLE);
        actionAnim.setImageAssetsFolder("connected");
        actionAnim.setAnimation(R.raw.connected);
        actionAnim.loop(false);
        actionAnim.playAnimation();
    }

    /**
     * Draws the first state after a bridge status reply and sets doorState from it. Locked gives
     * CLOSE with the connected animation. Unlocked gives OPEN with the lock-close animation left
     * at progress 0.
     */
    private void showConnectedUi(LockStatus status) {

        lockStateImage.setVisibility(View.INVISIBLE);
        actionAnim.setVisibility(View.VISIBLE);
        updateBatteryView();
        if (status.isLocked()) {
            lockStateAnim.setImageAssetsFolder("locked");
            lockStateAnim.setAnimation(R.raw.locked);
            lockStateAnim.playAnimation();
            actionAnim.setImageAssetsFolder("connected");
            actionAnim.setAnimation(R.raw.connected);
            actionAnim.loop(false);
            actionAnim.playAnimation();
            doorState = DoorState.CLOSE;
            lockStateImage.setVisibility(View.INVISIBLE);
            stateView.setText(R.string.control_door_is_closed);
        } else {
            lockStateAnim.setImageAssetsFolder("unlocked");
            lockStateAnim.setAnimation(R.raw.unlocked);
            lockStateAnim.playAnimation();
            actionAnim.cancelAnimation();
            actionAnim.setImageAssetsFolder("lockclose");
            actionAnim.setAnimation(R.raw.lock_close);
            actionAnim.loop(false);
            actionAnim.setProgress(0.0f);
            doorState = DoorState.OPEN;
            lockStateImage.setVisibility(View.INVISIBLE);
            stateView.setText(R.string.control_door_is_open);
        }
        Log.d(tag, "doorNowState connectedActionUi :" + doorState.toString());
    }

    /**
     * Swaps in the lock-close animation only outside bridge mode; in bridge mode the action view
     * keeps its current animation.
     */
    private void showLockedAnim() {

        lockStateImage.setVisibility(View.INVISIBLE);
        if (!isBridgeMode()) {
            actionAnim.setVisibility(View.VISIBLE);
            actionAnim.setImageAssetsFolder("lockclose");
            actionAnim.setAnimation(R.raw.lock_close);
            actionAnim.loop(false);
            actionAnim.setProgress(0.0f);
        }
    }

    /**
     * Plays the lock-open animation only outside bridge mode.
     */
    private void showUnlockedAnim() {

        lockStateImage.setVisibility(View.INVISIBLE);
        if (!isBridgeMode()) {
            actionAnim.setVisibility(View.VISIBLE);
            actionAnim.setImageAssetsFolder("lockopen");
            actionAnim.setAnimation(R.raw.lock_open);
            actionAnim.loop(false);
            actionAnim.playAnimation();
        }
    }

    /**
     * Looping animation shown while a connection is pending.
     */
    private void showConnectingAnim() {

        lockStateImage.setVisibility(View.INVISIBLE);
        actionAnim.setVisibility(View.VISIBLE);
        actionAnim.setImageAssetsFolder("connecting");
        actionAnim.setAnimation(R.raw.connecting);
        actionAnim.loop(true);
        actionAnim.playAnimation();
    }

    /**
     * Unlock. In bridge mode it dims the card, shows the spinner and sending message, disables the
     * button, sets OPENING and sends the bridge request with 0 as the number. Over Bluetooth it
     * warns when Bluetooth is off; otherwise it disables the button, sets OPENING and calls
     * clearAllSlots on the manager.
     */
    public void openDoor() {

        if (isBridgeMode()) {

            actionAnim.setAlpha(0.2f);
            loadingAnim.setVisibility(View.VISIBLE);
            showSendingMessage();
            actionButton.setEnabled(false);
            doorState = DoorState.OPENING;
            unlockWifiBridge(doorLockInfo.getDoorLockUid(), 0);
        } else {
            if (AppUtils.isBluetoothDisabled()) {
                showToast(ToastIcon.WARRING, R.string.control_toast_ble_off_msg);
            } else if (doorLockManager != null) {
                actionButton.setEnabled(false);
                doorState = DoorState.OPENING;
                doorLockManager.clearAllSlots();
            }
        }
    }

    /**
     * Lock counterpart of openDoor: sets CLOSING and calls lockWifiBridge in bridge mode, or calls
     * cancelOperation on the manager over Bluetooth.
     */
    public void closeDoor() {

        logBridgeMode();
        if (isBridgeMode()) {

            actionAnim.setAlpha(0.2f);
            loadingAnim.setVisibility(View.VISIBLE);
            showSendingMessage();
            actionButton.setEnabled(false);
            doorState = DoorState.CLOSING;
            lockWifiBridge(doorLockInfo.getDoorLockUid());
        } else {

            if (AppUtils.isBluetoothDisabled()) {
                showToast(ToastIcon.WARRING, R.string.control_toast_ble_off_msg);
            } else if (doorLockManager != null) {
                actionButton.setEnabled(false);
                doorState = DoorState.CLOSING;
                doorLockManager.cancelOperation();
            }
        }
    }

    /**
     * Posted by showUpdateSentMessage and removed by showSendingMessage.
     */
    private Runnable hideSendingRunnable = () -> showDoorInfo();

    /**
     * Retries every 100 ms until the fragment has an activity, then connects; it keeps retrying
     * for as long as getActivity() returns null.
     */
    public void reconnectWhenReady() {

        if (getActivity() != null) {
            connectDoor();
        } else {
            handler.postDelayed(() -> reconnectWhenReady(), 100);
        }
    }

    private void scheduleDoorStateInit() {
        Log.d(tag, "doorStateInit First : " + doorState);
        handler.postDelayed(() -> syncDoorStateLater(), 1000);
    }

    /**
     * If the command is still in flight after 1 s, this reverts OPENING to CLOSE and CLOSING to
     * OPEN and re-enables the button. A state already settled by a result is left alone.
     */
    private void syncDoorStateLater() {
        if (doorState == DoorState.OPENING) {
            doorState = DoorState.CLOSE;
            actionButton.setEnabled(true);
        }

        if (doorState == DoorState.CLOSING) {
            doorState = DoorState.OPEN;
            actionButton.setEnabled(true);
        }

        Log.d(tag, "doorStateInit Later : " + doorState + " " + actionButton.isEnabled());
    }

    /**
     * Redraws the battery, then picks the locked or unlocked drawing from doorStatus.isLocked();
     * both drawings set doorState to match.
     */
    private void refreshDoorState() {

        updateBatteryView();
        if (doorStatus.isLocked()) {
            showLockedUi();
        } else {
            showUnlockedUi();
        }
    }

    private void refreshDoorUi() {

        refreshDoorState();

    }

    /**
     * The action animation depends on doorState before it is overwritten. CONNECTED and CLOSE
     * leave the animation unchanged, ALREADY_CONNECTED leaves lock_open at progress 0, and any
     * other state, such as CLOSING after a lock command, plays lock_close once.
     */
    private void showLockedUi() {

        Log.d(tag, "doorNowState 1.lockedUi:" + doorState.toString());
        lockStateAnim.setImageAssetsFolder("locked");
        lockStateAnim.setAnimation(R.raw.locked);
        lockStateAnim.playAnimation();

        /* SET DOOR OPERATION ANIMATION */
        actionAnim.setVisibility(View.VISIBLE);
        switch (doorState) {
            case CONNECTED:
            case CLOSE:
                break;
            case ALREADY_CONNECTED:
                actionAnim.cancelAnimation();
                actionAnim.setImageAssetsFolder("lockopen");
                actionAnim.setAnimation(R.raw.lock_open);
                actionAnim.loop(false);
                actionAnim.setProgress(0.0f);
                break;
            default:
                actionAnim.setImageAssetsFolder("lockclose");
                actionAnim.setAnimation(R.raw.lock_close);
                actionAnim.loop(false);
                actionAnim.playAnimation();
        }

        doorState = DoorState.CLOSE;
        lockStateImage.setVisibility(View.INVISIBLE);
        stateView.setText(R.string.control_door_is_closed);
        Log.d(tag, "doorNowState 2.lockedUi:" + doorState.toString());
    }

    /**
     * Mirror of showLockedUi: CONNECTED or ALREADY_CONNECTED leave lock_close at progress 0, and
     * any other prior state plays lock_open once before doorState becomes OPEN.
     */
    private void showUnlockedUi() {

        Log.d(tag, "doorNowState 1.unLockedUi:" + doorState.toString());
        lockStateAnim.setImageAssetsFolder("unlocked");
        lockStateAnim.setAnimation(R.raw.unlocked);
        lockStateAnim.playAnimation();

        /* SET DOOR OPERATION ANIMATION */
        switch (doorState) {
            case CONNECTED:
            case ALREADY_CONNECTED:
                actionAnim.cancelAnimation();
                actionAnim.setImageAssetsFolder("lockclose");
                actionAnim.setAnimation(R.raw.lock_close);
                actionAnim.loop(false);
                actionAnim.setProgress(0.0f);
                break;

            default:
                actionAnim.setImageAssetsFolder("lockopen");
                actionAnim.setAnimation(R.raw.lock_open);
                actionAnim.loop(false);
                actionAnim.playAnimation();
                break;
        }

        doorState = DoorState.OPEN;
        lockStateImage.setVisibility(View.INVISIBLE);
        stateView.setText(R.string.control_door_is_open);
        Log.d(tag, "doorNowState 2.unLockedUi:" + doorState.toString());
    }


    /**
     * Decides the transport for connectDoor. Bridge mode applies only when the lock is found, has
     * a bridge, was not recently scanned over Bluetooth and is not the lock the session manager
     * currently holds. Unknown locks and locks without a bridge use Bluetooth.
     */
    public void updateBridgeMode(String userLockId) {

        DeviceInfo info = app.doorlock.DoorLockManager.findDoorLock(userLockId);
        if (info != null && info.hasBridge()) {
            if (app.doorlock.DoorLockManager.isDoorRecentlyScanned(info.getBleMac())) {
                bridgeMode = false;
            } else if (doorLockManager.isCurrentDoorLock(userLockId)) {
                bridgeMode = false;
            } else {
                bridgeMode = true;
            }
        } else {
            bridgeMode = false;
        }

        // info may be null here when findDoorLock found no lock.
        Log.d(tag, "wifiBridgeModeCheck " + (info != null ? info.getName() : "null") + " " + bridgeMode);
    }


    /**
     * Looser check used when Bluetooth is off: any found lock with a bridge enters bridge mode,
     * whether or not it was recently scanned.
     */
    public boolean checkWifiBridgeMode(String userLockId) {

        DeviceInfo doorInfo = app.doorlock.DoorLockManager.findDoorLock(userLockId);
        bridgeMode = doorInfo != null && doorInfo.hasBridge();

        Log.d(tag, "wifiBridgeModeCheck " + (doorInfo != null ? doorInfo.getName() : "null") + " " + bridgeMode);
        return bridgeMode;
    }

    /**
     * Hides the bridge message and shows the shared info layout again.
     */
    private void showDoorInfo() {

        wifiMessageView.setVisibility(View.INVISIBLE);
        infoLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Cancels a pending hide left from an earlier sent message, so that timer cannot hide this new
     * sending message early.
     */
    private void showSendingMessage() {

        handler.removeCallbacks(hideSendingRunnable);
        wifiMessageView.setText(getString(R.string.control_wifi_bridge_sending_msg));
        wifiMessageView.setVisibility(View.VISIBLE);
        infoLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Shows the sent message in place of the info layout for 5000 ms, after which
     * hideSendingRunnable restores the layout.
     */
    private void showUpdateSentMessage() {

        wifiMessageView.setText(getString(R.string.control_wifi_bridge_sent_update_msg));
        wifiMessageView.setVisibility(View.VISIBLE);
        infoLayout.setVisibility(View.INVISIBLE);
        handler.postDelayed(hideSendingRunnable, 5000);
    }

    /*토스트 메세지 표시*/
    private void showToast(ToastIcon icon, int strRes) {

        // The host must be a MainActivity because of the cast below; nothing is shown before
        // attach or when the fragment is not added.
        if (activity == null) return;
        if (!isAdded()) return;

        Log.d(tag, "showToast : " + activity.getClass().getSimpleName());

        ((MainActivity) activity).showMessage(icon, getString(strRes));
    }

    /**
     * Replaces the lock data; the displayed name changes only when onViewCreated runs
     * updateDoorName.
     */
    public void setDoorLockInfo(DeviceInfo doorInfo) {

        doorLockInfo = doorInfo;
    }

    public DeviceInfo getDoorInfo() {

        return doorLockInfo;
    }

    /**
     * In bridge mode only the card is marked disconnected; otherwise disconnectDoor closes the
     * Bluetooth session.
     */
    public void onDisconnect() {

        logBridgeMode();

        if (isBridgeMode()) {
            applyConnectionState(EConnectionState.DISCONNECTED);
        } else {
            disconnectDoor();
        }

    }


}
