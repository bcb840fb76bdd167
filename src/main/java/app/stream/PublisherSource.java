package app.stream;

import app.nullness.NonNull;
import app.reactive.Publisher;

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
