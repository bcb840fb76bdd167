/*
 * Shows a time picker preset from a millisecond timestamp and reports the chosen hour and minute
 * to a listener. newInstance stores the listener statically and puts the title, description and
 * time into the arguments. onCreate turns the time into local hour and minute fields, and
 * onCreateDialog writes them into the picker and reads them back. The change callback keeps those
 * fields current. Confirm calls the listener with them and then dismisses; cancel only dismisses.
 */
package app.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;

import com.evsato.evsato.R;

import font.FontLoader;
import app.ui.util.AppUtils;

import java.util.Calendar;

public class TimePickerDialogFragment extends DialogFragment {

    /**
     * Static, so each newInstance call replaces the listener used by every instance.
     */
    public static TimePickerDialog.OnTimeSetListener timeSetListener;

    public static String TITLE_ARG = "title_name";
    public static String DESC_ARG = "desc_name";
    public static String TIME_ARG = "select_time_name";

    public TextView titleView;
    public TextView questionView;
    public TimePicker timePicker;
    public TextView cancelButton;
    public Button confirmButton;

    public String title = "";
    public String description = "";
    /**
     * The current selection: hour in 24-hour form (0–23) and minute (0–59). Kept in step with the
     * picker by onTimeChanged.
     */
    public int hour = 0;
    public int minute = 0;
    public long timeMillis = 0L;
    public Calendar calendar;

    public TimePickerDialogFragment() {
    }


    /**
     * The picker calls this on each change, so hour and minute match the screen when confirm is
     * pressed.
     */
    private void onTimeChanged(TimePicker view, int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onConfirmClick(View view) {
        // Called before dismiss(), unlike the other dialogs; a null listener is skipped and the
        // dialog still closes.
        if (timeSetListener != null) {
            timeSetListener.onTimeSet(timePicker, hour, minute);
        }

        dismiss();
    }

    /**
     * time is in epoch milliseconds; only its hour and minute in the device time zone are used.
     */
    public static TimePickerDialogFragment newInstance(String title, String description, long time,
                                                       TimePickerDialog.OnTimeSetListener listener) {
        timeSetListener = listener;

        Bundle args = new Bundle();
        args.putString(TITLE_ARG, title);
        args.putString(DESC_ARG, description);
        args.putLong(TIME_ARG, time);

        TimePickerDialogFragment fragment = new TimePickerDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            title = getArguments().getString(TITLE_ARG);
            description = getArguments().getString(DESC_ARG);
            // getLong gives 0 for a missing key, and timeMillis also stays 0 when there are no
            // arguments.
            timeMillis = getArguments().getLong(TIME_ARG);
        }
        // For example, a timestamp at 14:30 local time gives hour 14 and minute 30; the date part
        // is dropped. With timeMillis 0 the result is the epoch instant in the device time zone,
        // such as 09:00 in UTC+9.
        calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);

        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_time_picker, null);

        setCancelable(false);

        titleView = (TextView) view.findViewById(R.id.tv_title);
        questionView = (TextView) view.findViewById(R.id.tv_question);

        // A null title or description shows as empty text, because TextView treats a null
        // CharSequence as empty.
        titleView.setText(title);
        questionView.setText(description);

        timePicker = (TimePicker) view.findViewById(R.id.time_picker);
        // setHour and setMinute exist from API 23; older versions use the deprecated
        // setCurrentHour and setCurrentMinute. "> 22" is the same test as ">= 23" below.
        if (Build.VERSION.SDK_INT > 22) {
            timePicker.setHour(hour);
            timePicker.setMinute(minute);
        } else {
            timePicker.setCurrentHour(hour);
            timePicker.setCurrentMinute(minute);
        }

        // Read the shown time back; older versions use the deprecated getters
        if (Build.VERSION.SDK_INT >= 23) {
            hour = timePicker.getHour();
            minute = timePicker.getMinute();
        } else {
            // Below API 23 the stored values are read from the picker, which holds the preset time.
            hour = timePicker.getCurrentHour();
            minute = timePicker.getCurrentMinute();
        }
        // Registered after the preset, so writing the initial time does not go through
        // onTimeChanged.
        timePicker.setOnTimeChangedListener(TimePickerDialogFragment.this::onTimeChanged);

        cancelButton = (TextView) view.findViewById(R.id.btn_cancel);
        confirmButton = (Button) view.findViewById(R.id.btn_confirm);

        cancelButton.setOnClickListener(TimePickerDialogFragment.this::onCancelClick);
        confirmButton.setOnClickListener(TimePickerDialogFragment.this::onConfirmClick);

        // Only the confirm button's font follows the language code: "en", "ko", or the shared
        // fallback.
        if (AppUtils.getLanguageCode(getActivity()).equals("en")) {
            Typeface m_font = FontLoader.load(getActivity(), R.font.bariol_bold_webfont);
            confirmButton.setTypeface(m_font);
        } else if (AppUtils.getLanguageCode(getActivity()).equals("ko")) {
            Typeface m_font = FontLoader.load(getActivity(), R.font.nanum_square_round_bb);
            confirmButton.setTypeface(m_font);
        } else {
            Typeface m_font = FontLoader.load(getActivity(), R.font.rounded_mgenplus_2p_bold);
            confirmButton.setTypeface(m_font);
        }


        builder.setView(view);

        final AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);

        return dialog;

    }


}
