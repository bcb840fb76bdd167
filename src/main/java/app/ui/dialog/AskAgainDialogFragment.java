/*
 * Builds a confirmation dialog whose confirm button is usable only while its checkbox is ticked.
 * newInstance stores both click listeners in static fields shared by every instance.
 * onCreateDialog then inflates the layout, wires the checkbox and both buttons, and picks the
 * confirm button's typeface from the app language code. Each button click first dismisses the
 * dialog and then passes the clicked view to the matching stored listener, if one is set.
 */
package app.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.evsato.evsato.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import font.FontLoader;
import app.ui.util.AppUtils;

public class AskAgainDialogFragment extends DialogFragment {

    /**
     * Static, so each newInstance call replaces the listener used by every instance of this
     * dialog, including one already showing.
     */
    public static OnClickListener cancelListener;
    public static OnClickListener confirmListener;

    public AskAgainDialogFragment() {
    }

    private void onCancelClick(View view) {

        dismiss();
        // Runs after dismiss(); a null cancel listener is skipped.
        if (cancelListener != null) {
            cancelListener.onClick(view);
        }
    }

    private void onConfirmClick(View view) {

        dismiss();
        if (confirmListener != null) {
            confirmListener.onClick(view);
        }
    }

    /**
     * Stores the listeners before creating the fragment. No arguments bundle is set, so the
     * listeners are the only per-call configuration.
     */
    public static AskAgainDialogFragment newInstance(OnClickListener cancelClick, OnClickListener confirmClick) {

        cancelListener = cancelClick;
        confirmListener = confirmClick;

        AskAgainDialogFragment fragment = new AskAgainDialogFragment();
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_ask_again_to_schedule_pincode, null);
        setCancelable(false);

        TextView cancelButton = (TextView) view.findViewById(R.id.btn_cancel);
        Button inviteButton = (Button) view.findViewById(R.id.btn_yes);
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkbox_feedback);

        // The lambda passes only isChecked on: ticking enables the confirm button and unticking
        // disables it. The starting enabled state comes from the layout, because this runs only
        // when the box changes.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> updateButtonEnabled(inviteButton, buttonView, isChecked));

        cancelButton.setOnClickListener(AskAgainDialogFragment.this::onCancelClick);

        inviteButton.setOnClickListener(AskAgainDialogFragment.this::onConfirmClick);

        // The language code picks the font: "en" and "ko" each get their own bold font, and every
        // other code falls back to the third one.
        if (AppUtils.getLanguageCode(getActivity()).equals("en")) {
            Typeface m_font = FontLoader.load(getActivity(), R.font.bariol_bold_webfont);
            inviteButton.setTypeface(m_font);
        } else if (AppUtils.getLanguageCode(getActivity()).equals("ko")) {
            Typeface m_font = FontLoader.load(getActivity(), R.font.nanum_square_round_bb);
            inviteButton.setTypeface(m_font);
        } else {
            Typeface m_font = FontLoader.load(getActivity(), R.font.rounded_mgenplus_2p_bold);
            inviteButton.setTypeface(m_font);
        }


        builder.setView(view);

        final AlertDialog dialog = builder.create();
        // A transparent window background lets the inflated layout's own shape show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);

        return dialog;
    }

    public static void updateButtonEnabled(Button button, CompoundButton compoundButton, boolean isChecked) {
        button.setEnabled(isChecked);
    }
}
