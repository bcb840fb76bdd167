/*
 * Shows a non-cancelable dialog with a cancel text and a clear button, and each of the two only
 * dismisses it. newInstance creates it with an empty Bundle, so nothing is passed through
 * arguments.
 */
package app.ui.dialog;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.evsato.evsato.R;

import soup.neumorphism.NeumorphButton;

public class ClearCacheDialog extends DialogFragment {

    public static View.OnClickListener onClearListener;

    public ClearCacheDialog() {
        // Required empty public constructor
    }

    private void onCancelClicked(View view) {
        dismiss();
    }

    private void onClearClicked(View view) {
        dismiss();
    }

    public static ClearCacheDialog newInstance() {

        Bundle args = new Bundle();

        ClearCacheDialog fragment = new ClearCacheDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder;
        View view;
        builder = new AlertDialog.Builder(getActivity());
        view = getActivity().getLayoutInflater().inflate(R.layout.dialog_clear_cache, null);
        // Back and outside taps do not close it (see setCanceledOnTouchOutside below); the two
        // buttons do.
        setCancelable(false);

        TextView cancelBtn = (TextView) view.findViewById(R.id.tv_cancel);
        // Cast to NeumorphButton but held as a Button, so the layout's view must be a
        // NeumorphButton or the cast throws, and only Button methods are used afterwards.
        Button clearBtn = (NeumorphButton) view.findViewById(R.id.btn_clear);

        cancelBtn.setOnClickListener((v)->{
            onCancelClicked(v);
        });
        // Clear behaves the same as cancel here: the click only dismisses the dialog.
        clearBtn.setOnClickListener((v)->{
            onClearClicked(v);
        });

        builder.setView(view);
        Dialog dialog = builder.create();
        // A transparent window background lets the layout's own shape define the dialog's look.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override public void onDestroyView() { super.onDestroyView(); }
}
