package app.stream;

import java.util.function.Supplier;

/**
 * A functional interface that has a single {@code get} method.
 *
 * @param <T> the return type
 */
@FunctionalInterface
public interface ValueSupplier<T> extends Supplier<T> {

    /**
     * Redeclares get from Callable as this interface's single abstract method, which lambdas
     * implement.
     */
    @Override
    T get();
}
