/*
 * Shows a dialog that cannot be cancelled and asks for a name, then passes that name to a click
 * listener supplied by the caller. newInstance stores the listener in a static field shared by
 * every instance. onCreateDialog inflates the layout, picks the create button's font from the app
 * language code and wires both buttons. Cancel closes the dialog; create puts the typed text on
 * the clicked view's tag and calls the listener, or only closes the dialog when no listener is
 * set.
 */
package app.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import com.evsato.evsato.R;
import font.FontLoader;
import app.ui.util.AppUtils;

public class CreatePropertyDialog extends DialogFragment {
	/**
	 * Static, so each newInstance call replaces it for every instance. After a process restart it
	 * is null again, and the create handler then just closes the dialog.
	 */
	public static View.OnClickListener confirmListener;

	private void onCancelClicked(View v) {
		dismiss();
	}

	// The entered name is handed to the listener through the view's tag.
	public static void onCreateClicked(EditText roomName, View v) {
		v.setTag(roomName.getText().toString());
		// The dialog stays open here; closing it after a create is left to the listener.
		confirmListener.onClick(v);
	}

	public static CreatePropertyDialog newInstance(View.OnClickListener confirmListener) {
		CreatePropertyDialog.confirmListener = confirmListener;
		return new CreatePropertyDialog();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		LayoutInflater inflater = getActivity().getLayoutInflater();

		// A null parent is passed because the builder receives the view through setView below.
		View alertLayout = inflater.inflate(R.layout.dialog_create_new_property, null);
		// This blocks the back button. setCanceledOnTouchOutside below also blocks taps outside,
		// so only the two buttons close the dialog.
		setCancelable(false);

		final EditText createRoomEdit = alertLayout.findViewById(R.id.edit_property);
		TextView cancelBtn = alertLayout.findViewById(R.id.btn_cancel);
		Button createBtn = alertLayout.findViewById(R.id.btn_create_add);

		// "en" and "ko" each get their own bold font; any other language code falls back to the
		// third font.
		if (AppUtils.getLanguageCode(getActivity()).equals("en")) {
			createBtn.setTypeface(FontLoader.getFont(getActivity(), R.font.bariol_bold_webfont));
		} else if (AppUtils.getLanguageCode(getActivity()).equals("ko")) {
			createBtn.setTypeface(FontLoader.getFont(getActivity(), R.font.nanum_square_round_bb));
		} else {
			createBtn.setTypeface(FontLoader.getFont(getActivity(), R.font.rounded_mgenplus_2p_bold));
		}
		cancelBtn.setOnClickListener(this::onCancelClicked);
		createBtn.setOnClickListener(v -> {
			if (confirmListener != null)
				onCreateClicked(createRoomEdit, v);
			else
				dismiss();
		});

		builder.setView(alertLayout);
		Dialog dialog = builder.create();
		// A transparent window background lets the layout's own shape show instead of the default
		// dialog frame.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setCanceledOnTouchOutside(false);
		return dialog;
	}
}
