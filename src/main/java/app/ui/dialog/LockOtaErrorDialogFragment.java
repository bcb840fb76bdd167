/*
 * Shows an error notice that names a door lock and has one button that dismisses it. newInstance
 * puts the lock name into the arguments, and onCreate reads it back. onCreateDialog formats the
 * name into a localized message, bolds a resource-defined phrase in it and sets the button
 * typeface from the app language code. The looked-up views and the inflated root are kept in
 * public fields once the dialog is built.
 */
package app.ui.dialog;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.evsato.evsato.R;

import androidx.annotation.RequiresApi;
import font.FontLoader;
import app.ui.util.AppUtils;

import java.util.Locale;

public class LockOtaErrorDialogFragment extends DialogFragment {

    /**
     * Assigned in onCreateDialog, so these are null until the dialog has been created.
     */
    public TextView titleView;
    public TextView descriptionView;
    public TextView description2View;
    public Button understandButton;

    public View dialogView;
    public String doorLockName;

    public LockOtaErrorDialogFragment() {
    }

    /**
     * dismissAllowingStateLoss lets the dialog close even after the host has saved its state,
     * where plain dismiss() would throw IllegalStateException.
     */
    private void onUnderstandClick(View view) {

        dismissAllowingStateLoss();
    }

    /**
     * The "doorLockName" key is written here as a literal and read with the same literal in
     * onCreate, so both must change together.
     */
    public static LockOtaErrorDialogFragment newInstance(String doorLockName) {

        Bundle args = new Bundle();
        args.putString("doorLockName", doorLockName);

        LockOtaErrorDialogFragment fragment = new LockOtaErrorDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

            doorLockName = getArguments().getString("doorLockName");

        }

    }

    @SuppressLint("ClickableViewAccessibility")
    @RequiresApi(api = 23)
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_lock_ota_error, null);

        setCancelable(false);

        String errorMessageFormat = getString(R.string.lock_ota_update_toast_error_message_01);
        // Puts the lock name into the message format using the device's default locale.
        String safeLockName = String.format(Locale.getDefault(), errorMessageFormat, doorLockName);
        String strongText = getString(R.string.lock_ota_update_toast_error_message_01_strong);
        // The strong phrase must occur in the formatted message, or makeBoldSpan throws.
        SpannableStringBuilder descriptionBuilder = makeBoldSpan(safeLockName, strongText);

        titleView = view.findViewById(R.id.tv_titleView);

        descriptionView = view.findViewById(R.id.tv_descriptionView);
        descriptionView.setText(descriptionBuilder);

        description2View = view.findViewById(R.id.tv_description_2);

        understandButton = view.findViewById(R.id.btn_i_understand);
        understandButton.setOnClickListener(LockOtaErrorDialogFragment.this::onUnderstandClick);

        // requireActivity and requireContext throw IllegalStateException when the fragment is
        // detached, instead of returning null. As in the other dialogs, "en" and "ko" pick their
        // own font and other codes use the fallback.
        if (AppUtils.getLanguageCode(requireActivity()).equals("en")) {
            Typeface m_font = FontLoader.load(requireContext(), R.font.bariol_bold_webfont);
            understandButton.setTypeface(m_font);
        } else if (AppUtils.getLanguageCode(requireContext()).equals("ko")) {
            Typeface m_font = FontLoader.load(requireContext(), R.font.nanum_square_round_bb);
            understandButton.setTypeface(m_font);
        } else {
            Typeface m_font = FontLoader.load(requireContext(), R.font.rounded_mgenplus_2p_bold);
            understandButton.setTypeface(m_font);
        }

        builder.setView(view);

        final AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);

        // Kept so the inflated layout can be reached after the dialog is created.
        this.dialogView = view;

        return dialog;
    }


    /**
     * Returns a spannable copy of description with the first occurrence of strongText in bold. For
     * example, "Update failed on Front" with "failed" gives start 7 and end 13. If strongText is
     * missing, the start is -1 and setSpan throws IndexOutOfBoundsException.
     */
    public final SpannableStringBuilder makeBoldSpan(String description, String strongText) {

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(description);

        int startIdx = description.indexOf(strongText);
        int endIdx = startIdx + strongText.length();
        spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), startIdx, endIdx, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableStringBuilder;
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
