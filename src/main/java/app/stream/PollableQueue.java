package app.stream;

import androidx.annotation.Nullable;

/**
 * Queue whose poll() does not throw.
 *
 * @param <T> the value type
 */
public interface PollableQueue<T> extends SimpleQueue<T> {

    /**
     * Returns the head of this queue, or {@code null} if this queue is empty.
     *
     * @return the head of this queue, or {@code null} if this queue is empty
     */
    @Override
    @Nullable
    T poll();
}
