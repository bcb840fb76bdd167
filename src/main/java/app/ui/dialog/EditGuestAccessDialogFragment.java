/*
 * Shows a dialog whose single confirm button runs a listener the caller supplied and then closes
 * the dialog. The back key and outside taps do not close it. The confirm button's typeface follows
 * the app's language code.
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

import androidx.fragment.app.DialogFragment;

import com.evsato.evsato.R;

import font.FontLoader;
import app.ui.util.AppUtils;

public class EditGuestAccessDialogFragment extends DialogFragment {

    /**
     * Both listeners are stored statically: confirm calls confirmListener and then
     * dismisses the dialog, and the second listener is unused.
     */
    public static View.OnClickListener confirmListener;
    public static View.OnClickListener secondListener;

    public EditGuestAccessDialogFragment() {}

    /**
     * 확인 클릭 listener
     * @param view view
     */
    private void onConfirmClicked(View view) {
        // Calls confirmListener, if one was supplied, then dismisses the dialog.
        if (confirmListener != null) {
            confirmListener.onClick(view);
        }
        dismiss();
    }

    /**
     * Because the fields are static, a later newInstance call also replaces the listener used by a
     * dialog that is already showing.
     */
    public static EditGuestAccessDialogFragment newInstance(View.OnClickListener confirmListener, View.OnClickListener secondListener) {
        EditGuestAccessDialogFragment.confirmListener = confirmListener;
        EditGuestAccessDialogFragment.secondListener = secondListener;
        return new EditGuestAccessDialogFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Only defers to the superclass; this fragment reads no arguments.
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        @SuppressLint("InflateParams")
        View dialogView = inflater.inflate(R.layout.dialog_edit_guest_access, null);
        // The confirm button is the only way out, because setCanceledOnTouchOutside(false) is also
        // set below.
        setCancelable(false);

        /* -- View Creation -- */

        final Button btnConfirm = dialogView.findViewById(R.id.btn_confirm);


        btnConfirm.setOnClickListener(view -> onConfirmClicked(view));


        // "en" and "ko" each get their own bold font; every other language code gets the third
        // one.
        if (AppUtils.getLanguageCode(getActivity()).equals("en")){
            final Typeface bariolBold = FontLoader.getFont(getActivity(), R.font.bariol_bold_webfont);
            btnConfirm.setTypeface(bariolBold);
        } else if (AppUtils.getLanguageCode(getActivity()).equals("ko")) {
            final Typeface nanumSquareRoundBold = FontLoader.getFont(getActivity(), R.font.nanum_square_round_bb);
            btnConfirm.setTypeface(nanumSquareRoundBold);
        } else {
            final Typeface mGenPlus2PBold = FontLoader.getFont(getActivity(), R.font.rounded_mgenplus_2p_bold);
            btnConfirm.setTypeface(mGenPlus2PBold);
        }

        builder.setView(dialogView);
        Dialog dialog = builder.create();
        Window window = dialog.getWindow();
        // A transparent window background so the layout's own shape is what shows.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

}
