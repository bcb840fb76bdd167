/*
 * Checks that AppUtils.parseBase64Timestamp reads six Base64 bytes as year after 2000, month, day,
 * hour, minute and second.
 */
package app.ui.util;

import static org.junit.Assert.assertEquals;

import android.util.Base64;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTimestampTest {

    @Test
    public void aSixByteTimestampCountsItsYearFrom2000AndHasNoMilliseconds() {
        // Worked case: 24 gives 2024, 3 gives March (Calendar.MARCH is 2), then day 15 and
        // 10:30:05.
        String stamp = Base64.encodeToString(new byte[]{24, 3, 15, 10, 30, 5}, Base64.DEFAULT);
        Calendar expected = Calendar.getInstance();
        // clear() zeroes the milliseconds, so the expected instant has none.
        expected.clear();
        expected.set(2024, Calendar.MARCH, 15, 10, 30, 5);

        assertEquals(expected.getTimeInMillis(), (long) AppUtils.parseBase64Timestamp(stamp));
    }
}
