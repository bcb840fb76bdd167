/*
 * Fills a list of ScanRecord rows that the adapter holds, binds one position at a time into a new
 * view holder, and checks the topic, the description prefix and the day header. Rows are added
 * newest first. A header shows only when a row's day differs from the row above it.
 */
package app.history.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.evsato.evsato.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;

import app.wifi.ScanRecord;

/** How one row of the lock history reads: who, what opened the door, and the day header. */
@RunWith(RobolectricTestRunner.class)
public class HistoryAdapterTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final ArrayList<ScanRecord> rows = new ArrayList<>();
    /**
     * bind reads rows at the given position, so each test adds its rows before the first bind.
     */
    private final HistoryAdapter adapter = new HistoryAdapter(context, rows);

    private void add(int accessType, int priority, String label, long timestamp) {
        ScanRecord r = new ScanRecord();
        // The access type is carried by setCount, and the timestamp is in seconds.
        r.setCount(accessType);
        r.setPriority(priority);
        r.setLabel(label);
        r.setTimestamp(timestamp);
        rows.add(r);
    }

    /**
     * Noon of the current date in seconds. Only the hour and minute are set, so seconds carry
     * over. From noon, rows 60 or 120 s earlier (11:59, 11:58) stay on the same day.
     */
    private static long noonToday() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 12);
        c.set(Calendar.MINUTE, 0);
        return c.getTimeInMillis() / 1000;
    }

    private HistoryAdapter.HistoryViewHolder bind(int position) {
        // Each bind creates a new holder with view type 0 in a new FrameLayout, so no view state
        // carries from one bind to the next.
        HistoryAdapter.HistoryViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    @Test
    public void anAppOpeningWithPriorityIsAGuestsAndAnUnnamedSchedulePinIsAnUnknownGuest() {
        long now = noonToday();
        // Rows: labelled with priority 1; priority 0 labelled Anonymous; and no label at all.
        add(516, 1, "Ann", now);
        add(177, 0, "Anonymous", now - 60);
        add(6, 0, null, now - 120);
        HistoryAdapter.HistoryViewHolder app = bind(0);
        assertEquals("Ann", app.topicView.getText().toString());
        assertTrue(app.descriptionView.getText().toString().startsWith(context.getString(R.string.history_event_app_guest) + " | "));
        assertEquals(context.getString(R.string.history_today), app.dateView.getText().toString());
        assertEquals(View.VISIBLE, app.dateView.getVisibility());
        HistoryAdapter.HistoryViewHolder schedule = bind(1);
        assertEquals(context.getString(R.string.history_event_anonymous_guest), schedule.topicView.getText().toString());
        // same day as the row above: no second header
        assertEquals(View.GONE, schedule.dateView.getVisibility());
        HistoryAdapter.HistoryViewHolder pin = bind(2);
        assertEquals(context.getString(R.string.history_event_anonymous), pin.topicView.getText().toString());
        assertTrue(pin.descriptionView.getText().toString().startsWith(context.getString(R.string.history_event_pin_code) + " | "));
    }

    @Test
    public void anUnknownAccessTypeReadsNoEventAndANewDayGetsItsHeader() {
        long now = noonToday();
        add(6, 0, "Ann", now);
        // 3 * 24 * 3600 = 259200 s back lands on an earlier calendar day, so this row gets its own
        // header even though the row above is today's.
        add(4242, 0, "Ben", now - 3 * 24 * 3600);
        HistoryAdapter.HistoryViewHolder older = bind(1);
        assertTrue(older.descriptionView.getText().toString().startsWith(context.getString(R.string.history_event_none) + " | "));
        assertEquals(View.VISIBLE, older.dateView.getVisibility());
    }
}
