/*
 * A menu of six lock actions: rename, settings, change master PIN, remove, transfer and delete.
 * Each button closes the dialog and then calls its own listener, which newInstance stored in a
 * static field. The masterPinCodeUse flag travels in the arguments. onCreate reads it, and
 * onCreateDialog uses it to enable or grey out the settings and change-PIN buttons. Unlike the
 * other dialog fragments here, it closes on an outside tap. onResume sets a fixed width from a
 * dimension resource.
 */
package app.ui.dialog;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;

import com.evsato.evsato.R;

import androidx.annotation.NonNull;

public class LockOptionsDialogFragment extends DialogFragment {

    /**
     * False unless the arguments carry true.
     */
    public boolean masterPinCodeUse;
    public static final String  MASTER_PIN_CODE_USE_KEY = "master_pin_code_use";

    public static View.OnClickListener renameListener;
    public static View.OnClickListener settingsListener;
    public static View.OnClickListener changePinListener;
    public static View.OnClickListener removeListener;
    public static View.OnClickListener transferListener;
    public static View.OnClickListener deleteListener;

    public LockOptionsDialogFragment() {
    }

    private void onRenameClicked(View dialogView, View v) {
        dismiss();
        // The listener receives the inflated dialog view, not the tapped button. A null listener
        // means the tap only closes the dialog.
        if (renameListener != null) renameListener.onClick(dialogView);
    }

    /**
     * Lock 설정
     */
    private void onSettingsClicked(View dialogView, View v) {
        // The dialog closes before the listener runs, as in every handler here.
        dismiss();
        if (settingsListener != null) settingsListener.onClick(dialogView);
    }

    private void onChangePinClicked(View dialogView, View v) {
        dismiss();
        if (changePinListener != null) changePinListener.onClick(dialogView);
    }

    private void onRemoveClicked(View dialogView, View v) {
        dismiss();
        if (removeListener != null) removeListener.onClick(dialogView);
    }

    private void onTransferClicked(View dialogView, View v) {
        dismiss();
        if (transferListener != null) transferListener.onClick(dialogView);
    }

    private void onDeleteClicked(View dialogView, View v) {
        dismiss();
        if (deleteListener != null) deleteListener.onClick(dialogView);
    }

    public static LockOptionsDialogFragment newInstance(boolean masterPinCodeUse,
                                                        View.OnClickListener renameListener,
                                                        View.OnClickListener settingsListener,
                                                        View.OnClickListener changePinListener,
                                                        View.OnClickListener removeListener,
                                                        View.OnClickListener transferListener,
                                                        View.OnClickListener deleteListener
                                                        ) {
        // These fields are static, so the latest newInstance call replaces the listeners for every
        // instance.
        LockOptionsDialogFragment.renameListener =  renameListener;
        LockOptionsDialogFragment.settingsListener = settingsListener;
        LockOptionsDialogFragment.changePinListener = changePinListener;
        LockOptionsDialogFragment.removeListener = removeListener;
        LockOptionsDialogFragment.transferListener = transferListener;
        LockOptionsDialogFragment.deleteListener = deleteListener;

        Bundle args = new Bundle();
        // Only the flag goes into the arguments; the listeners live outside them.
        args.putBoolean(MASTER_PIN_CODE_USE_KEY, masterPinCodeUse);
        LockOptionsDialogFragment fragment = new LockOptionsDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@NonNull Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null){
            // Read in onCreate so the value is set before onCreateDialog enables the buttons.
            masterPinCodeUse = getArguments().getBoolean(MASTER_PIN_CODE_USE_KEY);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = getActivity().getLayoutInflater();
        @SuppressLint("InflateParams")
        View dialogView = inflater.inflate(R.layout.dialog_lock_connected_to_bridge_option, null);
        Button btnRenameLock = dialogView.findViewById(R.id.btn_rename_door_lock_connected_to_bridge);

        btnRenameLock.setOnClickListener(v -> onRenameClicked(dialogView, v));

        final Button btnSettings = dialogView.findViewById(R.id.btn_lock_settings);
        btnSettings.setOnClickListener(v -> onSettingsClicked(dialogView, v));
        // A disabled button takes no clicks, so settingsListener cannot run when the flag is
        // false. The next line switches to the disabled text style.
        btnSettings.setEnabled(masterPinCodeUse);
        btnSettings.setTextAppearance(getContext(), masterPinCodeUse ? R.style.registered_device_dialog_button_name : R.style.registered_device_dialog_button_name_disable);

        Button btnChangeMasterPin = dialogView.findViewById(R.id.btn_change_master_pin_code_of_lock_connected_to_bridge);
        btnChangeMasterPin.setOnClickListener(v-> onChangePinClicked(dialogView, v));
        btnChangeMasterPin.setEnabled(masterPinCodeUse);
        // The inverted condition gives the same result as the settings button: the normal style
        // when the flag is true, the disabled style when it is false.
        btnChangeMasterPin.setTextAppearance(getContext(), !masterPinCodeUse ? R.style.registered_device_dialog_button_name_disable : R.style.registered_device_dialog_button_name);

        Button btnRemoveLock = dialogView.findViewById(R.id.btn_remove_lock_from_bridge);
        btnRemoveLock.setOnClickListener(v -> onRemoveClicked(dialogView, v));

        Button btnTransferBetweenLocations = dialogView.findViewById(R.id.btn_transfer_to_another_property_of_lock_connected_to_bridge);
        btnTransferBetweenLocations.setOnClickListener(v -> onTransferClicked(dialogView, v));

        Button btnDeleteLock = dialogView.findViewById(R.id.btn_delete_door_lock_connected_to_bridge);
        btnDeleteLock.setOnClickListener(v -> onDeleteClicked(dialogView, v));

        builder.setView(dialogView);
        Dialog dialog = builder.create();
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // An outside tap cancels the dialog, and setCancelable is not called, so the back key does
        // too. Cancelling runs none of the six listeners.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        // 자동 크기 조정
        int width = getResources().getDimensionPixelSize(R.dimen.dialog_pop_up_fragment_width);
        // requireDialog throws IllegalStateException if the fragment has no dialog.
        requireDialog().getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
