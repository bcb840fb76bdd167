/*
 * Shows a notice that cannot be cancelled and offers a support email link, a learn-more link and
 * an acknowledge button. newInstance stores both callbacks in static fields. onCreateDialog wires
 * the views: the email text opens a mail app addressed to the support address; learn more passes
 * the dialog layout to its listener and leaves the dialog open; acknowledge closes the dialog and
 * then calls its listener. A touch listener gives the acknowledge button a pressed look without
 * taking over the touch.
 */
package app.ui.dialog;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import com.evsato.evsato.R;
import font.FontLoader;
import soup.neumorphism.NeumorphButton;
import app.ui.util.AppUtils;

public class MigrationMessageDialog extends DialogFragment {
	/**
	 * Both callbacks are static and replaced by each newInstance call. Either may be null, so each
	 * call site checks before using it.
	 */
	public static View.OnClickListener understandListener, learnMoreListener;

	// Pressed look while touched; the click itself is left to the click listener.
	private boolean onTouchButton(NeumorphButton confirmButton, View v, MotionEvent event) {
		// Only DOWN and UP change the look; any other action, such as a cancelled gesture, leaves
		// the colour as it is.
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				confirmButton.setBackgroundColor(getResources().getColor(R.color.darkGreen));
				confirmButton.setShadowElevation(0f);
				break;
			case MotionEvent.ACTION_UP:
				confirmButton.setBackgroundColor(getResources().getColor(R.color.evsaToGreen));
				confirmButton.setShadowElevation(6f);
				break;
		}
		return false;
	}

	private void onSupportEmailClicked(View v) {
		String[] recipients = new String[1];
		recipients[0] = getString(R.string.migration_description_support_email);
		// SENDTO with a bare mailto: URI limits the choice to email apps; the recipient goes in as
		// a one-element EXTRA_EMAIL array.
		Intent intent = new Intent(Intent.ACTION_SENDTO);
		intent.setData(Uri.parse("mailto:"));
		intent.putExtra(Intent.EXTRA_EMAIL, recipients);
		// When no app can handle the intent, the tap does nothing, so startActivity never runs
		// without a handler.
		if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
			startActivity(intent);
		}
	}

	public static void onLearnMoreClicked(View layout, View v) {
		if (learnMoreListener != null) {
			// The listener receives the whole dialog layout, not the tapped link.
			learnMoreListener.onClick(layout);
		}
	}

	private void onUnderstandClicked(View layout, View v) {
		// The dialog closes before the listener runs, so the listener sees it already dismissed.
		dismiss();
		if (understandListener != null) {
			understandListener.onClick(layout);
		}
	}

	public static MigrationMessageDialog newInstance(View.OnClickListener learnMoreListener, View.OnClickListener understandListener) {
		MigrationMessageDialog.learnMoreListener = learnMoreListener;
		MigrationMessageDialog.understandListener = understandListener;
		Bundle args = new Bundle();
		MigrationMessageDialog fragment = new MigrationMessageDialog();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
		}
	}

	/**
	 * Suppressed because the touch listener never calls performClick; returning false keeps normal
	 * click handling.
	 */
	@SuppressLint("ClickableViewAccessibility")
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		LayoutInflater inflater = getActivity().getLayoutInflater();
		View alertLayout = inflater.inflate(R.layout.dialog_migration_message, null);
		setCancelable(false);
		TextView supportEmailView = alertLayout.findViewById(R.id.tv_supportEmailView);
		TextView learnMoreView = alertLayout.findViewById(R.id.btn_learnMore);
		NeumorphButton understandBtn = alertLayout.findViewById(R.id.btn_iUnderstand);

		// The click listener set below still fires, because onTouchButton returns false.
		understandBtn.setOnTouchListener((view, event) -> onTouchButton(understandBtn, view, event));

		supportEmailView.setOnClickListener(this::onSupportEmailClicked);
		learnMoreView.setOnClickListener(v -> onLearnMoreClicked(alertLayout, v));

		understandBtn.setOnClickListener(v -> onUnderstandClicked(alertLayout, v));

		if (AppUtils.getLanguageCode(getActivity()).equals("en")) {
			understandBtn.setTypeface(FontLoader.getFont(getActivity(), R.font.bariol_bold_webfont));
		} else if (AppUtils.getLanguageCode(getActivity()).equals("ko")) {
			understandBtn.setTypeface(FontLoader.getFont(getActivity(), R.font.nanum_square_round_bb));
		} else {
			understandBtn.setTypeface(FontLoader.getFont(getActivity(), R.font.rounded_mgenplus_2p_bold));
		}

		builder.setView(alertLayout);
		Dialog dialog = builder.create();
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// Together with setCancelable(false), this makes the two buttons the intended ways to leave the
		// dialog.
		dialog.setCanceledOnTouchOutside(false);
		return dialog;
	}

	@Override
	public void onResume() {
		super.onResume();
	}
}
