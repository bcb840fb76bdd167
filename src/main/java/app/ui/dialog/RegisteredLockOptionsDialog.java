/*
 * Presents a menu of six actions for a registered door lock; each button closes the dialog and
 * then calls its own static callback with the inflated root view. newInstance stores the six
 * callbacks in static fields and the two feature flags in the arguments bundle. onCreate reads the
 * flags back, and onCreateDialog uses them to enable or grey out two of the buttons. onResume then
 * fixes the window width from a dimension resource and leaves the height to the content.
 */
package app.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;

import com.evsato.evsato.R;

import androidx.annotation.Nullable;

public class RegisteredLockOptionsDialog extends DialogFragment {

    /**
     * All six listeners are static, so every instance shares them and each newInstance call
     * replaces them; a null listener turns its button into a plain dismiss.
     */
    public static View.OnClickListener renameClickListener;
    public static View.OnClickListener lockSettingsClickListener;
    public static View.OnClickListener changeMasterPinClickListener;
    public static View.OnClickListener spareClickListener;
    public static View.OnClickListener transferClickListener;
    public static View.OnClickListener deleteClickListener;
    /**
     * These are the keys under which newInstance stores the two flags and onCreate reads them
     * back.
     */
    public static final String masterPinCodeUseKey = "master_pin_code_use";
    public static final String useDeviceMgtKey = "use_device_mgt";
    /**
     * Both flags stay false when arguments are missing, which disables the matching buttons.
     */
    public boolean masterPinCodeUse;
    public boolean useDeviceMgt;

    private void onRenameClick(View context, View v) {
        dismiss();
        if (renameClickListener != null) renameClickListener.onClick(context);
    }

    private void onLockSettingsClick(View context, View v) {
        dismiss();
        if (lockSettingsClickListener != null) lockSettingsClickListener.onClick(context);
    }

    private void onChangeMasterPinClick(View context, View v) {
        dismiss();
        if (changeMasterPinClickListener != null) changeMasterPinClickListener.onClick(context);
    }

    /**
     * Tied to the add-to-bridge button, but it calls spareClickListener, the fourth callback
     * passed to newInstance.
     */
    private void onAddToBridgeClick(View context, View v) {
        dismiss();
        if (spareClickListener != null) spareClickListener.onClick(context);
    }

    private void onTransferClick(View context, View v) {
        dismiss();
        if (transferClickListener != null) transferClickListener.onClick(context);
    }

    private void onDeleteClick(View context, View v) {
        dismiss();
        if (deleteClickListener != null) deleteClickListener.onClick(context);
    }

    /**
     * Parameter order matters: the two flags come first, then the callbacks for rename, lock
     * settings, change master PIN, add to bridge, transfer and delete.
     */
    public static RegisteredLockOptionsDialog newInstance(boolean masterPinCodeUse,
                                                          boolean useDeviceMgt,
                                                          View.OnClickListener renameClickListener,
                                                          View.OnClickListener lockSettingsClickListener,
                                                          View.OnClickListener changeMasterPinClickListener,
                                                          View.OnClickListener spareClickListener,
                                                          View.OnClickListener transferClickListener,
                                                          View.OnClickListener deleteClickListener) {

        RegisteredLockOptionsDialog.renameClickListener = renameClickListener;
        RegisteredLockOptionsDialog.lockSettingsClickListener = lockSettingsClickListener;
        RegisteredLockOptionsDialog.changeMasterPinClickListener = changeMasterPinClickListener;
        RegisteredLockOptionsDialog.spareClickListener = spareClickListener;
        RegisteredLockOptionsDialog.transferClickListener = transferClickListener;
        RegisteredLockOptionsDialog.deleteClickListener = deleteClickListener;
        Bundle arguments = new Bundle();
        arguments.putBoolean(masterPinCodeUseKey, masterPinCodeUse);
        arguments.putBoolean(useDeviceMgtKey, useDeviceMgt);
        RegisteredLockOptionsDialog fragment = new RegisteredLockOptionsDialog();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            masterPinCodeUse = getArguments().getBoolean(masterPinCodeUseKey);
            useDeviceMgt = getArguments().getBoolean(useDeviceMgtKey);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.dialog_registered_lock_option, null);

        Button renameBtn = dialogView.findViewById(R.id.btn_rename_door_lock);
        renameBtn.setOnClickListener(v -> {
            onRenameClick(dialogView, v);
        });

        Button lockSettingsBtn = dialogView.findViewById(R.id.btn_lock_settings);
        lockSettingsBtn.setOnClickListener(v -> {
            onLockSettingsClick(dialogView, v);
        });
        // Lock settings is clickable only when useDeviceMgt is true, and otherwise its text
        // switches to the disabled style. The listener is still attached, but a disabled button
        // does not fire it.
        lockSettingsBtn.setEnabled(useDeviceMgt);
        if (useDeviceMgt) {
            lockSettingsBtn.setTextAppearance(getContext(), R.style.registered_device_dialog_button_name);
        } else {
            lockSettingsBtn.setTextAppearance(getContext(), R.style.registered_device_dialog_button_name_disable);
        }

        Button changeMasterPinBtn = dialogView.findViewById(R.id.btn_change_master_pin_code);
        changeMasterPinBtn.setOnClickListener(v -> {
            onChangeMasterPinClick(dialogView, v);
        });
        // The master PIN button follows the same rule, driven by masterPinCodeUse. For example,
        // newInstance(true, false, ...) leaves change master PIN enabled and lock settings greyed
        // out.
        changeMasterPinBtn.setEnabled(masterPinCodeUse);
        if (masterPinCodeUse) {
            changeMasterPinBtn.setTextAppearance(getContext(), R.style.registered_device_dialog_button_name);
        } else {
            changeMasterPinBtn.setTextAppearance(getContext(), R.style.registered_device_dialog_button_name_disable);
        }

        // The add-to-bridge, transfer and delete buttons are not affected by either flag.
        Button addToBridgeBtn = dialogView.findViewById(R.id.btn_add_lock_to_bridge);
        addToBridgeBtn.setOnClickListener(v -> {
            onAddToBridgeClick(dialogView, v);
        });

        Button transferBtn = dialogView.findViewById(R.id.btn_transfer_to_another_property);
        transferBtn.setOnClickListener(v -> {
            onTransferClick(dialogView, v);
        });

        Button deleteBtn = dialogView.findViewById(R.id.btn_delete_door_lock);
        deleteBtn.setOnClickListener(v -> {
            onDeleteClick(dialogView, v);
        });

        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A transparent background lets the layout's drawn card replace the default frame; a tap
        // outside closes the menu without calling any listener.
        alertDialog.setCanceledOnTouchOutside(true);

        return alertDialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The width comes in pixels from a dimension resource and is applied in onResume, once the
        // window exists; WRAP_CONTENT lets the height follow the layout's content.
        int width = getResources().getDimensionPixelSize(R.dimen.dialog_pop_up_fragment_width);
        requireDialog().getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
