package app.stream;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Minimal queue interface: offering (producer), polling (consumer)
 * and clearing.
 *
 * @param <T> the value type
 */
public interface SimpleQueue<T> {

    /**
     * Enqueues a single value.
     *
     * @param value the value to offer, not null
     * @return true if successful, false if the queue is full
     */
    boolean offer(@NonNull T value);

    /**
     * Enqueues two values.
     *
     * @param value1 the first value, not null
     * @param value2 the second value, not null
     * @return true if successful, false if the queue is full
     */
    boolean offerPair(@NonNull T value1, @NonNull T value2);

    /**
     * Dequeues a value or returns null
     * if the queue is empty.
     *
     * @return the value or null if the queue is empty.
     */
    @Nullable
    T poll() throws Throwable;

    /**
     * Returns true if this queue is empty.
     *
     * @return true if this queue is empty
     */
    boolean isEmpty();

    /**
     * Removes all values from the queue.
     */
    void clear();
}
