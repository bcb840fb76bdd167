/*
 * Shows a rename dialog with a title, a message, a text input and cancel and rename buttons,
 * taking all texts from fragment arguments. newInstance stores the strings in the Bundle and the
 * rename callback in a static field. onCreate copies the strings into fields before onCreateDialog
 * builds the views, and setupInputField ties the input's focus and text changes to the card's
 * colors and the clear button's visibility. On rename, the typed text is put in the clicked view's
 * tag and the callback receives that view; the dialog is not dismissed on that path, so closing it
 * is up to the callback.
 */
package app.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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

public class RenameDeviceDialog extends DialogFragment {

    /**
     * Static: one callback is shared by all instances and replaced on every newInstance call. When
     * it is null, the rename button just dismisses the dialog.
     */
    public static View.OnClickListener confirmListener;
    public static String TITLE_ARG = "title_name";
    public static String HINT_ARG = "hint_name";
    public static String MSG_ARG = "msg_name";
    public static String CANCEL_TITLE_ARG= "cancel_title_name";
    public static String RENAME_ARG = "rename_name";

    /**
     * These are defaults until onCreate runs; getString then sets null for any key missing from
     * the arguments.
     */
    public String  title = "";
    public String  hint = "";

    public String  message = "";

    public String  cancelTitle = "";
    public String  renameTitle = "";

    public RenameDeviceDialog() {
        // Required empty public constructor
    }

    /**
     * Gaining focus clears the hint, sets a light background and blue stroke, and shows the clear
     * button only if there is text. Losing focus restores the hint, sets the fair background and
     * gray stroke, and hides the clear button whatever the text.
     */
    private void updateInputStyle(EditText editText, NeumorphCardView card, ImageButton clearBtn, View view, boolean hasFocus) {
        if (hasFocus) {
            editText.setHint("");   // Remove hint on focus
            card.setBackgroundColor(getResources().getColor(R.color.ghostWhite));
            card.setStrokeColor(ColorStateList.valueOf(getResources().getColor(R.color.dodgerBlue)));   // Stroke color when focused
            if(editText.getText().length() > 0) {
                clearBtn.setVisibility(View.VISIBLE);
            }
        } else {
            editText.setHint(hint);       // Restore hint if not focused
            card.setBackgroundColor(getResources().getColor(R.color.backgroundFair));
            card.setStrokeColor(ColorStateList.valueOf(getResources().getColor(R.color.middleGray)));      // Reset stroke color when unfocused
            clearBtn.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Setting "" fires afterTextChanged, which hides the clear button and turns the stroke gray.
     */
    public static void clearInput(EditText editText, View view) {
        editText.setText("");
    }

    private void onCancelClicked(View view) {
        dismiss();
    }

    /**
     * Passes the text through the view's tag: typing "Garage" makes view.getTag() return "Garage"
     * inside the listener. It does not dismiss, and it throws NullPointerException if
     * confirmListener is null, which the click lambda in onCreateDialog checks first.
     */
    public static void onRenameClicked(EditText editText, View view) {
        view.setTag(editText.getText().toString());
        confirmListener.onClick(view);
    }

    public static RenameDeviceDialog newInstance(String title, String msg, String hint, String cancel, String rename, View.OnClickListener acceptAction) {
        confirmListener = acceptAction;
        Bundle args = new Bundle();
        args.putString(TITLE_ARG, title);
        args.putString(HINT_ARG, hint);
        args.putString(MSG_ARG,msg);
        args.putString(CANCEL_TITLE_ARG, cancel);
        args.putString(RENAME_ARG, rename);
        RenameDeviceDialog fragment = new RenameDeviceDialog();
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Runs before onCreateDialog, so these fields are filled by the time the views are set.
     */
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            title = getArguments().getString(TITLE_ARG);
            hint = getArguments().getString(HINT_ARG);
            message = getArguments().getString(MSG_ARG);
            cancelTitle = getArguments().getString(CANCEL_TITLE_ARG);
            renameTitle = getArguments().getString(RENAME_ARG);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder;
        View view;
        builder = new AlertDialog.Builder(getActivity());
        view = getActivity().getLayoutInflater().inflate(R.layout.dialog_rename, null);
        setCancelable(false);

        TextView dialogTitle = (TextView) view.findViewById(R.id.tv_title_rename_device);
        dialogTitle.setText(title);

        TextView msg = (TextView) view.findViewById(R.id.msg_rename_device);
        msg.setText(message);

        // Wires the input's focus, clear-button and text listeners on the same inflated view that
        // the lines below read from.
        setupInputField(view);

        EditText input = (EditText) view.findViewById(R.id.edit_inputText);
        TextView cancelBtn = (TextView) view.findViewById(R.id.btn_cancel_rename);
        cancelBtn.setText(cancelTitle);

        Button okBtn = (Button) view.findViewById(R.id.btn_yes_rename);
        // Chooses the rename button's font by language code, the same switch the other dialogs
        // use.
        if (AppUtils.getLanguageCode(getActivity()).equals("en")) {
            Typeface font = FontLoader.getFont(getActivity(), R.font.bariol_bold_webfont);
            okBtn.setTypeface(font);
        }
        else if(AppUtils.getLanguageCode(getActivity()).equals("ko")){
            Typeface font = FontLoader.getFont(getActivity(), R.font.nanum_square_round_bb);
            okBtn.setTypeface(font);
        }
        else {
            Typeface font = FontLoader.getFont(getActivity(), R.font.rounded_mgenplus_2p_bold);
            okBtn.setTypeface(font);
        }
        okBtn.setText(renameTitle);

        input.setHint(hint);

        cancelBtn.setOnClickListener((v)->{
            onCancelClicked(v);
        });
        okBtn.setOnClickListener((v)->{
            // With no callback, the rename button acts like cancel.
            if (confirmListener == null) {
                dismiss();
                return;
            }
            onRenameClicked(input, v);
        });

        builder.setView(view);
        Dialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    /**
     * The listeners capture these three views from rootView, so they act only on this dialog's
     * layout; each view must exist in it, or the first call on it throws.
     */
    public final void setupInputField(View rootView) {
        EditText input = (EditText) rootView.findViewById(R.id.edit_inputText);
        ImageButton clearBtn = rootView.findViewById(R.id.btn_textClear);
        NeumorphCardView card = (NeumorphCardView) rootView.findViewById(R.id.inputcard);

        input.setHint(hint);
        input.setOnFocusChangeListener((v, hasFocus) -> {
            updateInputStyle(input, card, clearBtn, v, hasFocus);
        });
        clearBtn.setOnClickListener((v) -> {
            clearInput(input, (View) v);
        });
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {  }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {  }
            @Override
            public void afterTextChanged(Editable editable) {
                // Text changes restyle the card whatever the focus: any text gives a blue stroke
                // and shows the clear button, and empty text gives a gray stroke and hides it.
                // Both branches set ghostWhite, so an unfocused field keeps that background after
                // a text change until focus changes again.
                if(editable.length() > 0) {
                    card.setBackgroundColor(getResources().getColor(R.color.ghostWhite));
                    card.setStrokeColor(ColorStateList.valueOf(getResources().getColor(R.color.dodgerBlue)));
                    clearBtn.setVisibility(View.VISIBLE);
                }
                else {
                    card.setBackgroundColor(getResources().getColor(R.color.ghostWhite));
                    card.setStrokeColor(ColorStateList.valueOf(getResources().getColor(R.color.middleGray)));
                    clearBtn.setVisibility(View.INVISIBLE);
                }
            }
        });
    }
}
