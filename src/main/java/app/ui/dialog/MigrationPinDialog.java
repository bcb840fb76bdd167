/*
 * Dialog that explains setting a PIN code after a migration, with two phrases of its description
 * shown in bold and a title font chosen by language. It can be closed only through the "got it"
 * button. That button sets the migration flag in CountryCodeProvider to false before dismissing.
 */
package app.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.evsato.evsato.R;

import font.FontLoader;

import prefs.CountryCodeProvider;

import app.ui.util.AppUtils;

public class MigrationPinDialog extends DialogFragment {

    private void onGotItClicked(View v) {
        CountryCodeProvider.getInstance(getContext()).setMigration(false);
        dismiss();
    }

    public static MigrationPinDialog newInstance() {
        Bundle args = new Bundle();
        MigrationPinDialog fragment = new MigrationPinDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getArguments();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog;
        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.dialog_migration_message_set_pin_code, null);
        // setCancelable(false) together with setCanceledOnTouchOutside(false) below leaves the
        // got-it button as the only way to close the dialog.
        setCancelable(false);

        TextView desc01 = dialogView.findViewById(R.id.tv_description_01);

        // The description text comes from the layout; the two resource strings are searched inside
        // it and made bold, so they must appear in that text word for word for the bolding to
        // show.
        highlightSpans(desc01,
                getString(R.string.migration_set_pin_code_description_01_strong_01),
                getString(R.string.migration_set_pin_code_description_01_strong_02));

        TextView gotItBtn = dialogView.findViewById(R.id.btn_gotIt);
        gotItBtn.setOnClickListener(this::onGotItClicked);

        TextView title = dialogView.findViewById(R.id.tv_title);
        // The title font follows the app language code: one font for "en", one for "ko", and a
        // fallback font for any other code.
        if (AppUtils.getLanguageCode(getActivity()).equals("en")) {
            Typeface typeface = FontLoader.load(getActivity(), R.font.bariol_bold_webfont);
            title.setTypeface(typeface);
        } else if (AppUtils.getLanguageCode(getActivity()).equals("ko")) {
            Typeface typeface = FontLoader.load(getActivity(), R.font.nanum_square_round_bb);
            title.setTypeface(typeface);
        } else {
            Typeface typeface = FontLoader.load(getActivity(), R.font.rounded_mgenplus_2p_bold);
            title.setTypeface(typeface);
        }

        alert.setView(dialogView);
        dialog = alert.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);

        return dialog;

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Only the first occurrence of each phrase is bolded, found by indexOf on the view's current
     * text; an absent phrase gives -1 and is skipped. For example, with text "Set a PIN now" and
     * phrase "PIN" the span covers indices 6 to 9. The view's text is replaced by a new spannable
     * built from the plain string, so any earlier styling on it is dropped.
     */
    public final void highlightSpans(TextView descriptionView, String description_valid, String description_valid2) {

        // Use a SpannableString to decorate the text of the desciption
        String description_string = descriptionView.getText().toString();
        int startIndex = description_string.indexOf(description_valid);
        int endIndex = startIndex + description_valid.length();
        int startIndex2 = description_string.indexOf(description_valid2);
        int endIndex2 = startIndex2 + description_valid2.length();

        SpannableString spannable = new SpannableString(description_string);
        if (startIndex > -1) {
            spannable.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (startIndex2 > -1) {
            spannable.setSpan(new StyleSpan(Typeface.BOLD), startIndex2, endIndex2,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        descriptionView.setText(spannable);
    }
}
