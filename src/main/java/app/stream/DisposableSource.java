package app.stream;

import io.reactivex.rxjava3.disposables.Disposable;
import androidx.annotation.NonNull;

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
