/*
 * Shows a non-cancelable completion dialog with one finish button, which closes the dialog and
 * then runs a listener passed to the constructor. onCreateDialog stores the title, description,
 * button and root view in public fields, which stay null until it runs. boldSubstring returns text
 * with one bold span, suitable for those text views.
 */
package app.ui.dialog;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import androidx.annotation.RequiresApi;

import com.evsato.evsato.R;

import font.FontLoader;
import app.ui.util.AppUtils;

public class OtaSuccessDialog extends DialogFragment {
	public static String TAG = OtaUpdateDialog.class.getSimpleName();
	public TextView titleView;
	public TextView descriptionView;
	public Button finishButton;
	public View dialogView;
	/**
	 * Set through the constructor, not the Bundle; the no-arg constructor leaves it null, and
	 * onFinishClicked then skips it.
	 */
	public View.OnClickListener finishListener;

	public OtaSuccessDialog(View.OnClickListener finishListener) {
		this.finishListener = finishListener;
	}

	public OtaSuccessDialog() {
	}
	
	/**
	 * dismissAllowingStateLoss avoids an IllegalStateException if the click comes after the host
	 * saved its state; the listener runs after the dismiss call.
	 */
	private void onFinishClicked(View view) {
		dismissAllowingStateLoss();
		if (finishListener != null)
			finishListener.onClick(view);
	}
	
	public static OtaSuccessDialog newInstance(View.OnClickListener acceptAction) {

		Bundle args = new Bundle();

		OtaSuccessDialog fragment = new OtaSuccessDialog(acceptAction);
		fragment.setArguments(args);
		return fragment;
	}

	@Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

	@SuppressLint("ClickableViewAccessibility")
	@RequiresApi(api = 23)
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder;
        View view;
        builder = new AlertDialog.Builder(getActivity());
        view = getActivity().getLayoutInflater().inflate(R.layout.dialog_lock_ota_success, null);
        setCancelable(false);

		titleView = view.findViewById(R.id.tv_titleView);
		descriptionView = view.findViewById(R.id.tv_descriptionView);

		finishButton = view.findViewById(R.id.btn_updateFinish);
		finishButton.setOnClickListener((v)->{
			onFinishClicked(v);
		});

		// requireActivity and requireContext both throw IllegalStateException if the fragment is
		// not attached; "en" and "ko" get their own fonts, and any other code gets the fallback.
		if (AppUtils.getLanguageCode(requireActivity()).equals("en")) {
			Typeface font = FontLoader.getFont(requireContext(), R.font.bariol_bold_webfont);
			finishButton.setTypeface(font);
		}
		else if(AppUtils.getLanguageCode(requireContext()).equals("ko")){
			Typeface font = FontLoader.getFont(requireContext(), R.font.nanum_square_round_bb);
			finishButton.setTypeface(font);
		}
		else {
			Typeface font = FontLoader.getFont(requireContext(), R.font.rounded_mgenplus_2p_bold);
			finishButton.setTypeface(font);
		}

        builder.setView(view);
        Dialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
		// Keeps the root view after the dialog is built, alongside the view fields above.
		dialogView = view;
        return dialog;
	}
	
	/**
	 * Bolds only the first occurrence. For example, original "Update done" with substring "done"
	 * gives start 7 and end 11. If the substring is absent, indexOf returns -1 and setSpan rejects
	 * the negative start with an exception.
	 */
	public final SpannableStringBuilder boldSubstring(String original, String substringToBold) {
		SpannableStringBuilder spannable = new SpannableStringBuilder(original);

		int startIndex = original.indexOf(substringToBold);
		int endIndex = startIndex + substringToBold.length();

		spannable.setSpan(
				new StyleSpan(Typeface.BOLD),
				startIndex,
				endIndex,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
		);
		
		return spannable;
	}
	
	@Override public void onDestroyView() { super.onDestroyView(); }
}
