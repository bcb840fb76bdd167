/*
 * Walks a non-cancelable dialog through checking a Wi-Fi bridge's version and then requesting its
 * OTA update. Each request returns a command uid, which is kept in wifiBridgeCmdUid.
 * beginResponseCheck then polls that command's response once a second until a result arrives or
 * 180 seconds pass, and wifiBridgeCmdResProcess turns the result into an UpdateType. setUpdateType
 * is the only place that writes the state; it calls the matching show method and starts or cancels
 * the countdown. The main-thread handler carries the poll retries and the timeout runnable, and
 * onDestroy clears both.
 */
package app.ui.dialog;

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
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evsato.evsato.BaseApplication;
import com.evsato.evsato.R;

import java.util.ArrayList;
import java.util.Objects;


import app.ui.util.InfoToast;

import api.DoorApiClient;

import app.doorlock2.BleCommand;

import dto.ApiResponse2;

import app.doorlock2.CommandResponse;

import app.doorlock2.KeyValueEntry;

import api.ApiCallback;

import app.ui.enums.ToastIcon;

import app.wifi.TreeNode;

import font.FontLoader;

import app.ui.util.AppUtils;

public class BridgeUpdateDialog extends androidx.fragment.app.DialogFragment {
    /**
     * Shared by every instance; newInstance and onCreate overwrite it, so the dialog created last
     * decides which bridge all instances talk to.
     */
    public static String logTag = BridgeUpdateDialog.class.getSimpleName();
    /**
     * Read by the confirm handler as well as at creation, so a retry or OTA request targets
     * whatever value the field holds at click time.
     */
    public static TreeNode bridgeDevice;
    /**
     * Set from the device-info response and needed later by the OTA result check; it is null until
     * that response arrives.
     */
    public String latestVersion;
    /**
     * Uid of the most recent command. Poll replies for any other uid are dropped, which ends that
     * poll loop.
     */
    public String wifiBridgeCmdUid;

    /**
     * Written only through setUpdateType; onConfirmClick and responseFailType branch on it.
     */
    public UpdateType updateType;
    /**
     * VERSION_CHECK and VERSION_CHECK_FAIL cover the info request, AVAILABLE and UNABLE its
     * outcome, and the remaining values the OTA request.
     */
    public enum UpdateType {
        VERSION_CHECK,
        VERSION_CHECK_FAIL,
        AVAILABLE,
        UNABLE,
        PROGRESS,
        COMPLETE,
        TIMEOUT,
        FAIL,
    }

    /**
     * Built once in the constructor so that the same Runnable instance can be removed with
     * handler.removeCallbacks before it is posted again.
     */
    public Runnable timeout;

    public View dialogView;
    public TextView titleView;
    public TextView descriptionView;
    public ProgressBar progressBar;
    public TextView waitMessageView;
    public TextView closeAndCancelView;
    public Button confirmButton;

    /**
     * Created on the main looper in onCreateDialog; the OTA and poll methods post onto it, so they
     * need onCreateDialog to have run first.
     */
    public Handler handler;
    /**
     * Reset by every beginResponseCheck; checkElapsedAndRetry measures the 180-second limit from
     * it.
     */
    public long updateStartTime;
    public CountDownTimer countDownTimer;
    /**
     * One limit shared by the poll loop, the timeout runnable and the countdown: 180 s is 180000
     * ms, shown as 3 minutes 0 seconds.
     */
    public final int timeoutSeconds = 180;


    public BridgeUpdateDialog() {
        this.timeout = () -> onUpdateTimeout();
    }

    /**
     * Callback.
     */
    private void onUpdateTimeout() {
        // The runnable can fire after the fragment has left its activity; with no activity there
        // are no resources for the message, so it does nothing.
        if(getActivity() == null) {
            return;
        }

        // TIMEOUT shares the failed-state view with FAIL, and setUpdateType cancels the countdown
        // for it.
        setUpdateType(UpdateType.TIMEOUT);
        showToastOnUiThread(ToastIcon.THUMBS_DOWN, getActivity().getResources().getString(R.string.devices_wifi_bridge_check_for_update_dialog_update_fail));
    }

    /**
     * Callback.
     */
    private void onConfirmClick(View view) {
        // The confirm button is visible in VERSION_CHECK_FAIL (as retry), AVAILABLE and the failed
        // view. Only the first repeats the info request; the others send the OTA request, so
        // confirming after a failure starts the update again.
        if(updateType == UpdateType.VERSION_CHECK_FAIL) {
            requestBridgeInformation(bridgeDevice);
        } else {
            requestBridgeOta(bridgeDevice);
        }
    }

    /**
     * Callback.
     */
    private void onCancelClick(View view) {
        // The only way to close the dialog by hand, since back presses and outside touches are
        // disabled in onCreateDialog.
        dismiss();
    }

    /**
     * Creates a new instance.
     * @param treeNode selected bridge device.
     */
    public static BridgeUpdateDialog newInstance(TreeNode treeNode) {
        // Stored statically, and in the arguments Bundle so that a dialog restored in a new
        // process gets it back in onCreate.
        BridgeUpdateDialog.bridgeDevice = treeNode;
        Bundle args = new Bundle();
        args.putSerializable("bridgeDevice", treeNode);
        BridgeUpdateDialog dialog = new BridgeUpdateDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the device from the arguments, overwriting the static field with this
        // instance's node.
        bridgeDevice = (TreeNode) requireArguments().getSerializable("bridgeDevice");
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = getActivity().getLayoutInflater();
        @SuppressLint("InflateParams") View v = inflater.inflate(R.layout.dialog_wifi_bridge_ota, null);

        // Together with setCanceledOnTouchOutside(false) below, back presses and outside touches
        // leave the dialog open.
        setCancelable(false);
        handler = new Handler(Looper.getMainLooper());
        requestBridgeInformation(bridgeDevice);

        titleView = v.findViewById(R.id.tv_titleView);
        descriptionView = v.findViewById(R.id.tv_descriptionView);
        progressBar = v.findViewById(R.id.progressBar);
        waitMessageView = v.findViewById(R.id.tv_waitMessageView);
        closeAndCancelView = v.findViewById(R.id.tv_closeAndCancelView);
        confirmButton = v.findViewById(R.id.btn_yesUpdate);
        closeAndCancelView.setOnClickListener(view -> onCancelClick(view));
        confirmButton.setOnClickListener(view -> onConfirmClick(view));

        // Initial view: spinner shown, confirm hidden, cancel available.
        setUpdateType(UpdateType.VERSION_CHECK);

        Typeface typeface;
        // The confirm button's font follows the app language code: one font for "en", one for
        // "ko", and a third for any other code.
        if(AppUtils.getLanguageCode(getActivity()).equals("en")) {
            typeface = FontLoader.getFont(getActivity(), R.font.bariol_bold_webfont);
            confirmButton.setTypeface(typeface);
        } else if(AppUtils.getLanguageCode(getActivity()).equals("ko")) {
            typeface = FontLoader.getFont(getActivity(), R.font.nanum_square_round_bb);
            confirmButton.setTypeface(typeface);
        } else {
            typeface = FontLoader.getFont(getActivity(), R.font.rounded_mgenplus_2p_bold);
            confirmButton.setTypeface(typeface);
        }

        builder.setView(v);
        Dialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);

        // Kept so the show methods can pass it to applyBoldDescription.
        this.dialogView = v;
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Stops the countdown and drops every pending post on the handler, the timeout and queued
        // poll retries alike, so none of them runs after destruction.
        cancelCountDown();
        if(handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    public final void requestBridgeInformation(TreeNode bridge) {
        // A result of "ok" yields a command uid that is then polled for the bridge's reply. Any
        // other result, or a failed request, shows VERSION_CHECK_FAIL with a retry button.
        DoorApiClient.getInstance(BaseApplication.getInstance()).reqWiFiBridgeInformation(bridge.getSession().getBridgeUid(), new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                ApiResponse2 apiResponse = (ApiResponse2) response;
                if (apiResponse.getResult().equals("ok")) {
                    wifiBridgeCmdUid = apiResponse.getCmdUid();
                    beginResponseCheck(wifiBridgeCmdUid);
                } else {
                    setUpdateType(UpdateType.VERSION_CHECK_FAIL);
                }
            }

            @Override
            public void onFail(String message) {
                setUpdateType(UpdateType.VERSION_CHECK_FAIL);
            }
        });
    }

    public final void requestBridgeOta(TreeNode bridge) {
        // Follows the same pattern as the info request. On "ok" it polls the new uid, which also
        // ends an older poll loop, switches to PROGRESS (which starts the countdown) and arms the
        // 180-second timeout.
        DoorApiClient.getInstance(BaseApplication.getInstance()).reqWiFiBridgeOta(bridge.getSession().getBridgeUid(), new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                ApiResponse2 apiResponse = (ApiResponse2) response;
                if(apiResponse.getResult().equals("ok")) {
                    wifiBridgeCmdUid = apiResponse.getCmdUid();
                    beginResponseCheck(wifiBridgeCmdUid);
                    setUpdateType(UpdateType.PROGRESS);
                    // Removing first keeps a repeated OTA request from leaving two timeouts
                    // queued.
                    handler.removeCallbacks(timeout);
                    handler.postDelayed(timeout, timeoutSeconds *1000);
                } else {
                    setUpdateType(UpdateType.FAIL);
                }
            }

            @Override
            public void onFail(String message) {
                setUpdateType(UpdateType.FAIL);
            }
        });
    }

    public final void beginResponseCheck(String cmdUid) {
        // Reset before the first poll so that each command gets its own 180-second window.
        updateStartTime = System.currentTimeMillis();
        requestBridgeResponse(cmdUid);
    }

    public final void requestBridgeResponse(final String cmdUid) {
        // While this flag is false, no request is sent. The method reposts itself every 1000 ms on
        // the dialog's handler until the flag becomes true.
        if(!BaseApplication.isAnalyticsEnabled()) {
            handler.postDelayed(() -> resendResponseRequest(cmdUid), 1000);
            return;
        }

        DoorApiClient.getInstance(BaseApplication.getInstance()).reqWiFiBridgeResponse(cmdUid, new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                // A reply for a uid other than the current one is dropped without reposting, which
                // ends that loop.
                if(!wifiBridgeCmdUid.equals(cmdUid)) {
                    return;
                }

                CommandResponse res = (CommandResponse) response;

                if(res.getMessage().equals("ok")) {
                    BleCommand cmdData = res.getPayload();
                    int resultCode = cmdData.getResultCode();
                    // -1 leads to another poll; 0 and 8 carry a result to process; any other code
                    // changes nothing and stops polling.
                    switch (resultCode) {
                        case -1:
                            checkElapsedAndRetry(cmdUid);
                            break;
                        case 8:
                        case 0:
                            wifiBridgeCmdResProcess(cmdData);
                            break;
                    }
                } else {
                    // A message other than "ok", or a failed request, ends polling with the
                    // failure state for the current phase.
                    setUpdateType(responseFailType());
                }
            }

            @Override
            public void onFail(String message) {
                setUpdateType(responseFailType());
            }
        });
    }

    /**
     * Callback.
     * Calls every 1 second while the process running.
     */
    public final void checkElapsedAndRetry(String cmdUid) {
        long curTime = System.currentTimeMillis();
        // Counts whole seconds since beginResponseCheck, truncated. At 179999 ms waitSecond is 179
        // and polling continues; at 180000 ms it is 180 and the failure state is set.
        long waitSecond = (curTime - updateStartTime) / 1000;

        if (waitSecond < timeoutSeconds) {
            handler.postDelayed(() -> pollResponseAgain(cmdUid), 1000);
        } else {
            setUpdateType(responseFailType());
        }
    }

    /**
     * While the version is being checked, or after a failed check, the failure is
     * VERSION_CHECK_FAIL, whose retry re-runs the check. Otherwise, for example during PROGRESS,
     * it is FAIL.
     */
    private UpdateType responseFailType() {
        return (updateType == UpdateType.VERSION_CHECK || updateType == UpdateType.VERSION_CHECK_FAIL)
                ? UpdateType.VERSION_CHECK_FAIL : UpdateType.FAIL;
    }

    public final void wifiBridgeCmdResProcess(BleCommand cmdData) {
        int cmdCode = cmdData.getCmdCode();
        ArrayList<KeyValueEntry> payload = cmdData.getPayload();

        // Branches on the reply's command code; any code other than 0 or 1 is ignored.
        switch (cmdCode) {
            case 0: // CMD_GET_DEVICE_INFO
                String currentVersion = (String) findCmdValue(payload, "version");
                latestVersion = (String) findCmdValue(payload, "latestVersion");
                // Equal versions show UNABLE. A missing current version, or any difference from
                // latestVersion, offers the update.
                if(currentVersion != null && currentVersion.equals(latestVersion)) {
                    setUpdateType(UpdateType.UNABLE);
                } else {
                    setUpdateType(UpdateType.AVAILABLE);
                }
                break;
            case 1: // CMD_DEVICE_OTA
                String resultVersion = (String) findCmdValue(payload, "version");
                // Compares against latestVersion saved by the earlier device-info response. This
                // path counts as failed when that response has not supplied a version.
                if(latestVersion != null && latestVersion.equals(resultVersion)) {
                    setUpdateType(UpdateType.COMPLETE);
                    showToastOnUiThread(ToastIcon.CHECK_OK, getString(R.string.devices_wifi_bridge_check_for_update_dialog_update_success));
                } else {
                    setUpdateType(UpdateType.FAIL);
                    showToastOnUiThread(ToastIcon.THUMBS_DOWN, getString(R.string.devices_wifi_bridge_check_for_update_dialog_update_fail));
                }
                // Either outcome ends the OTA, so the pending timeout is removed; setting COMPLETE
                // or FAIL has already cancelled the countdown.
                handler.removeCallbacks(timeout);
                break;
        }
    }

    /**
     * Callback.
     */
    private void pollResponseAgain(String cmdUid) {
        requestBridgeResponse(cmdUid);
    }

    /**
     * Callback.
     */
    private void resendResponseRequest(String cmdUid) {
        requestBridgeResponse(cmdUid);
    }

    /**
     * Scans the list in order and returns the value of the first entry whose key matches, or null
     * when none does; with duplicate keys the first one wins.
     */
    public final Object findCmdValue(ArrayList<KeyValueEntry> payload, String key) {
        for(KeyValueEntry set : payload) {
            if(set.getKey().equals(key)) {
                return set.getValue();
            }
        }
        return null;
    }

    /**
     * It reads the view fields, so it needs onCreateDialog to have bound them before it is called.
     */
    public final void setUpdateType(UpdateType updateType) {
        this.updateType = updateType;
        switch (updateType) {
            case VERSION_CHECK:
                showVersionCheckState();
                break;
            case VERSION_CHECK_FAIL:
                showVersionCheckFailState();
                break;
            case AVAILABLE:
                showAvailableState();
                break;
            case UNABLE:
                showUnableState();
                break;
            // PROGRESS is the only state that starts the countdown; COMPLETE, TIMEOUT and FAIL
            // cancel it.
            case PROGRESS:
                showUpdatingState();
                startCountDown();
                break;
            case COMPLETE:
                // COMPLETE has no view of its own: the dialog is dismissed.
                onUpdateComplete();
                cancelCountDown();
                break;
            case TIMEOUT:
            case FAIL:
                showFailedState();
                cancelCountDown();
                break;
        }
    }

    public final void showVersionCheckState() {
        titleView.setText(R.string.devices_wifi_bridge_check_for_update_dialog_searching_for_update_title);
        descriptionView.setText(R.string.devices_wifi_bridge_check_for_update_dialog_searching_for_update_msg);
        closeAndCancelView.setText(R.string.devices_wifi_bridge_check_for_update_dialog_cancel);

        titleView.setVisibility(View.VISIBLE);
        descriptionView.setVisibility(View.VISIBLE);
        closeAndCancelView.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps each view's space, so the layout does not shift between
        // states.
        confirmButton.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        waitMessageView.setVisibility(View.INVISIBLE);
    }

    public final void showVersionCheckFailState() {
        titleView.setText(R.string.devices_wifi_bridge_check_for_update_dialog_searching_for_update_title2);
        descriptionView.setText(R.string.devices_wifi_bridge_check_for_update_dialog_searching_for_update_msg);
        closeAndCancelView.setText(R.string.devices_wifi_bridge_check_for_update_dialog_cancel);
        // In this state the confirm button acts as retry, and onConfirmClick re-sends the info
        // request.
        confirmButton.setText(R.string.devices_wifi_bridge_check_for_update_dialog_retry);

        titleView.setVisibility(View.VISIBLE);
        descriptionView.setVisibility(View.VISIBLE);
        closeAndCancelView.setVisibility(View.VISIBLE);
        confirmButton.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.INVISIBLE);
        waitMessageView.setVisibility(View.INVISIBLE);
    }

    public final void showAvailableState() {
        titleView.setText(R.string.devices_wifi_bridge_check_for_update_dialog_available_title);
        descriptionView.setText(R.string.devices_wifi_bridge_check_for_update_dialog_available_description);
        closeAndCancelView.setText(R.string.devices_wifi_bridge_check_for_update_dialog_cancel);
        confirmButton.setText(R.string.devices_wifi_bridge_check_for_update_dialog_yes_update);

        titleView.setVisibility(View.VISIBLE);
        descriptionView.setVisibility(View.VISIBLE);
        closeAndCancelView.setVisibility(View.VISIBLE);
        confirmButton.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.INVISIBLE);
        waitMessageView.setVisibility(View.INVISIBLE);

        // Runs after setText, because it bolds part of the text that was just set.
        applyBoldDescription(dialogView);
    }

    public final void showUnableState() {
        titleView.setText(R.string.devices_wifi_bridge_check_for_update_dialog_unable);
        closeAndCancelView.setText(R.string.devices_wifi_bridge_check_for_update_dialog_close_popup);

        titleView.setVisibility(View.VISIBLE);
        // Only the title and a close label remain; confirm is hidden, so no OTA can be started
        // from here.
        descriptionView.setVisibility(View.INVISIBLE);
        closeAndCancelView.setVisibility(View.VISIBLE);
        confirmButton.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.INVISIBLE);
        waitMessageView.setVisibility(View.INVISIBLE);
    }

    public final void showUpdatingState() {
        titleView.setText(R.string.devices_wifi_bridge_check_for_update_dialog_available_title);
        descriptionView.setText(R.string.devices_wifi_bridge_check_for_update_dialog_available_description);
        // Initial text of 3 minutes 0 seconds, matching timeoutSeconds, until the first countdown
        // tick replaces it.
        String wait = String.format(getString(R.string.devices_wifi_bridge_check_for_update_dialog_wait), 3, 0);
        waitMessageView.setText(wait);

        titleView.setVisibility(View.VISIBLE);
        descriptionView.setVisibility(View.VISIBLE);
        // Cancel is hidden while updating, so the dialog cannot be closed until a final state
        // shows it again or dismisses.
        closeAndCancelView.setVisibility(View.INVISIBLE);
        confirmButton.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        waitMessageView.setVisibility(View.VISIBLE);

        applyBoldDescription(dialogView);
    }

    public final void startCountDown() {
        // Ticks every 1000 ms over 180000 ms.
        countDownTimer = new CountDownTimer(timeoutSeconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Example: with 150000 ms left, 150000 / 3600000 is 0, so remaining stays 150000,
                // which gives 2 minutes and 30 seconds.
                long remaining = millisUntilFinished - millisUntilFinished / 3600000;
                long minutes = remaining / 60000;
                long seconds = remaining % 60000 / 1000;
                String wait = String.format(getString(R.string.devices_wifi_bridge_check_for_update_dialog_wait), minutes, seconds);
                waitMessageView.setText(wait);
            }

            @Override
            public void onFinish() {
                showFailedState();
            }
        }.start();
    }

    public final void cancelCountDown() {
        // Null until the first PROGRESS state, and onDestroy may call this before that.
        if(countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    public final void showFailedState() {
        titleView.setText(R.string.devices_wifi_bridge_check_for_update_dialog_available_title);
        descriptionView.setText(R.string.devices_wifi_bridge_check_for_update_dialog_available_description);

        titleView.setVisibility(View.VISIBLE);
        descriptionView.setVisibility(View.VISIBLE);
        // Close and confirm are both shown; confirm sends the OTA request again.
        closeAndCancelView.setVisibility(View.VISIBLE);
        confirmButton.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.INVISIBLE);
        waitMessageView.setVisibility(View.INVISIBLE);

        applyBoldDescription(dialogView);
    }

    public final void onUpdateComplete() {
        // Closes the dialog; the success toast is shown separately by wifiBridgeCmdResProcess.
        dismiss();
    }

    public final void applyBoldDescription(View parent) {
        // Looks up the description view under parent and bolds the first occurrence of the
        // bold-part string resource in its current text.
        TextView textView = parent.findViewById(R.id.tv_descriptionView);

        String boldfied = "";
        // Objects.requireNonNull turns a missing context into a NullPointerException, which is
        // caught and printed rather than thrown.
        try {
            boldfied = Objects.requireNonNull(getContext()).getString(R.string.devices_wifi_bridge_check_for_update_dialog_available_description_bold);
        } catch (NullPointerException e) {
            e.printStackTrace();
        };

        boldTextParts(textView, boldfied, "");
    }

    public final void boldTextParts(TextView textView, String enclosed1, String enclosed2) {
        // Works on a plain-text copy, so any spans already on the view are replaced. Each part is
        // bolded only at its first occurrence, and a part that is not found (-1) gets no span.
        String spannableString = textView.getText().toString();

        int start = spannableString.indexOf(enclosed1);
        int end = start + enclosed1.length();

        int start2 = spannableString.indexOf(enclosed2);
        int end2 = start2 + enclosed2.length();

        SpannableString text = new SpannableString(spannableString);
        if (start > -1) {
            // EXCLUSIVE_EXCLUSIVE keeps text inserted at either end of the range from becoming
            // bold.
            text.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (start2 > -1) {
            text.setSpan(new StyleSpan(Typeface.BOLD), start2, end2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        textView.setText(text);
    }

    public final void showToastOnUiThread(ToastIcon icon, String text) {
        // Posting through runOnUiThread lets callers on any thread show the toast; with no
        // activity, nothing is shown.
        if(getActivity() != null) {
            getActivity().runOnUiThread(() -> showToast(icon, text));
        }
    }

    private void showToast(ToastIcon icon, String text) {
        InfoToast.showToast(getActivity(), icon, text);
    }
}
