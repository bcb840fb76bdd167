/*
 * Asks the user to confirm an action through a title, a first description in which one chosen word
 * can be bolded, a second description and an optional confirm caption. newInstance and
 * newInstanceWithButton put the texts into the arguments Bundle, differ only in the caption, and
 * store the confirm listener in a shared static field. onCreate copies each key that is present
 * into instance fields. onCreateDialog fills the views, keeping layout defaults where a field is
 * empty, and wires Cancel to dismiss and Confirm to the listener.
 */
package app.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.evsato.evsato.R;

import font.FontLoader;
import app.ui.util.AppUtils;

public class QuestionDialogFragment extends DialogFragment {
  /**
   * Empty-string defaults remain when a key is absent, which onCreateDialog reads as "keep the
   * layout's text".
   */
  public String question = "";
  public String firstDesc = "";
  public String firstDescWord = "";
  public String secondDesc = "";
  public String buttonCaption = "";

  public static String questionKey = "question_name";
  public static String firstDescKey = "first_desc_name";
  public static String firstDescWordKey = "first_desc_word_name";
  public static String secondDescKey = "second_desc_name";
  public static String buttonCaptionKey = "button_caption_name";



  /**
   * Static, so the last factory call sets the listener for every instance.
   */
  public static View.OnClickListener confirmListener;

  public static QuestionDialogFragment newInstance(String question, String firstDesc, String sub_first_desc, String secondDesc, View.OnClickListener confirmOnClick) {
    confirmListener = confirmOnClick;
    Bundle args = new Bundle();

    args.putString(questionKey, question);
    args.putString(firstDescKey, firstDesc);
    args.putString(firstDescWordKey, sub_first_desc);
    args.putString(secondDescKey, secondDesc);

    QuestionDialogFragment fragment = new QuestionDialogFragment();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Same as newInstance but also stores a caption; without it, buttonCaption stays empty and the
   * layout's button text is kept.
   */
  public static QuestionDialogFragment newInstanceWithButton(String question, String firstDesc, String sub_first_desc, String secondDesc, String button_caption, View.OnClickListener confirmOnClick) {
    confirmListener = confirmOnClick;
    Bundle args = new Bundle();

    args.putString(questionKey, question);
    args.putString(firstDescKey, firstDesc);
    args.putString(firstDescWordKey, sub_first_desc);
    args.putString(secondDescKey, secondDesc);
    args.putString(buttonCaptionKey, button_caption);

    QuestionDialogFragment fragment = new QuestionDialogFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Bundle args = getArguments();
    if (args != null) {
      // The containsKey checks leave the empty defaults untouched for keys the factory did not
      // put, such as the caption from newInstance.
      if (args.containsKey(questionKey))
        question = args.getString(questionKey);
      if (args.containsKey(firstDescKey))
        firstDesc = args.getString(firstDescKey);
      if (args.containsKey(firstDescWordKey))
        firstDescWord = args.getString(firstDescWordKey);
      if (args.containsKey(secondDescKey))
        secondDesc = args.getString(secondDescKey);
      if (args.containsKey(buttonCaptionKey))
        buttonCaption = args.getString(buttonCaptionKey);
    }
  }

  private void onCancelClick(View view) {
    dismiss();
  }

  /**
   * Does not dismiss; the listener decides when to close. Callers must ensure confirmListener is
   * non-null, as the Confirm lambda does.
   */
  public static void onConfirmClick(View view) {
    confirmListener.onClick(view);
  }

  @Override
  @NonNull
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

    LayoutInflater inflater = getActivity().getLayoutInflater();
    View view = inflater.inflate(R.layout.dialog_ask_again_to_delete, null);

    // Back and outside taps cannot dismiss the dialog; Cancel closes it, and Confirm does too when
    // no listener is set.
    setCancelable(false);

    TextView tvQuestion       = view.findViewById(R.id.tv_title);
    TextView tvDesc           = view.findViewById(R.id.tv_question);
    TextView tvDesc2Sure      = view.findViewById(R.id.tv_description_2_are_you_sure);
    TextView btnCancel        = view.findViewById(R.id.btn_cancel);
    Button btnConfirm         = view.findViewById(R.id.btn_yes);

    if(AppUtils.getLanguageCode(getActivity()).equals("en")) {
      btnConfirm.setTypeface(FontLoader.getFont(getActivity(), R.font.bariol_bold_webfont));
    } else if(AppUtils.getLanguageCode(getActivity()).equals("ko")) {
      btnConfirm.setTypeface(FontLoader.getFont(getActivity(), R.font.nanum_square_round_bb));
    } else {
      btnConfirm.setTypeface(FontLoader.getFont(getActivity(), R.font.rounded_mgenplus_2p_bold));
    }

    if(!buttonCaption.isEmpty())
      btnConfirm.setText(buttonCaption);

    // set text to each view

    if(!question.isEmpty())
      tvQuestion.setText(question);

    // With a non-empty firstDescWord, the description is shown with that word bolded; otherwise it
    // is shown as plain text. An empty firstDesc keeps the layout text.
    if(!firstDesc.isEmpty()) {
      if(!firstDescWord.isEmpty()) {
        SpannableString str = highlightWord(getContext(), firstDesc, firstDescWord);
        tvDesc.setText(str);
      }
      else
        tvDesc.setText(firstDesc);
    }

    // Unlike the other texts, an empty secondDesc actively blanks the view rather than keeping the
    // layout's default.
    if(!secondDesc.isEmpty())
      tvDesc2Sure.setText(secondDesc);
    else
      tvDesc2Sure.setText("");

    btnCancel.setOnClickListener((View v) -> onCancelClick(v));
    // Without a listener, Confirm behaves like Cancel and just dismisses.
    btnConfirm.setOnClickListener((View v) -> {
      if (confirmListener != null)
        onConfirmClick(v);
      else
        dismiss();
    });

    builder.setView(view);
    Dialog dialog = builder.create();
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    dialog.setCanceledOnTouchOutside(true);

    return dialog;

  }

  @Override
  public void onResume() {
    super.onResume();
  }

  // Bolds the first occurrence of word inside text
  public final SpannableString highlightWord(Context context, String text, String word) {

    // For example, text "Delete Door?" and word "Door" give startIndex 7 and endIndex 11, so
    // characters 7 to 10 are bolded.
    int startIndex = text.indexOf(word);
    int endIndex = startIndex + word.length();

    SpannableString str = new SpannableString(text);
    // EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge of the word from becoming bold.
    str.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    return str;
  }
}
