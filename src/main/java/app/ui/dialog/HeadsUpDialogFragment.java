/*
 * Shows a notice dialog with cancel and confirm buttons. Each button dismisses the dialog and then
 * passes the click to a listener stored by newInstance. Both listeners live in static fields, so
 * every instance shares them and the next newInstance call replaces them. onCreateDialog bolds one
 * resource-defined phrase in each of two description lines, wires the buttons and sets the confirm
 * typeface from the app language code.
 */
package app.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.evsato.evsato.R;

import font.FontLoader;
import app.ui.util.AppUtils;

public class HeadsUpDialogFragment extends DialogFragment {

    public static OnClickListener confirmListener;
    public static OnClickListener cancelListener;

    public HeadsUpDialogFragment() {
    }

    private void onCancelClick(View view) {

        dismiss();
        // Runs after dismiss(); a null listener is skipped, as for confirm.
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
     * Creates the fragment without arguments; the static listeners are its only configuration.
     */
    public static HeadsUpDialogFragment newInstance(OnClickListener confirm, OnClickListener cancel) {

        confirmListener = confirm;
        cancelListener = cancel;

        HeadsUpDialogFragment fragment = new HeadsUpDialogFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_heads_up, null);

        // Each phrase must appear in its view's inflated text, or boldSubstring throws. The two
        // calls are independent, so each line gets exactly one bold run.
        boldSubstring((TextView) view.findViewById(R.id.tv_description2),
                getString(R.string.family_invite_dialog_heads_up_msg2_bold));
        boldSubstring((TextView) view.findViewById(R.id.tv_description3),
                getString(R.string.family_invite_dialog_heads_up_msg3_bold));

        TextView cancelButton = (TextView) view.findViewById(R.id.btn_cancel);
        Button inviteButton = (Button) view.findViewById(R.id.btn_confirm);

        cancelButton.setOnClickListener(HeadsUpDialogFragment.this::onCancelClick);

        inviteButton.setOnClickListener(HeadsUpDialogFragment.this::onConfirmClick);

        // Font choice follows the language code: "en", "ko", or the fallback for any other code.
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
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Outside touches do not close it. setCancelable is left at its default here, so the back
        // key can still cancel it without calling either listener.
        dialog.setCanceledOnTouchOutside(false);


        return dialog;

    }

    /**
     * Bolds the first occurrence of substring in the view's current text. For example, "Only
     * admins can invite" with "admins" gives start 5 and end 11. A missing substring makes the
     * start -1, and setSpan then throws IndexOutOfBoundsException.
     */
    public final void boldSubstring(TextView view, String substring) {
        String origTxt = view.getText().toString();
        int startIndex = origTxt.indexOf(substring);
        int endIndex = startIndex + substring.length();
        SpannableString ss = new SpannableString(origTxt);
        ss.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(ss);
    }


}
