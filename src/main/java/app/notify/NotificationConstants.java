/*
 * Holds the identifiers the notification code shares: channel ids and names, the group key, fixed
 * notification ids, and an atomic counter that gives each posted notification its own id.
 */
package app.notify;

import java.util.concurrent.atomic.AtomicInteger;

public class NotificationConstants {
    public static final AtomicInteger idCounter = new AtomicInteger(0);
    /**
     * Returns 1 on the first call, then 2, 3 and so on; incrementAndGet is atomic, so concurrent
     * callers get distinct ids until the int wraps.
     */
    public static int nextNotificationId() {
        return idCounter.incrementAndGet();
    }

    public static final String foregroundChannelName = "Smart feature Channel";
    public static final String foregroundChannelId = "EvsaToNCIFore";
    public static final int foregroundNotifyId = 10000;

    public static final String channelName = "Notify Channel";
    public static final String channelId = "EvsaToNCI";
    public static final String groupKey = "com.guardtec.evsato.NOTIFY_GROUP";

    public static final String summaryChannelName = "Notify Channel Summery";
    public static final String summaryChannelId = "EvsaToNCISummery";
    public static final int summaryNotifyId = 20000;
    public static int summaryId = 0;
}
