package app.stream;

import androidx.annotation.NonNull;
import org.reactivestreams.Publisher;

/**
 * Indicates this class wraps a Publisher.
 *
 * @param <T> the value type emitted by the wrapped Publisher
 */
public interface PublisherSource<T> {

    /**
     * Returns the wrapped Publisher instance.
     */
    @NonNull
    Publisher<T> getPublisher();
}
