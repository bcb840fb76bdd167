package app.stream;

import app.core.Scheduler;
import androidx.annotation.NonNull;

/**
 * Interface to expose a Scheduler instance.
 *
 * @param <T> the value type of the Scheduler
 */
public interface SchedulerSource<T> {

    /**
     * Returns the wrapped Scheduler instance.
     */
    @NonNull
    Scheduler<T> getScheduler();
}
