package app.stream;

import app.core.Queue;
import app.nullness.NonNull;

/**
 * Indicates this class wraps a {@link Queue}.
 *
 * @param <T> the value type held by the wrapped Queue
 */
public interface QueueSource<T> {

    /**
     * Returns the wrapped Queue instance.
     */
    @NonNull
    Queue<T> getQueue();
}
