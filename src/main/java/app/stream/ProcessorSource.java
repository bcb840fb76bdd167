package app.stream;

import io.reactivex.rxjava3.processors.FlowableProcessor;
import androidx.annotation.NonNull;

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
    FlowableProcessor<T> getProcessor();
}
