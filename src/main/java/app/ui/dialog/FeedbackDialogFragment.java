/*
 * Asks the user for feedback with a styled description, a checkbox, a "not now" link and a confirm
 * button. Each action closes the dialog first and then runs the matching listener that newInstance
 * stored in a static field. The checkbox state is copied into the confirm button's tag, so the
 * confirm listener, which receives that button as its view, can read the choice. Tapping the
 * description opens the home page URL from the string resources.
 */
package app.ui.dialog;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.evsato.evsato.R;

import font.FontLoader;
import app.ui.util.AppUtils;

/**
 * 사용자 피드백 요청 dialog fragment
 */
public class FeedbackDialogFragment extends DialogFragment {

    /**
     * Static fields, so the most recent newInstance call sets the listeners for any instance.
     */
    public static View.OnClickListener confirmListener;
    public static View.OnClickListener notNowListener;

    public FeedbackDialogFragment() {
        // Required empty public constructor
    }

    /**
     * Checkbox changed listener
     * @param button button
     * @param compoundButton compoundButton
     * @param checked true or false
     */
    public static void onCheckChanged(Button button, CompoundButton compoundButton, boolean checked) {
        // The tag holds a Boolean. It changes only when the check state changes, so it reads true
        // until the first toggle.
        button.setTag(checked);
    }

    /**
     * 다음에 클릭 리스너
     * @param view view
     */
    private void onNotNowClicked(View view) {
        dismiss();
        // The dialog is dismissed before the caller's listener runs, so the listener must not
        // expect the dialog to still be showing. A null listener is skipped.
        if (notNowListener != null) {
            notNowListener.onClick(view);
        }
    }

    /**
     * 좋아요 클릭 listener
     * @param view view
     */
    private void onConfirmClicked(View view) {
        // As with "not now", the dialog closes before the listener runs. A null listener is
        // skipped.
        dismiss();
        if (confirmListener != null) {
            confirmListener.onClick(view);
        }
    }

    /**
     * 홈페이지 열기
     * @param view view
     */
    private void openHomePage(View view) {
        // The URL comes from a string resource and opens with ACTION_VIEW. startActivity throws
        // ActivityNotFoundException if no app can handle it.
        String url = getContext().getString(R.string.link_home_page);
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        getContext().startActivity(browserIntent);
    }

    /**
     * 다이얼로그 객체 생성
     * @param confirmListener 좋아요 클릭 리스너
     * @param notNowListener 다음에 클릭 리스너
     * @return 하기평 평점주기및 피드백 다이얼로그
     */
    public static FeedbackDialogFragment newInstance(View.OnClickListener confirmListener, View.OnClickListener notNowListener) {
        // Storing the listeners statically means they are not part of the fragment's arguments.
        FeedbackDialogFragment.confirmListener = confirmListener;
        FeedbackDialogFragment.notNowListener = notNowListener;
        return new FeedbackDialogFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        @SuppressLint("InflateParams")
        View dialogView = inflater.inflate(R.layout.dialog_ask_feedback, null);
        setCancelable(false);

        /* -- View Creation -- */

        final String strong01 = getContext().getString(R.string.invite_family_dialog_ask_feedback_msg_strong_01);
        // The second string is passed to styleLinkText as the link keyword, so it is colored
        // rather than made bold.
        final String strong02 = getContext().getString(R.string.invite_family_dialog_ask_feedback_msg_strong_02);
        final TextView tvDescription = dialogView.findViewById(R.id.tv_description);

        // The description's text must already come from the layout, because styleLinkText reads
        // the current text.
        styleLinkText(tvDescription, strong01, strong02);

        final CheckBox checkBox = dialogView.findViewById(R.id.checkbox_feedback);
        final TextView tvNotNow = dialogView.findViewById(R.id.tv_not_now);
        final Button btnConfirm = dialogView.findViewById(R.id.btn_confirm);

        // Default 는 true
        btnConfirm.setTag(true);

        // The handler writes the new checked state into the confirm button's tag.
        checkBox.setOnCheckedChangeListener((compoundButton, checked1)
                -> onCheckChanged(btnConfirm, compoundButton, checked1));

        tvNotNow.setOnClickListener(view -> onNotNowClicked(view));
        // The confirm listener receives btnConfirm as its view, so view.getTag() gives the
        // checkbox choice.
        btnConfirm.setOnClickListener(view -> onConfirmClicked(view));

        // The typeface follows the language code: "en", "ko", or the fallback for every other
        // code.
        if (AppUtils.getLanguageCode(getActivity()).equals("en")) {
            final Typeface bariolBold = FontLoader.getFont(getActivity(), R.font.bariol_bold_webfont);
            btnConfirm.setTypeface(bariolBold);
        } else if (AppUtils.getLanguageCode(getActivity()).equals("ko")) {
            final Typeface nanumSquareRoundBold = FontLoader.getFont(getActivity(), R.font.nanum_square_round_bb);
            btnConfirm.setTypeface(nanumSquareRoundBold);
        } else {
            final Typeface mGenPlus2PBold = FontLoader.getFont(getActivity(), R.font.rounded_mgenplus_2p_bold);
            btnConfirm.setTypeface(mGenPlus2PBold);
        }

        builder.setView(dialogView);
        Dialog dialog = builder.create();
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The back key and outside taps are both disabled, so the dialog closes only through "not
        // now" or confirm.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * 링크 텍스트를 입력하면 flag 마다 형식으로 제작된다.
     *
     * @param view        텍스트 뷰
     * @param strong01    강한 텍스트 01
     * @param linkKeyword 하이퍼 링크 텍스트
     */
    public final void styleLinkText(TextView view, String strong01, String linkKeyword) {
        // strong
        String originalText = view.getText().toString();
        // indexOf finds only the first match and returns -1 when the word is absent. The checks
        // below then skip that span. For example, in "Visit our homepage" the word "homepage"
        // starts at 10 and ends at 18.
        int mStrict01KeywordStart = originalText.indexOf(strong01);
        int mStrict01KeywordEnd = mStrict01KeywordStart + strong01.length();
        int mLinkKeywordStart = originalText.indexOf(linkKeyword);
        // The end uses the trimmed length, so trailing spaces in the keyword are not colored.
        int mLinkKeywordEnd = mLinkKeywordStart + linkKeyword.trim().length();
        // The whole text view opens the home page when clicked, not just the keyword. The keyword
        // only gets a color span.
        view.setOnClickListener(view1 -> openHomePage(view1));
        Spannable spannable = new SpannableString(originalText);

        // StyleSpan - setSpan - setSpan(what, int start, int end, int flags)
        if (mStrict01KeywordStart > -1) {
            StyleSpan styleBold = new StyleSpan(Typeface.BOLD);
            // EXCLUSIVE_EXCLUSIVE means text inserted at either edge does not join the bold range.
            spannable.setSpan(styleBold, mStrict01KeywordStart, mStrict01KeywordEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (mLinkKeywordStart > -1) {
            int dodgerBlue = AppUtils.getColorCompat(getContext(), R.color.dodgerBlue);
            ForegroundColorSpan foregroundBlue = new ForegroundColorSpan(dodgerBlue);
            spannable.setSpan(foregroundBlue, mLinkKeywordStart, mLinkKeywordEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        view.setMovementMethod(LinkMovementMethod.getInstance());
        // The spannable keeps the same characters, so only the styling changes.
        view.setText(spannable);
    }
}
