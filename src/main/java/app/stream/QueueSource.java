package app.stream;

import java.util.Queue;
import androidx.annotation.NonNull;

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
