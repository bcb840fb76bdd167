package app.stream;

import app.cancellation.Cancellable;

/**
 * Combines QueueFusion with Cancellable.
 * @param <T> the value type
 */
public interface FuseableQueue<T> extends QueueFusion<T>, Cancellable {

}
