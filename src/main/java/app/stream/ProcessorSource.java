package app.stream;

import app.core.Processor;
import app.nullness.NonNull;

/**
 * Interface for wrapping a Processor instance.
 *
 * @param <T> the value type
 */
public interface ProcessorSource<T> {

    /**
     * Returns the wrapped Processor instance.
     */
    @NonNull
    Processor<T> getProcessor();
}
