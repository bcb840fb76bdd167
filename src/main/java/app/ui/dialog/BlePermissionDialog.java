/*
 * Shows a modal prompt built from a custom layout with a title, a "not now" text and a confirm
 * button; each closes the dialog and then runs its matching callback. Callers get an instance from
 * newInstance, which stores both callbacks in static fields. Every instance therefore reacts with
 * the pair from the latest newInstance call. The fonts of the title and the confirm button follow
 * the app's language code.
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
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.evsato.evsato.R;

import font.FontLoader;
import app.ui.util.AppUtils;

public class BlePermissionDialog extends DialogFragment {

    /**
     * These are static and not kept in the arguments bundle, so every instance shares them and
     * each newInstance call replaces them. A null listener means the click only dismisses the
     * dialog.
     */
    public static View.OnClickListener notNowClickListener;
    public static View.OnClickListener confirmClickListener;

    /**
     * Dismisses first, then passes the inflated root view (not the clicked view) to the callback;
     * onConfirmClick follows the same order.
     */
    private void onNotNowClick(View context, View v) {
        dismiss();
        if (notNowClickListener != null) {
            notNowClickListener.onClick(context);
        }
    }

    private void onConfirmClick(View context, View v) {
        dismiss();
        if (confirmClickListener != null) {
            confirmClickListener.onClick(context);
        }
    }

    public static BlePermissionDialog newInstance(View.OnClickListener notNowClickListener, View.OnClickListener confirmClickListener) {
        BlePermissionDialog.notNowClickListener = notNowClickListener;
        BlePermissionDialog.confirmClickListener = confirmClickListener;
        Bundle arguments = new Bundle();
        BlePermissionDialog fragment = new BlePermissionDialog();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.dialog_ble_permission_guide, null);
        TextView titleText = dialogView.findViewById(R.id.tv_title);
        TextView notNowText = dialogView.findViewById(R.id.btn_notNow);
        Button confirmButton = dialogView.findViewById(R.id.btn_confirm);


        // The language code picks the typeface: "en" and "ko" each have their own font resource,
        // and any other code falls back to a third. Only the title and the confirm button change.
        if(AppUtils.getLanguageCode(getActivity()).equals("en")) {

            Typeface bariolFontFamilyFace = FontLoader.loadFont(getActivity(), R.font.bariol_bold_webfont);
            titleText.setTypeface(bariolFontFamilyFace);
            confirmButton.setTypeface(bariolFontFamilyFace);

        } else if(AppUtils.getLanguageCode(getActivity()).equals("ko")) {

            Typeface nanumFontFamilyFace = FontLoader.loadFont(getActivity(), R.font.nanum_square_round_bb);
            titleText.setTypeface(nanumFontFamilyFace);
            confirmButton.setTypeface(nanumFontFamilyFace);

        } else {

            Typeface roundedFontFamilyFace = FontLoader.loadFont(getActivity(), R.font.rounded_mgenplus_2p_bold);
            titleText.setTypeface(roundedFontFamilyFace);
            confirmButton.setTypeface(roundedFontFamilyFace);
        }

        notNowText.setOnClickListener(v -> {
            onNotNowClick(dialogView, v);
        });

        confirmButton.setOnClickListener(v -> {
            onConfirmClick(dialogView, v);
        });

        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();
        // A transparent window background lets only the shapes drawn by the layout show, without
        // the default dialog frame; taps outside do not close it.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.setCanceledOnTouchOutside(false);
        return alertDialog;
    }

    @Override
    public void onResume() {
        super.onResume();

        getResources().getDimensionPixelSize(R.dimen.dialog_fragment_width);
        requireDialog().getWindow();
    }
}
