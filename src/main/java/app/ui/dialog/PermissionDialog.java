/*
 * Two-button permission prompt whose title, message and button actions all come from newInstance.
 * The texts pass through the arguments bundle into onCreate. The listeners are held both on the
 * instance and in static fields, and onCreateDialog uses the instance's own first, then the static
 * ones, then a plain dismiss.
 */
package app.ui.dialog;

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

/**
 * Permission prompt whose buttons run the caller's listeners. Neither button dismisses the dialog
 * itself, which is left to those listeners; restored in a new process, where it has none, either
 * button only closes it.
 */
public class PermissionDialog extends DialogFragment {

	public static PermissionDialog newInstance(String titleString, String msgString, View.OnClickListener okButtonListener,
											   View.OnClickListener denyButtonListener) {

		// The listeners are kept outside the arguments bundle; the static copies serve an
		// instance re-created without its own listeners.
		okListener = okButtonListener;
		denyListener = denyButtonListener;

		Bundle args = new Bundle();
		args.putString(TITLE_KEY, titleString);
		args.putString(MSG_KEY, msgString);
		PermissionDialog fragment = new PermissionDialog();
		// Because the instance copies take priority in onCreateDialog, this fragment keeps its own
		// listeners even after a later newInstance call replaces the static ones.
		fragment.ownOkListener = okButtonListener;
		fragment.ownDenyListener = denyButtonListener;
		fragment.setArguments(args);
		return fragment;
	}

	public static String	TITLE_KEY	= "title_name";
	public static String	MSG_KEY	= "msg_name";

	public String title;
	public String message;

	public static View.OnClickListener okListener;
	public static View.OnClickListener denyListener;

	private View.OnClickListener ownOkListener;
	private View.OnClickListener ownDenyListener;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (getArguments() != null) {
			title = getArguments().getString(TITLE_KEY);
			message = getArguments().getString(MSG_KEY);
		}
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog;
		AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
		View dialogView = getActivity().getLayoutInflater().inflate(R.layout.permission_design, null);
		// Back and outside touches cannot cancel the dialog, so it closes only through the two
		// buttons.
		setCancelable(false);

		// An empty title or message leaves the layout's own text in the view instead of blanking
		// it.
		if(!title.equals("")) {
			TextView titleView = dialogView.findViewById(R.id.tv_titleView);
			titleView.setText(title);
		}

		if(!message.equals("")) {
			TextView messageView = dialogView.findViewById(R.id.tv_msgView);
			messageView.setText(message);
		}

		TextView noBtn = dialogView.findViewById(R.id.btn_dontAllow);
		// Listener order: the instance listener, then the static one, then a lambda that only
		// dismisses.
		noBtn.setOnClickListener(ownDenyListener != null ? ownDenyListener : denyListener != null ? denyListener : v -> dismiss());

		Button okBtn = dialogView.findViewById(R.id.btn_ok);
		okBtn.setOnClickListener(ownOkListener != null ? ownOkListener : okListener != null ? okListener : v -> dismiss());

		alert.setView(dialogView);
		dialog = alert.create();
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setCanceledOnTouchOutside(false);

		return dialog;
	}
}
