/*
 * Shows a non-cancelable account-deletion confirmation dialog where a checkbox turns the confirm
 * button on and off, and each of the two buttons closes the dialog before running a
 * caller-supplied callback. newInstance stores both callbacks in static fields, so every instance
 * shares them and the most recent call wins. onCreateDialog inflates the layout, wires the
 * checkbox and buttons, picks the confirm button's typeface by language code, and returns a dialog
 * with a transparent window.
 */
package app.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.evsato.evsato.R;

import font.FontLoader;
import app.ui.util.AppUtils;

public class AskDeleteAccountDialog extends DialogFragment {
    /**
     * Static, so each newInstance call overwrites them for all instances; the click handlers read
     * whatever value is current at click time.
     */
    public static View.OnClickListener confirmListener, cancelListener;

    public AskDeleteAccountDialog() {
    }

    private void onNotNowClicked(View view) {
        dismiss();
        // Dismisses before calling back, so the listener runs after the dialog is already closing;
        // a null cancelListener is skipped.
        if (cancelListener != null) {
            cancelListener.onClick(view);
        }
    }

    /**
     * Follows the same order as the not-now path: dismiss first, then the confirm callback if one
     * is set.
     */
    private void onConfirmClicked(View view) {
        dismiss();
        if (confirmListener != null) {
            confirmListener.onClick(view);
        }
    }

    /**
     * A null listener is skipped by its click handler.
     */
    public static AskDeleteAccountDialog newInstance(View.OnClickListener confirmAction, View.OnClickListener cancelAction) {
        AskDeleteAccountDialog.confirmListener = confirmAction;
        AskDeleteAccountDialog.cancelListener = cancelAction;
        Bundle args = new Bundle();

        AskDeleteAccountDialog fragment = new AskDeleteAccountDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder;
        View view;
        builder = new AlertDialog.Builder(getActivity());
        view = getActivity().getLayoutInflater().inflate(R.layout.dialog_ask_delete_account, null);
        // Blocks cancel by Back, and setCanceledOnTouchOutside(false) below blocks outside taps,
        // so the user closes the dialog through the buttons.
        setCancelable(false);

        TextView notNowBtn = (TextView) view.findViewById(R.id.tv_not_now);
        Button confirmBtn = (Button) view.findViewById(R.id.btn_confirm);

        CheckBox deletionCheckBox = (CheckBox) view.findViewById(R.id.checkbox_feedback);
        // Unchecked before the listener is attached, so this call does not touch the confirm
        // button; the button's starting enabled state comes from the layout.
        deletionCheckBox.setChecked(false);
        deletionCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking the box enables confirm, and unchecking disables it again.
                confirmBtn.setEnabled(isChecked);
            }
        });

        notNowBtn.setOnClickListener((v)->{
            onNotNowClicked(v);
        });
        confirmBtn.setOnClickListener((v)->{
            onConfirmClicked(v);
        });

        // Picks the font by language code: "en" and "ko" each get their own bold face, and any
        // other code, such as "ja", falls to the else branch. The code is fetched a second time
        // for the "ko" test.
        if (AppUtils.getLanguageCode(getActivity()).equals("en")) {
            Typeface font = FontLoader.getFont(getActivity(), R.font.bariol_bold_webfont);
            confirmBtn.setTypeface(font);
        }
        else if(AppUtils.getLanguageCode(getActivity()).equals("ko")){
            Typeface font = FontLoader.getFont(getActivity(), R.font.nanum_square_round_bb);
            confirmBtn.setTypeface(font);
        }
        else {
            Typeface font = FontLoader.getFont(getActivity(), R.font.rounded_mgenplus_2p_bold);
            confirmBtn.setTypeface(font);
        }

        builder.setView(view);
        Dialog dialog = builder.create();
        // A transparent window background means only the inflated layout's own shape is drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override public void onDestroyView() { super.onDestroyView(); }
}
