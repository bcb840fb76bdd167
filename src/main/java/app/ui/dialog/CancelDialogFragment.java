/*
 * Shows a two-button cancel confirmation whose title, message and button labels can be overridden
 * per instance. The three factories store the confirm listener in a static field and pack the
 * texts into the arguments bundle. onCreate copies them into fields, and onCreateDialog applies
 * each one only when it is non-null and non-empty, otherwise keeping the layout's own text. The
 * left button only dismisses; the right button dismisses and then calls the stored listener.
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
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.evsato.evsato.R;

import font.FontLoader;
import app.ui.util.AppUtils;

public class CancelDialogFragment extends DialogFragment {

    /**
     * Bundle keys. The two button keys are written only by newInstanceWithButtons.
     */
    public final static String TITLE_ARG = "cancel_title";
    public final static String MSG_ARG = "cancel_msg";
    public final static String LEFT_BTN_ARG = "cancel_left_btn";
    public final static String RIGHT_BTN_ARG = "cancel_right_btn";

    /**
     * Shared static listener: the latest factory call decides what confirm does for every
     * instance.
     */
    public static OnClickListener confirmListener;

    /**
     * Filled in onCreate from the arguments. A field stays null when its key was never written.
     */
    public String title;
    public String message;
    public String leftButtonText;
    public String rightButtonText;

    public CancelDialogFragment() {
    }

    /**
     * Dismisses without any callback; this dialog keeps no cancel listener.
     */
    private void onCancelClick(View view) {

        dismiss();
    }

    private void onConfirmClick(View view) {

        dismiss();
        // Runs after dismiss(); a null listener is skipped.
        if (confirmListener != null) {
            confirmListener.onClick(view);
        }
    }

    /**
     * Empty title and message make onCreateDialog keep the layout's default texts. No button keys
     * are written, so both labels also stay as laid out.
     */
    public static CancelDialogFragment newInstance(OnClickListener listener) {

        confirmListener = listener;

        Bundle args = new Bundle();
        args.putString(TITLE_ARG, "");
        args.putString(MSG_ARG, "");

        CancelDialogFragment fragment = new CancelDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same as newInstance but with caller texts; passing "" for either one keeps that layout text.
     */
    public static CancelDialogFragment newInstanceWithMessage(String title, String message, OnClickListener listener) {

        confirmListener = listener;

        Bundle args = new Bundle();
        args.putString(TITLE_ARG, title);
        args.putString(MSG_ARG, message);

        CancelDialogFragment fragment = new CancelDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static CancelDialogFragment newInstanceWithButtons(String title, String message, String leftBtnText,
                                                              String rightBtnText, OnClickListener listener) {

        confirmListener = listener;
        Bundle args = new Bundle();
        args.putString(TITLE_ARG, title);
        args.putString(MSG_ARG, message);
        args.putString(LEFT_BTN_ARG, leftBtnText);
        args.putString(RIGHT_BTN_ARG, rightBtnText);

        CancelDialogFragment fragment = new CancelDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            title = getArguments().getString(TITLE_ARG);
            message = getArguments().getString(MSG_ARG);

            // containsKey leaves the label fields null for the two shorter factories, and
            // onCreateDialog treats null like an empty label.
            if (getArguments().containsKey(LEFT_BTN_ARG)) {
                leftButtonText = getArguments().getString(LEFT_BTN_ARG);
            }

            if (getArguments().containsKey(RIGHT_BTN_ARG)) {
                rightButtonText = getArguments().getString(RIGHT_BTN_ARG);
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.cancel_dialog_design, null);

        setCancelable(false);

        // A null or "" value skips setText, so the layout's text for that view stays.
        if (title != null && !title.equals("")) {
            ((TextView) view.findViewById(R.id.tv_title)).setText(title);
        }
        if (message != null && !message.equals("")) {
            ((TextView) view.findViewById(R.id.tv_msg)).setText(message);
        }

        // The left control is found as a TextView and the right as a Button; the casts must match
        // the layout's view types.
        TextView cancelBtn = (TextView) view.findViewById(R.id.btn_cancel);
        cancelBtn.setOnClickListener(CancelDialogFragment.this::onCancelClick);
        if (leftButtonText != null && !leftButtonText.equals("")) {
            cancelBtn.setText(leftButtonText);
        }
        Button btnYesCancel = (Button) view.findViewById(R.id.btn_yes_cancel);
        if (rightButtonText != null && !rightButtonText.equals("")) {
            btnYesCancel.setText(rightButtonText);
        }
        btnYesCancel.setOnClickListener(CancelDialogFragment.this::onConfirmClick);

        // Fonts are applied only while an activity is attached. "en" and "ko" pick their own bold
        // font, and all other codes use the third.
        if (getActivity() != null) {

            if (AppUtils.getLanguageCode(getActivity()).equals("en")) {
                Typeface m_font = FontLoader.load(getActivity(), R.font.bariol_bold_webfont);
                btnYesCancel.setTypeface(m_font);
            } else if (AppUtils.getLanguageCode(getActivity()).equals("ko")) {
                Typeface m_font = FontLoader.load(getActivity(), R.font.nanum_square_round_bb);
                btnYesCancel.setTypeface(m_font);
            } else {
                Typeface m_font = FontLoader.load(getActivity(), R.font.rounded_mgenplus_2p_bold);
                btnYesCancel.setTypeface(m_font);
            }
        }

        builder.setView(view);

        final AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Outside touches do not close it. Together with setCancelable(false) above, the two
        // buttons are the way out.
        dialog.setCanceledOnTouchOutside(false);


        return dialog;

    }

    @Override
    public void onStart() {
        super.onStart();
        int height = getResources().getDimensionPixelSize(R.dimen.dialog_fragment_height);
        Window window = getDialog().getWindow();
    }
}
