package app.stream;

import app.core.Observer;
import app.nullness.NonNull;

/**
 * Interface for accessing a wrapped Observer instance.
 *
 * @param <T> the value type received by the Observer
 */
public interface ObserverSource<T> {

    /**
     * Returns the wrapped Observer instance.
     */
    @NonNull
    Observer<T> getObserver();
}
