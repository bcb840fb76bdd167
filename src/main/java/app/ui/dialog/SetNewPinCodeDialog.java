/*
 * Collects a new master PIN twice, through two masked numeric fields, and hands it to a static
 * callback once it passes validation. Each field has its own setup method, which wires focus
 * styling, a clear button, a show/hide toggle and a text watcher. The watchers copy the text into
 * pinCode and pinCodeConfirm and refresh the continue button, which is enabled exactly when the
 * two copies are equal. Pressing continue re-reads both fields in validatePinInput and, on
 * success, puts the PIN in the clicked view's tag for the callback. onCreateDialog must assign
 * dialogView before the setup methods run, since both look up their views through it.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.evsato.evsato.MainActivity;
import com.evsato.evsato.R;

import font.FontLoader;
import app.ui.enums.ToastIcon;
import app.ui.util.AppUtils;

import soup.neumorphism.NeumorphCardView;

public class SetNewPinCodeDialog extends DialogFragment {

    /**
     * Static, so it is set by the latest newInstance call and shared by every instance; when it is
     * null, a valid continue simply dismisses.
     */
    public static View.OnClickListener continueClickListener;
    public Activity activity;

    public final String logTag = SetNewPinCodeDialog.class.getSimpleName();
    public View dialogView;

    public Button continueButton;
    public EditText pinCodeEditText;
    public EditText pinCodeConfirmEditText;
    /**
     * These hold the latest text of each field and are kept current by the text watchers.
     * updateContinueButton compares these values, while validatePinInput reads the fields
     * directly.
     */
    public String pinCode = "";
    public String pinCodeConfirm = "";

    private void onCancelClick(View v) {
        dismiss();
    }

    /**
     * Invalid input does nothing here, so the dialog stays open. On success, the continue button's
     * tag carries the PIN string. The dialog is not dismissed when a listener exists, so the
     * listener decides when to close it.
     */
    private void onContinueClick(View v) {
        if (validatePinInput()) {
            v.setTag(pinCode);
            if (continueClickListener != null) {
                continueClickListener.onClick(v);
            } else {
                dismiss();
            }
        }
    }

    /**
     * When focused, the text gets 0.4 em letter spacing, the hint is cleared, the card is
     * highlighted and the show/hide button appears; the clear button appears only if there is
     * text. When unfocused, the spacing stays 0.4 only if there is text, so an empty field shows
     * its hint unspaced. The hint also returns, the card reverts and both buttons hide.
     */
    private void onPinFocusChanged(NeumorphCardView neumorphCardView, ImageButton imageButton, Button button, View v, boolean hasFocus) {
        if (hasFocus) {
            pinCodeEditText.setLetterSpacing(0.4f);
            pinCodeEditText.setHint("");
            neumorphCardView.setBackgroundColor(getResources().getColor(R.color.ghostWhite));
            neumorphCardView.setStrokeColor(ColorStateList.valueOf(getResources().getColor(R.color.dodgerBlue)));
            if (pinCodeEditText.getText().length() > 0) {
                imageButton.setVisibility(View.VISIBLE);
            }
            button.setVisibility(View.VISIBLE);

        } else {
            if (pinCodeEditText.getText().length() > 0) {
                pinCodeEditText.setLetterSpacing(0.4f);

            } else {
                pinCodeEditText.setLetterSpacing(0.0f);
            }
            pinCodeEditText.setHint(R.string.enter_master_pin_code);
            neumorphCardView.setBackgroundColor(getResources().getColor(R.color.backgroundFair));
            neumorphCardView.setStrokeColor(ColorStateList.valueOf(getResources().getColor(R.color.middleGray)));
            imageButton.setVisibility(View.INVISIBLE);
            button.setVisibility(View.INVISIBLE);

        }
    }

    /**
     * Applies the same focus styling as onPinFocusChanged to the confirm field and its card and
     * buttons.
     */
    private void onConfirmFocusChanged(NeumorphCardView neumorphCardView, ImageButton imageButton, Button button, View v, boolean hasFocus) {
        if (hasFocus) {
            pinCodeConfirmEditText.setLetterSpacing(0.4f);
            pinCodeConfirmEditText.setHint("");
            neumorphCardView.setBackgroundColor(getResources().getColor(R.color.ghostWhite));
            neumorphCardView.setStrokeColor(ColorStateList.valueOf(getResources().getColor(R.color.dodgerBlue)));
            if (pinCodeConfirmEditText.getText().length() > 0) {
                imageButton.setVisibility(View.VISIBLE);
            }
            button.setVisibility(View.VISIBLE);

        } else {
            if (pinCodeConfirmEditText.getText().length() > 0) {
                pinCodeConfirmEditText.setLetterSpacing(0.4f);

            } else {
                pinCodeConfirmEditText.setLetterSpacing(0.0f);
            }
            pinCodeConfirmEditText.setHint(R.string.enter_master_pin_code);
            neumorphCardView.setBackgroundColor(getResources().getColor(R.color.backgroundFair));
            neumorphCardView.setStrokeColor(ColorStateList.valueOf(getResources().getColor(R.color.middleGray)));
            imageButton.setVisibility(View.INVISIBLE);
            button.setVisibility(View.INVISIBLE);

        }
    }

    /**
     * Setting empty text fires the field's watcher, which stores the empty string, refreshes the
     * continue button and hides both helper buttons.
     */
    private void onPinClearClick(View v) {
        pinCodeEditText.setText("");
    }

    private void onConfirmClearClick(View v) {
        pinCodeConfirmEditText.setText("");
    }

    /**
     * v is the toggle button itself, so its tag holds the current state: "Show" means the digits
     * are masked and a click reveals them, while any other String masks them again. The tag must
     * already be a non-null String at the first click. Afterwards the cursor is moved to the end,
     * since swapping the transformation can move it.
     */
    private void onPinToggleVisibility(Button hidePinBtn, View v) {
        if (((String)v.getTag()).equals("Show")) {
            pinCodeEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            hidePinBtn.setTag("Hide");
            hidePinBtn.setText(R.string.hide_password);

        } else {
            pinCodeEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            hidePinBtn.setTag("Show");
            hidePinBtn.setText(R.string.show_password);
        }

        pinCodeEditText.setSelection(pinCodeEditText.getText().length());
        pinCodeEditText.invalidate();
    }

    /**
     * Works like onPinToggleVisibility for the confirm field, with the same tag rule.
     */
    private void onConfirmToggleVisibility(Button hidePinConfirmBtn, View v) {
        if (((String)v.getTag()).equals("Show")) {
            pinCodeConfirmEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            hidePinConfirmBtn.setTag("Hide");
            hidePinConfirmBtn.setText(R.string.hide_password);

        } else {
            pinCodeConfirmEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            pinCodeConfirmEditText.setSelection(pinCodeConfirmEditText.getText().length());
            hidePinConfirmBtn.setTag("Show");
            hidePinConfirmBtn.setText(R.string.show_password);
        }

        pinCodeConfirmEditText.setSelection(pinCodeConfirmEditText.getText().length());
        pinCodeConfirmEditText.invalidate();
    }

    /**
     * No arguments bundle is set; the static listener is the only state passed in.
     */
    public static SetNewPinCodeDialog newInstance(View.OnClickListener continueClickListener) {
        SetNewPinCodeDialog.continueClickListener = continueClickListener;
        SetNewPinCodeDialog setNewFragment = new SetNewPinCodeDialog();

        return setNewFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        dialogView = getActivity().getLayoutInflater().inflate(R.layout.dialog_set_new_pin_code, null);

        setCancelable(false);

        // Both setup methods find their views through dialogView, so they must run after the
        // inflate above. continueButton is assigned after them, but before the user can type and
        // trigger updateContinueButton.
        setupPinField();
        setupConfirmPinField();

        TextView cancelText = dialogView.findViewById(R.id.tv_cancelView);
        // The continue action uses the view with id btn_delete. Its font follows the language
        // code: "en" and "ko" each have their own font, and any other code gets a fallback.
        continueButton = dialogView.findViewById(R.id.btn_delete);

        if(AppUtils.getLanguageCode(getActivity()).equals("en")) {

            Typeface bariolFontFamilyFace = FontLoader.loadFont(getActivity(), R.font.bariol_bold_webfont);
            continueButton.setTypeface(bariolFontFamilyFace);

        } else if(AppUtils.getLanguageCode(getActivity()).equals("ko")) {

            Typeface nanumFontFamilyFace = FontLoader.loadFont(getActivity(), R.font.nanum_square_round_bb);
            continueButton.setTypeface(nanumFontFamilyFace);

        } else {

            Typeface roundedFontFamilyFace = FontLoader.loadFont(getActivity(), R.font.rounded_mgenplus_2p_bold);
            continueButton.setTypeface(roundedFontFamilyFace);
        }

        cancelText.setOnClickListener(v -> {
            onCancelClick(v);
        });

        continueButton.setOnClickListener(v -> {
            onContinueClick(v);
        });

        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.setCanceledOnTouchOutside(true);
        return alertDialog;
    }

    public final void setupPinField() {
        pinCodeEditText = dialogView.findViewById(R.id.edit_pinCodeText);
        pinCodeEditText.setHint(getString(R.string.enter_master_pin_code));
        // A numeric keyboard with masked input; the letter spacing starts at 0 so the hint is not
        // spread out.
        pinCodeEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);

        ImageButton clearPinBtn = dialogView.findViewById(R.id.textClearPinCodeBtn);
        Button hidePinBtn = dialogView.findViewById(R.id.btn_showHidePinCode);
        NeumorphCardView neumorphCardView = dialogView.findViewById(R.id.inputCodecard);


        pinCodeEditText.setLetterSpacing(0.0f);
        pinCodeEditText.setOnFocusChangeListener((v, hasFocus) -> {
            onPinFocusChanged(neumorphCardView, clearPinBtn, hidePinBtn, v, hasFocus);
        });

        clearPinBtn.setOnClickListener(v -> {
            onPinClearClick(v);
        });

        pinCodeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit stores the whole current text and re-checks the match, so the continue
                // button reflects every keystroke in either field.
                String pinCode = s.toString();
                setPinCode(SetNewPinCodeDialog.this, pinCode);
                updateContinueButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The show/hide and clear buttons appear whenever the field has text and disappear
                // when it is empty, regardless of focus.
                if (s.length() > 0) {
                    hidePinBtn.setVisibility(View.VISIBLE);
                    clearPinBtn.setVisibility(View.VISIBLE);

                } else {
                    hidePinBtn.setVisibility(View.INVISIBLE);
                    clearPinBtn.setVisibility(View.INVISIBLE);
                }
            }
        });

        hidePinBtn.setOnClickListener(v -> {
            onPinToggleVisibility(hidePinBtn, v);
        });
    }

    public final void setupConfirmPinField() {
        pinCodeConfirmEditText = dialogView.findViewById(R.id.edit_pinCodeConfirmText);
        pinCodeConfirmEditText.setHint(getString(R.string.enter_master_pin_code));
        pinCodeConfirmEditText.setLetterSpacing(0.0f);
        pinCodeConfirmEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);

        ImageButton clearPinBtn = dialogView.findViewById(R.id.btn_textClearPinConfirm);
        Button hidePinBtn = dialogView.findViewById(R.id.btn_showHidePinConfirm);
        NeumorphCardView neumorphCardView = dialogView.findViewById(R.id.inputCodeConfirmcard);

        pinCodeConfirmEditText.setOnFocusChangeListener((v, hasFocus) -> {
            onConfirmFocusChanged(neumorphCardView, clearPinBtn, hidePinBtn, v, hasFocus);
        });

        clearPinBtn.setOnClickListener(v -> {
            onConfirmClearClick(v);
        });

        pinCodeConfirmEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String pinCodeConfirm = s.toString();
                setPinCodeConfirm(SetNewPinCodeDialog.this, pinCodeConfirm);
                updateContinueButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    hidePinBtn.setVisibility(View.VISIBLE);
                    clearPinBtn.setVisibility(View.VISIBLE);


                } else {
                    hidePinBtn.setVisibility(View.INVISIBLE);
                    clearPinBtn.setVisibility(View.INVISIBLE);
                }
            }
        });

        hidePinBtn.setOnClickListener(v -> {
            onConfirmToggleVisibility(hidePinBtn, v);
        });
    }

    /**
     * These static setters write into the given dialog's field and return the same string; the
     * watchers use them only for the assignment.
     */
    public static String setPinCode(SetNewPinCodeDialog dialog, String pinCode) {
        dialog.pinCode = pinCode;
        return pinCode;
    }

    public static String setPinCodeConfirm(SetNewPinCodeDialog dialog, String pinCodeConfirm) {
        dialog.pinCodeConfirm = pinCodeConfirm;
        return pinCodeConfirm;
    }

    /**
     * Equal strings enable continue with the active background and light text; anything else
     * disables it and greys it out. Two empty fields count as equal, so emptiness is left to
     * validatePinInput.
     */
    public void updateContinueButton() {
        if (pinCode.equals(pinCodeConfirm)) {
            continueButton.setEnabled(true);
            continueButton.setBackground(getContext().getDrawable(R.drawable.red_continue));
            continueButton.setTextColor(getContext().getResources().getColor(R.color.ghostWhite));
        } else {
            continueButton.setEnabled(false);
            continueButton.setBackground(getContext().getDrawable(R.drawable.disabled_continue));
            continueButton.setTextColor(getContext().getResources().getColor(R.color.middleGray));
        }
    }

    private void showToast() {
        String message = "showToast : " + activity.getClass().getSimpleName();
        final MainActivity mainActivity = (MainActivity) activity;
    }

    /**
     * The icon and text id are not used. Nothing is posted when activity is null or when isAdded()
     * returns false.
     */
    public final void showValidationError(ToastIcon toastIcon, int textId) {
        if (activity != null && isAdded()) {
            activity.runOnUiThread(() -> showToast());
        }
    }

    /**
     * The checks run in order and stop at the first failure, each reporting through
     * showValidationError: either field empty, either longer than 10, either shorter than 4, the
     * two differing, then the PIN "1234". For example, "12345"/"12345" passes. "123"/"12345678901"
     * fails as too long, because that check comes before the short one. "1234"/"1234" passes every
     * length and match check but is rejected last.
     */
    public final boolean validatePinInput() {
        String pinCode = pinCodeEditText.getText().toString();
        String pinCodeConfirm = pinCodeConfirmEditText.getText().toString();

        if (pinCode.equals("") || pinCodeConfirm.equals("")) {
            showValidationError(ToastIcon.DISAPPOINTED_FACE, R.string.Please_fill_both_fields);
            return false;
        } else if (pinCode.length() > 10 || pinCodeConfirm.length() > 10) {
            showValidationError(ToastIcon.CRYING_FACE, R.string.Pin_Code_too_long);
            return false;
        } else if (pinCode.length() < 4 || pinCodeConfirm.length() < 4) {
            showValidationError(ToastIcon.FACE_WITH_STEAM_FROM_NOSE, R.string.Pin_Code_too_short);
            return false;
        } else if (!pinCode.equals(pinCodeConfirm)) {
            showValidationError(ToastIcon.DOWNCAST_FACE_WITH_SWEAT, R.string.Pin_Code_dont_match);
            return false;
        } else if (pinCode.equals("1234")) {
            showValidationError(ToastIcon.WARRING, R.string.This_Master_Pin_Code_configuration);
            return false;
        }
        return true;
    }
}
