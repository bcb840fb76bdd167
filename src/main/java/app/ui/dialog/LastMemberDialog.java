/*
 * Informational dialog that shows a description built from a string resource and the door lock
 * names passed to newInstance, with a single close button. The names travel in the arguments
 * bundle and are read in onCreate. onCreateDialog inserts them into the text, and onResume then
 * fixes the window width.
 */
package app.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.evsato.evsato.R;

public class LastMemberDialog extends DialogFragment {

	public static LastMemberDialog newInstance(String names) {

		Bundle args = new Bundle();
		args.putString(DOOR_LOCK_NAMES_KEY, names);
		LastMemberDialog fragment = new LastMemberDialog();
		fragment.setArguments(args);
		return fragment;
	}

	public static final String DOOR_LOCK_NAMES_KEY	= "door_lock_names";
	public String doorLockNames;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (getArguments() != null) {
			doorLockNames = getArguments().getString(DOOR_LOCK_NAMES_KEY);
		}
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog;
		AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
		View dialogView = getActivity().getLayoutInflater().inflate(R.layout.dialog_account_last_member_guide, null);
		// With setCancelable(false) here and setCanceledOnTouchOutside(false) below, neither the
		// back key nor an outside touch closes the dialog, so the close button is the way out.
		setCancelable(false);

		// The resource string serves as a format pattern whose placeholder is filled with the
		// names; without arguments, doorLockNames stays null and is formatted as such.
		String descriptionText = String.format(getString(R.string.profile_account_last_user_description), doorLockNames);

		TextView descriptionView = dialogView.findViewById(R.id.tv_descriptionView);
		descriptionView.setText(descriptionText);

		TextView okBtn = dialogView.findViewById(R.id.btn_close);
		okBtn.setOnClickListener(this::onCloseClicked);

		alert.setView(dialogView);
		dialog = alert.create();
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setCanceledOnTouchOutside(false);

		return dialog;
	}

	@Override
	public void onResume() {
		super.onResume();
		/* Dialog width comes from a dimension resource, the height wraps its content */
		int width = getResources().getDimensionPixelSize(R.dimen.dialog_fragment_width);
		getDialog().getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	private void onCloseClicked(View v) {
		dismiss();
	}
}
