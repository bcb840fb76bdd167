package app.stream;

import io.reactivex.rxjava3.core.Emitter;
import androidx.annotation.NonNull;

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
