/*
 * Shows a notice dialog from a layout, with no buttons or text set in code. Tapping outside can
 * close it, but a key listener consumes Back.
 */
package app.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import androidx.annotation.Nullable;

import com.evsato.evsato.R;

public class InternetNotConnectedDialog extends DialogFragment {

    public InternetNotConnectedDialog() {
        // Required empty public constructor
    }

    public static InternetNotConnectedDialog newInstance() {
        InternetNotConnectedDialog fragment = new InternetNotConnectedDialog();
        // Passes no arguments, so getArguments() returns null for this fragment.
        fragment.setArguments(null);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder;
        View view;
        builder = new AlertDialog.Builder(getActivity());
        view = getActivity().getLayoutInflater().inflate(R.layout.dialog_internet_not_connected_fragment, null);
        // The dialog is cancelable, yet the key listener below swallows Back, so tapping outside
        // is the way the user closes it.
        setCancelable(true);
        builder.setView(view);
        Dialog dialog = builder.create();
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface d, int keyCode, KeyEvent event) {
                // Returning true for KEYCODE_BACK consumes both its down and up events before the
                // dialog's default cancel runs; every other key returns false and gets default
                // handling.
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
