/*
 * Joins queue fusion with a Reactive Streams Subscription, so one object serves as both.
 */
package app.stream;

import org.reactivestreams.Subscription;

public interface FusedSubscription<T> extends QueueFusion<T>, Subscription {

}
