/*
 * Feeds a RecyclerView with one history row per ScanRecord. onCreateViewHolder inflates a row
 * whose HistoryViewHolder caches its child views. onBindViewHolder then turns a record's access
 * type, timestamp, source and label into visibility, event text, time, picture, name and font.
 * Whether a row shows its day header depends on the record before it, so list order decides where
 * headers appear.
 */
package app.history.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evsato.evsato.R;

import image.ImageOptions;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import app.wifi.ScanRecord;

import font.FontLoader;

import app.ui.util.AppUtils;

import soup.neumorphism.NeumorphCardView;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder> {
    /**
     * Held by reference, so the caller and the adapter share one list; getItemCount and each bind
     * read its current contents.
     */
    public ArrayList<ScanRecord> items;
    public Context context;
    public String defaultText = "";

    public HistoryAdapter(Context context, ArrayList<ScanRecord> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Binds in a fixed order: visibility, event text, time, picture, name, font and day header;
     * types 99 and 100 stop after visibility.
     */
    @Override
    public void onBindViewHolder(@NonNull HistoryViewHolder holder, int position) {

        // A bound holder may have been used for another row, so visibility set below must be reset
        // here.
        ScanRecord item = items.get(position);
        holder.profileCard.setVisibility(View.VISIBLE);
        holder.sweetMemoryView.setVisibility(View.GONE);
        holder.lastUpdateView.setVisibility(View.GONE);
        // The access type drives both the event text and, for 0, 99 and 100, which views are
        // shown.
        int count = item.getAccessType();
        String topic;

        switch (count) {
            // INVISIBLE keeps the card's space while sweetMemoryView takes its place; topic stays
            // empty, so the description starts with the separator.
            case 0:
                topic = "";
                holder.sweetMemoryView.setVisibility(View.VISIBLE);
                holder.profileCard.setVisibility(View.INVISIBLE);
                break;
            case 25:
                topic = context.getString(R.string.history_event_manually);
                break;
            case 2:
                topic = context.getString(R.string.history_event_button_lock);
                break;
            // Both codes share the app text; any nonzero priority switches to the guest variant,
            // e.g. type 516 with priority 2 shows history_event_app_guest.
            case 516:
            case 1026:
                topic = context.getString(R.string.history_event_app);
                if (item.getPriority() != 0) {
                    topic = context.getString(R.string.history_event_app_guest);
                }
                break;
            case 1027:
                topic = context.getString(R.string.history_event_remote_controller);
                break;
            case 12290:
                topic = context.getString(R.string.history_event_magic_touch);
                break;
            case 177:
                topic = context.getString(R.string.history_event_schedule_pin_code);
                break;
            case 6:
                topic = context.getString(R.string.history_event_pin_code);
                break;
            case 8195:
                topic = context.getString(R.string.history_event_smart_open);
                break;
            case 8196:
                topic = context.getString(R.string.history_event_wifi_bridge);
                break;
            case 1025:
                topic = context.getString(R.string.history_event_z_wave);
                break;
            case 16384:
                topic = context.getString(R.string.history_event_one_tap_invite);
                break;
            case 160:
                topic = context.getString(R.string.history_event_rf_card);
                break;
            case 161:
                topic = context.getString(R.string.history_event_fingerprint);
                break;
            case 176:
                topic = context.getString(R.string.history_event_otp);
                break;
            // Title rows: only the profile card and the last-update label change
            case 99:
                // Returning skips every later step, so only the visibility reset at the top and
                // this line apply to the row's views.
                holder.profileCard.setVisibility(View.INVISIBLE);
                return;
            case 100:
                // GONE, unlike INVISIBLE in case 99, removes the card's space and shows the
                // last-update label instead.
                holder.profileCard.setVisibility(View.GONE);
                holder.lastUpdateView.setVisibility(View.VISIBLE);
                return;
            default:
                topic = context.getString(R.string.history_event_none);
                break;
        }

        // The 1000L factor forces long arithmetic, turning a seconds value such as 1700000000 into
        // 1700000000000 milliseconds without int overflow.
        Date date = new java.util.Date(item.getTimestamp()*1000L);
        SimpleDateFormat sdf = new java.text.SimpleDateFormat("hh:mm a", Locale.getDefault());

        // Produces text like "<event text> | 09:05 PM"; for type 0 the event text is empty.
        String content = String.format("%s | %s", topic, sdf.format(date));
        holder.descriptionView.setText(content);

        // Clearing first cancels any Glide load still pending for this recycled view, so that load
        // cannot later overwrite the default picture.
        if (item.getSource()==null || item.getSource().equals("")) {
            Glide.with(context).clear(holder.profileImage);
            holder.profileImage.setImageResource(R.drawable.ic_profile_def);
        } else {
            Glide.with(context)
                    .load(item.getSource())
                    .apply(ImageOptions.forProfileImage())
                    .into(holder.profileImage);
        }

        // Null, empty and the literal Anonymous all count as no name; type 177 rows then get the
        // anonymous guest text, and all others the plain anonymous text.
        if (item.getLabel() == null || item.getLabel().equals("") || item.getLabel().equals("Anonymous")) {
            if (item.getAccessType() == 177) {
                holder.topicView.setText(context.getString(R.string.history_event_anonymous_guest));
            } else
                holder.topicView.setText(context.getString(R.string.history_event_anonymous));

        } else {
            holder.topicView.setText(item.getLabel());
        }

        Typeface typeface;

        // The language code picks the name font: en and ko have their own, and every other code
        // gets the third one.
        if (AppUtils.getLanguageCode(context).equals("en")) {
            typeface = FontLoader.getFont(context, R.font.bariol_bold_webfont);
            holder.topicView.setTypeface(typeface);
        } else if (AppUtils.getLanguageCode(context).equals("ko")) {
            typeface = FontLoader.getFont(context, R.font.nanum_square_round_bb);
            holder.topicView.setTypeface(typeface);
        } else {
            typeface = FontLoader.getFont(context, R.font.rounded_mgenplus_2p_bold);
            holder.topicView.setTypeface(typeface);
        }

        Date currentDate = new Date();
        // Stepping back one DATE rolls over month and year ends, e.g. March 1 becomes February's
        // last day.
        Calendar gCal = new GregorianCalendar(Locale.KOREA);
        gCal.setTime(currentDate);
        gCal.add(Calendar.DATE, -1);
        // The row date, today and yesterday share this full-date pattern, so equal strings mean
        // the same calendar day.
        DateFormat dateFormat = new java.text.SimpleDateFormat("EEEE, MMMM dd, yyyy", Locale.getDefault());
        String today = dateFormat.format(currentDate);
        String yesterday = dateFormat.format(gCal.getTime());

        // Only an exact match on today or yesterday gets a relative label; every other date, past
        // or future, shows the formatted date.
        if (dateFormat.format(date).equals(today)) {
            holder.dateView.setText(R.string.history_today);
        } else if (dateFormat.format(date).equals(yesterday)) {
            holder.dateView.setText(R.string.history_yesterday);
        } else {
            holder.dateView.setText(dateFormat.format(date));
        }

        // The date header is shown on the first row and wherever the day changes
        holder.dateView.setVisibility(View.GONE);
        // The first row has no predecessor, so it shows the header whatever its type.
        if (position == 0) {
            holder.dateView.setVisibility(View.VISIBLE);
        } else if (position >= 1) {
            ScanRecord previousItem = items.get(position-1);
            Calendar calendarPrev = Calendar.getInstance();
            calendarPrev.setTimeInMillis(previousItem.getTimestamp()*1000L);
            Calendar calendarCurrent = Calendar.getInstance();
            calendarCurrent.setTimeInMillis(item.getTimestamp()*1000L);
            int prevItemDay = calendarPrev.get(Calendar.DATE);
            int currentItemDay = calendarCurrent.get(Calendar.DATE);

            // Past position 0, type 0 rows never show the header, and other rows show it only when
            // their day of month differs from the previous record's.
            if (item.getAccessType() != 0) {
                if (prevItemDay != currentItemDay) {
                    holder.dateView.setVisibility(View.VISIBLE);
                }
            }
        }

    }

    @NonNull
    @Override
    public HistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.list_item_history, parent, false);
        return new HistoryViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the row's views once per holder, so each bind reuses these references instead of
     * searching the view tree.
     */
    public class HistoryViewHolder extends RecyclerView.ViewHolder {
        public TextView dateView;
        public ImageView profileImage;
        public TextView topicView;
        public TextView descriptionView;
        public NeumorphCardView profileCard;
        public TextView sweetMemoryView;
        public TextView lastUpdateView;

        public HistoryViewHolder(@NonNull View itemView) {
            super(itemView);
            dateView = itemView.findViewById(R.id.tv_date);
            profileImage = itemView.findViewById(R.id.img_profile);
            topicView = itemView.findViewById(R.id.tv_menu_topic);
            descriptionView = itemView.findViewById(R.id.tv_description_01);
            profileCard = itemView.findViewById(R.id.layout_profile_external);
            sweetMemoryView = itemView.findViewById(R.id.tv_sweet_memory);
            lastUpdateView = itemView.findViewById(R.id.tv_last_update);
        }
    }
}
