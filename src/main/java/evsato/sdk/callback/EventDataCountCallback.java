package evsato.sdk.callback;

/**
 * Callback to pass event data count.
 */
public abstract class EventDataCountCallback extends ResultCallback  {
    /**
     * The number of events stored, as reported by the lock.
     */
    public abstract void onEventDataCount(final int eventCount);
}
