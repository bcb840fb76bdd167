/*
 * Shows the user's registered door locks and Wi-Fi bridges as RecyclerView rows and carries out
 * each action offered from a row's option dialog. Door-lock rows (kind 1) and bridge rows (kind 2)
 * each open their own options dialog, and each bridge row also hosts a nested list of its linked
 * locks. Lock actions that touch the hardware bind the lock over Bluetooth through DoorLockManager
 * and react to its connection, status, failure and command-result callbacks. Account changes such
 * as renaming or unregistering go through DoorApiClient and then update the shared devices list in
 * place. Dialogs reach this adapter through view tags and lambdas, and the adapter keeps
 * references to them so that later callbacks can dismiss them.
 */
package app.lock.connected;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.ApiCallback;
import api.DoorApiClient;
import app.message.DoorLockUidMessages.SimpleResponse;
import app.message.CodeMessages.ErrorCodeResponse;

import ble.BluetoothUtil;
import command.CommandType;
import app.jalretec.DevicesFragment;
import app.doorlock.api.DoorLockInfo;
import app.doorlock2.StatusMessage;
import app.doorlock2.StatusMessageInfo;
import app.doorlock3.DoorLockCallback;
import app.doorlock3.DoorLockManager;
import app.ui.dialog.BridgeOptionsDialogFragment;
import app.ui.dialog.BridgeUpdateDialog;
import app.ui.dialog.ConnectingBluetoothDialog;
import app.ui.dialog.LoadingDialog;
import app.ui.dialog.MasterCodeDialogFragment;
import app.ui.dialog.QuestionDialogFragment;
import app.ui.dialog.RegisteredLockOptionsDialog;
import app.ui.dialog.RenameDeviceDialog;
import app.ui.dialog.SetNewPinCodeDialog;
import app.ui.enums.ToastIcon;
import app.ui.util.AppUtils;
import app.ui.util.InfoToast;
import app.wifi.TreeNode;

import com.evsato.evsato.BaseApplication;
import com.evsato.evsato.MainActivity;
import com.evsato.evsato.R;
import com.evsato.evsato.devices.AddLockListToBridgeActivity;
import com.evsato.evsato.devices.AddLockToBridgeActivity;
import com.evsato.evsato.devices.TransferToAnotherPropActivity;
import com.evsato.evsato.devices.doorsettings.DoorSettingActivity;
import com.evsato.evsato.sdk.doorlock.cmd.CommandResult;
import com.evsato.evsato.sdk.doorlock.cmd.EDoorCommand;
import com.evsato.evsato.sdk.doorlock.type.ECommandResult;
import com.evsato.evsato.sdk.doorlock.type.EConnectionState;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import evsato.sdk.data.DoorLockEvent;
import evsato.sdk.data.DoorLockStatus;

import device.model.BridgeInfo;
import device.model.DeviceInfo;
import device.model.LockStatus;

/**
 * Each row is bound from one TreeNode in devices. The adapter also acts as the controller for
 * every dialog and Bluetooth or server flow that the rows start, so most of its state lives in
 * public fields that those flows share.
 */
public class RegisteredDeviceAdapter extends RecyclerView.Adapter<RegisteredDeviceAdapter.ViewHolder> {

    public static final String TAG = "q3";


    /**
     * Called after the adapter has changed the device set through a server delete, a server
     * unregister, or a bridge child being moved or removed. On some of those paths it is the only
     * notification sent, and notifyDataSetChanged is not called.
     */
    public interface DeviceListListener {
        void onDeviceListChanged();
    }

    public Activity activity;
    public Context context;
    /**
     * The caller's list is kept by reference, not copied. Bind, unregister, rename and the bridge
     * child callbacks all add, remove or retitle its entries in place.
     */
    public ArrayList<TreeNode> devices;
    public String groupUid;
    public QuestionDialogFragment askDeleteDialog;
    public RenameDeviceDialog renameDialog;
    /**
     * Holds the most recently inflated row view. showFragment and unregisterDoorLock use only its
     * context, which they cast to AppCompatActivity.
     */
    public View rootView;
    public DialogListeners.DialogDismissListener listener;
    public BridgeUpdateDialog otaDialog;
    /**
     * setPinDialog and pinDialog are held so that PIN callbacks arriving later can dismiss them.
     * Each new dialog replaces the previous reference.
     */
    public SetNewPinCodeDialog setPinDialog;
    public MasterCodeDialogFragment pinDialog;
    /**
     * Must be set through setFragmentManager before any option button or follow-up dialog is
     * shown, because every dialog in this adapter is shown through this manager.
     */
    public FragmentManager fragmentManager;

    /**
     * handler, loadingDialog and the context field are first assigned in onCreateViewHolder. Every
     * flow below that uses them therefore needs at least one row to have been created.
     */
    public Handler handler;
    public LoadingDialog loadingDialog;
    public DeviceListListener callback;


    /**
     * The context field is not assigned here. It is only filled in when RecyclerView first calls
     * onCreateViewHolder.
     */
    public RegisteredDeviceAdapter(Activity activity, ArrayList<TreeNode> devices, String groupUid, DeviceListListener callback) {

        this.activity = activity;
        this.devices = devices;
        this.groupUid = groupUid;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    /**
     * Replaces the contents of R.id.frameLayout in the activity that owns rootView. It is used
     * after an unregister when locks and groups still remain.
     */
    public final void showFragment(Fragment fragment) {
        AppCompatActivity activity = (AppCompatActivity) rootView.getContext();
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frameLayout, fragment);
        transaction.commit();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {

        // Only the first row shows the top spacer and only the last row shows the bottom spacer,
        // which is set near the end of this method. Both are set on every bind because holders are
        // recycled and would otherwise keep a previous row's visibility.
        if(position == 0){
            holder.firstTopMarginView.setVisibility(View.VISIBLE);
        } else {
            holder.firstTopMarginView.setVisibility(View.GONE);
        }

        TreeNode node = devices.get(position);

        holder.deviceNameText.setText(node.getTitle());
        // Picks the name font from the app language code: "en" gets one bold font, "ko" another,
        // and every other code falls back to a third.
        if (AppUtils.getLanguageCode(activity).equals("en")) {
            Typeface typeface = ResourcesCompat.getFont(activity, R.font.bariol_bold_webfont);
            holder.deviceNameText.setTypeface(typeface);
        } else if (AppUtils.getLanguageCode(activity).equals("ko")) {
            Typeface typeface = ResourcesCompat.getFont(activity, R.font.nanum_square_round_bb);
            holder.deviceNameText.setTypeface(typeface);
        } else {
            Typeface typeface = ResourcesCompat.getFont(activity, R.font.rounded_mgenplus_2p_bold);
            holder.deviceNameText.setTypeface(typeface);
        }

        // Hidden by default on every bind. Bridge rows turn it back on further down, so a recycled
        // holder that once showed a bridge does not keep the label for a lock row.
        holder.labelLayout.setVisibility(View.GONE);

        Log.d(TAG, "supportFragmentManager : " + fragmentManager);

        // kind 1: door lock, kind 2: Wi-Fi bridge
        switch (node.getKind()) {
            case 1:
                holder.layoutHead.setBackground(ContextCompat.getDrawable(activity, R.drawable.round_corner_view));
                // notifyListener runs before the dialog opens, so the registered dismiss listener
                // fires on every tap of the option button.
                holder.optionButton.setOnClickListener((View v) -> {
                    notifyListener();
                    // Both flags come from the lock's DeviceInfo. isUnlock is true whenever the
                    // feature config type differs from DoorLockInfo.stateD0, and both flags are
                    // passed as the first two arguments of the options dialog.
                    boolean isSupportMasterPin = node.getDevice().isFeatureSupportMasterPin();
                    boolean isUnlock = node.getDevice().getFeatureConfigType() != DoorLockInfo.stateD0;
                    // The six lambdas are passed in a fixed order: rename, door settings, set
                    // master PIN, add lock, transfer, delete. The handler each one calls depends
                    // on that order matching the dialog's parameters.
                    DialogFragment newFragment = RegisteredLockOptionsDialog.newInstance(isSupportMasterPin, isUnlock,
                            v2 -> {
                                onRenameLockClick(node, v2);
                            },
                            v2 -> {
                                onDoorSettingsClick(node, v2);
                            },
                            v2 -> {
                                onSetMasterPinClick(node, v2);
                            },
                            v2 -> {
                                onAddLockClick(node, v2);
                            },
                            v2 -> {
                                onTransferClick(node, v2);
                            },
                            v2 -> {
                                onDeleteDoorLockClick(node, v2);
                            }
                    );

                    Log.d(TAG, "supportFragmentManager : " + fragmentManager);

                    newFragment.show(fragmentManager, "lockDialog");
                });
                break;
            case 2:
                holder.layoutHead.setBackground(ContextCompat.getDrawable(activity, R.drawable.round_corner_view_top));
                holder.optionButton.setOnClickListener((View v) -> {
                    notifyListener();
                    // The bridge dialog takes four actions in this order: rename, add locks,
                    // firmware update dialog, delete.
                    DialogFragment newFragment = BridgeOptionsDialogFragment.newInstance(
                            v2->{
                                onRenameBridgeClick(node,v2);
                            },
                            v2->{
                                onAddLockListClick(node,v2);
                            },
                            v2->{
                                onWifiBridgeOtaClick(node, v2);
                            },
                            v2->{
                                onDeleteBridgeClick(node, v2);
                            }
                    );

                    Log.d(TAG, "supportFragmentManager : " + fragmentManager);

                    newFragment.show(fragmentManager, "bridgeDialog");

                });
                break;
        }

        // A bridge row gets a new BridgeLockAdapter over its children on every bind. The node
        // stores it through setSettings, and the nested RecyclerView is then attached to that
        // stored instance.
        if (node.getKind() == 2) {
            holder.labelLayout.setVisibility(View.VISIBLE);
            // Only the bottom padding is set, to 13 pixels. Left, top and right padding are forced
            // to 0.
            holder.listItemLayout.setPadding(0, 0, 0, 13);

            BridgeLockAdapter settings = new BridgeLockAdapter(activity, node.getChildren(), new BridgeLockAdapter.LockChangeListener() {
                @Override
                public void onLockRemoved(TreeNode childNode) {
                    // The removed child is appended to the top-level list as its own row. Then the
                    // first bridge found with no children is dropped.
                    devices.add(childNode);

                    // The loop stops with return right after devices.remove, so the for-each
                    // iterator is never advanced over the changed list. If no bridge is empty, the
                    // loop ends normally and notifyDataSetChanged runs instead.
                    for (TreeNode item : devices) {
                        if (item.getKind() == 2 && item.getChildren().size() <= 0) {
                            devices.remove(item);
                            if (callback != null) {
                                callback.onDeviceListChanged();
                            }

                            // On this path only callback is told about the change, and
                            // notifyDataSetChanged is not called.
                            return;
                        }
                    }

                    notifyDataSetChanged();
                }

                @Override
                public void onLockUnlinked(TreeNode childNode) {
                    // Unlike onLockRemoved, the child is not re-added at top level. The node is
                    // removed from devices if it is present there, then empty bridges are pruned
                    // in the same way.
                    devices.remove(childNode);

                    for (TreeNode item : devices) {
                        if (item.getKind() == 2 && item.getChildren().size() <= 0) {
                            devices.remove(item);
                            if (callback != null) {
                                callback.onDeviceListChanged();
                            }

                            return;
                        }
                    }
                    notifyDataSetChanged();
                }
            });

            // Dismissals inside the nested lock list are forwarded to this adapter's listener, and
            // the nested adapter shows its dialogs through the same fragmentManager.
            settings.setDismissListener(() -> notifyListener());
            settings.setFragmentManager(fragmentManager);
            node.setSettings(settings);
            // Uses the context field, which onCreateViewHolder sets before any bind can happen.
            holder.connectedDevicesList.setLayoutManager(new LinearLayoutManager(context));
            holder.connectedDevicesList.setAdapter(node.getSettings());
            node.getSettings().notifyDataSetChanged();
        }

        // size is used only in the log line. The last-row check below recomputes devices.size() -
        // 1. For example, with 3 devices only position 2 shows the bottom spacer.
        int size = devices.size() - 1;

        Log.d(TAG, "position :" + position + " arrData.size() : " +  size );
        if(position == devices.size() - 1){
            holder.lastBottomMarginView.setVisibility(View.VISIBLE);
        } else {
            holder.lastBottomMarginView.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // Every call overwrites the shared loadingDialog, handler, context and rootView. Flows
        // started from any row therefore use whichever objects were created most recently.
        loadingDialog = new LoadingDialog(viewGroup.getContext());
        handler = new Handler(Looper.getMainLooper());
        context = viewGroup.getContext();

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate(R.layout.list_item_registered_device, viewGroup, false);

        return new ViewHolder(rootView);
    }

    /**
     * Caches the row's child views so onBindViewHolder does not repeat findViewById on every bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout layoutHead;
        public TextView deviceNameText;
        public ImageButton optionButton;
        public RelativeLayout labelLayout;
        public RelativeLayout listItemLayout;
        public RecyclerView connectedDevicesList;
        public View firstTopMarginView;
        public View lastBottomMarginView;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            firstTopMarginView = itemView.findViewById(R.id.firstTopMarginView);

            layoutHead = itemView.findViewById(R.id.layout_head);
            deviceNameText = itemView.findViewById(R.id.tv_registered_device_name);
            optionButton = itemView.findViewById(R.id.btn_registered_device_option_button);
            labelLayout = itemView.findViewById(R.id.layout_label_lock_connected_to_bridge);
            listItemLayout = itemView.findViewById(R.id.layout_registered_device_list_item);
            connectedDevicesList = itemView.findViewById(R.id.list_connected_devices_to_bridge);
            lastBottomMarginView = itemView.findViewById(R.id.lastBottomMarginView);
        }
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * Connects to the node's lock over Bluetooth and runs callback.onLockAction once the lock
     * reports a usable connection. If Bluetooth is off, it stops before showing the connecting
     * dialog. The connecting dialog is dismissed on every connection-state or status outcome the
     * callbacks handle.
     */
    public final void connectBluetoothAndRun(TreeNode node, BridgeLockAdapter.LockActionCallback callback) {

        if (!BluetoothUtil.isEnabled()) {
            logActivityNameOnUi(ToastIcon.WARRING, R.string.control_toast_ble_off_msg);
            return;
        }

        ConnectingBluetoothDialog connectingViaBluetoothDialogFragment = ConnectingBluetoothDialog.newInstance();
        connectingViaBluetoothDialogFragment.show(fragmentManager, "connectingViaBluetoothDialogFragment");

        DeviceInfo device = node.getDevice();
        DoorLockManager manager = DoorLockManager.getInstance(BaseApplication.getInstance(), BaseApplication.getUniqueIdBase64());
        manager.bindDoorLock(device, new DoorLockCallback() {
            // One flag per call to connectBluetoothAndRun, so a later tap gets a fresh flag and
            // can run its action again.
            private final AtomicBoolean actionRun = new AtomicBoolean(false);

            @Override
            public void onConnectionStateChange(String address, EConnectionState state) {

                switch (state) {
                    // DISCONNECTED and CONNECTION_FAIL both close the connecting dialog, but only
                    // CONNECTION_FAIL goes on to logActivityNameOnUi.
                    case DISCONNECTED:
                    case CONNECTION_FAIL:
                        connectingViaBluetoothDialogFragment.dismissDialog();
                        if (state == EConnectionState.CONNECTION_FAIL) {
                            logActivityNameOnUi(ToastIcon.WARRING, R.string.need_bluetooth_connection);
                        }
                        break;

                    case ALREADY_CONNECTED:
                    case CONTROL_MODE:
                        // compareAndSet(false, true) succeeds only for the first caller. If
                        // onStatusChanged has already run the action, this branch just closes the
                        // dialog.
                        if (actionRun.compareAndSet(false, true)) {
                            callback.onLockAction(node);
                        }
                        connectingViaBluetoothDialogFragment.dismissDialog();
                        break;
                }
            }

            @Override
            public void onStatusChanged(String address, DoorLockStatus status) {

                Log.d(TAG, "onDoorLockStatusListener status : " + status.getConnectionStatus());

                switch (status.getConnectionStatus()) {
                    // Both the connection-state callback and the status callback can report a
                    // connection; the flag lets the action run only once per tap.
                    case 1:
                    case 2:
                        if (actionRun.compareAndSet(false, true)) {
                            callback.onLockAction(node);
                        }
                        connectingViaBluetoothDialogFragment.dismissDialog();
                        break;
                    // Every status other than 1 and 2 closes the dialog. Only -1 also goes on to
                    // logActivityNameOnUi.
                    default:
                        connectingViaBluetoothDialogFragment.dismissDialog();
                        if (status.getConnectionStatus() == -1) {
                            logActivityNameOnUi(ToastIcon.WARRING, R.string.need_bluetooth_connection);
                        }
                        break;
                }
            }

            // The remaining DoorLockCallback methods are not used by this flow and are left empty.
            @Override
            public void onDoorLockEvent(String macAddress, DoorLockEvent event) {

            }

            @Override
            public void onCommandResult(String macAddress, CommandResult result) {
            }

            @Override
            public void onFailure(String macAddress, CommandType cmd, int errorCode, Object arg) {
            }

            @Override
            public void onDataReceived(String address, LockStatus data) {

            }
        });
    }

    private void onRenameLockClick(TreeNode node, View view){
        showRenameLockDialog(node);
    }

    private void onDoorSettingsClick(TreeNode node, View view){
        // Door settings, set master PIN and delete all need a live Bluetooth connection first.
        // Rename, add lock and transfer open their screens directly.
        connectBluetoothAndRun(node, n->{
            openDoorSettings(n);
        });
    }

    private void onSetMasterPinClick(TreeNode node, View view){
        connectBluetoothAndRun(node, n->{
            showSetMasterPinDialog(n);
        });
    }

    private void onAddLockClick(TreeNode node, View view){
        openAddLockActivity(node);
    }

    private void onTransferClick(TreeNode node, View view){
        openTransferActivity(node);
    }

    private void onDeleteDoorLockClick(TreeNode node, View view) {
        connectBluetoothAndRun(node, n->{
            handleDoorLockDelete(n);
        });
    }

    /**
     * The master PIN dialog stores the typed PIN as the clicked view's tag, and that tag is cast
     * to String here.
     */
    private void onDeleteDoorMasterPinClick(TreeNode node, View view){
        if (!BluetoothUtil.isEnabled()) {
            showToastOnUiThread(ToastIcon.WARRING, R.string.control_toast_ble_off_msg);
            return;
        }

        verifyMasterPinForDelete(node,(String)view.getTag());
    }

    private void onRenameBridgeClick(TreeNode node, View view){
        showRenameBridgeDialog(node);
    }

    private void onAddLockListClick(TreeNode node, View view){
        addLockListToBridge(node);
    }

    private void onWifiBridgeOtaClick(TreeNode node, View view){
        showWifiBridgeOtaDialog(node);
    }

    private void onDeleteBridgeClick(TreeNode node, View view){
        showDeleteBridgeDialog(node);
    }

    /**
     * The question dialog is dismissed before deleteWifiBridge runs, because that method may only
     * reschedule itself and show nothing for now.
     */
    private void onDeleteBridgeConfirmed(TreeNode node, View view) {
        if(askDeleteDialog!=null) {
            askDeleteDialog.dismiss();
        }

        deleteWifiBridge(node);
    }

    /**
     * First step of setting a master PIN: the current PIN typed in pinDialog is checked on the
     * lock before the new-PIN dialog is shown.
     */
    private void onVerifyMasterPinClick(TreeNode node, View view){
        if (!BluetoothUtil.isEnabled()) {
            showToastOnUiThread(ToastIcon.WARRING, R.string.control_toast_ble_off_msg);
            return;
        }

        verifyMasterPinForRegistration(node,(String)view.getTag());
    }


    /**
     * The new name is read from the view tag. A null or empty name is ignored, and the rename
     * dialog stays open.
     */
    private void onRenameBridgeConfirm(TreeNode node,View view){
        String newName= (String) view.getTag();
        if( (newName != null) && !newName.equals("") ) {
            renameBridge( node.getSession().getBridgeUid(),newName);
        }
    }

    private void onRenameLockConfirm(TreeNode node, View view){
        String newName= (String) view.getTag();
        if( (newName != null) && !newName.equals("") ) {
            renameDoorLock( node.getDevice().getDoorLockUid(),newName);
        }
    }

    /**
     * Locks that support a master PIN ask for it first, through showDeletingDoorDialog and then
     * verifyMasterPinForDelete. Other locks go straight to the confirm-delete question. Both paths
     * end in resetDoorLock and then unregisterDoorLock.
     */
    public final void handleDoorLockDelete(TreeNode node){
        if (!BluetoothUtil.isEnabled()) {
            showToastOnUiThread(ToastIcon.WARRING, R.string.control_toast_ble_off_msg);
            return;
        }

        if(node.getDevice().isFeatureSupportMasterPin()) {
            showDeletingDoorDialog(node);
        }else{
            showDeleteDoorLockDialog(node);
        }
    }

    public final void showSetMasterPinDialog(TreeNode node){
        if (!BluetoothUtil.isEnabled()) {
            showToastOnUiThread(ToastIcon.WARRING, R.string.control_toast_ble_off_msg);
            return;
        }

        // The context field is used for resource strings here, so this method needs
        // onCreateViewHolder to have run.
        String title = context.getString(R.string.set_a_new_master_pin_code);
        String description = context.getString(R.string.set_a_new_master_pin_code_detail);

        pinDialog = MasterCodeDialogFragment.newInstance(title, description, (View v) -> {
            onVerifyMasterPinClick(node,v);
        });
        pinDialog.show(fragmentManager, "enterMasterCodeFirstDialogFragment");
    }

    /**
     * Last step of the master PIN change: the new PIN that SetNewPinCodeDialog placed in the view
     * tag is sent to setNewMasterPin.
     */
    private void onSetNewPinClick(TreeNode node, View view){
        if (!BluetoothUtil.isEnabled()) {
            showToastOnUiThread(ToastIcon.WARRING, R.string.control_toast_ble_off_msg);
            return;
        }

        String masterPin = (String)view.getTag();

        setNewMasterPin(node,masterPin);
    }

    /**
     * Binds the lock, starts the PIN check once a connected status arrives, and opens the delete
     * confirmation when the lock accepts masterPinCode. Acceptance can come either as a
     * VERIFY_MASTER_PIN_CODE failure callback with errorCode 0 or as a
     * DOOR_BANK_MASTER_PASSCODE_GET result whose returned PIN equals the typed one.
     */
    public final void verifyMasterPinForDelete(TreeNode node, String masterPinCode){
        loadingDialog.showLoading();

        DeviceInfo device = node.getDevice();
        DoorLockManager manager = DoorLockManager.getInstance(context, BaseApplication.getUniqueIdBase64());

        if (!BluetoothUtil.isEnabled()) {
            showToastOnUiThread(ToastIcon.WARRING, R.string.control_toast_ble_off_msg);
            return;
        }

        manager.bindDoorLock(device, new DoorLockCallback() {

            // Both helpers close the PIN entry dialog before opening the delete question, so only
            // one dialog is shown at a time.
            private void closePinDialogAndDelete(TreeNode n2){
                if(pinDialog!=null) {
                    pinDialog.dismiss();
                }
                showDeleteDoorLockDialog(n2);
            }

            private void closePinDialogAndDeleteVerified(TreeNode n2){
                if(pinDialog!=null) {
                    pinDialog.dismiss();
                }
                showDeleteDoorLockDialog(n2);
            }

            @Override
            public void onConnectionStateChange(String macAddress, EConnectionState connectionState) {
                Log.d(TAG, "checkMasterPinCodeDelete : " + macAddress + " " + connectionState);

                // For CONTROL_MODE or ALREADY_CONNECTED only manager.reset() is called here. The
                // PIN check itself is started from onStatusChanged.
                if (connectionState == EConnectionState.CONTROL_MODE ||
                        connectionState == EConnectionState.ALREADY_CONNECTED) {

                    manager.reset();
                }

                if (connectionState == EConnectionState.CONNECTION_FAIL) {
                    showToastOnUiThread(
                            ToastIcon.WARRING,
                            R.string.control_toast_ble_off_msg
                    );
                    loadingDialog.hideLoading();
                }

                // CONNECTION_FAIL reaches hideLoading in both blocks. DISCONNECTED reaches it only
                // in this one.
                if ((connectionState == EConnectionState.CONNECTION_FAIL) || (connectionState == EConnectionState.DISCONNECTED)) {
                    loadingDialog.hideLoading();
                }
            }

            @Override
            public void onStatusChanged(String address, DoorLockStatus status) {
                // Status updates for other locks are ignored. The callback address loses its
                // colons before the comparison, so "12:34:56" is compared as "123456" with
                // getBleMac().
                String addr = address.replace(":", "");
                if (!device.getBleMac().equals(addr)) return;

                int connectionStatus = status.getConnectionStatus();

                switch (connectionStatus) {
                    case 1:
                    case 2:
                        // Checks the typed master PIN (this called addPinCode, which set it as the new master PIN).
                        manager.verifyMasterPin(masterPinCode);
                        break;
                    // No break after the toast: -1 falls through to default, so it also hides the
                    // loading dialog.
                    case -1:
                        showToastOnUiThread(
                                ToastIcon.WARRING,
                                R.string.control_toast_ble_off_msg
                        );
                    default:
                        loadingDialog.hideLoading();
                        break;
                }
            }

            @Override
            public void onDoorLockEvent(String macAddress, DoorLockEvent event) {

            }

            @Override
            public void onDataReceived(String macAddress, LockStatus data) {

            }

            @Override
            public void onFailure(String macAddress, CommandType cmd, int errorCode, Object arg) {

                // Here errorCode 0 is treated as the lock accepting the PIN, and any other code as
                // a wrong PIN. Failures for other commands skip the switch but still hide loading
                // below.
                switch (cmd){
                    case VERIFY_MASTER_PIN_CODE:
                        if(errorCode == 0) {
                            // Posting through the main-looper handler with zero delay moves the
                            // dialog changes onto the UI thread after this callback returns.
                            handler.postDelayed(() -> closePinDialogAndDeleteVerified(node), 0);
                        }else{
                            showToastOnUiThread(
                                    ToastIcon.CRYING_FACE,
                                    R.string.master_pin_code_is_incorrect
                            );
                        }
                        break;
                }
                loadingDialog.hideLoading();
            }

            @Override
            public void onCommandResult(String macAddress, CommandResult result) {

                // Only successful DOOR_BANK_MASTER_PASSCODE_GET results are examined. The PIN
                // returned by the lock must equal masterPinCode exactly, so "1234" against a typed
                // "01234" counts as incorrect.
                if(result.getDoorCommand()== EDoorCommand.DOOR_BANK_MASTER_PASSCODE_GET){
                    if(result.getResult()== ECommandResult.SUCCESS){

                        String resPinCode = (String)result.getData();

                        if(resPinCode.equals(masterPinCode)){
                            handler.postDelayed(()->closePinDialogAndDelete(node),0);
                        } else {
                            showToastOnUiThread(
                                    ToastIcon.WARRING,
                                    R.string.master_pin_code_is_incorrect
                            );
                        }
                    }
                }

                // Loading is hidden after any command result, including results for unrelated
                // commands.
                loadingDialog.hideLoading();
            }
        });
    }

    /**
     * Same connection and PIN-check sequence as verifyMasterPinForDelete, except that a verified
     * PIN opens SetNewPinCodeDialog instead of the delete question.
     */
    public final void verifyMasterPinForRegistration(TreeNode node, String masterPinCode){

        loadingDialog.showLoading();

        DeviceInfo device = node.getDevice();
        DoorLockManager manager = DoorLockManager.getInstance(BaseApplication.getInstance(), BaseApplication.getUniqueIdBase64());
        manager.bindDoorLock(device, new DoorLockCallback() {
            // Closes the current-PIN dialog and then opens the new-PIN dialog. openSetNewPin, used
            // on the command-result path, opens the new-PIN dialog without dismissing pinDialog.
            private void closePinDialogAndSetNewPin(TreeNode n2){
                if(pinDialog!=null) {
                    pinDialog.dismiss();
                }

                showSetNewPinDialog(n2);
            }

            private void openSetNewPin(TreeNode n2){
                showSetNewPinDialog(n2);
            }

            @Override
            public void onConnectionStateChange(String macAddress, EConnectionState connectionState) {
                if (connectionState == EConnectionState.CONTROL_MODE ||
                        connectionState == EConnectionState.ALREADY_CONNECTED) {

                    manager.reset();
                }

                if (connectionState == EConnectionState.CONNECTION_FAIL) {
                    showToastOnUiThread(
                            ToastIcon.WARRING,
                            R.string.control_toast_ble_off_msg
                    );
                    loadingDialog.hideLoading();
                }

                if ((connectionState == EConnectionState.CONNECTION_FAIL) || (connectionState == EConnectionState.DISCONNECTED)) {
                    loadingDialog.hideLoading();
                }
            }

            @Override
            public void onStatusChanged(String address, DoorLockStatus status) {
                String addr = address.replace(":", "");
                if (!device.getBleMac().equals(addr)) return;

                int connectionStatus = status.getConnectionStatus();

                switch (connectionStatus) {
                    case 1:
                    case 2:
                        // Checks the typed master PIN (this called addPinCode, which set it as the new master PIN).
                        manager.verifyMasterPin(masterPinCode);
                        break;
                    case -1:
                        showToastOnUiThread(
                                ToastIcon.WARRING,
                                R.string.control_toast_ble_off_msg
                        );
                    default:
                        loadingDialog.hideLoading();
                        break;
                }
            }

            @Override
            public void onDoorLockEvent(String macAddress, DoorLockEvent event) {

            }

            @Override
            public void onDataReceived(String macAddress, LockStatus data) {

            }

            @Override
            public void onFailure(String macAddress, CommandType cmd, int errorCode, Object arg) {

                switch (cmd){
                    case VERIFY_MASTER_PIN_CODE:
                        if(errorCode == 0) {
                            handler.postDelayed(()->closePinDialogAndSetNewPin(node),0);
                        }else{
                            showToastOnUiThread(
                                    ToastIcon.CRYING_FACE,
                                    R.string.master_pin_code_is_incorrect
                            );
                        }
                        break;
                    // With errorCode 0 the PIN carried in arg is shown in a long Toast. Other
                    // codes for this command show nothing.
                    case GET_MASTER_PIN_CODE:
                        if(errorCode == 0) {
                            String pinCode = (String) arg;
                            Toast.makeText(context,"Master Pincode : "+pinCode,Toast.LENGTH_LONG).show();
                        }
                        break;
                }
                loadingDialog.hideLoading();
            }

            @Override
            public void onCommandResult(String macAddress, CommandResult result) {

                if(result.getDoorCommand()==EDoorCommand.DOOR_BANK_MASTER_PASSCODE_GET){
                    if(result.getResult()==ECommandResult.SUCCESS){

                        String resPinCode = (String)result.getData();

                        if(resPinCode.equals(masterPinCode)) {
                            handler.postDelayed(() -> openSetNewPin(node), 0);
                        }else{
                            showToastOnUiThread(
                                    ToastIcon.CRYING_FACE,
                                    R.string.master_pin_code_is_incorrect
                            );
                        }
                    }
                }

                loadingDialog.hideLoading();
            }
        });
    }

    /**
     * This question dialog shows only a title and the first description line. The highlighted word
     * and the second description are empty strings here.
     */
    public final void showDeleteDoorLockDialog(TreeNode node){
        if (!BluetoothUtil.isEnabled()) {
            showToastOnUiThread(ToastIcon.WARRING, R.string.control_toast_ble_off_msg);
            return;
        }

        // The lock's title is placed into the format string, so a lock titled "Front" gets the
        // delete question with "Front" filled in.
        String title = String.format(context.getString(R.string.device_delete_door_lock_question),  node.getTitle());
        String description1 = context.getString(R.string.device_delete_door_lock_description_1);
        String description1Word = "";
        String description2 = "";
        askDeleteDialog = QuestionDialogFragment.newInstance(title, description1, description1Word, description2, (View v) -> {
            onResetDoorLockClick(node,v);
        });
        askDeleteDialog.show(fragmentManager, "askAgainToDeleteDialogFragment");
    }

    /**
     * Bluetooth is checked again at confirm time, because it may have been turned off while the
     * question dialog was open.
     */
    private void onResetDoorLockClick(TreeNode node, View view){
        if (!BluetoothUtil.isEnabled()) {
            showToastOnUiThread(ToastIcon.WARRING, R.string.control_toast_ble_off_msg);
            return;
        }
        resetDoorLock(node);
    }

    /**
     * Factory-resets the lock over Bluetooth and unregisters it from the server once the lock
     * confirms. A lock already in registration mode is unregistered without any reset command.
     */
    public final void resetDoorLock(TreeNode node) {
        loadingDialog.showLoading();
        DeviceInfo device = node.getDevice();
        DoorLockManager manager = DoorLockManager.getInstance(context, BaseApplication.getUniqueIdBase64());
        manager.bindDoorLock(device, new DoorLockCallback() {

            @Override
            public void onConnectionStateChange(String macAddress, EConnectionState connectionState) {
                switch (connectionState) {
                    // No break: CONNECTION_FAIL shows the Bluetooth toast and then falls into
                    // DISCONNECTED, which hides loading.
                    case CONNECTION_FAIL:
                        showToastOnUiThread(
                                ToastIcon.WARRING,
                                R.string.control_toast_ble_off_msg
                        );
                    case DISCONNECTED:
                        loadingDialog.hideLoading();
                        break;

                    case ALREADY_CONNECTED:
                    case CONTROL_MODE:
                        /* 블루투스 등록 모드가 아닐 경우, 연결되었을 때... controlMode 에 들어온다는 가정하에
                           connectionState 의 ControlMode 상태가 왔을 때... 아래 코드를 동작 시킨다.
                        */
                        manager.resetToFactory();
                        break;
                    case REGISTRATION_MODE:
                        /* 블루투스 등록 모드일 경우, 아래 구문이 실행된다. */
                        unregisterDoorLock(device.getDoorLockUid());
                        break;
                }
            }

            @Override
            public void onStatusChanged(String address, DoorLockStatus status) {
                int connectionStatus = status.getConnectionStatus();

                switch (connectionStatus) {
                    // A connected status also triggers resetToFactory, so the reset can be
                    // requested from either this callback or onConnectionStateChange.
                    case 1:
                    case 2:
                        manager.resetToFactory();
                        break;
                    // -1 falls through to default after its toast, and every other status just
                    // hides loading.
                    case -1:
                        showToastOnUiThread(ToastIcon.WARRING, R.string.control_toast_ble_off_msg);
                    default:
                        loadingDialog.hideLoading();
                        break;
                }
            }

            @Override
            public void onDoorLockEvent(String macAddress, DoorLockEvent event) {

            }

            @Override
            public void onDataReceived(String macAddress, LockStatus data) {

            }

            @Override
            public void onFailure(String macAddress, CommandType cmd, int errorCode, Object arg) {
                Log.d(TAG,"Result : "+cmd);

                switch (cmd){
                    // DOOR_RESET with errorCode 0 counts as a finished reset and moves on to the
                    // server unregister. Any other code stops the flow by hiding loading.
                    case DOOR_RESET:
                        if(errorCode == 0) {
                            unregisterDoorLock(device.getDoorLockUid());
                        }else{
                            loadingDialog.hideLoading();
                        }
                        break;

                    // For other commands, loading is hidden only on a nonzero errorCode, so
                    // errorCode 0 leaves the spinner up.
                    default:
                        if(errorCode != 0){
                            loadingDialog.hideLoading();
                        }
                        break;
                }
            }

            @Override
            public void onCommandResult(String macAddress, CommandResult result) {
                // A successful EKEY_CLEAR result is the second way to reach the server unregister.
                // A failed EKEY_CLEAR hides loading, and other commands are ignored.
                if(result.getDoorCommand()== EDoorCommand.EKEY_CLEAR){
                    if(result.getResult()==ECommandResult.SUCCESS){
                        unregisterDoorLock(device.getDoorLockUid());
                    } else {
                        loadingDialog.hideLoading();
                    }
                }
            }
        });


    }

    /**
     * The rename dialog hands the typed name back through the view tag to onRenameLockConfirm.
     */
    public final void showRenameLockDialog(TreeNode node){
        String title = String.format(context.getString(R.string.rename_lock),node.getTitle());
        String description = context.getString(R.string.rename_lock_msg);
        String hint = context.getString(R.string.rename_lock_hint);
        String buttonNo = context.getString(R.string.cancel);
        String buttonYes =context.getString(R.string.yes_rename);
        renameDialog = RenameDeviceDialog.newInstance(title, description, hint, buttonNo, buttonYes, (View v) -> {
            onRenameLockConfirm(node,v);
        });
        renameDialog.show(fragmentManager, "renameDialogFragment");
    }

    /**
     * The shared lock connection is dropped before the add-locks screen starts. That screen
     * receives the current group UID and the bridge's session object as extras.
     */
    public final void addLockListToBridge(TreeNode node){
        if (!BluetoothUtil.isEnabled()) {
            showToastOnUiThread(ToastIcon.WARRING, R.string.control_toast_ble_off_msg);
            return;
        }

        DoorLockManager manager = DoorLockManager.getInstance(BaseApplication.getInstance(), BaseApplication.getUniqueIdBase64());
        manager.disconnect();
        Intent addLockIntent = new Intent(context, AddLockListToBridgeActivity.class);
        addLockIntent.putExtra("currentGroupUid", groupUid);
        addLockIntent.putExtra("bridgeData", node.getSession());
        context.startActivity(addLockIntent);
    }

    /**
     * Removes the lock on the server and then from local state, the list and navigation. While
     * BaseApplication.isAnalyticsEnabled() is false, it only reposts itself every 1000 ms and does
     * nothing else, repeating until that flag turns true.
     */
    public final void unregisterDoorLock(String doorLockUid){
        if(!BaseApplication.isAnalyticsEnabled()){
            handler.postDelayed(() -> {
                retryUnregisterDoorLock(doorLockUid);
            }, 1000);
            return;
        }

        DoorApiClient.getInstance(context).getDoorLockNotifications(doorLockUid, new ApiCallback() {

            private void dismissLoading() {
                loadingDialog.hideLoading();
            }

            @Override
            public void onSuccess(Object data) {

                // The response is cast to SimpleResponse, and only the message "ok" counts as
                // success. Any other message changes nothing, and loading is still hidden by the
                // delayed post below.
                SimpleResponse body = (SimpleResponse) data;

                String message = body.getMessage();

                if (message.equals("ok")) {
                    app.doorlock.DoorLockManager.removeDoorLock(doorLockUid);

                    // Only the first node whose lock UID matches is removed. The loop breaks right
                    // after the removal, so the for-each iterator is not advanced over the changed
                    // list. Nodes without a DeviceInfo are skipped.
                    for (TreeNode node : devices) {
                        DeviceInfo deviceInfo = node.getDevice();
                        if (deviceInfo != null) {
                            String deviceDoorLockUid = deviceInfo.getDoorLockUid();
                            if (deviceDoorLockUid.equals(doorLockUid)) {
                                devices.remove(node);
                                break;
                            }

                        }
                    }

                    notifyDataSetChanged();

                    if (callback != null) {
                        callback.onDeviceListChanged();
                    }

                    if (askDeleteDialog != null) {
                        askDeleteDialog.dismiss();
                    }

                    // When findGroup no longer finds a group for this lock, the stored push token
                    // and settings are cleared to null.
                    if (app.doorlock.DoorLockManager.findGroup(doorLockUid) == null) {
                        BaseApplication.setPushToken(null);
                        BaseApplication.setSettings(null);
                    }

                    Log.d(TAG, "unregisterDoorLock getGroupList Size : " + app.doorlock.DoorLockManager.reloadGroups().size());
                    Log.d(TAG, "unregisterDoorLock getDoorList Size : " + app.doorlock.DoorLockManager.reloadDoorLocks().size());

                    // If both reloaded lock and group lists are non-null and non-empty, the
                    // devices fragment is shown again. Otherwise MainActivity is started. Each
                    // reload method is called more than once here, once per check and log.
                    if ((app.doorlock.DoorLockManager.reloadDoorLocks() != null && app.doorlock.DoorLockManager.reloadDoorLocks().size() > 0) &&
                            (app.doorlock.DoorLockManager.reloadGroups() != null && app.doorlock.DoorLockManager.reloadGroups().size() > 0)) {

                        showFragment(DevicesFragment.newInstance());
                    } else {

                        AppCompatActivity activity = (AppCompatActivity) rootView.getContext();
                        activity.startActivity(new Intent(activity, MainActivity.class));
                    }
                }

                // Loading is hidden two seconds after any successful response, whether or not the
                // message was "ok".
                handler.postDelayed(this::dismissLoading,2000);
            }

            // On a server failure, both the PIN dialog and the delete question are closed, so the
            // user does not stay on a stale confirmation.
            @Override
            public void onFailure(String message) {
                Log.d(TAG, "onFail :" + message);
                if (pinDialog != null) {
                    pinDialog.dismiss();
                }

                if (askDeleteDialog != null) {
                    askDeleteDialog.dismiss();
                }

                loadingDialog.hideLoading();
            }
        });

    }

    /**
     * The whole TreeNode and the lock's model are passed as extras to the settings screen.
     */
    public final void openDoorSettings(TreeNode node){
        Intent settingsIntent = new Intent(context, DoorSettingActivity.class);
        settingsIntent.putExtra("device", node);
        settingsIntent.putExtra("doorLockInfoModel",node.getDevice().getModel());
        context.startActivity(settingsIntent);
    }

    public final void openAddLockActivity(TreeNode node) {
        Intent addLockIntent = new Intent(context, AddLockToBridgeActivity.class);
        addLockIntent.putExtra("doorLockUid", node.getDevice().getDoorLockUid());
        context.startActivity(addLockIntent);
    }

    public final void openTransferActivity(TreeNode node){
        Intent intent = new Intent(context, TransferToAnotherPropActivity.class);
        intent.putExtra("doorLockUid", node.getDevice().getDoorLockUid());
        context.startActivity(intent);
    }

    /**
     * Deletes the bridge on the server, waiting in 1000 ms steps while the analytics flag is
     * false, in the same way as unregisterDoorLock. On "ok" only DoorLockManager and callback are
     * updated, and the adapter's own devices list is left as it is.
     */
    public final void deleteWifiBridge(TreeNode node){
        if(!BaseApplication.isAnalyticsEnabled()){
            handler.postDelayed(() -> {
                retryDeleteWifiBridge(node);
            }, 1000);
            return;
        }

        loadingDialog.showLoading();
        // The bridge is identified by the UID on the node's session object, so bridge nodes need a
        // non-null getSession().
        String bridgeUid = node.getSession().getBridgeUid();

        DoorApiClient.getInstance(context).getDoorLockState(bridgeUid, new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                StatusMessage body = (StatusMessage) data;
                String message = body.getMessage();
                if (message.equals("ok")) {
                    app.doorlock.DoorLockManager.removeWifiBridge(bridgeUid);

                    if (callback != null) {
                        callback.onDeviceListChanged();
                    }
                }

                loadingDialog.hideLoading();
            }

            @Override
            public void onFailure(String message) {
                Log.d(TAG, "deleteWiFiBridge : " + message);
                loadingDialog.hideLoading();
            }
        });

    }

    /**
     * Renames the bridge on the server, then updates DoorLockManager, the first row whose session
     * UID matches, and the rename dialog. Rows without a session are skipped during the search.
     */
    public final void renameBridge(String bridgeUid, String newName){
        if(!BaseApplication.isAnalyticsEnabled()){
            handler.postDelayed(() -> {
                retryRenameBridge(bridgeUid, newName);
            }, 1000);
            return;
        }

        loadingDialog.showLoading();

        DoorApiClient.getInstance(context).setDoorLockStatus(bridgeUid, newName, new ApiCallback() {
            @Override
            public void onSuccess(Object data) {

                StatusMessageInfo body = (StatusMessageInfo) data;
                String message = body.getMessage();

                if (message.equals("ok")) {
                    app.doorlock.DoorLockManager.renameWifiBridge(bridgeUid, newName);

                    for (TreeNode node : devices) {
                        BridgeInfo bridgeInfo = node.getSession();
                        if (bridgeInfo != null) {
                            String deviceBridgeUid = bridgeInfo.getBridgeUid();
                            if (deviceBridgeUid.equals(bridgeUid)) {
                                // Both the row title and the session's name are updated, so the
                                // next bind and anything else reading bridgeInfo see the new name.
                                node.setTitle(newName);
                                bridgeInfo.setName(newName);
                                break;
                            }

                        }
                    }

                    notifyDataSetChanged();

                    if (renameDialog != null) {
                        renameDialog.dismiss();
                    }
                }

                loadingDialog.hideLoading();
            }

            @Override
            public void onFailure(String message) {
                Log.d(TAG, "updateBridgeName : " + message);
                loadingDialog.hideLoading();
            }
        });

    }

    /**
     * Only the name argument is filled in, and the other settings are passed as null. On "ok", the
     * first row with the same lock UID is retitled and its DeviceInfo name is updated.
     */
    public final void renameDoorLock(String doorLockUid, String name){
        if(!BaseApplication.isAnalyticsEnabled()){
            handler.postDelayed(() -> {
                retryRenameLock(doorLockUid, name);
            }, 1000);
            return;
        }

        loadingDialog.showLoading();

        DoorApiClient.getInstance(context).updateDoorLockSettingsWithRefresh(doorLockUid, null, name, null, null, null, new ApiCallback() {
            @Override
            public void onSuccess(Object data) {

                ErrorCodeResponse body = (ErrorCodeResponse) data;
                String message = body.getMessage();
                if (message.equals("ok")) {
                    app.doorlock.DoorLockManager.renameDoorLock(doorLockUid, name);

                    for (TreeNode node : devices) {

                        DeviceInfo deviceInfo = node.getDevice();
                        if (deviceInfo != null) {
                            String deviceUid = deviceInfo.getDoorLockUid();

                            if (deviceUid.equals(doorLockUid)) {
                                node.setTitle(name);
                                deviceInfo.setName(name);
                                break;
                            }
                        }
                    }

                    notifyDataSetChanged();

                    if (renameDialog != null) {
                        renameDialog.dismiss();
                    }
                }
                loadingDialog.hideLoading();
            }

            @Override
            public void onFailure(String message) {
                // Unlike the bridge rename, a failed lock rename also shows the permission error
                // toast.
                loadingDialog.hideLoading();
                showToastOnUiThread(ToastIcon.WARRING, R.string.permission_error);
            }
        });

    }

    /**
     * The update dialog receives the bridge node directly, and the reference is kept in otaDialog.
     */
    public final void showWifiBridgeOtaDialog(TreeNode node){
        otaDialog = BridgeUpdateDialog.newInstance(node);
        otaDialog.show(fragmentManager, "wiFiBridgeOtaDialogFragment");
    }

    /**
     * Lists each child lock under the second description. With children "Front" and "Back" the
     * text becomes description_2, then a new line with the pointer mark, "Lock  Front", then
     * another new line with "Lock  Back".
     */
    public final void showDeleteBridgeDialog(TreeNode node){
        String title = String.format(context.getString(R.string.device_delete_wifi_bridge_question), node.getTitle()) ;
        String description1 = context.getString(R.string.device_delete_wifi_bridge_description_1);
        String description1Word = context.getString(R.string.device_delete_wifi_bridge_description_1_word);
        StringBuilder description2Builder = new StringBuilder(context.getString(R.string.device_delete_wifi_bridge_description_2));
        for (TreeNode subNode : node.getChildren()) {
            description2Builder.append("\n");
            description2Builder.append("\u25BA Lock  ");
            description2Builder.append(subNode.getTitle());
        }

        String description2 = description2Builder.toString();
        askDeleteDialog = QuestionDialogFragment.newInstance(title, description1, description1Word, description2, (View v) -> {
            onDeleteBridgeConfirmed(node,v);
        });
        askDeleteDialog.show(fragmentManager, "askAgainToDeleteDialogFragment");
    }

    /**
     * Stores the dismiss listener that notifyListener calls whenever a row's option button is
     * tapped or the nested lock list reports a dismissal.
     */
    public void setListener(DialogListeners.DialogDismissListener listener) {
        this.listener = listener;
    }

    public final void notifyListener() {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    /**
     * Binds the lock and, once connected, sends pinCode with addPinCode. Success on either the
     * failure path (SET_MASTER_PIN_CODE with errorCode 0) or the result path
     * (DOOR_BANK_MASTER_PASSCODE_SET with SUCCESS) closes both the new-PIN and current-PIN
     * dialogs. Any other outcome for those commands shows the already-in-use toast.
     */
    public final void setNewMasterPin(TreeNode node, String pinCode){
        loadingDialog.showLoading();

        DeviceInfo device = node.getDevice();
        DoorLockManager manager = DoorLockManager.getInstance(BaseApplication.getInstance(), BaseApplication.getUniqueIdBase64());
        manager.bindDoorLock(device, new DoorLockCallback() {
            @Override
            public void onConnectionStateChange(String macAddress, EConnectionState connectionState) {
                // The PIN can be sent from both this callback and onStatusChanged, depending on
                // which reports the connection.
                switch (connectionState) {
                    case CONNECTION_FAIL:
                        showToastOnUiThread(ToastIcon.WARRING, R.string.control_toast_ble_off_msg);
                    case DISCONNECTED:
                        loadingDialog.hideLoading();
                        break;

                    case ALREADY_CONNECTED:
                    case CONTROL_MODE:
                        /* 블루투스 등록 모드가 아닐 경우, 연결되었을 때... controlMode 에 들어온다는 가정하에
                           connectionState 의 ControlMode 상태가 왔을 때... 아래 코드를 동작 시킨다.
                        */
                        //통신 시작
                        manager.addPinCode(pinCode);
                        break;
                }
            }

            @Override
            public void onStatusChanged(String address, DoorLockStatus status) {
                switch (status.getConnectionStatus()) {
                    case 1:
                    case 2:
                        Log.d(TAG, "onDoorLockStatusListener : " + status.getDoorStatus() + " " + status.isChangeConnection());
                        manager.addPinCode(pinCode);
                        break;
                    // -1 falls through into 0 after its toast. Status values other than -1, 0, 1
                    // and 2 leave loading as it is.
                    case -1:
                        showToastOnUiThread(ToastIcon.WARRING, R.string.control_toast_ble_off_msg);
                    case 0:
                        loadingDialog.hideLoading();
                        break;
                }
            }

            @Override
            public void onDoorLockEvent(String macAddress, DoorLockEvent event) {

            }

            @Override
            public void onDataReceived(String macAddress, LockStatus data) {

            }

            @Override
            public void onFailure(String macAddress, CommandType cmd, int errorCode, Object arg) {
                switch (cmd){
                    // GET_MASTER_PIN_CODE is ignored here, but loading is still hidden after the
                    // switch.
                    case GET_MASTER_PIN_CODE:
                        break;
                    case SET_MASTER_PIN_CODE:
                        if(errorCode == 0) {
                            if (setPinDialog != null) {
                                setPinDialog.dismiss();
                            }
                            if (pinDialog != null) {
                                pinDialog.dismiss();
                            }
                        }else{
                            activity.runOnUiThread(() -> {
                                        showToastOnUiThread(ToastIcon.POINTING_RIGHT, R.string.this_pin_code_already_use);
                                    }
                            );
                        }
                        break;
                }
                loadingDialog.hideLoading();
            }

            @Override
            public void onCommandResult(String macAddress, CommandResult result) {
                // The result object is cast to ECommandResult before the command check, so this
                // cast happens for every command result this callback receives.
                ECommandResult resultCode = (ECommandResult) result.getResult();

                if(result.getDoorCommand()==EDoorCommand.DOOR_BANK_MASTER_PASSCODE_SET){
                    if(resultCode == ECommandResult.SUCCESS){
                        if(setPinDialog!=null) {
                            setPinDialog.dismiss();
                        }
                        if(pinDialog!=null) {
                            pinDialog.dismiss();
                        }
                    }else{
                        activity.runOnUiThread(() -> {
                                    showToastOnUiThread(ToastIcon.POINTING_RIGHT, R.string.this_pin_code_already_use);
                                }
                        );
                    }
                }
                loadingDialog.hideLoading();
            }
        });
    }

    private void showToastOnUi(ToastIcon icon, int msgResId) {
        InfoToast.showToast(activity, icon, activity.getString(msgResId));
    }

    /**
     * Posts the toast to the UI thread, so Bluetooth and API callbacks can call it from whatever
     * thread they run on.
     */
    public final void showToastOnUiThread(ToastIcon icon, int msgResId) {
        activity.runOnUiThread(() -> showToastOnUi(icon, msgResId));
    }

    /**
     * Same dialog layout as the lock rename, with bridge strings. The confirm goes to
     * onRenameBridgeConfirm, which uses the session's bridge UID.
     */
    public final void showRenameBridgeDialog(TreeNode node) {
        String title = String.format(context.getString(R.string.rename_wifi_bridge), node.getTitle());
        String description = context.getString(R.string.rename_wifi_bridge_msg);
        String hint = context.getString(R.string.rename_wifi_bridge_hint);
        String buttonNo = context.getString(R.string.cancel);
        String buttonYes = context.getString(R.string.yes_rename);
        renameDialog = RenameDeviceDialog.newInstance(title, description, hint, buttonNo, buttonYes, (View v) -> {
            onRenameBridgeConfirm(node, v);
        });
        renameDialog.show(fragmentManager, "renameDialogFragment");
    }

    /**
     * Posts logActivityClassName to the activity's UI thread.
     */
    public final void logActivityNameOnUi(ToastIcon icon, int msgResId) {
        activity.runOnUiThread(() -> logActivityClassName());
    }

    private void logActivityClassName(){
        Log.d(TAG, "showToast : " + activity.getClass().getSimpleName());

        MainActivity mainActivity = (MainActivity) activity;
    }

    /**
     * Entry point for deleting a master-PIN lock. The PIN typed here arrives in
     * onDeleteDoorMasterPinClick through the view tag.
     */
    public final void showDeletingDoorDialog(TreeNode node){
        String title = String.format(context.getString(R.string.deleting_door), node.getTitle());
        String description = context.getString(R.string.deleting_door_detail);

        pinDialog = MasterCodeDialogFragment.newInstance(title, description, (View v) -> {
            onDeleteDoorMasterPinClick(node,v);
        });
        pinDialog.show(fragmentManager, "enterMasterCodeFirstDialogFragment");
    }

    /**
     * Opened only after the current master PIN is verified. The new PIN goes through
     * onSetNewPinClick to setNewMasterPin.
     */
    public final void showSetNewPinDialog(TreeNode node){
        if (!BluetoothUtil.isEnabled()) {
            showToastOnUiThread(ToastIcon.WARRING, R.string.control_toast_ble_off_msg);
            return;
        }

        setPinDialog = SetNewPinCodeDialog.newInstance((View v) -> {
            onSetNewPinClick(node,v);
        });
        setPinDialog.show(fragmentManager, "setNewPinCodeDialogFragment");
    }

    /**
     * Each retry helper re-enters its public method, which checks the analytics flag again and
     * either runs or schedules another retry one second later.
     */
    private void retryUnregisterDoorLock(String doorLockUid) {
        unregisterDoorLock(doorLockUid);
    }

    private void retryRenameBridge(String bridgeUid, String name) {
        renameBridge(bridgeUid, name);
    }

    private void retryRenameLock(String doorLockUid, String name) {
        renameDoorLock(doorLockUid, name);
    }

    private void retryDeleteWifiBridge(TreeNode node) {
        deleteWifiBridge(node);
    }
};
