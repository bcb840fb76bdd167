/*
 * Shows a yes/no dialog whose title and question texts come from arguments. newInstance stores the
 * confirm listener statically and packs both strings into the bundle. onCreate copies them into
 * fields, and onCreateDialog replaces the layout's text only for non-empty values. Cancel just
 * dismisses; confirm dismisses and then calls the stored listener.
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
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.evsato.evsato.R;

import font.FontLoader;
import app.ui.util.AppUtils;

public class ConfirmDialogFragment extends DialogFragment {
    public final static String QUESTION_ARG = "question";
    public final static String DESCRIPTION_ARG = "description";

    /**
     * Static, so the newest newInstance call sets the confirm action for every instance.
     */
    public static OnClickListener confirmListener;

    /**
     * These start as "" so a fragment created without arguments keeps the layout texts.
     */
    public String question = "";
    public String description = "";

    public ConfirmDialogFragment() {
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onConfirmClick(View view) {

        dismiss();
        // Runs after dismiss(), so the listener sees the dialog already closing; a null listener
        // is skipped.
        if (confirmListener != null)
            confirmListener.onClick(view);
    }

    /**
     * question and description must be non-null, because onCreate copies them as given and
     * onCreateDialog calls equals on them.
     */
    public static ConfirmDialogFragment newInstance(String question, String description,
                                                    OnClickListener listener) {

        confirmListener = listener;

        Bundle args = new Bundle();
        args.putString(QUESTION_ARG, question);
        args.putString(DESCRIPTION_ARG, description);


        ConfirmDialogFragment fragment = new ConfirmDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            question = getArguments().getString(QUESTION_ARG);
            description = getArguments().getString(DESCRIPTION_ARG);


        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_delete_popup, null);

        setCancelable(false);

        // An empty string leaves the layout's default text in place, so "" means "use the built-in
        // wording".
        if (!question.equals(""))
            ((TextView) view.findViewById(R.id.tv_title)).setText(question);
        if (!description.equals(""))
            ((TextView) view.findViewById(R.id.tv_question)).setText(description);


        TextView cancelButton = (TextView) view.findViewById(R.id.btn_cancel);


        cancelButton.setOnClickListener(ConfirmDialogFragment.this::onCancelClick);
        Button inviteButton = (Button) view.findViewById(R.id.btn_yes);

        inviteButton.setOnClickListener(ConfirmDialogFragment.this::onConfirmClick);

        // Only the confirm button gets a language-specific font: one each for "en" and "ko", and a
        // shared fallback for the rest.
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
        // With setCancelable(false) set above, neither the back key nor an outside touch closes
        // it; only the two buttons do.
        dialog.setCanceledOnTouchOutside(false);

        return dialog;

    }

    @Override
    public void onStart() {
        super.onStart();
    }

}
