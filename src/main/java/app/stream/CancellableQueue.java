/*
 * Placeholder queue whose cancel and markDone both set a volatile flag that isCancelled reads
 * across threads.
 */
package app.stream;

public final class CancellableQueue<T> extends BaseQueue<T> {

    public volatile boolean cancelled;

    @Override
    public void cancel() {
        cancelled = true;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void markDone() {
        cancelled = true;
    }
}
