/*
 * Runs a lock firmware update as a dialog that takes the user from an offer screen, through
 * download and Bluetooth transfer, to a success or failure screen. Every screen change goes
 * through setUpdateState, which records the state and then lays out the views on the UI thread.
 * Pressing the update button downloads the image into memory, hands it to the session manager's
 * updateFirmware, and after success waits five seconds before binding the lock again to compare
 * its reported version with the latest one. A three-minute countdown runs alongside, and the
 * result reaches the caller through OtaResultListener: true from the completion button, false from
 * cancel.
 */
package app.ui.dialog;

import device.model.DeviceInfo;
import device.model.FirmwareInfo;
import device.model.LockStatus;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import font.FontLoader;

import api.ApiCallback;
import api.DoorApiClient;

import app.doorlock3.DoorLockCallback;
import app.doorlock3.DoorLockManager;

import app.ui.enums.ToastIcon;

import app.ui.util.AppUtils;
import app.ui.util.InfoToast;

import com.evsato.evsato.BaseApplication;
import com.evsato.evsato.R;
import com.evsato.evsato.sdk.doorlock.cmd.CommandResult;
import com.evsato.evsato.sdk.doorlock.type.EConnectionState;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.concurrent.TimeUnit;

import evsato.sdk.data.DoorLockEvent;
import evsato.sdk.data.DoorLockStatus;

import ble.BluetoothUtil;


import net.DownloadBody;

import callback.DataCallback;

import command.CommandType;

import util.HexUtil;

/**
 * Must be built through newInstance so that its arguments carry the firmware version and the
 * device.
 */
public class OtaUpdateDialog extends DialogFragment {

    public static String TAG = OtaUpdateDialog.class.getSimpleName();
    /**
     * These argument keys are written in newInstance and read back in onCreate, so the two must
     * keep matching.
     */
    public static String KEY_CURRENT_FW_VERSION = "current_fw_version";
    public static String KEY_DOOR_LOCK_INFO = "door_lock_info_data";

    public View dialogView;
    public TextView titleView;
    public TextView descriptionView;
    public ProgressBar progressBar;
    public TextView waitMessageView;
    public TextView cancelView;
    public Button updateNowButton;
    /**
     * The value "none" hides the cancel view on several screens and is passed on as the
     * isFreshInstall flag, so it must stay non-null before onCreateDialog runs.
     */
    public String currentFwVersion = "";
    public DeviceInfo doorLockInfo;
    public FirmwareInfo firmwareInfo;

    /**
     * Holds the last state passed to setUpdateState; the countdown's onFinish changes the views
     * without updating it.
     */
    public OtaUpdateState updateType;

    public enum OtaUpdateState {
        /** 펌웨어 최신버전 비교상태 */
        VERSION_CHECK,
        /** 업데이트 가능한 상태 */
        AVAILABLE,
        /** 업데이트 진행중 */
        PROGRESS,
        /** 업데이트 완료 */
        COMPLETE,

        TIMEOUT,

        FAIL;

        OtaUpdateState() {
        }
    }

    /**
     * Only the version and device go into the Bundle; the listener goes through the constructor
     * and is not saved with the arguments.
     */
    static public OtaUpdateDialog newInstance(String currentFwVersion, DeviceInfo doorLockInfo, OtaResultListener listener) {
        Bundle args = new Bundle();
        args.putString(KEY_CURRENT_FW_VERSION, currentFwVersion);
        args.putSerializable(KEY_DOOR_LOCK_INFO, doorLockInfo);

        OtaUpdateDialog fragment = new OtaUpdateDialog(listener);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * OtaUpdateDialog의 이벤트를 처리하기 위한 리스너
     */
    public interface OtaResultListener {
        /**
         * 펌웨어 업데이트 결과 (완료 확인 시 true, 취소 시 false)
         */
        void onResult(Boolean state);
    }

    public OtaResultListener listener;
    /**
     * The framework uses this no-argument constructor when it re-creates the fragment, which
     * leaves listener null; the click handlers check for that.
     */
    public OtaUpdateDialog() {
    }

    /**
     * A listener supplied here is lost if the fragment is re-created.
     */
    public OtaUpdateDialog(OtaResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, doorLockInfo and firmwareInfo stay null, and the title, update and
        // download code dereference them.
        if (getArguments() != null) {
            currentFwVersion = getArguments().getString(KEY_CURRENT_FW_VERSION);
            doorLockInfo = (DeviceInfo) getArguments().getSerializable(KEY_DOOR_LOCK_INFO);
            firmwareInfo = BaseApplication.getSessionManager().getSettings();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_lock_ota, null);

        // Together with setCanceledOnTouchOutside(false) below, this leaves the cancel view and
        // the confirm button as the only ways to close the dialog, so the listener is always told
        // the outcome.
        setCancelable(false);

        titleView = view.findViewById(R.id.tv_titleView);
        descriptionView = view.findViewById(R.id.tv_descriptionView);
        progressBar = view.findViewById(R.id.progressBar);
        waitMessageView = view.findViewById(R.id.tv_waitMessageView);
        cancelView = view.findViewById(R.id.tv_notNowAndCancelView); // 나중에 / 취소
        updateNowButton = view.findViewById(R.id.btn_updateNow); // 지금 바로 업데이트 / 확인

        // cancel view action
        cancelView.setOnClickListener(this::onCancelClick);

        cancelView.setVisibility(currentFwVersion.equals("none") ? View.INVISIBLE : View.VISIBLE);

        updateNowButton.setOnClickListener(this::startUpdate);

        // setUpdateState applies the layout straight away when called on the UI thread, so the
        // view lookups above must come first.
        setUpdateState(OtaUpdateState.AVAILABLE);

        // Only the update button's typeface depends on the app language: one font for "en",
        // another for "ko", and a third for any other code.
        if (AppUtils.getLanguageCode(requireContext()).equals("en")) {
            Typeface bariolBoldTypeface = FontLoader.getFont(requireContext(), R.font.bariol_bold_webfont);
            updateNowButton.setTypeface(bariolBoldTypeface);
        }
        else if(AppUtils.getLanguageCode(requireContext()).equals("ko")){
            Typeface bariolBoldTypeface = FontLoader.getFont(requireContext(), R.font.nanum_square_round_bb);
            updateNowButton.setTypeface(bariolBoldTypeface);
        }
        else {
            Typeface bariolBoldTypeface = FontLoader.getFont(requireContext(), R.font.rounded_mgenplus_2p_bold);
            updateNowButton.setTypeface(bariolBoldTypeface);
        }

        builder.setView(view);

        Dialog dialog = builder.create();
        // The window background is made transparent so that only the inflated layout is drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setCanceledOnTouchOutside(false);
        dialogView = view;

        return dialog;
    }

    /**
     * Attached to the update button only by showCompleteState, replacing startUpdate, so the same
     * button confirms once the update is done.
     */
    private void onConfirmClick(View v) {
        dismiss();
        if(listener != null) {
            listener.onResult(true);
        }
    }

    /**
     * The dialog is dismissed before the listener runs, so the caller gets false after the dialog
     * is already closing.
     */
    private void onCancelClick(View v) {
        dismiss();
        if(listener != null) {
            listener.onResult(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Set by startCountdown and stopped by cancelCountdown; it stays null until the first PROGRESS
     * state, which is why cancelCountdown checks it.
     */
    public CountDownTimer countDownTimer;

    // state에 따른 view의 visible/invisible + 고정 label 설정
    private void applyState(OtaUpdateDialog.OtaUpdateState state) {
        // COMPLETE stops the countdown before its layout is shown, and TIMEOUT and FAIL stop it
        // after showing the offer layout again. PROGRESS is the only state that starts it.
        switch (state) {
            case VERSION_CHECK:
                showSearchingState();
                break;
            case COMPLETE:
                cancelCountdown();
                showCompleteState();
                break;
            case AVAILABLE:
                showAvailableState();
                break;
            case PROGRESS:
                startCountdown();
                showProgressState();
                break;
            case TIMEOUT:
            case FAIL:
                showFoundState();
                cancelCountdown();
                break;
            default:
                break;
        }
    }

    // Searching the lock firmware version
    public final void showSearchingState() {
        // The cancel view stays visible here, so the user can leave while the version check runs.
        titleView.setText(R.string.lock_ota_update_searching_title);
        descriptionView.setText(R.string.lock_ota_update_searching_detail_msg);

        cancelView.setText(R.string.devices_wifi_bridge_check_for_update_dialog_cancel);
        titleView.setVisibility(View.VISIBLE);
        descriptionView.setVisibility(View.VISIBLE);
        cancelView.setVisibility(View.VISIBLE);
        updateNowButton.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        waitMessageView.setVisibility(View.INVISIBLE);
    }

    // The lock firmware update is available
    public final void showAvailableState() {
        // The format string must contain the device name, because highlightText bolds that name
        // inside the formatted title.
        String titleText = String.format(getString(R.string.lock_ota_update_found_title), doorLockInfo.getName());
        titleView.setText(highlightText(titleText, doorLockInfo.getName()));
        descriptionView.setText(R.string.lock_ota_update_found_detail_msg);

        cancelView.setText(R.string.not_now);
        updateNowButton.setText(R.string.lock_ota_update_now);

        titleView.setVisibility(View.VISIBLE);
        descriptionView.setVisibility(View.VISIBLE);
        cancelView.setVisibility(currentFwVersion.equals("none") ? View.INVISIBLE : View.VISIBLE);
        updateNowButton.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.INVISIBLE);
        waitMessageView.setVisibility(View.INVISIBLE);
    }

    // found => 지금 업데이트: 펌업 실행
    private void startUpdate(View v) {
        // The layout switches to progress and the timer starts before the download begins, so the
        // user sees activity during the network call.
        setUpdateState(OtaUpdateState.PROGRESS);
        downloadFirmware(doorLockInfo.getBleMac(), currentFwVersion.equals("none"));
    }

    /**
     * Used after a failure or the countdown ending; it leaves the button texts and click handler
     * as the offer screen set them, so pressing the button runs startUpdate again.
     */
    public final void showFoundState() {
        String titleText = String.format(getString(R.string.lock_ota_update_found_title), doorLockInfo.getName());
        titleView.setText(highlightText(titleText, doorLockInfo.getName()));
        descriptionView.setText(R.string.lock_ota_update_found_detail_msg);
        titleView.setVisibility(View.VISIBLE);
        descriptionView.setVisibility(View.VISIBLE);
        cancelView.setVisibility(currentFwVersion.equals("none") ? View.INVISIBLE : View.VISIBLE);
        updateNowButton.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.INVISIBLE);
        waitMessageView.setVisibility(View.INVISIBLE);
    }

    /**
     * The wait message starts as 3 minutes 0 seconds, matching the 180000 ms that startCountdown
     * counts down from.
     */
    public final void showProgressState() {
        String titleText = String.format(getString(R.string.lock_ota_update_in_progress_title), doorLockInfo.getName());
        titleView.setText(highlightText(titleText, doorLockInfo.getName()));
        descriptionView.setText(R.string.lock_ota_update_in_progress_detail_msg);

        String formattedString = String.format(getString(R.string.lock_ota_update_in_progress_compete), 3, 0);
        waitMessageView.setText(formattedString);

        titleView.setVisibility(View.VISIBLE);
        descriptionView.setVisibility(View.VISIBLE);
        cancelView.setVisibility(View.INVISIBLE);
        updateNowButton.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        waitMessageView.setVisibility(View.VISIBLE);
    }

    /**
     * The progress views are hidden and the cancel view removed, so the swapped-in confirm button
     * is the only way out.
     */
    public final void showCompleteState() {
        progressBar.setVisibility(View.INVISIBLE);
        waitMessageView.setVisibility(View.INVISIBLE);
        titleView.setText(R.string.lock_ota_update_dialog_success_title);
        descriptionView.setText(R.string.lock_ota_update_dialog_success_message);
        updateNowButton.setText(R.string.lock_ota_update_dialog_success_btn_success);
        cancelView.setVisibility(View.INVISIBLE);
        updateNowButton.setOnClickListener(this::onConfirmClick);
        updateNowButton.setVisibility(View.VISIBLE);
    }

    /**
     * The error dialog is shown on top through getFragmentManager; this dialog stays open beneath
     * it.
     */
    public final void showUpdateErrorDialog() {
        LockOtaErrorDialogFragment errorDialog = LockOtaErrorDialogFragment.newInstance(doorLockInfo.getName());
        errorDialog.show(getFragmentManager(), "otaDialogUpdateErrorFragment");
    }

    /**
     * requireActivity throws if the fragment is no longer attached, so callbacks that arrive after
     * dismissal reach this with no activity.
     */
    public final void setUpdateState(OtaUpdateState state) {
        new StringBuilder().append("lockOtaUpdate setUpdateType updateType : ").append(state.toString());
        updateType = state;
        OtaUpdateDialog _this = this;
        requireActivity().runOnUiThread(() -> _this.applyState(state));
    }

    /**
     * Always writes the fixed 3:00 label and ignores its argument.
     */
    public final void updateProgressLabel(float progress) {
        String formattedString = String.format(getString(R.string.lock_ota_update_in_progress_compete), 3, 0);
        waitMessageView.setText(formattedString);
    }

    /**
     * Written by the update callback's onProgress with the latest reported value; no view reads
     * it.
     */
    public float progress = 0;
    /**
     * Counts down 180000 ms in 1000 ms ticks. Each call creates a new timer and keeps only the
     * newest in countDownTimer.
     */
    public final void startCountdown() {
        countDownTimer = new CountDownTimer(180000, 1000) {
            public void onTick(long millisUntilFinished) {
                // Example: at 125000 ms remaining, toHours gives 0, minutes is 2, 5000 ms are
                // left, so the label is formatted with 2 and 5.
                millisUntilFinished -= TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
                long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
                millisUntilFinished -= TimeUnit.MINUTES.toMillis(minutes);
                long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
                String formattedString = String.format(OtaUpdateDialog.this.getString(R.string.lock_ota_update_in_progress_compete), minutes, seconds);
                OtaUpdateDialog.this.waitMessageView.setText(formattedString);
            }
            // When time runs out, the offer layout and a failure toast are shown directly, without
            // going through setUpdateState.
            public void onFinish() {
                // 화면을 found state로 변경한다.
                showFoundState();
                showFailedToast();
            }
        };
        countDownTimer.start();

    }

    public final void cancelCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Binds the lock through the session manager with a callback that only reacts to status
     * changes; each retry binds again with a fresh callback.
     */
    public final void verifyFirmwareVersion() {
        final DoorLockCallback dataCallback = new DoorLockCallback() {
            @Override
            public void onDoorLockEvent(String doorLockUid, DoorLockEvent event) {}

            @Override
            public void onCommandResult(String doorLockUid, CommandResult result) {}

            @Override
            public void onConnectionStateChange(String doorLockUid, EConnectionState state) {}

            @Override
            public void onDataReceived(String doorLockUid, LockStatus data) {}

            @Override
            public void onFailure(String doorLockUid, CommandType commandType, int errorCode, Object data) {}

            @Override
            public void onStatusChanged(String doorLockUid, DoorLockStatus status) {
                new StringBuilder().append("otaSuccessCheck -> onDoorLockStatusListener :").append(status.getConnectionStatus());
                // Status -1 schedules another full verification one second later on the main
                // looper, and keeps doing so for as long as -1 comes back.
                if(status.getConnectionStatus() == -1) {
                    new Handler(Looper.getMainLooper()).postDelayed(() -> retry(), 1000);
                    return;
                }
                // For statuses 1 and 2 nothing happens until isCheckFw is true, so earlier status
                // reports are ignored while waiting for one that carries the firmware version.
                if (status.getConnectionStatus() == 1 || status.getConnectionStatus() == 2) {
                    new StringBuilder().append(" otaSuccessCheck -> status:").append(status.isCheckFw());
                    if(status.isCheckFw()) {
                        new StringBuilder().append(" otaSuccessCheck -> DoorInformation:lockStatus:").append(status.getLockStatus());
                        new StringBuilder().append(" otaSuccessCheck -> DoorInformation:doorStatus:").append(status.getDoorStatus());
                        new StringBuilder().append(" otaSuccessCheck -> DoorInformation:batteryStatus:").append(status.getBatteryStatus());
                        new StringBuilder().append(" otaSuccessCheck -> DoorInformation:eventCnt:").append(status.getEventCnt());
                        new StringBuilder().append(" otaSuccessCheck -> DoorInformation:fw:").append(status.getFw());

                        String latestBleFwVer = firmwareInfo.getLatestBleVer();
                        String currentBleFwVer = status.getFw();
                        new StringBuilder().append(" otaSuccessCheck -> DoorInformation latestVersion:").append(latestBleFwVer)
                                .append(" currentVersion:").append(currentBleFwVer);

                        // The versions are compared as exact strings, so "1.2.0" against "1.2"
                        // counts as outdated and ends in FAIL.
                        if (latestBleFwVer.equals(currentBleFwVer)) {
                            requireActivity().runOnUiThread(() -> onUpToDate(status));
                        } else {
                            requireActivity().runOnUiThread(() -> onOutdated(status));
                        }
                    }

                } else {
                    // Any other status with the invalid-operation flag still moves to the
                    // completion screen, so the confirm button can close it, and the error dialog
                    // opens on top.
                    if(status.isInvalidOperation()) {
                        setUpdateState(OtaUpdateState.COMPLETE);
                        showUpdateErrorDialog();
                    }
                }
            }

            private void retry() {
                verifyFirmwareVersion();
            }

            private void onUpToDate(DoorLockStatus status) {
                new StringBuilder().append("otaSuccessCheck Success call -> onDoorLockStatusListener :").append(status.getConnectionStatus());
                setUpdateState(OtaUpdateState.COMPLETE);
            }

            private void onOutdated(DoorLockStatus status) {
                new StringBuilder().append("otaSuccessCheck Fail call -> onDoorLockStatusListener :").append(status.getConnectionStatus());
                showFailedToast();
                setUpdateState(OtaUpdateState.FAIL);
            }
        };

        // Called only from the five-second delayed step after a successful transfer in
        // performBleUpdate.
        BaseApplication.getSessionManager().bindDoorLock(doorLockInfo, dataCallback);
    }

    /**
     * Returns without showing anything when the fragment has no activity, and otherwise posts the
     * toast to the UI thread, because callers run on network and Bluetooth callback threads.
     */
    public final void showToast(ToastIcon toastIcon, String message) {

        if(getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                InfoToast.showToast(getActivity(), toastIcon, message);
            });
        }
    }

    public final void showFailedToast() {
        showToast(ToastIcon.THUMBS_DOWN, getString(R.string.lock_ota_update_toast_fail));
    }

    public final void showSuccessToast() {
        showToast(ToastIcon.CHECK_OK, getString(R.string.lock_ota_update_toast_success));
    }

    /**
     * Passes the whole image in memory to the session manager. The callback's onResult decides
     * what happens next: verification after success, or the failure screen.
     */
    public final void performBleUpdate(byte[] fwByteArray, boolean isFreshInstall, String bleMac) {

        DataCallback callback = new DataCallback() {
            @Override
            public void onProgress(float progress) {
                new StringBuilder().append("onProgress:").append(progress);
                OtaUpdateDialog.this.progress = progress; // progress 는 UI 처리하지 않는다 고정표시
            }

            @Override
            public void onResult(boolean result, String message) {
                if (result) {
                    // The five-second delay comes before the version check, so the lock can report
                    // its version again after the transfer.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> verifyAfterUpdate(), 5000);
                } else {
                    requireActivity().runOnUiThread(() -> reportFailure(result, message));
                }
            }

            private void verifyAfterUpdate() {
                verifyFirmwareVersion();
            }

            private void reportFailure(boolean result, String message) {
                new StringBuilder().append("Fail call -> otaUpdateBLE onResult :").append(result).append(" ").append(message);
                showFailedToast();
                setUpdateState(OtaUpdateState.FAIL);
            }
        };

        // isFreshInstall is true only when currentFwVersion is "none", as computed in startUpdate.
        BaseApplication.getSessionManager().updateFirmware(requireContext(), fwByteArray, isFreshInstall, bleMac, callback);
    }

    /**
     * The download address comes from firmwareInfo, which onCreate fetched from the session
     * manager. Both the error path and any exception while reading end in a failure toast and
     * FAIL.
     */
    public final void downloadFirmware(String bleMac, boolean isFreshInstall) {
        String filePath = firmwareInfo.getLatestBleFwDownloadUrl();
        DoorApiClient.getInstance(requireContext()).retryWithFreshToken(filePath, new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                // The response is assumed to be a DownloadBody; any other type throws a
                // ClassCastException, which the catch below turns into FAIL.
                DownloadBody body = (DownloadBody) response;
                InputStream inputStream = null;
                long cursor = 0;
                try {
                    byte[] fileReader = new byte[4096];
                    inputStream = body.openStream();

                    // The image is gathered in a fixed 1 MiB (1048576-byte) buffer. A larger
                    // download makes put throw BufferOverflowException, which goes to the catch
                    // and ends in FAIL.
                    ByteBuffer byteBuffer = ByteBuffer.allocate(1024 * 1024);
                    byteBuffer.clear();
                    while (true) {
                        int read = inputStream.read(fileReader);
                        if (read == -1) {
                            break;
                        }

                        // Reads arrive in chunks of up to 4096 bytes. cursor adds up the total, so
                        // a 300000-byte file ends with cursor equal to 300000.
                        byteBuffer.put(fileReader, 0, read);
                        cursor += read;
                        new StringBuilder().append("file download: ").append(cursor);
                    }
                    // Only the first cursor bytes of the backing array are copied out, so the
                    // update receives exactly the downloaded length and not the whole 1 MiB
                    // buffer.
                    final byte[] fwByteArray = new byte[(int) cursor];
                    System.arraycopy(byteBuffer.array(), 0, fwByteArray, 0, (int) cursor);
                    byteBuffer.clear();

                    new StringBuilder().append("fwByteArray-> ").append(fwByteArray.length);
                    new StringBuilder().append("fwByteArray-> ").append(HexUtil.toHexString(fwByteArray));

                    performBleUpdate(fwByteArray, isFreshInstall, bleMac);
                } catch (Exception e) {
                    new StringBuilder().append("file download exception -> ").append(e.getMessage());
                    showFailedToast();
                    setUpdateState(OtaUpdateState.FAIL);
                }
            }
            @Override
            public void onError(String errorMessage) {
                new StringBuilder().append("otaUpdateProcess:").append(errorMessage);
                showFailedToast();
                setUpdateState(OtaUpdateState.FAIL);
            }
        });

    }

    /**
     * Returns early with a warning toast when Bluetooth is off. Otherwise it shows a connecting
     * dialog and binds the lock through DoorLockManager rather than the session manager.
     */
    public final void connectForUpdate(DeviceInfo doorLockInfo) {
        if (!BluetoothUtil.isBluetoothEnabled()) {
            showToast(ToastIcon.WARRING, getString(R.string.control_toast_ble_off_msg));
            return;
        }
        ConnectingBluetoothDialog connectingViaBluetoothDialogFragment = ConnectingBluetoothDialog.newInstance();
        connectingViaBluetoothDialogFragment.show(requireActivity().getSupportFragmentManager(), "connectingViaBluetoothDialogFragment");

        DoorLockManager manager = DoorLockManager.getInstance(BaseApplication.getInstance(), BaseApplication.getUniqueIdBase64());
        manager.bindDoorLock(doorLockInfo, new DoorLockCallback() {
            @Override
            public void onDoorLockEvent(String doorLockUid, DoorLockEvent event) {}

            @Override
            public void onCommandResult(String doorLockUid, CommandResult result) {}

            @Override
            public void onConnectionStateChange(String doorLockUid, EConnectionState state) {}

            @Override
            public void onDataReceived(String doorLockUid, LockStatus data) {}

            @Override
            public void onFailure(String doorLockUid, CommandType commandType, int errorCode, Object data) {}

            @Override
            public void onStatusChanged(String doorLockUid, DoorLockStatus status) {
                new StringBuilder().append("onDoorLockStatusListener status : ").append(status.getConnectionStatus());
                // Status -1 has no break, so it shows the Bluetooth warning and then falls into
                // the 0 case, which also dismisses the connecting dialog. Statuses 1 and 2 dismiss
                // it too, while any other value leaves it showing.
                switch (status.getConnectionStatus()) {
                    case -1:
                        showToast(ToastIcon.WARRING, getString(R.string.need_bluetooth_connection));
                    case 0: {
                        connectingViaBluetoothDialogFragment.dismissDialog();
                        break;
                    }
                    case 1:
                    case 2: {
                        connectingViaBluetoothDialogFragment.dismissDialog();
                    }
                }

            }
        });
    }

    /**
     * Bolds the first occurrence of wordToHighlight in text. The word must appear in text, because
     * an indexOf result of -1 would give setSpan a negative start.
     */
    public final SpannableStringBuilder highlightText(String text, String wordToHighlight) {
        SpannableStringBuilder spannable = new SpannableStringBuilder(text);

        int start = text.indexOf(wordToHighlight);
        int end = start + wordToHighlight.length();

        spannable.setSpan(
                new StyleSpan(Typeface.BOLD),
                start,
                end,
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        return spannable;
    }

}
