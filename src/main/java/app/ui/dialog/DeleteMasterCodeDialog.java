/*
 * Shows a confirmation dialog for deleting a family member's master PIN code; it cannot be
 * cancelled and has a numeric, masked PIN field. newInstance stores the confirm listener in a
 * static field and packs the family name, lock name and starting PIN into arguments. onCreate
 * copies these arguments into fields before onCreateDialog builds the title and message.
 * onCreateDialog must call setupViews before prefilling or watching the PIN, because setupViews is
 * where pinCodeEdit is looked up and where focus styling, clear and show/hide are wired. Confirm
 * puts the entered text on the view's tag and calls the listener; an edit enables the confirm
 * button only once four or more characters are present.
 */
package app.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import com.evsato.evsato.R;
import font.FontLoader;
import soup.neumorphism.NeumorphCardView;
import app.ui.util.AppUtils;

public class DeleteMasterCodeDialog extends DialogFragment {
	/**
	 * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them back.
	 */
	public static String FAMILY_NAME_KEY = "family_name";
	public static String LOCK_NAME_KEY = "lock_name";
	public static String PIN_CODE_KEY = "pin_code";
	/**
	 * They stay empty strings when the fragment has no arguments. Otherwise they hold exactly what
	 * newInstance received, including null.
	 */
	public String familyName = "", lockName = "", pinCode = "";

	/**
	 * Assigned in setupViews, so it is null until onCreateDialog has run; every handler below
	 * reads it.
	 */
	public EditText pinCodeEdit;

	/**
	 * Static and replaced by each newInstance call, so the last caller's listener serves any open
	 * instance.
	 */
	public static View.OnClickListener confirmListener;

	private void onCancelClicked(View v) {
		dismiss();
	}

	private void onConfirmClicked(View v) {
		// The entered PIN is handed to the listener through the view's tag.
		v.setTag(pinCodeEdit.getText().toString());
		// The dialog is not dismissed here; closing it after a confirm is up to the listener.
		// Without a listener (e.g. restored after process death) the dialog just closes.
		if (confirmListener == null) {
			dismiss();
			return;
		}
		confirmListener.onClick(v);
	}

	/**
	 * With focus the PIN is always spaced at 0.4, the hint is cleared and the card turns blue. The
	 * clear button appears only if text exists, and show/hide always appears. Without focus,
	 * spacing stays at 0.4 only for non-empty text, so an empty field shows its hint unspaced, and
	 * both buttons are hidden whatever the text.
	 */
	private void onPinFocusChanged(NeumorphCardView card, ImageButton clearPinBtn, Button showHidePinBtn, View view, boolean hasFocus) {
		if (hasFocus) {
			pinCodeEdit.setLetterSpacing(0.4f);
			pinCodeEdit.setHint("");
			card.setBackgroundColor(getResources().getColor(R.color.ghostWhite));
			card.setStrokeColor(ColorStateList.valueOf(getResources().getColor(R.color.dodgerBlue)));
			int offset = pinCodeEdit.getText().length();
			if (offset > 0) clearPinBtn.setVisibility(View.VISIBLE);
			showHidePinBtn.setVisibility(View.VISIBLE);
		} else {
			if (pinCodeEdit.getText().length() > 0) {
				pinCodeEdit.setLetterSpacing(0.4f);
			} else {
				pinCodeEdit.setLetterSpacing(0.0f);
			}
			pinCodeEdit.setHint(R.string.enter_master_pin_code);
			card.setBackgroundColor(getResources().getColor(R.color.backgroundFair));
			card.setStrokeColor(ColorStateList.valueOf(getResources().getColor(R.color.middleGray)));
			clearPinBtn.setVisibility(View.INVISIBLE);
			showHidePinBtn.setVisibility(View.INVISIBLE);
		}
	}

	private void onClearPinClicked(View v) {
		pinCodeEdit.setText("");
	}

	// The button's tag holds its current mode, "Show" or "Hide".
	private void onTogglePinVisibility(Button showHidePinBtn, View v) {
		// "Show" unmasks the text and flips the tag to "Hide"; otherwise the text is masked again
		// and the tag becomes "Show".
		if(((String) v.getTag()).equals("Show")) {
			pinCodeEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
			showHidePinBtn.setTag("Hide");
			showHidePinBtn.setText(R.string.hide_password);
		}else {
			pinCodeEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
			showHidePinBtn.setTag("Show");
			showHidePinBtn.setText(R.string.show_password);
		}

		// Puts the cursor after the last character, for example at 4 for a four-digit PIN.
		pinCodeEdit.setSelection(pinCodeEdit.getText().length());
		pinCodeEdit.invalidate();
	}

	/**
	 * lockNo is stored under PIN_CODE_KEY, and onCreateDialog prefills it into the PIN field.
	 */
	public static DeleteMasterCodeDialog newInstance(String familyName, String lockName, String lockNo, View.OnClickListener confirmListener) {
		DeleteMasterCodeDialog.confirmListener = confirmListener;
		Bundle args = new Bundle();
		args.putString(FAMILY_NAME_KEY, familyName);
		args.putString(LOCK_NAME_KEY, lockName);
		args.putString(PIN_CODE_KEY, lockNo);
		DeleteMasterCodeDialog fragment = new DeleteMasterCodeDialog();
		fragment.setArguments(args);
		return fragment;
	}
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		LayoutInflater inflater = getActivity().getLayoutInflater();
		View alertLayout = inflater.inflate(R.layout.dialog_ask_family_delete_master_code, null);
		// setCancelable(false) is called before any view setup, on the same fragment that returns the built
		// dialog.
		setCancelable(false);
		// This must run before the prefill and the watcher below, because it assigns pinCodeEdit.
		setupViews(alertLayout);

		TextView titleView = alertLayout.findViewById(R.id.tv_titleView);
		TextView msgView = alertLayout.findViewById(R.id.tv_descriptionView);
		TextView cancelBtn = alertLayout.findViewById(R.id.tv_cancelView);
		Button confirmButton = alertLayout.findViewById(R.id.btn_delete);

		// familyName and lockName are passed in that order to the format string.
		String title = String.format(getString(R.string.invite_family_delete_confirm_title), familyName, lockName);
		titleView.setText(title);

		String msg = String.format(getString(R.string.invite_family_delete_confirm_msg), familyName);
		msgView.setText(msg);

		cancelBtn.setOnClickListener(this::onCancelClicked);
		confirmButton.setOnClickListener(this::onConfirmClicked);

		if (AppUtils.getLanguageCode(getActivity()).equals("en")) {
			confirmButton.setTypeface(FontLoader.getFont(getActivity(), R.font.bariol_bold_webfont));
		} else if (AppUtils.getLanguageCode(getActivity()).equals("ko")) {
			confirmButton.setTypeface(FontLoader.getFont(getActivity(), R.font.nanum_square_round_bb));
		} else {
			confirmButton.setTypeface(FontLoader.getFont(getActivity(), R.font.rounded_mgenplus_2p_bold));
		}
		// Prefilling here fires the watcher from setupViews, which shows clear and show/hide for a
		// non-empty PIN. It does not fire the enable watcher added just below, so the confirm
		// button keeps its current enabled state until the next edit.
		pinCodeEdit.setText(pinCode);
		pinCodeEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				// The enabled state follows the length after each change: "123" disables confirm
				// and "1234" enables it. This watcher sets no upper limit.
				if(charSequence.length()>=4){
					confirmButton.setEnabled(true);
				}else{
					confirmButton.setEnabled(false);
				}
			}

			@Override
			public void afterTextChanged(Editable editable) {

			}
		});

		builder.setView(alertLayout);
		Dialog dialog = builder.create();
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setCanceledOnTouchOutside(false);
		return dialog;
	}

	public final void setupViews(View layout) {
		pinCodeEdit = layout.findViewById(R.id.edit_pinCodeText);
		// Digits only, masked as a password until the show/hide toggle switches the
		// transformation.
		pinCodeEdit.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_VARIATION_PASSWORD);
		ImageButton textClearPinCodeBtn = layout.findViewById(R.id.textClearPinCodeBtn);
		Button showHidePinCodeBtn = layout.findViewById(R.id.btn_showHidePinCode);
		NeumorphCardView inputCodeCard = layout.findViewById(R.id.inputCodecard);

		// Zero spacing at first lets the hint read normally; spacing widens to 0.4 once the field
		// gains focus.
		pinCodeEdit.setLetterSpacing(0.0f);
		pinCodeEdit.setHint(getString(R.string.enter_master_pin_code));
		pinCodeEdit.setOnFocusChangeListener((view, hasFocus) -> onPinFocusChanged(inputCodeCard, textClearPinCodeBtn, showHidePinCodeBtn, view, hasFocus));
		textClearPinCodeBtn.setOnClickListener(this::onClearPinClicked);
		pinCodeEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// This runs on every text change, focused or not, so editing can show both buttons
				// again after the focus handler hid them.
				if (s.length() > 0) {
					showHidePinCodeBtn.setVisibility(View.VISIBLE);
					textClearPinCodeBtn.setVisibility(View.VISIBLE);
				} else {
					showHidePinCodeBtn.setVisibility(View.INVISIBLE);
					textClearPinCodeBtn.setVisibility(View.INVISIBLE);
				}
			}
		});
		showHidePinCodeBtn.setOnClickListener(v -> {
			onTogglePinVisibility(showHidePinCodeBtn, v);
		});
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without arguments the fields keep their empty-string defaults.
		if (getArguments() != null) {
			familyName = getArguments().getString(FAMILY_NAME_KEY);
			lockName = getArguments().getString(LOCK_NAME_KEY);
			pinCode = getArguments().getString(PIN_CODE_KEY);
		}
	}
}
