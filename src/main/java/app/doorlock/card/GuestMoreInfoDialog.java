/*
 * Shows a guest's access dates, recurring weekdays and daily time range in a translucent
 * full-screen dialog. The constructor only stores the GuestDoor. onCreate dims the window behind,
 * inflates the layout, fills in the dates, shows one view per weekday flag and sets the time
 * range. Back and cancel are disabled, so tapping the root layout is how the dialog closes.
 */
package app.doorlock.card;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evsato.evsato.R;

import androidx.annotation.NonNull;

import java.text.SimpleDateFormat;
import java.util.Locale;

import guest.GuestDoor;

public class GuestMoreInfoDialog extends Dialog {

    private GuestDoor guest;

    public GuestMoreInfoDialog(@NonNull Context context, GuestDoor g) {
        // The translucent, title-less theme lets the dimmed screen behind show through.
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        guest = g;
    }

    private void onRootClick(View view){
        dismiss();
    }


    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Not cancelable, so the back key and outside touches do not close it; onRootClick is the
        // exit.
        setCancelable(false);
        // A fresh LayoutParams replaces the window attributes. FLAG_DIM_BEHIND with dimAmount 0.6
        // darkens the content behind by 60%.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        layoutParams.dimAmount = 0.6f;
        getWindow().setAttributes(layoutParams);

        setContentView(R.layout.dialog_guest_more_info);
        RelativeLayout rootLayout = findViewById(R.id.root_layout);
        rootLayout.setOnClickListener((View v) -> {
            onRootClick(v);
        });

        TextView accessStartView = findViewById(R.id.tv_access_start_time);
        TextView accessEndView = findViewById(R.id.tv_access_end_time);
        TextView dayTimeView = findViewById(R.id.tv_time_of_schedule);
        TextView dayOfWeek1View = findViewById(R.id.tv_day_1);
        TextView dayOfWeek2View = findViewById(R.id.tv_day_2);
        TextView dayOfWeek3View = findViewById(R.id.tv_day_3);
        TextView dayOfWeek4View = findViewById(R.id.tv_day_4);
        TextView dayOfWeek5View = findViewById(R.id.tv_day_5);
        TextView dayOfWeek6View = findViewById(R.id.tv_day_6);
        TextView dayOfWeek7View = findViewById(R.id.tv_day_7);

        // Access times are seconds; the 1000L multiplier gives long milliseconds for the
        // formatters.
        long startTime = guest.getAccessStartTime() * 1000L;
        long endTime = guest.getAccessEndTime() * 1000L;

        SimpleDateFormat sdfSimple= new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
        String fStartDate = sdfSimple.format(startTime);
        String fEndDate = sdfSimple.format(endTime);

        accessStartView.setText(fStartDate);
        accessEndView.setText(fEndDate);


        // Each flag n drives tv_day_n. An unset flag uses GONE rather than INVISIBLE, so the
        // remaining day labels close up.
        int day1 = guest.hasRecurringDay1() != false ? View.VISIBLE : View.GONE;
        dayOfWeek1View.setVisibility(day1);

        int day2 = guest.hasRecurringDay2() != false ? View.VISIBLE : View.GONE;
        dayOfWeek2View.setVisibility(day2);

        int day3 = guest.hasRecurringDay3() != false ? View.VISIBLE : View.GONE;
        dayOfWeek3View.setVisibility(day3);

        int day4 = guest.hasRecurringDay4() != false ? View.VISIBLE : View.GONE;
        dayOfWeek4View.setVisibility(day4);

        int day5 = guest.hasRecurringDay5() != false ? View.VISIBLE : View.GONE;
        dayOfWeek5View.setVisibility(day5);

        int day6 = guest.hasRecurringDay6() != false ? View.VISIBLE : View.GONE;
        dayOfWeek6View.setVisibility(day6);

        int day7 = guest.hasRecurringDay7() != false ? View.VISIBLE : View.GONE;
        dayOfWeek7View.setVisibility(day7);


        // Only the time is formatted, in 12-hour form with AM/PM; for example, 09:00 to 17:30
        // becomes "09:00 AM ~ 05:30 PM".
        SimpleDateFormat sdfStartTime = new SimpleDateFormat("hh:mm a", Locale.getDefault());
        String strStartTime2 = sdfStartTime.format(startTime);
        String strEndTime2 = sdfStartTime.format(endTime);

        String str3 = strStartTime2 + " ~ " + strEndTime2;

        dayTimeView.setText(str3);
    }
}
