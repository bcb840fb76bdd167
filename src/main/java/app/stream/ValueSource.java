package app.stream;

import app.core.Emitter;
import app.nullness.NonNull;

/**
 * Interface for accessing a wrapped Emitter instance.
 *
 * @param <T> the value type of the Emitter
 */
public interface ValueSource<T> {

    /**
     * Returns the wrapped Emitter instance.
     */
    @NonNull
    Emitter<T> getSource();
}
