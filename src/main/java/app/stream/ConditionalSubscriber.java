package app.stream;

import org.reactivestreams.Subscriber;
import androidx.annotation.NonNull;

/**
 * A Subscriber whose test call reports whether each value was consumed.
 */
public interface ConditionalSubscriber<T> extends Subscriber<T> {

    /**
     * Tries to consume the value.
     *
     * @param t the value to consume
     * @return true if the value was consumed
     */
    boolean test(@NonNull T t);
}
