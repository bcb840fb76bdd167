/*
 * Prompts for a master PIN before an action continues. The subtitle and description travel in the
 * arguments Bundle, while the confirm listener sits in a static field. onCreate copies the
 * arguments into instance fields, and onCreateDialog builds the view and calls setupPinInput,
 * which wires the field's focus styling, clear button, show/hide toggle and text watcher. Continue
 * puts the typed text into the tapped view's tag and calls the listener without dismissing, so the
 * listener reads the PIN from the tag and decides when to close.
 */
package app.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.evsato.evsato.R;

import font.FontLoader;
import soup.neumorphism.NeumorphCardView;
import app.ui.util.AppUtils;

public class MasterCodeDialogFragment extends DialogFragment {
  public String subTitle = "";
  public String description = "";

  /**
   * Bundle keys shared by newInstance and onCreate; both must use the same strings or the texts
   * stay empty.
   */
  public static String subTitleKey = "sub_title_name";
  public static String descriptionKey = "description_name";

  /**
   * Static and shared by all instances; each newInstance call replaces it.
   */
  public static View.OnClickListener confirmListener;

  /**
   * Always stores both keys, so onCreate finds them even when the values are empty strings.
   */
  public static MasterCodeDialogFragment newInstance(String sub_title, String description, View.OnClickListener confirmOnClick) {
    confirmListener = confirmOnClick;
    Bundle args = new Bundle();

    args.putString(subTitleKey, sub_title);
    args.putString(descriptionKey, description);

    MasterCodeDialogFragment fragment = new MasterCodeDialogFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Bundle args = getArguments();
    if (args != null) {
      subTitle = args.getString(subTitleKey);
      description = args.getString(descriptionKey);
    }
  }

  private void onCancelClick(View view) {
    dismiss();
  }

  /**
   * Requires confirmListener to be non-null; the Continue lambda checks this before calling. The
   * listener receives the PIN as a String tag on the Continue button, for example "1234", and must
   * dismiss the dialog itself.
   */
  public static void onContinueClick(EditText editText, View view) {
    view.setTag(editText.getText().toString());
    confirmListener.onClick(view);
  }

  /**
   * Focused: wide 0.4 letter spacing, no hint, highlighted card, and the show button visible, with
   * clear visible only when there is text. Unfocused: the hint returns, the card greys, and both
   * buttons hide.
   */
  private void onPinFocusChanged(EditText editText, NeumorphCardView inputCard, ImageButton btnClear, Button btnShow, View view, boolean hasFocus) {
    if(hasFocus) {
      editText.setLetterSpacing((float) 0.4);
      editText.setHint("");
      inputCard.setBackgroundColor(getResources().getColor(R.color.ghostWhite));
      inputCard.setStrokeColor(ColorStateList.valueOf(getResources().getColor(R.color.dodgerBlue)));

      if(editText.getText().length() > 0)
        btnClear.setVisibility(View.VISIBLE);
      btnShow.setVisibility(View.VISIBLE);
    } else {
      // Spacing stays wide only when text remains, so an empty field shows its hint without the
      // extra spacing.
      if(editText.getText().length() > 0)
        editText.setLetterSpacing((float) 0.4);
      else
        editText.setLetterSpacing((float) 0.0);

      editText.setHint(R.string.enter_master_pin_code);
      inputCard.setBackgroundColor(getResources().getColor(R.color.backgroundFair));
      inputCard.setStrokeColor(ColorStateList.valueOf(getResources().getColor(R.color.middleGray)));
      btnClear.setVisibility(View.INVISIBLE);
      btnShow.setVisibility(View.INVISIBLE);
    }

  }

  public static void onClearClick(EditText editText, View view) {
    editText.setText("");
  }

  /**
   * Reads the state from the tapped view's tag, which is btnShow as wired in setupPinInput. "Show"
   * reveals the digits and flips the tag to "Hide"; any other value masks them and flips the tag
   * back to "Show".
   */
  public static void onToggleVisibility(EditText editText, Button btnShow, View view) {
    String tagInfo = (String) view.getTag();

    if(tagInfo.equals("Show")) {
      editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
      btnShow.setTag("Hide");
      btnShow.setText(R.string.hide_password);
    } else {
      editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
      btnShow.setTag("Show");
      btnShow.setText(R.string.show_password);
    }
    // Moves the cursor back to the end of the text after the transformation switch.
    editText.setSelection(editText.getText().length());
    editText.invalidate();
  }

  @Override
  @NonNull
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

    LayoutInflater inflater = getActivity().getLayoutInflater();
    View view = inflater.inflate(R.layout.dialog_enter_master_code_first, null);

    // Back and outside taps cannot dismiss it; only Cancel, or Continue with no listener, closes
    // it from here.
    setCancelable(false);

    TextView  tvSubTitle      = view.findViewById(R.id.tv_sub_title_enter_master_code);
    TextView  tvDescription   = view.findViewById(R.id.tv_description_enter_master_code);
    TextView  btnCancel       = view.findViewById(R.id.tv_cancel_btn_enter_master_code);
    Button    btnContinue     = view.findViewById(R.id.btn_continue_btn_enter_master);

    setupPinInput(view);
    EditText editText = view.findViewById(R.id.edit_pinCodeText);

    // Picks the Continue font by language code: "en" and "ko" each have their own, and every other
    // code falls back to the third font.
    if(AppUtils.getLanguageCode(getActivity()).equals("en")) {
      btnContinue.setTypeface(FontLoader.getFont(getActivity(), R.font.bariol_bold_webfont));
    } else if(AppUtils.getLanguageCode(getActivity()).equals("ko")) {
      btnContinue.setTypeface(FontLoader.getFont(getActivity(), R.font.nanum_square_round_bb));
    } else {
      btnContinue.setTypeface(FontLoader.getFont(getActivity(), R.font.rounded_mgenplus_2p_bold));
    }

    tvSubTitle.setText(subTitle);
    // The description is set as a hint, so it shows only while that TextView has no text.
    tvDescription.setHint(description);

    btnCancel.setOnClickListener((View v) -> onCancelClick(v));
    // Without a listener, Continue behaves like Cancel and just dismisses.
    btnContinue.setOnClickListener((View v) -> {
      if (confirmListener != null)
        onContinueClick(editText, v);
      else
        dismiss();
    });


    builder.setView(view);
    Dialog dialog = builder.create();
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    dialog.setCanceledOnTouchOutside(false);

    return dialog;

  }

  /**
   * Expects the layout inflated in onCreateDialog; all four views are looked up by id from the
   * given root.
   */
  public final void setupPinInput(View view) {

    EditText editText = view.findViewById(R.id.edit_pinCodeText);
    ImageButton btnClear = view.findViewById(R.id.textClearPinCodeBtn);
    Button btnShow = view.findViewById(R.id.btn_showHidePinCode);
    NeumorphCardView inputCard = view.findViewById(R.id.inputCodecard);

    editText.setHint(getString(R.string.enter_master_pin_code));
    editText.setLetterSpacing((float) 0.0);

    editText.setOnFocusChangeListener((View v, boolean hasFocus) -> onPinFocusChanged(editText, inputCard, btnClear, btnShow, v, hasFocus));

    btnClear.setOnClickListener((View v) -> onClearClick(editText, v));

    // The watcher shows or hides both buttons by text length alone, regardless of focus. Typing
    // while unfocused can therefore make them visible even though the focus handler hid them.
    editText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        if(s.length() > 0) {
          btnShow.setVisibility(View.VISIBLE);
          btnClear.setVisibility(View.VISIBLE);
        } else {
          btnShow.setVisibility(View.INVISIBLE);
          btnClear.setVisibility(View.INVISIBLE);
        }
      }
    });

    btnShow.setOnClickListener((View v) -> onToggleVisibility(editText, btnShow, v));
  }
}
