/*
 * Shows a non-cancelable dialog from the Bluetooth-connecting layout, with an optional title. An
 * empty title keeps the layout's own text, and any other title replaces it. Because the user
 * cannot close it, callers close it through dismissDialog.
 */
package app.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.evsato.evsato.R;

import java.util.Objects;

import androidx.annotation.NonNull;

public class ConnectingBluetoothDialog extends DialogFragment {


	public  static final String TITLE_ARG = "title";
	public String title;

	public ConnectingBluetoothDialog() {
	}

	/**
	 * Stores "" as the title, which onCreateDialog takes as a signal to keep the layout's title.
	 */
	public static ConnectingBluetoothDialog newInstance() {
		final Bundle args = new Bundle();
		args.putString(TITLE_ARG, "");

		ConnectingBluetoothDialog fragment = new ConnectingBluetoothDialog();
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * A null title is stored as null and makes the equals check in onCreateDialog throw
	 * NullPointerException.
	 */
	public static ConnectingBluetoothDialog newInstanceWithTitle(String title) {
		final Bundle args = new Bundle();
		args.putString(TITLE_ARG, title);

		ConnectingBluetoothDialog fragment = new ConnectingBluetoothDialog();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			title = getArguments().getString(TITLE_ARG);
		}
	}

	@Override
	public @NonNull Dialog onCreateDialog(Bundle savedInstanceState) {
		AlertDialog.Builder builder;
		View view;
		builder = new AlertDialog.Builder(getActivity());
		view = Objects.requireNonNull(getActivity()).getLayoutInflater().inflate(R.layout.dialog_connecing_via_bluetooth, null);
		// If you want your dialog is not cancelable.
		setCancelable(false);

		// Writes only a non-empty title to the view; for example, newInstance() passes "", so the
		// layout text stays.
		if (!title.equals("")) {
			TextView titleView = (TextView) view.findViewById(R.id.tv_title);
			titleView.setText(title);
		}

		builder.setView(view);
		Dialog dialog = builder.create();
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setCanceledOnTouchOutside(false);
		return dialog;
	}

    @Override public void onDestroyView() { super.onDestroyView(); }

	/**
	 * Uses dismissAllowingStateLoss, so it can be called after the host's state is saved without
	 * the IllegalStateException that dismiss would throw; the dismissal may then be missing from
	 * the saved state.
	 */
	public void dismissDialog() {
		dismissAllowingStateLoss();
	}
}
