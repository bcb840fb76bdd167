package app.stream;

import app.core.Disposable;
import app.nullness.NonNull;

/**
 * Allows exposing a wrapped Disposable instance.
 */
public interface DisposableSource {

    /**
     * Returns the wrapped Disposable instance.
     * @return the wrapped Disposable instance
     */
    @NonNull
    Disposable getDisposable();
}
