package app.stream;

import io.reactivex.rxjava3.functions.Supplier;
import androidx.annotation.NonNull;

/**
 * Indicates this class wraps a Supplier; getSupplier must not return null.
 */
public interface SupplierSource<T> {

    /**
     * Returns the wrapped Supplier instance.
     */
    @NonNull
    Supplier<T> getSupplier();
}
