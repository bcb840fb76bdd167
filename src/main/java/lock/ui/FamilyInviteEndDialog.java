/*
 * Shows a non-cancelable dialog with a title built from a family name and a single confirm button.
 * newInstance puts the name in the fragment arguments and the click callback in a static field.
 * onCreate reads the name back. onCreateDialog inflates the layout, picks the button font by
 * language code and wires the button to onConfirmClicked, which dismisses the dialog and then
 * calls the callback.
 */
package lock.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;

import com.evsato.evsato.R;

import app.ui.util.AppUtils;

public class FamilyInviteEndDialog extends DialogFragment {
    /**
     * Static, so every instance shares one listener, and each newInstance call replaces it, even
     * for a dialog already showing. The listener is also not kept in the arguments bundle.
     */
    public static View.OnClickListener onConfirmClickListener;
    public static String familyNameKey = "family_name";
    public String familyName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments survive fragment recreation, so familyName is reloaded here; it stays null if
        // no arguments were set.
        if (getArguments() != null) {
            familyName = getArguments().getString(familyNameKey);
        }
    }

    public static FamilyInviteEndDialog newInstance(String familyName, View.OnClickListener onConfirmClickListener) {
        FamilyInviteEndDialog.onConfirmClickListener = onConfirmClickListener;

        Bundle args = new Bundle();
        args.putString(familyNameKey, familyName);

        FamilyInviteEndDialog fragment = new FamilyInviteEndDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.dialog_family_invite_end_info, null);
        // Together with setCanceledOnTouchOutside below, neither a back press nor an outside tap
        // closes the dialog; the confirm button's dismiss is the only exit wired here.
        setCancelable(false);

        String title = String.format(getString(R.string.family_invite_dialog_info_title), familyName);

        TextView tvTitle = dialogLayout.findViewById(R.id.tv_title);
        tvTitle.setText(title);

        final Button btnConfirm = dialogLayout.findViewById(R.id.btn_confirm);

        // Set font
        if (AppUtils.getLanguageCode(getActivity()).equals("en")) {
            btnConfirm.setTypeface(ResourcesCompat.getFont(getActivity(), R.font.bariol_bold_webfont));
        } else if (AppUtils.getLanguageCode(getActivity()).equals("ko")) {
            btnConfirm.setTypeface(ResourcesCompat.getFont(getActivity(), R.font.nanum_square_round_bb));
        } else {
            // Any language code other than en or ko gets this font.
            btnConfirm.setTypeface(ResourcesCompat.getFont(getActivity(), R.font.rounded_mgenplus_2p_bold));
        }

        btnConfirm.setOnClickListener(this::onConfirmClicked);

        builder.setView(dialogLayout);
        Dialog dialog = builder.create();
        // A transparent window background means only the inflated layout's own drawing shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }

    private void onConfirmClicked(View v) {
        // Dismisses before calling the listener; nothing is called if no listener was set through
        // newInstance.
        dismiss();
        if (onConfirmClickListener != null) {
            onConfirmClickListener.onClick(v);
        }
    }
}
