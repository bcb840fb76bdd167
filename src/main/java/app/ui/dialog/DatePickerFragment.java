/*
 * Lets the user pick a date between a minimum and a maximum, and reports the choice through a
 * static OnDateSetListener. newInstance stores that listener and packs the title and three
 * epoch-millisecond values into the arguments. onCreate reads them and chooses the starting date.
 * onCreateDialog builds the picker at that date. The picker's change callback keeps the year,
 * month and day fields current, so confirm can pass them on. Cancel dismisses without calling the
 * listener.
 */
package app.ui.dialog;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.evsato.evsato.R;

import java.util.Calendar;

import font.FontLoader;
import app.ui.util.AppUtils;

public class DatePickerFragment extends DialogFragment {

    public String title = "";
    /**
     * Epoch milliseconds. These stay 0 and title stays "" when the fragment has no arguments.
     */
    public long selectedDate = 0;
    public long minDate = 0;
    public long maxDate = 0;

    public static String TITLE_KEY = "title_name";
    public static String SELECT_DATE_KEY = "select_date_name";
    public static String MIN_DATE_KEY = "min_date_name";
    public static String MAX_DATE_KEY = "max_date_name";

    /**
     * This field is static, so every instance shares it and the most recent newInstance call wins.
     * It is not kept in the arguments.
     */
    public static DatePickerDialog.OnDateSetListener dateSetListener;
    public TextView titleView;
    public DatePicker datePicker;
    public TextView cancelButton;
    public Button confirmButton;
    public Calendar calendar;

    /**
     * The last date shown or picked. month is zero-based, as in Calendar and DatePicker: January
     * is 0.
     */
    public int year;
    public int month;
    public int day;


    public DatePickerFragment() {
    }

    private void onDateChanged(DatePicker datePicker, int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    private void onCancelClicked(View view) {
        dismiss();
    }

    private void onConfirmClicked(View view) {
        if (dateSetListener != null) {
            // month + 1 turns the zero-based month into 1 to 12. For example, March arrives as 2
            // and is passed on as 3, so receivers must read the month as 1-based.
            dateSetListener.onDateSet(datePicker, year, month + 1, day);
        }
        dismiss();
    }

    public static DatePickerFragment newInstance(String title, long selectedDate, long minDate, long maxDate, DatePickerDialog.OnDateSetListener mDateSetListener) {
        // The listener is set before the fragment exists, so it applies to whatever instance is
        // shown next.
        DatePickerFragment.dateSetListener = mDateSetListener;
        Bundle args = new Bundle();
        args.putString(TITLE_KEY, title);
        args.putLong(SELECT_DATE_KEY, selectedDate);
        args.putLong(MIN_DATE_KEY, minDate);
        args.putLong(MAX_DATE_KEY, maxDate);
        DatePickerFragment fragment = new DatePickerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            title = getArguments().getString(TITLE_KEY);
            selectedDate = getArguments().getLong(SELECT_DATE_KEY);
            minDate = getArguments().getLong(MIN_DATE_KEY);
            maxDate = getArguments().getLong(MAX_DATE_KEY);
        }
        new StringBuilder().append("data ").append(selectedDate).append(" ").append(minDate).append(" ").append(maxDate);
        calendar = Calendar.getInstance();
        // Starting date: a selectedDate before now, including the default 0, starts at the current
        // time. Otherwise the later of selectedDate and minDate is used. For example, selectedDate
        // tomorrow with minDate next week starts at next week.
        if (selectedDate < System.currentTimeMillis()) {
            calendar.setTimeInMillis(System.currentTimeMillis());
        } else {
            calendar.setTimeInMillis(Math.max(selectedDate, minDate));
        }
        // Seeding the fields here means confirming without touching the picker reports the
        // starting date.
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        @SuppressLint("InflateParams")
        View dialogView = inflater.inflate(R.layout.dialog_date_picker, null);
        setCancelable(false);

        /* -- View Creation -- */

        titleView = dialogView.findViewById(R.id.tv_title);
        titleView.setText(title);

        datePicker = dialogView.findViewById(R.id.date_picker);

        // The bounds are set before init, which then positions the picker at the calendar date.
        datePicker.setMinDate(minDate);
        datePicker.setMaxDate(maxDate);

        // init takes its date from calendar, not from the year, month and day fields. Its listener
        // fires only when the user changes the date.
        datePicker.init(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH),
                (datePicker, year, monthOfYear, dayOfMonth) -> onDateChanged(datePicker, year, monthOfYear, dayOfMonth));

        cancelButton = dialogView.findViewById(R.id.btn_cancel);
        confirmButton = dialogView.findViewById(R.id.btn_confirm);
        cancelButton.setOnClickListener(view -> onCancelClicked(view));
        confirmButton.setOnClickListener((view -> onConfirmClicked(view)));

        // Font by language code: "en", "ko", or the fallback for any other code.
        if (AppUtils.getLanguageCode(getActivity()).equals("en")) {
            final Typeface bariolBold = FontLoader.getFont(getActivity(), R.font.bariol_bold_webfont);
            confirmButton.setTypeface(bariolBold);
        } else if (AppUtils.getLanguageCode(getActivity()).equals("ko")) {
            final Typeface nanumSquareRoundBold = FontLoader.getFont(getActivity(), R.font.nanum_square_round_bb);
            confirmButton.setTypeface(nanumSquareRoundBold);
        } else {
            final Typeface mGenPlus2PBold = FontLoader.getFont(getActivity(), R.font.rounded_mgenplus_2p_bold);
            confirmButton.setTypeface(mGenPlus2PBold);
        }

        builder.setView(dialogView);
        Dialog dialog = builder.create();
        Window window = dialog.getWindow();
        // A transparent background lets the custom layout draw its own frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
