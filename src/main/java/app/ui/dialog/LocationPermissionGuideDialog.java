/*
 * Shows a guide dialog for the location permission with a single confirm button, whose font
 * follows the app language. A click dismisses the dialog and then runs the listener given to
 * newInstance. That listener is kept in a static field, not in the arguments, and outside touches
 * do not close the dialog.
 */
package app.ui.dialog;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.evsato.evsato.R;

import font.FontLoader;

import app.ui.util.AppUtils;

/**
 * A Dialog guiding the user about the location permission.
 */
public class LocationPermissionGuideDialog extends androidx.fragment.app.DialogFragment {

    /**
     * Static and replaced by each newInstance call. If it is null when the button is clicked,
     * the dialog only dismisses.
     */
    public static View.OnClickListener confirmListener;

    public LocationPermissionGuideDialog(){}

    /**
     * Ignores a null view. Otherwise it dismisses before running the listener, so the dialog is
     * already closing when the listener acts.
     */
    private void onConfirmClick(View view) {
        if(view == null) {
            return;
        }

        dismiss();
        if (confirmListener != null) {
            confirmListener.onClick(view);
        }
    }


    public static LocationPermissionGuideDialog newInstance(View.OnClickListener confirmListener) {
        // Because the listener is only in a static field, a dialog the system recreates in a new
        // process has no listener, and its button only dismisses.
        LocationPermissionGuideDialog.confirmListener = confirmListener;
        return new LocationPermissionGuideDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = getActivity().getLayoutInflater();
        @SuppressLint("InflateParams") View v = inflater.inflate(R.layout.dialog_location_permission_guide, null);
        Button confirmButton = (Button) v.findViewById(R.id.btn_confirm);
        Typeface typeface;
        // Same language-based font choice as the bridge update dialog: one font for "en", one for
        // "ko", and a fallback for any other code.
        if(AppUtils.getLanguageCode(getActivity()).equals("en")) {
            typeface = FontLoader.getFont(getActivity(), R.font.bariol_bold_webfont);
            confirmButton.setTypeface(typeface);
        } else if(AppUtils.getLanguageCode(getActivity()).equals("ko")) {
            typeface = FontLoader.getFont(getActivity(), R.font.nanum_square_round_bb);
            confirmButton.setTypeface(typeface);
        } else {
            typeface = FontLoader.getFont(getActivity(), R.font.rounded_mgenplus_2p_bold);
            confirmButton.setTypeface(typeface);
        }

        confirmButton.setOnClickListener(view -> onConfirmClick(view));

        builder.setView(v);
        Dialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Touches outside the dialog are ignored, so the confirm button is the way to close it by
        // touch.
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        Dialog dialog = requireDialog();
        Window window = dialog.getWindow();
    }
}
