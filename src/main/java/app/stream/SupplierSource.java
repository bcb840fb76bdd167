package app.stream;

import app.core.Supplier;
import app.nullness.NonNull;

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
