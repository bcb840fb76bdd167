/*
 * Shows a notice with a single confirm button that only dismisses it. onCreateDialog inflates the
 * layout, bolds a resource-defined phrase inside one description line and sets the button typeface
 * from the app language code. newInstance stores two listeners in static fields shared by all
 * instances and creates the fragment without arguments.
 */
package app.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.evsato.evsato.R;

import font.FontLoader;
import app.ui.util.AppUtils;

public class CancelationPermissionDialogFragment extends DialogFragment {

    public static OnClickListener positiveListener;
    public static OnClickListener negativeListener;

    public CancelationPermissionDialogFragment() {
    }

    /**
     * Closes the dialog and does nothing else.
     */
    private void onConfirmClick(View view) {


        dismiss();
    }

    public static CancelationPermissionDialogFragment newInstance(OnClickListener positive, OnClickListener negative) {

        positiveListener = positive;
        negativeListener = negative;

        CancelationPermissionDialogFragment fragment = new CancelationPermissionDialogFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_cancelation_permission, null);

        setCancelable(false);

        // The phrase is searched for in the text the layout already gave the view, so this must
        // run after inflation.
        boldSubstring((TextView) view.findViewById(R.id.tv_description2),
                getString(R.string.invite_cancelation_permission_sub2_bold));

        Button inviteButton = (Button) view.findViewById(R.id.btn_confirm);
        inviteButton.setOnClickListener(CancelationPermissionDialogFragment.this::onConfirmClick);

        // "en" and "ko" each get a dedicated bold font; any other language code uses the third.
        if (AppUtils.getLanguageCode(getActivity()).equals("en")) {
            Typeface m_font = FontLoader.load(getActivity(), R.font.bariol_bold_webfont);
            inviteButton.setTypeface(m_font);
        } else if (AppUtils.getLanguageCode(getActivity()).equals("ko")) {
            Typeface m_font = FontLoader.load(getActivity(), R.font.nanum_square_round_bb);
            inviteButton.setTypeface(m_font);
        } else {
            Typeface m_font = FontLoader.load(getActivity(), R.font.rounded_mgenplus_2p_bold);
            inviteButton.setTypeface(m_font);
        }


        builder.setView(view);

        final AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);


        return dialog;

    }

    /**
     * Bolds only the first occurrence of substring in the view's current text. For example, the
     * text "Tap OK to allow" with the substring "OK" gives start 4 and end 6. The substring must
     * be present: otherwise indexOf returns -1 and setSpan throws IndexOutOfBoundsException. Any
     * styling already in the text is lost, because the text is rebuilt from toString().
     */
    public final void boldSubstring(TextView view, String substring) {
        String origTxt = view.getText().toString();
        int startIndex = origTxt.indexOf(substring);
        int endIndex = startIndex + substring.length();
        SpannableString ss = new SpannableString(origTxt);
        ss.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(ss);
    }
}
