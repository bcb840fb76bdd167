/*
 * Shows a title and a description passed through the arguments bundle, with no buttons and no
 * click handlers. onCreate copies the two strings into fields, onCreateDialog puts them into the
 * layout's text views, and onResume sets a fixed window size. Nothing in this class dismisses the
 * dialog, and setCancelable(false) plus setCanceledOnTouchOutside(false) stop back presses and
 * outside taps from closing it.
 */
package app.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.evsato.evsato.R;

import app.ui.util.AppUtils;

public class FeedbackDialog extends DialogFragment {

    public TextView descriptionView;
    public TextView titleView;
    public static String titleKey = "title_name";
    public static String descriptionKey = "description_name";
    /**
     * These stay empty unless onCreate finds arguments; a null passed to newInstance arrives here
     * as null.
     */
    public String title = "";
    public String description = "";

    public static FeedbackDialog newInstance(String title, String description) {
        Bundle arguments = new Bundle();
        arguments.putString(titleKey, title);
        arguments.putString(descriptionKey, description);
        FeedbackDialog fragment = new FeedbackDialog();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            title = getArguments().getString(titleKey);
            description = getArguments().getString(descriptionKey);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.dialog_give_feedback, null);

        setCancelable(false);

        titleView = dialogView.findViewById(R.id.tv_title);
        descriptionView = dialogView.findViewById(R.id.tv_question);

        titleView.setText(title);
        descriptionView.setText(description);

        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.setCanceledOnTouchOutside(false);

        return alertDialog;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The size is set in onResume, once the dialog window exists. The 260 by 134 dp values are
        // converted to pixels, so the box keeps the same physical size across screen densities.
        WindowManager.LayoutParams layoutParams = requireDialog().getWindow().getAttributes();
        layoutParams.width = AppUtils.dpToPixels(260);
        layoutParams.height = AppUtils.dpToPixels(134);

        requireDialog().getWindow().setAttributes(layoutParams);
    }
}
