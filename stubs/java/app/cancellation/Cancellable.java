// Stand-in: the cancellation side of app.stream.FuseableQueue (RxJava's Cancellable has only
// cancel()), with the members its implementations override.
package app.cancellation;

public interface Cancellable {

    void cancel();

    boolean isCancelled();

    void markDone();
}
