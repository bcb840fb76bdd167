/*
 * Binds a list of door locks attached to a Wi-Fi bridge into rows that each have an options
 * button, and runs every per-lock action from that button: rename, settings, master PIN change,
 * bridge unlink, transfer and delete. Actions that need the lock first open a Bluetooth session
 * through DoorLockManager.bindDoorLock and then react to its connection-state, status, failure and
 * command-result callbacks. Successful server calls through DoorApiClient then update the local
 * lock store, this adapter's list and the LockChangeListener. The dialogs in use are kept in
 * fields so a later callback can dismiss them. setFragmentManager must be called, and
 * onCreateViewHolder must have run, before any action starts, because those steps set the fragment
 * manager, context, handler and loading dialog that every flow uses.
 */
package app.lock.connected;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import api.ApiCallback;
import api.DoorApiClient;

import ble.BluetoothUtil;

import com.evsato.evsato.BaseApplication;
import com.evsato.evsato.R;
import com.evsato.evsato.devices.TransferToAnotherPropActivity;
import com.evsato.evsato.devices.doorsettings.DoorSettingActivity;
import com.evsato.evsato.sdk.doorlock.cmd.CommandResult;
import com.evsato.evsato.sdk.doorlock.cmd.EDoorCommand;
import com.evsato.evsato.sdk.doorlock.type.ECommandResult;
import com.evsato.evsato.sdk.doorlock.type.EConnectionState;

import command.CommandType;


import device.model.DeviceInfo;
import device.model.LockStatus;

import app.doorlock3.DoorLockCallback;
import app.doorlock3.DoorLockManager;

import app.ui.enums.ToastIcon;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Locale;

import evsato.sdk.data.DoorLockEvent;
import evsato.sdk.data.DoorLockStatus;

import app.message.CodeMessages;
import app.message.DoorLockUidMessages;


import response.ResponseWrapper;

import app.ui.dialog.ConnectingBluetoothDialog;
import app.ui.dialog.LoadingDialog;
import app.ui.dialog.LockOptionsDialogFragment;
import app.ui.dialog.MasterCodeDialogFragment;
import app.ui.dialog.QuestionDialogFragment;
import app.ui.dialog.RegisteredLockOptionsDialog;
import app.ui.dialog.RenameDeviceDialog;
import app.ui.dialog.SetNewPinCodeDialog;

import app.ui.util.InfoToast;

import app.wifi.TreeNode;

/**
 * Each row shows one TreeNode from the list it was given, and the actions change that same list in
 * place. Most public fields are also set or read by the flows below, not only by the caller.
 */
public class BridgeLockAdapter extends RecyclerView.Adapter<BridgeLockAdapter.ViewHolder> {

    public final String tag = BridgeLockAdapter.class.getSimpleName();
    /**
     * Used for UI-thread posting, string lookup and toasts. showToastIfActive checks it for null,
     * but showToastOnMainThread and the PIN error paths do not.
     */
    public Activity activity;
    /**
     * This is the caller's list, not a copy. Unlink and delete remove entries from it directly, so
     * the caller sees the same removals.
     */
    public ArrayList<TreeNode> locks;
    /**
     * May be null. Every call on it is guarded.
     */
    public LockChangeListener lockChangeListener;
    /**
     * Set only in onCreateViewHolder, from the parent view. Dialog text, intents and API clients
     * read it, so it is null until the first row has been created.
     */
    public Context context;
    public View itemView;
    /**
     * Every dialog in the adapter is shown with this manager, so it must be set through
     * setFragmentManager before any option is tapped.
     */
    public FragmentManager fragmentManager;
    public RegisteredLockOptionsDialog registeredLockOptionsDialog;
    /**
     * Holds whichever yes/no dialog was shown last, either the unlink question or the delete
     * question. The delete flow dismisses it once the server answers.
     */
    public QuestionDialogFragment askAgainToDeleteDialogFragment;
    /**
     * Shared by the delete and set-master-PIN flows. Each flow replaces it when it shows its own
     * master PIN prompt.
     */
    public MasterCodeDialogFragment enterMasterCodeFirstDialogFragment;
    public SetNewPinCodeDialog setNewPinCodeDialog;
    /**
     * Called by dismissLockOptionsDialog before a new options dialog is shown. It may be null.
     */
    public DialogListeners.DialogDismissListener dialogDismissListener;
    /**
     * A main-looper handler, created again in onCreateViewHolder. Delayed retries and the delayed
     * hiding of the loading dialog post to it.
     */
    public Handler handler;

    /**
     * One shared spinner for all Bluetooth and server calls. Each flow calls showLoading at its
     * start and hideLoading on every end path it handles.
     */
    public LoadingDialog loadingDialog;
    /**
     * Set to 0 before each bind. connectViaBluetooth overwrites it with the last connection status
     * code it received.
     */
    public int lastConnectionType = 0;

    /**
     * Lets the owning screen react when a lock leaves this list. The unlink flow calls
     * onLockRemoved, and the Bluetooth delete flow calls onLockUnlinked.
     */
    public interface LockChangeListener {
        void onLockRemoved(TreeNode lock);
        void onLockUnlinked(TreeNode lock);
    }

    /**
     * Only stores the references. Context, handler, loading dialog and fragment manager are filled
     * in later.
     */
    public BridgeLockAdapter(Activity activity, ArrayList<TreeNode> locks, LockChangeListener lockChangeListener) {
        this.activity = activity;
        this.locks = locks;
        this.lockChangeListener = lockChangeListener;
    }

    /**
     * Shows a snackbar anchored to the given view, with an icon and a message.
     */
    private void showSnackbar(View v, ToastIcon icon, String information) {
        InfoToast.showSnackbar(this.activity, v, icon, information);
    }

    /**
     * Resolves the string resource through the activity before it shows the toast, so the activity
     * must not be null here.
     */
    private void showToast(int resId, ToastIcon icon) {
        InfoToast.showToast(this.activity, icon, this.activity.getString(resId));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The lock is captured in a final local so the click lambda acts on this row's node even
        // after the holder is recycled for another position.
        final TreeNode registeredLock = locks.get(position);
        holder.device_state_view.setText(registeredLock.getTitle());
        // Only the options button is wired. Tapping the rest of the row does nothing here.
        holder.btn_option.setOnClickListener(view -> this.onOptionsClicked(registeredLock, view));
    }

    private void onOptionsClicked(TreeNode lock, View view) {
        // Notifies the dismiss listener first, so any options dialog the owner is tracking closes
        // before a new one opens.
        this.dismissLockOptionsDialog();
        // The first argument says whether the lock supports a master PIN. Each later lambda sends
        // the dialog's view back into one of the on...Clicked handlers, with this lock bound.
        DialogFragment df = LockOptionsDialogFragment.newInstance(
            lock.getDevice().isFeatureSupportMasterPin(),
            (v) -> onRenameClicked(lock, v),
            (v) -> onOpenSettingsClicked(lock, v),
            (v) -> onSetMasterPinClicked(lock, v),
            (v) -> onUnlinkWifiClicked(lock, v),
            (v) -> onTransferClicked(lock, v),
            (v) -> onDeleteOptionClicked(lock, v)
        );
        new StringBuilder().append("supportFragmentManager : ").append(this.fragmentManager);
        df.show(this.fragmentManager, "lockDialog");
    }

    private void onRenameClicked(TreeNode lock, View v) {
        showRenameDialog(lock);
    }

    private void onOpenSettingsClicked(TreeNode lock, View v) {
        // Settings need a live Bluetooth session, so the activity opens only after
        // connectViaBluetooth reports the lock as reachable.
        this.connectViaBluetooth(lock, this::openDoorSettings);
    }

    private void onSetMasterPinClicked(TreeNode lock, View v) {
        // The master PIN prompt is likewise shown only after the lock connects over Bluetooth.
        this.connectViaBluetooth(lock, this::showSetMasterPinDialog);
    }

    private void onUnlinkWifiClicked(TreeNode lock, View v) {
        // Unlinking goes straight to a confirmation dialog. The unlink is a server call, so no
        // Bluetooth connection is made.
        showUnlinkWifiDialog(lock);
    }

    private void onTransferClicked(TreeNode lock, View v) {
        // The transfer screen is opened at once, with only the lock's uid, and no Bluetooth
        // connection is made.
        openTransferActivity(lock);
    }

    private void onDeleteOptionClicked(TreeNode lock, View v) {
        // Deleting also starts with a Bluetooth connection, and only then does handleDeleteOption
        // choose the dialog.
        this.connectViaBluetooth(lock, this::handleDeleteOption);
    }

    /**
     * Locks that support a master PIN must have that PIN verified before the delete question
     * appears. Other locks go straight to the delete question.
     */
    public final void handleDeleteOption(TreeNode lock) {
        if (lock.getDevice().isFeatureSupportMasterPin()) {
            showDeletingDoorDialog(lock);
        } else {
            showDeleteDoorLockDialog(lock);
        }
    }

    /**
     * The title is built from the deleting_door format with the lock's title inserted. Once the
     * user submits, the PIN entered comes back as the view's tag and goes to
     * onMasterPinEnteredForDelete.
     */
    public final void showDeletingDoorDialog(TreeNode lock) {
        enterMasterCodeFirstDialogFragment = MasterCodeDialogFragment.newInstance(
            String.format(this.context.getString(R.string.deleting_door), lock.getTitle()),
            this.context.getString(R.string.deleting_door_detail),
            (v) -> this.onMasterPinEnteredForDelete(lock, v)
        );
        // The instance is kept in a field, because onVerifiedForDelete and the server callback in
        // callRemoveLockFromBridge dismiss it later.
        enterMasterCodeFirstDialogFragment.show(this.fragmentManager, "enterMasterCodeFirstDialogFragment");
    }

    private void onMasterPinEnteredForDelete(TreeNode lock, View v) {
        // Bluetooth is checked again here because it may have been turned off while the prompt was
        // open. The prompt stays open so the user can try again.
        if (!BluetoothUtil.isBluetoothEnabled()) {
            showToastOnMainThread(ToastIcon.WARRING, R.string.control_toast_ble_off_msg);
            return;
        }
        // The dialog passes the typed PIN as the view's String tag. This prompt is closed only
        // after verification succeeds or removal finishes.
        verifyMasterPinForDelete(lock, (String) v.getTag());
    }

    private void onMasterPinEnteredForNewPin(TreeNode lock, View v) {
        if (!BluetoothUtil.isBluetoothEnabled()) {
            showToastOnMainThread(ToastIcon.WARRING, R.string.control_toast_ble_off_msg);
            return;
        }
        // Unlike the delete path, the master PIN prompt closes before verification starts, so a
        // wrong PIN shows only a toast and the prompt does not come back.
        enterMasterCodeFirstDialogFragment.dismiss();
        verifyMasterPinForNewPin(lock, (String) v.getTag());
    }

    /**
     * Receives the new PIN from SetNewPinCodeDialog, again as the view's String tag.
     */
    private void onNewPinConfirmed(TreeNode lock, View v) {
        if (!BluetoothUtil.isBluetoothEnabled()) {
            showToastOnMainThread(ToastIcon.WARRING, R.string.control_toast_ble_off_msg);
            return;
        }
        // If Bluetooth is off, the method returns before this call and the dialog stays open.
        setNewPinCode(lock, (String) v.getTag());
    }

    // 리스트 아이템을 생성 및 ViewHolder 초기화
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The loading dialog and handler are replaced each time a row is created, so the fields
        // always hold the ones from the latest call. Every later flow depends on at least one row
        // having been created.
        loadingDialog = new LoadingDialog(parent.getContext());
        handler = new Handler(Looper.getMainLooper());

        // This is the only place where context is assigned. Row creation is therefore a
        // precondition for every dialog and server call.
        this.context = parent.getContext();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with attachToRoot false, because RecyclerView attaches the row itself. itemView
        // keeps only the last row created.
        this.itemView = inflater.inflate(R.layout.list_item_lock_connected_to_bridge, parent, false);
        return new ViewHolder(this.itemView);
    }

    @SuppressLint("StringFormatInvalid")
    public final void showUnlinkWifiDialog(TreeNode lock) {
        String doorLockName = lock.getTitle();
        // Looks up the bridge by the lock's bridge uid to get its display name. The message
        // therefore needs the bridge to be present in the local store.
        String bridgeName = app.doorlock.DoorLockManager.findWifiBridge(lock.getDevice().getBridgeUid()).getName();
        // The question format takes two arguments, the door lock name first and then the bridge
        // name.
        String message1 = String.format(Locale.getDefault(), this.context.getString(R.string.device_unlink_wifi_bridge_question), doorLockName, bridgeName);
        String message2 = this.context.getString(R.string.device_unlink_wifi_bridge_description_1);
        String message2_word = this.context.getString(R.string.device_unlink_wifi_bridge_description_1_word);
        String yesRemove = this.context.getString(R.string.device_unlink_wifi_bridge_yes_remove);
        // The confirm lambda stays bound to this lock, and the instance is kept so
        // onUnlinkConfirmed can close it.
        askAgainToDeleteDialogFragment = QuestionDialogFragment.newInstanceWithButton(message1, message2, message2_word, "", yesRemove, (v) -> onUnlinkConfirmed(lock, v));
        askAgainToDeleteDialogFragment.show(this.fragmentManager,"askAgainToDeleteDialogFragment");
    }
    
    private void onUnlinkConfirmed(TreeNode lock, View v) {
        // Closes the question before the server call starts, so the call's result is shown only
        // through the list update.
        askAgainToDeleteDialogFragment.dismiss();
        unlinkWifiBridge(lock);
    }

    /**
     * Kept so that renameLock can close it once the server accepts the new name.
     */
    public RenameDeviceDialog renameDialog;

    public final void showRenameDialog(TreeNode lock) {
        // The title inserts the current lock title into the rename_lock format. The typed name
        // comes back as the view's tag.
        renameDialog = RenameDeviceDialog.newInstance(
            String.format(this.context.getString(R.string.rename_lock), lock.getTitle())
                , this.context.getString(R.string.rename_lock_msg)
                , this.context.getString(R.string.rename_lock_hint)
                , this.context.getString(R.string.cancel)
                , this.context.getString(R.string.yes_rename)
                , (v) -> onRenameConfirmed(lock, v)
        );
        renameDialog.show(this.fragmentManager, "renameDialogFragment");
    }

    private void onRenameConfirmed(TreeNode lock, View v) {
        // The rename dialog passes the typed text as the view's String tag.
        String newName = (String) v.getTag();
        // A null or empty name is ignored, and the dialog stays as the dialog itself leaves it.
        // For example, a tag of "" sends nothing to the server, while "Front" calls renameLock
        // with the lock's uid.
        if (newName != null && !newName.equals("")) {
            renameLock(lock.getDevice().getDoorLockUid(), newName);
        }
    }

    /**
     * Reached after the master PIN check succeeds. Bluetooth is checked again because the next
     * step talks to the lock over Bluetooth.
     */
    public final void showNewPinDialog(TreeNode lock) {
        if (!BluetoothUtil.isBluetoothEnabled()) {
            showToastOnMainThread(ToastIcon.WARRING, R.string.control_toast_ble_off_msg);
            return;
        }

        // The confirm lambda sends the entered PIN to onNewPinConfirmed, which then writes it
        // through setNewPinCode.
        setNewPinCodeDialog = SetNewPinCodeDialog.newInstance(
            (v) -> onNewPinConfirmed(lock, v)
        );
        setNewPinCodeDialog.show(this.fragmentManager, "setNewPinCodeDialogFragment");
    }

    /**
     * Stores the listener that dismissLockOptionsDialog will call.
     */
    public void setDismissListener(DialogListeners.DialogDismissListener dismissListener) {
        this.dialogDismissListener = dismissListener;
    }

    /**
     * Must be called before any option is used, because every dialog in this class is shown with
     * this manager.
     */
    public void setFragmentManager(FragmentManager supportFragmentManager) {
        this.fragmentManager = supportFragmentManager;
    }

    /**
     * A null activity makes this a no-op. The message is then shown as a snackbar rather than a
     * toast.
     */
    public final void showToastIfActive(ToastIcon info, int resId) {
        if (this.activity == null) {
            return;
        }
        this.activity.runOnUiThread(() -> showToastOnUiThread(resId, info));
    }

    private void showToastOnUiThread(int resId, ToastIcon info) {
        // This builder is created and then discarded, so it has no effect on the result.
        new StringBuilder().append("showToast : ").append(this.activity.getClass().getSimpleName());

        String message = this.activity.getString(resId);
        // The snackbar is anchored to the layout_coordinator view of the current activity. If that
        // id is missing, the anchor is null.
        View coordinatorLayout = this.activity.findViewById(R.id.layout_coordinator);
        this.activity.runOnUiThread(() -> showSnackbar(coordinatorLayout, info, message));
    }

    /**
     * Always shows a plain toast on the UI thread, so callers may use it from Bluetooth or network
     * callback threads.
     */
    public final void showToastOnMainThread(ToastIcon info, int resId) {
        this.activity.runOnUiThread(() -> showToast(resId, info));

    }

    /**
     * The whole TreeNode is put into the intent under "device", so TreeNode must be a type that
     * Intent extras accept.
     */
    public final void openDoorSettings(TreeNode lock) {
        Intent intent = new Intent(context, DoorSettingActivity.class);
        intent.putExtra("device", lock);
        // Starting the activity from the parent view's context works because that context belongs
        // to the hosting activity.
        context.startActivity(intent);
    }

    /**
     * Does nothing when no listener is set.
     */
    public final void dismissLockOptionsDialog() {
        if (this.dialogDismissListener != null) {
            this.dialogDismissListener.onDismiss();
        }
    }

    // 전체리스트 아이템 크기를 리턴
    @Override
    public int getItemCount() {
        // The row count follows the shared list directly, so removals made by the server callbacks
        // show up after notifyDataSetChanged.
        return locks.size();
    }

    public final void openTransferActivity(TreeNode lock) {
        Intent intent = new Intent(context, TransferToAnotherPropActivity.class);
        // Only the door lock uid is passed, under "doorLockUid". The receiving screen has to look
        // up anything else itself.
        intent.putExtra("doorLockUid", lock.getDevice().getDoorLockUid());
        context.startActivity(intent);
    }

    /**
     * When BaseApplication.isAnalyticsEnabled is false, the method schedules itself again after
     * 1000 ms. It keeps doing so each second until the flag turns true, and only then calls the
     * server.
     */
    public final void unlinkWifiBridge(TreeNode lock) {
        if(!BaseApplication.isAnalyticsEnabled()) {
            // A Handler built with no arguments posts to the looper of the calling thread, not to
            // the shared main-thread handler field.
            new Handler().postDelayed(() -> unlinkAfterDelay(lock), 1000);
        } else {
            // The uid is read before the call because the callback uses it to find the matching
            // lock in the reloaded store.
            String linkedDoorLockUid = lock.getDevice().getDoorLockUid();

            DoorApiClient
                    .getInstance(this.context)
                    .getDoorLockInfoList(linkedDoorLockUid, new ApiCallback() {
                        @Override
                        public void onSuccess(Object response) {
                            // Nothing happens unless the wrapper's result is exactly "ok". Any
                            // other result, or a failure, leaves the list and the store unchanged.
                            if (((ResponseWrapper) response).getResult().equals("ok")) {
                                // Clears the bridge uid on the first stored lock with the same
                                // uid, and break stops at that first match. For example, if a lock
                                // uid matches, its bridge uid becomes "" and the loop ends.
                                for(DeviceInfo dl : app.doorlock.DoorLockManager.reloadDoorLocks()){
                                    if(dl.getDoorLockUid().equals(linkedDoorLockUid)) {
                                        dl.setBridgeUid("");
                                        break;
                                    }
                                }
                                // Removes by object equality with the node that was tapped. The
                                // whole list is then refreshed instead of a single position.
                                locks.remove(lock);
                                notifyDataSetChanged();
                                // The unlink path reports through onLockRemoved.
                                if(lockChangeListener != null) lockChangeListener.onLockRemoved(lock);
                            }
                        }

                        @Override
                        public void onFail(String message) {
                            new StringBuilder().append("unlinkWiFiBridge : ").append(message);
                        }
                    });
        }
    }

    /**
     * Deletes the lock by first clearing it over Bluetooth and then removing it on the server. The
     * spinner covers the whole sequence, and each end path the callbacks handle hides it.
     */
    public final void removeLockViaBluetooth(TreeNode lock) {
        loadingDialog.showLoading();

        DeviceInfo deviceInfo = lock.getDevice();
        // This instance is built from the adapter's context, while the PIN and connect flows use
        // the application instance.
        DoorLockManager doorLockManager = DoorLockManager.getInstance(this.context, BaseApplication.getUniqueIdBase64());
        doorLockManager.bindDoorLock(deviceInfo, new DoorLockCallback() {
            @Override
            public void onDoorLockEvent(String mac, DoorLockEvent doorLockEvent) {

            }

            @Override
            public void onConnectionStateChange(String mac, EConnectionState state) {
                // In REGISTRATION_MODE the Bluetooth reset is skipped and the server removal
                // starts at once. A lock in control mode is reset to factory first.
                switch(state) {
                    case REGISTRATION_MODE:
                        callRemoveLockFromBridge(lock);
                        break;
                    case CONTROL_MODE:
                    case ALREADY_CONNECTED:
                        doorLockManager.resetToFactory();
                        break;
                    // There is no break here, so a connection failure shows the toast and then
                    // continues into the DISCONNECTED case, which hides the spinner.
                    case CONNECTION_FAIL:
                        showWarningToast(ToastIcon.WARRING, R.string.control_toast_ble_off_msg);
                    case DISCONNECTED:
                        loadingDialog.hideLoading();
                        break;
                }
            }

            @Override
            public void onDataReceived(String mac, LockStatus lockStatus) {

            }

            @Override
            public void onFailure(String mac, CommandType commandType, int returnCode, Object e) {
                // This builder is discarded and has no effect.
                new StringBuilder().append("Result : ").append(commandType);
                switch(commandType) {
                    // A DOOR_RESET report with return code 0 is treated as a completed factory
                    // reset, and the server removal starts. Any other code ends the flow by hiding
                    // the spinner.
                    case DOOR_RESET:
                        if (returnCode == 0) {
                            callRemoveLockFromBridge(lock);
                        } else {
                            loadingDialog.hideLoading();
                        }
                        break;
                    default:
                        // For other command types, only a nonzero code stops the flow. A zero code
                        // leaves the spinner up and waits for another callback.
                        if (returnCode != 0) {
                            loadingDialog.hideLoading();
                        }
                        break;
                }
            }

            @Override
            public void onStatusChanged(String mac, DoorLockStatus status) {
                // Status -1 ends the flow with a Bluetooth warning. Statuses 1 and 2 trigger the
                // factory reset. Any other value, 0 included, hides the spinner.
                switch(status.getConnectionStatus()) {
                    case -1: {
                        postToastFromAdapter(ToastIcon.WARRING, R.string.control_toast_ble_off_msg);
                        loadingDialog.hideLoading();
                        break;
                    }
                    case 1:
                    case 2: {
                        doorLockManager.resetToFactory();
                        break;
                    }
                    default: {
                        loadingDialog.hideLoading();
                        break;
                    }
                }
            }

            @Override
            public void onCommandResult(String mac, CommandResult cmdResult) {
                // Only an EKEY_CLEAR result moves the flow on. SUCCESS continues to the server
                // removal, and any other result hides the spinner.
                if (cmdResult.getDoorCommand() == EDoorCommand.EKEY_CLEAR) {
                    ECommandResult Result = (ECommandResult) cmdResult.getResult();
                    if (Result == ECommandResult.SUCCESS) {
                        callRemoveLockFromBridge(lock);
                    } else {
                        loadingDialog.hideLoading();
                    }
                }
            }
        });
    }

    /**
     * Called once the lock has been cleared over Bluetooth. Like the other server calls, it
     * retries itself every 1000 ms on the main handler while isAnalyticsEnabled is false.
     */
    public final void callRemoveLockFromBridge(TreeNode lock) {
        if(!BaseApplication.isAnalyticsEnabled()) {
            handler.postDelayed(() -> removeLockAfterDelay(lock), 1000);
        } else {
            // The uid identifies the lock both in the server request and in the local store and
            // list.
            String uid = lock.getDevice().getDoorLockUid();

            DoorApiClient
                    .getInstance(this.context)
                    .getDoorLockNotifications(uid, new ApiCallback() {
                        @Override
                        public void onSuccess(Object response) {
                            // Local state changes only when the response message is exactly "ok".
                            // The spinner, however, is hidden after the delay whatever the answer.
                            if (((DoorLockUidMessages.SimpleResponse) response).getMessage().equals("ok")) {
                                // Removes the lock from the shared store before the adapter list
                                // is updated, so the later findGroup check sees the store with
                                // this lock already gone.
                                app.doorlock.DoorLockManager.removeDoorLock(uid);

                                for(TreeNode wn :locks){
                                    DeviceInfo dl = wn.getDevice();
                                    // Rows without a device are skipped. This list lookup goes by
                                    // uid, not by node identity, and break ends the loop right
                                    // after the removal.
                                    if(dl == null) continue;
                                    if(dl.getDoorLockUid().equals(uid)) {
                                        locks.remove(wn);
                                        break;
                                    }
                                }

                                notifyDataSetChanged();
                                // The delete path reports through onLockUnlinked.
                                if(lockChangeListener != null) lockChangeListener.onLockUnlinked(lock);
                                // Closes whichever master PIN prompt or delete question is still
                                // open for this flow. Either one may be null if it was never
                                // shown.
                                if(enterMasterCodeFirstDialogFragment != null) enterMasterCodeFirstDialogFragment.dismiss();
                                if(askAgainToDeleteDialogFragment != null) askAgainToDeleteDialogFragment.dismiss();
                                // When findGroup returns null for this uid, the stored push token
                                // and settings are set to null as well.
                                if(app.doorlock.DoorLockManager.findGroup(uid) == null) {
                                    BaseApplication.setPushToken(null);
                                    BaseApplication.setSettings(null);
                                }
                            }

                            // The spinner stays up for 2000 ms after the response, on success or
                            // on a message other than "ok".
                            handler.postDelayed(() -> loadingDialog.hideLoading(), 2000);
                        }

                        @Override
                        public void onFail(String errorMessage) {
                            // This builder is discarded. The failure itself is handled only by the
                            // dismissals and hideLoading below.
                            new StringBuilder().append("onFail :").append(errorMessage);
                            if(enterMasterCodeFirstDialogFragment != null) enterMasterCodeFirstDialogFragment.dismiss();
                            if(askAgainToDeleteDialogFragment != null) askAgainToDeleteDialogFragment.dismiss();
                            loadingDialog.hideLoading();
                        }
                    });
        }
    }

    /**
     * Sends the new name to the server with every other setting argument null, so only the name
     * changes. It retries every 1000 ms while isAnalyticsEnabled is false.
     */
    public final void renameLock(String uid, String newName) {
        if(!BaseApplication.isAnalyticsEnabled()) {
            handler.postDelayed(() -> renameAfterDelay(uid, newName), 1000);
        } else {
            loadingDialog.showLoading();
            DoorApiClient.getInstance(this.context).updateDoorLockSettingsWithRefresh(uid, null,
                            newName, null, null, null, new ApiCallback() {
                        @Override
                        public void onSuccess(Object response) {
                            // Local state changes only when the response message is exactly "ok".
                            // On any other answer the spinner still hides, but the rename dialog
                            // stays open.
                            if (((CodeMessages.ErrorCodeResponse) response).getMessage().equals("ok")) {
                                // Updates the shared store first, and then the matching row's
                                // title and device name. That way the list text and the device
                                // data agree after notifyDataSetChanged.
                                app.doorlock.DoorLockManager.renameDoorLock(uid, newName);
                                for (TreeNode wn : locks) {
                                    DeviceInfo d = wn.getDevice();
                                    if (d.getDoorLockUid().equals(uid)) {      // 도어록 찾으면
                                        wn.setTitle(newName);
                                        d.setName(newName);
                                        break;
                                    }
                                }
                                notifyDataSetChanged();

                                if (renameDialog != null) renameDialog.dismiss();

                            }
                            loadingDialog.hideLoading();
                        }
                        @Override
                        public void onFail(String errorMessage) {
                            // A failed call shows a permission error toast. The rename dialog
                            // stays open so the user can retry.
                            loadingDialog.hideLoading();
                            showWarningToast(ToastIcon.WARRING, R.string.permission_error);
                        }
                    });
        }
    }

    // 아이템 뷰를 저장하는 뷰홀더 클래스
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView device_state_view;
        public ImageButton btn_option;

        /**
         * Looks up the title text view and the options button once per holder, so onBindViewHolder
         * only sets text and a listener.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            device_state_view = itemView.findViewById(R.id.tv_lock_connected_to_bridge);
            btn_option = itemView.findViewById(R.id.btn_option_of_lock_connected_to_bridge);
        }
    }

    public final void showDeleteDoorLockDialog(TreeNode lock) {
        // The lock title is inserted into the delete question format. The confirm lambda is bound
        // to this lock.
        String message0 = String.format(context.getString(R.string.device_delete_door_lock_question), lock.getTitle());
        String message1 = this.context.getString(R.string.device_delete_door_lock_description_1);

        // Replaces any earlier question dialog in the shared field, so callRemoveLockFromBridge
        // dismisses this one when the server answers.
        askAgainToDeleteDialogFragment = QuestionDialogFragment.newInstance(message0, message1, "", "",
                (v) -> confirmDeleteLock(lock, v));
        askAgainToDeleteDialogFragment.show(this.fragmentManager, "askAgainToDeleteDoorLock");
    }

    private void confirmDeleteLock(TreeNode lock, View v) {
        // Bluetooth is checked once more at confirmation. When it is off, the question stays open
        // and the user sees only a toast.
        if (BluetoothUtil.isBluetoothEnabled()) {
            removeLockViaBluetooth(lock);
        } else {
            showToastOnMainThread(ToastIcon.WARRING, R.string.control_toast_ble_off_msg);
        }
    }


    /**
     * Opens the first step of the PIN change. The existing master PIN entered here is checked by
     * verifyMasterPinForNewPin before the new-PIN dialog appears.
     */
    public final void showSetMasterPinDialog(TreeNode lock) {
        enterMasterCodeFirstDialogFragment = MasterCodeDialogFragment.newInstance(
                this.context.getString(R.string.set_a_new_master_pin_code),
                this.context.getString(R.string.set_a_new_master_pin_code_detail),
                (v) -> onMasterPinEnteredForNewPin(lock, v)
        );
        enterMasterCodeFirstDialogFragment.show(this.fragmentManager,"enterMasterCodeFirstDialogFragment");
    }

    /**
     * Writes the given PIN to the lock over a fresh Bluetooth binding. Success is reported either
     * through onFailure with SET_MASTER_PIN_CODE and code 0, or through a
     * DOOR_BANK_MASTER_PASSCODE_SET SUCCESS result, and either one closes both PIN dialogs.
     */
    public final void setNewPinCode(TreeNode lock, String pin) {
        loadingDialog.showLoading();

        DeviceInfo deviceInfo = lock.getDevice();
        DoorLockManager doorLockManager = DoorLockManager.getInstance(BaseApplication.getInstance(), BaseApplication.getUniqueIdBase64());
        doorLockManager.bindDoorLock(deviceInfo, new DoorLockCallback() {
            @Override
            public void onDoorLockEvent(String mac, DoorLockEvent doorLockEvent) {

            }

            @Override
            public void onConnectionStateChange(String mac, EConnectionState state) {
                // The PIN is sent as soon as the lock is in control mode. A failed connection
                // warns first and then, with no break, continues into the DISCONNECTED case to
                // hide the spinner.
                switch(state) {
                    case CONTROL_MODE:
                    case ALREADY_CONNECTED:
                        doorLockManager.addPinCode(pin);
                        break;
                    case CONNECTION_FAIL:
                        showWarningToast(ToastIcon.WARRING, R.string.control_toast_ble_off_msg);
                    case DISCONNECTED:
                        loadingDialog.hideLoading();
                        break;
                }
            }

            @Override
            public void onDataReceived(String mac, LockStatus lockStatus) {

            }

            @Override
            public void onFailure(String mac, CommandType commandType, int returnCode, Object e) {
                switch(commandType) {
                    // Return code 0 means the PIN was accepted, so both dialogs close. Any other
                    // code keeps the new-PIN dialog open and shows the already-in-use message on
                    // the UI thread.
                    case SET_MASTER_PIN_CODE: {
                        if (returnCode == 0) {
                            if(setNewPinCodeDialog != null) setNewPinCodeDialog.dismiss();
                            if(enterMasterCodeFirstDialogFragment != null) enterMasterCodeFirstDialogFragment.dismiss();

                        } else {
                            activity.runOnUiThread(this::showPinInUseErrorFromFailure);
                        }

                        break;
                    }
                }
                // Runs for every command type, so any failure report ends the spinner, including
                // ones the switch ignores.
                loadingDialog.hideLoading();
            }

            @Override
            public void onStatusChanged(String mac, DoorLockStatus status) {
                // Statuses 1 and 2 send the PIN again, status -1 warns and hides the spinner, and
                // 0 only hides it. No other value is handled.
                switch(status.getConnectionStatus()) {
                    case -1: {
                        showWarningToast(ToastIcon.WARRING, R.string.control_toast_ble_off_msg);
                        loadingDialog.hideLoading();
                        break;
                    }
                    case 1:
                    case 2: {
                        new StringBuilder().append("onDoorLockStatusListener : ").append(status.getDoorStatus()).append(" ").append(status.isChangeConnection());
                        doorLockManager.addPinCode(pin);
                        break;
                    }
                    case 0: {
                        loadingDialog.hideLoading();
                        break;
                    }
                }

                // Resets the shared connection marker after every status report in this flow.
                lastConnectionType = 0;
            }

            @Override
            public void onCommandResult(String mac, CommandResult cmdResult) {
                // The result is cast before the command type is checked, so every command result
                // delivered here must carry an ECommandResult.
                ECommandResult Result = (ECommandResult) cmdResult.getResult();
                if (cmdResult.getDoorCommand() == EDoorCommand.DOOR_BANK_MASTER_PASSCODE_SET) {
                    if (Result == ECommandResult.SUCCESS) {
                        if(setNewPinCodeDialog != null) setNewPinCodeDialog.dismiss();
                        if(enterMasterCodeFirstDialogFragment != null) enterMasterCodeFirstDialogFragment.dismiss();
                    } else {
                        activity.runOnUiThread(this::showPinInUseError);
                    }
                }

                // Hidden after every command result, including ones for other commands, so the
                // first result of any kind ends the spinner.
                loadingDialog.hideLoading();
            }

            // Both helpers show the same already-in-use toast. One is used from the failure path
            // and one from the command-result path.
            private void showPinInUseErrorFromFailure() {
                showWarningToast(ToastIcon.POINTING_RIGHT, R.string.this_pin_code_already_use);            }

            private void showPinInUseError() {
                showWarningToast(ToastIcon.POINTING_RIGHT, R.string.this_pin_code_already_use);
            }
        });
    }

    /**
     * A step that runs once connectViaBluetooth has reached the lock, given the same TreeNode.
     */
    public interface LockActionCallback {
        void onLockAction(TreeNode lock);
    }

    /**
     * Opens a Bluetooth session and runs the callback once the lock is reachable, with a
     * connecting dialog shown until then. With Bluetooth off, it only shows a warning and never
     * binds.
     */
    public final void connectViaBluetooth(TreeNode lock, LockActionCallback callback) {
        if (!BluetoothUtil.isBluetoothEnabled()) {
            showToastIfActive(ToastIcon.WARRING, R.string.control_toast_ble_off_msg);
            return;
        }
        lastConnectionType = 0;
        final ConnectingBluetoothDialog dialog = ConnectingBluetoothDialog.newInstance();
        dialog.show(this.fragmentManager, "connectingViaBluetoothDialogFragment");

        DeviceInfo deviceInfo = lock.getDevice();
        // Each call binds again with a new callback object. Whatever DoorLockManager does with a
        // previous binding applies here too.
        DoorLockManager.getInstance(BaseApplication.getInstance(), BaseApplication.getUniqueIdBase64()).bindDoorLock(deviceInfo, new DoorLockCallback() {
            @Override
            public void onDoorLockEvent(String mac, DoorLockEvent doorLockEvent) {

            }

            @Override
            public void onConnectionStateChange(String mac, EConnectionState state) {
                // In control mode or when already connected, the action runs before the connecting
                // dialog is dismissed. A failure posts a "need Bluetooth" message and then falls
                // through to dismiss the dialog.
                switch(state) {
                    case CONTROL_MODE:
                    case ALREADY_CONNECTED:
                        callback.onLockAction(lock);
                        dialog.dismissDialog();
                        break;
                    case CONNECTION_FAIL:
                        postToastFromAdapter(ToastIcon.WARRING, R.string.need_bluetooth_connection);
                    case DISCONNECTED:
                        dialog.dismissDialog();
                        break;
                }
            }


            @Override
            public void onFailure(String mac, CommandType commandType, int returnCode, Object e) {

            }

            @Override
            public void onDataReceived(String mac, LockStatus lockStatus) {

            }

            @Override
            public void onStatusChanged(String mac, DoorLockStatus status) {
                // These two builders are discarded and do not affect the switch that follows.
                new StringBuilder().append("onDoorLockStatusListener status : ").append(status.getConnectionStatus());
                new StringBuilder().append("onDoorLockStatusListener lastConnectionType(1) : ").append(lastConnectionType);

                // For example, status 2 runs the action at once. Status 1 runs it only when
                // isChangeConnection is true, and otherwise the dialog stays up waiting for
                // another report. Status 0 or -1 closes the dialog.
                switch(status.getConnectionStatus()) {
                    case -1: {
                        postToastFromAdapter(ToastIcon.WARRING, R.string.need_bluetooth_connection);
                        dialog.dismissDialog();
                        break;
                    }
                    case 1:
                    case 2: {
                        // status 1 only counts once the connection has changed
                        if (status.getConnectionStatus() == 2 || status.isChangeConnection()) {
                            callback.onLockAction(lock);
                            dialog.dismissDialog();
                        }
                        break;
                    }
                    case 0: {
                        dialog.dismissDialog();
                        break;
                    }
                }
                // Stores the status code just handled, so lastConnectionType reflects the most
                // recent report from this flow.
                lastConnectionType = status.getConnectionStatus();
                new StringBuilder().append("onDoorLockStatusListener lastConnectionType(2) : ").append(lastConnectionType);
            }

            @Override
            public void onCommandResult(String mac, CommandResult cmdResult) {
            }
        });
    }

    /**
     * Checks the master PIN the user typed before allowing a new one. Once connected it calls
     * reset on the manager, asks the lock for its master code, and compares it with the typed PIN
     * in onCommandResult.
     */
    public final void verifyMasterPinForNewPin(TreeNode lock, String pin) {
        loadingDialog.showLoading();
        lastConnectionType = 0;

        DeviceInfo deviceInfo = lock.getDevice();
        DoorLockManager doorLockManager = DoorLockManager.getInstance(BaseApplication.getInstance(), BaseApplication.getUniqueIdBase64());
        doorLockManager.bindDoorLock(deviceInfo, new DoorLockCallback() {
            @Override
            public void onDoorLockEvent(String mac, DoorLockEvent doorLockEvent) {

            }

            @Override
            public void onConnectionStateChange(String mac, EConnectionState state) {
                // A failed connection shows a Bluetooth warning and then, with no break, continues
                // into the DISCONNECTED case to hide the spinner.
                switch(state) {
                    case CONTROL_MODE:
                    case ALREADY_CONNECTED:
                        doorLockManager.reset();
                        break;
                    case CONNECTION_FAIL:
                        showWarningToast(ToastIcon.WARRING, R.string.control_toast_ble_off_msg);
                    case DISCONNECTED:
                        loadingDialog.hideLoading();
                        break;
                }
            }

            @Override
            public void onDataReceived(String mac, LockStatus lockStatus) {

            }

            @Override
            public void onFailure(String mac, CommandType commandType, int returnCode, Object e) {
                switch(commandType) {
                    // Return code 0 on VERIFY_MASTER_PIN_CODE is treated as a correct PIN, and the
                    // new-PIN dialog is posted to the main handler. Any other code shows an
                    // incorrect-PIN toast.
                    case VERIFY_MASTER_PIN_CODE: {
                        if (returnCode == 0) {
                            handler.postDelayed(() -> onVerifiedForNewPinRetry(lock), 0);
                        } else {
                            showWarningToast(ToastIcon.CRYING_FACE, R.string.master_pin_code_is_incorrect);
                        }
                        break;
                    }
                }

                loadingDialog.hideLoading();
            }

            @Override
            public void onStatusChanged(String mac, DoorLockStatus status) {
                // Colons are removed before comparing with the stored BLE MAC. For example,
                // "12:34:56:78:9A:BC" becomes "123456789ABC", and reports for any other lock are
                // ignored.
                String extractedMacAddress = mac.replace(":", "");
                if (!deviceInfo.getBleMac().equals(extractedMacAddress)) {
                    return;
                }

                // Statuses 1 and 2 start the PIN check. Status -1 warns, and any other value hides
                // the spinner without checking.
                switch(status.getConnectionStatus()) {
                    case -1: {
                        showWarningToast(ToastIcon.WARRING, R.string.control_toast_ble_off_msg);
                        loadingDialog.hideLoading();
                        break;
                    }
                    case 1:
                    case 2: {
                        // Checks the typed master PIN (this called addPinCode, which set it as the new master PIN).
                        doorLockManager.verifyMasterPin(pin);
                        break;
                    }
                    default: {
                        loadingDialog.hideLoading();
                        break;
                    }
                }

            }

            @Override
            public void onCommandResult(String mac, CommandResult cmdResult) {
                ECommandResult Result = (ECommandResult) cmdResult.getResult();
                // Only a successful DOOR_BANK_MASTER_PASSCODE_GET result is compared. An exact
                // string match opens the new-PIN dialog, and any other code gives an incorrect-PIN
                // toast.
                if (cmdResult.getDoorCommand() == EDoorCommand.DOOR_BANK_MASTER_PASSCODE_GET) {
                    if (Result == ECommandResult.SUCCESS) {
                        // The result data is cast to String and compared with equals, so a null
                        // code here would throw instead of counting as a mismatch.
                        String masterCode = (String) cmdResult.getData();
                        if(masterCode.equals(pin)) {
                            handler.postDelayed(() -> onVerifiedForNewPin(lock), 0);
                        } else {
                            showWarningToast(ToastIcon.CRYING_FACE, R.string.master_pin_code_is_incorrect);
                        }
                    }
                }

                loadingDialog.hideLoading();
            }

            // Both helpers open the same dialog. One is reached from the command-result path and
            // one from the failure-code path.
            private void onVerifiedForNewPin(TreeNode lock) {
                showNewPinDialog(lock);
            }

            private void onVerifiedForNewPinRetry(TreeNode lock) {
                showNewPinDialog(lock);
            }
        });
    }

    /**
     * Same PIN check as the new-PIN flow, but a match leads to the delete question and keeps the
     * master PIN prompt open until then.
     */
    public final void verifyMasterPinForDelete(TreeNode lock, String pin) {
        loadingDialog.showLoading();

        DeviceInfo deviceInfo = lock.getDevice();
        DoorLockManager doorLockManager = DoorLockManager.getInstance(this.context, BaseApplication.getUniqueIdBase64());
        lastConnectionType = 0;
        doorLockManager.bindDoorLock(deviceInfo, new DoorLockCallback() {
            @Override
            public void onDoorLockEvent(String mac, DoorLockEvent doorLockEvent) {

            }

            @Override
            public void onConnectionStateChange(String mac, EConnectionState state) {
                // The three checks are independent if statements, not a switch. On CONNECTION_FAIL
                // both of the later blocks run, so hideLoading is called twice.
                if (state == EConnectionState.CONTROL_MODE || state == EConnectionState.ALREADY_CONNECTED) {
                    doorLockManager.reset();
                }

                if(state == EConnectionState.CONNECTION_FAIL) {
                    showWarningToast(ToastIcon.WARRING, R.string.control_toast_ble_off_msg);
                    loadingDialog.hideLoading();

                }

                if (state == EConnectionState.CONNECTION_FAIL || state == EConnectionState.DISCONNECTED) {
                    loadingDialog.hideLoading();
                }
            }

            @Override
            public void onFailure(String mac, CommandType commandType, int returnCode, Object e) {
                switch(commandType) {
                    case VERIFY_MASTER_PIN_CODE: {
                        // Return code 0 is taken as a correct master PIN, and the delete question
                        // is posted to the main handler. Other codes show an incorrect-PIN toast
                        // and leave the prompt open.
                        if (returnCode == 0) {
                            handler.postDelayed(() -> onVerifiedForDeleteRetry(lock), 0);
                        } else {
                            showWarningToast(ToastIcon.CRYING_FACE, R.string.master_pin_code_is_incorrect);
                        }
                        break;
                    }
                }

                loadingDialog.hideLoading();
            }

            @Override
            public void onStatusChanged(String mac, DoorLockStatus status) {
                // Ignores status reports for other locks by comparing the MAC with colons removed
                // against the stored BLE MAC.
                String extractedMacAddress = mac.replace(":", "");
                if (!deviceInfo.getBleMac().equals(extractedMacAddress)) {
                    return;
                }

                switch(status.getConnectionStatus()) {
                    case -1: {
                        showWarningToast(ToastIcon.WARRING, R.string.control_toast_ble_off_msg);
                        loadingDialog.hideLoading();
                        break;
                    }
                    case 1:
                    case 2: {
                        // Checks the typed master PIN (this called addPinCode, which set it as the new master PIN).
                        doorLockManager.verifyMasterPin(pin);
                        break;
                    }
                    default: {
                        loadingDialog.hideLoading();
                        break;
                    }
                }

            }

            @Override
            public void onCommandResult(String mac, CommandResult cmdResult) {
                if (cmdResult.getDoorCommand() == EDoorCommand.DOOR_BANK_MASTER_PASSCODE_GET) {
                    ECommandResult Result = (ECommandResult) cmdResult.getResult();
                    if (Result == ECommandResult.SUCCESS) {
                        String masterCode = (String) cmdResult.getData();
                        // Only an exact match with the code read from the lock opens the delete
                        // question. A non-successful result leaves the prompt open with no toast.
                        if(masterCode.equals(pin)) {
                            handler.postDelayed(() -> onVerifiedForDelete(lock), 0);
                        } else {
                            showWarningToast(ToastIcon.CRYING_FACE, R.string.master_pin_code_is_incorrect);
                        }
                    }
                }

                // Runs for any command result, so the spinner ends even when the command is not
                // the master code read.
                loadingDialog.hideLoading();
            }

            @Override
            public void onDataReceived(String mac, LockStatus lockStatus) {

            }

            // Closes the master PIN prompt before showing the delete question, so only one dialog
            // is on screen when the user confirms.
            private void onVerifiedForDelete(TreeNode lock) {
                if(enterMasterCodeFirstDialogFragment != null) enterMasterCodeFirstDialogFragment.dismiss();
                showDeleteDoorLockDialog(lock);
            }

            private void onVerifiedForDeleteRetry(TreeNode lock) {
                if(enterMasterCodeFirstDialogFragment != null) enterMasterCodeFirstDialogFragment.dismiss();
                showDeleteDoorLockDialog(lock);
            }
        });
    }

    /**
     * Routes through showToastIfActive, so it shows a snackbar and does nothing when the activity
     * is null.
     */
    private void postToastFromAdapter(ToastIcon info, int resId) {
        this.showToastIfActive(info, resId);
    }

    /**
     * Routes through showToastOnMainThread, so it always shows a plain toast on the UI thread.
     */
    private void showWarningToast(ToastIcon info, int resId) {
        this.showToastOnMainThread(info, resId);
    }

    /**
     * These three helpers are the delayed retry targets. Each one simply re-enters its flow, which
     * checks isAnalyticsEnabled again.
     */
    private void unlinkAfterDelay(TreeNode lock) {
        unlinkWifiBridge(lock);
    }

    private void removeLockAfterDelay(TreeNode lock) {
        callRemoveLockFromBridge(lock);
    }

    private void renameAfterDelay(String uid, String newName) {
        renameLock(uid, newName);
    }
}
