package app.stream;

import io.reactivex.rxjava3.core.Observer;
import androidx.annotation.NonNull;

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
