/*
 * Asks the user to confirm deleting a family member from a door lock, showing both names in the
 * title and the family name in the question. The two names travel in the arguments bundle and are
 * read back in onCreate, while the delete callback is a static field set by newInstance. The
 * delete button is enabled or disabled as the checkbox changes. Cancel only dismisses; delete
 * dismisses and then calls the callback with the inflated root view.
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

import java.util.Locale;

public class DeleteFamilyConfirmDialog extends DialogFragment {

    /**
     * Static, so every instance uses the listener from the most recent newInstance call; a null
     * listener makes delete a plain dismiss.
     */
    public static View.OnClickListener deleteClickListener;
    public static String familyNameKey = "family_name";
    public static String doorLockNameKey = "door_lock_name";
    /**
     * These defaults are used only when no arguments are present; onCreate overwrites them from
     * the bundle.
     */
    public String familyName = "";
    public String doorLockName = "";

    private void onCancelClick(View v) {
        dismiss();
    }

    private void onDeleteClick(View context, View v) {
        dismiss();
        if (deleteClickListener != null) {
            deleteClickListener.onClick(context);
        }
    }

    /**
     * Mirrors the checkbox state onto the button: checking enables it, and unchecking disables it.
     */
    public static void setButtonEnabled(Button button, CompoundButton checkBox, boolean isChecked) {
        button.setEnabled(isChecked);
    }

    public static DeleteFamilyConfirmDialog newInstance(String familyName, String doorLockName, View.OnClickListener deleteClickListener) {
        DeleteFamilyConfirmDialog.deleteClickListener = deleteClickListener;
        Bundle arguments = new Bundle();
        arguments.putString(familyNameKey,familyName);
        arguments.putString(doorLockNameKey, doorLockName);
        DeleteFamilyConfirmDialog fragment = new DeleteFamilyConfirmDialog();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            familyName = getArguments().getString(familyNameKey);
            doorLockName = getArguments().getString(doorLockNameKey);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View dialogView = getActivity().getLayoutInflater().inflate(
                R.layout.dialog_ask_again_to_delete_family, null);

        setCancelable(false);

        TextView titleText = dialogView.findViewById(R.id.tv_title);
        TextView questionText = dialogView.findViewById(R.id.tv_question);
        TextView cancelText = dialogView.findViewById(R.id.btn_cancel);
        Button delete = dialogView.findViewById(R.id.btn_yes);
        CheckBox checkBox = dialogView.findViewById(R.id.checkbox_feedback);
        // Only a change of the checkbox touches the delete button, so its state before the first
        // toggle comes from the layout.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> setButtonEnabled(delete, buttonView, isChecked));

        // Both strings are format patterns in the device's default locale: the title takes the
        // family name and then the door lock name, and the question takes only the family name.
        titleText.setText(String.format(Locale.getDefault(), getContext().getString(R.string.invite_family_dialog_ask_delete_title), familyName, doorLockName));
        questionText.setText(String.format(Locale.getDefault(), getContext().getString(R.string.invite_family_dialog_ask_delete_msg), familyName));

        // Only the delete button's font follows the language code: "en" and "ko" each get their
        // own font, and any other code gets a third.
        if(AppUtils.getLanguageCode(getActivity()).equals("en")) {

            Typeface bariolFontFamilyFace = FontLoader.loadFont(getActivity(), R.font.bariol_bold_webfont);
            delete.setTypeface(bariolFontFamilyFace);

        } else if(AppUtils.getLanguageCode(getActivity()).equals("ko")) {

            Typeface nanumFontFamilyFace = FontLoader.loadFont(getActivity(), R.font.nanum_square_round_bb);
            delete.setTypeface(nanumFontFamilyFace);

        } else {

            Typeface roundedFontFamilyFace = FontLoader.loadFont(getActivity(), R.font.rounded_mgenplus_2p_bold);
            delete.setTypeface(roundedFontFamilyFace);
        }

        cancelText.setOnClickListener(v -> {
            onCancelClick(v);
        });

        delete.setOnClickListener(v -> {
            onDeleteClick(dialogView, v);
        });

        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();
        // A transparent window background lets the layout's own drawn shape replace the default
        // dialog frame.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.setCanceledOnTouchOutside(true);

        return alertDialog;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
