/*
 * Modal dialog that lets the user pick one of two durations, 15 or 30 seconds, and reports the
 * choice in seconds. newInstance turns the incoming seconds into a picker index and keeps the
 * listener in a static field. onCreate reads the arguments back and onCreateDialog builds the
 * picker from them. The picker's change callback keeps selectedIndex current, and the confirm
 * button turns that index back into seconds for the listener. Because the listener is static, the
 * most recent newInstance call decides who is notified, for every open instance.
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
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.evsato.evsato.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import font.FontLoader;

import app.ui.util.AppUtils;
import app.ui.util.NumberPickerListeners;

public class DurationPickerDialog extends DialogFragment {

	public static DurationPickerDialog newInstance(String title, String description, int value, NumberPickerListeners.OnValueChangedListener listener) {
		
		DurationPickerDialog.listener = listener;

		Bundle args = new Bundle();
		args.putString(TITLE_KEY, title);
		args.putString(DESC_KEY, description);
		// Seconds become a picker index by integer division: 30 gives 2, 15 gives 1 and 20 also
		// gives 1. Values under 15 give 0, which onConfirmClicked raises to 1 if the user never
		// moves the picker.
		args.putInt(VALUE_KEY, value / 15);
		DurationPickerDialog fragment = new DurationPickerDialog();
		fragment.setArguments(args);
		return fragment;
	}
	
	public static String	TITLE_KEY	= "title_name";
	public static String	DESC_KEY	= "desc_name";
	public static String	VALUE_KEY	= "value_name";

	public String title = "";
	public String description = "";
	public NumberPicker picker;
	public int selectedIndex = 0;
	public TextView titleView;
	public TextView questionView;
	public TextView cancelButton;
	public Button confirmButton;

	public static NumberPickerListeners.OnValueChangedListener listener;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (getArguments() != null) {
			title = getArguments().getString(TITLE_KEY);
			description = getArguments().getString(DESC_KEY);
			selectedIndex = getArguments().getInt(VALUE_KEY);
		}
	}
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog;
		AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
		View dialogView = getActivity().getLayoutInflater().inflate(R.layout.dialog_set_duration, null);
		setCancelable(false);
		
		// Construct the title text view
		titleView = dialogView.findViewById(R.id.tv_title); 
		titleView.setText(title);

		// Construct the question text view
		questionView = dialogView.findViewById(R.id.tv_question);
		questionView.setText(description);

		// Construct the number picker
		picker = dialogView.findViewById(R.id.number_picker);
		// Index 1 stands for 15 seconds and index 2 for 30, and the label list built below
		// supplies one entry per index in this range.
		picker.setMinValue(1);
		picker.setMaxValue(2);
		
		List<String> valueList = new ArrayList<>();
		for (int i = 1; i <= 2; i++) {
			// Each index becomes seconds split into minutes and seconds; indices 1 and 2 give 15
			// and 30 seconds, so only the "sec" label form is reached here.
			int secValue = i * 15;
			int min = secValue / 60;
			int sec = secValue % 60;
			
			if (min > 0) {
				if (sec == 0) {
					valueList.add(String.format(Locale.getDefault(), "%d min", min));
				} else {
					valueList.add(String.format(Locale.getDefault(), "%d min %d sec", min, sec));
				}
			} else {
				valueList.add(String.format(Locale.getDefault(), "%d sec", sec));
			}
		}
		
		String[] valueArray = valueList.toArray(new String[valueList.size()]);
		picker.setValue(selectedIndex);
		picker.setDisplayedValues(valueArray);
		picker.setOnValueChangedListener((picker, oldVal, newVal) -> {
			new StringBuilder().append("numberPicker newVal = ").append(newVal);
			// Keeps the latest index so the confirm handler can read it without querying the
			// picker.
			selectedIndex = newVal;
		});

		// Construct the buttons
		cancelButton = dialogView.findViewById(R.id.btn_cancel);
		confirmButton = dialogView.findViewById(R.id.btn_confirm);
		
		cancelButton.setOnClickListener(this::onCancelClicked);
		confirmButton.setOnClickListener(this::onConfirmClicked);
		// The confirm button's font depends on the app language code: one font for "en", another
		// for "ko", and a third for any other code.
		if (AppUtils.getLanguageCode(getActivity()).equals("en")) {
			Typeface typeface = FontLoader.load(getActivity(), R.font.bariol_bold_webfont);
			confirmButton.setTypeface(typeface);
		} else if (AppUtils.getLanguageCode(getActivity()).equals("ko")) {
			Typeface typeface = FontLoader.load(getActivity(), R.font.nanum_square_round_bb);
			confirmButton.setTypeface(typeface);
		} else {
			Typeface typeface = FontLoader.load(getActivity(), R.font.rounded_mgenplus_2p_bold);
			confirmButton.setTypeface(typeface);
		}

		alert.setView(dialogView);
		dialog = alert.create();
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setCanceledOnTouchOutside(true);

		return dialog;
	}
	
	private void onCancelClicked(View view) {
		dismiss();
	}

	private void onConfirmClicked(View view) {
		new StringBuilder().append("numberPicker mValue = ").append(selectedIndex);

		// Clamping keeps the reported value at 15 or 30 even when the stored index came from an
		// argument outside 1..2.
		if (selectedIndex < 1) {
			selectedIndex = 1;
		}

		if (selectedIndex > 2) {
			selectedIndex = 2;
		}
		
		// Converts the index back to seconds, so index 2 becomes 30; from here on selectedIndex
		// holds seconds rather than an index.
		selectedIndex *= 15;

		if (listener != null) {
			listener.onValueChanged(picker, selectedIndex);
		}

		dismiss();
	}
}
