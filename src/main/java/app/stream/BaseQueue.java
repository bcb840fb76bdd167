/*
 * Placeholder fused queue that never holds values: offering throws, poll returns null, isEmpty
 * returns true and request does nothing. Subclasses can change only cancel, isCancelled and
 * markDone.
 */
package app.stream;

import androidx.annotation.NonNull;

public abstract class BaseQueue<T> implements FusedSubscription<T>, FuseableQueue<T> {

    @Override
    public final boolean offer(@NonNull T value) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public final boolean offerPair(@NonNull T v1, @NonNull T v2) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public void cancel() {

    }

    @Override
    public final void clear() {

    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public final boolean isEmpty() {
        return true;
    }

    @Override
    public final T poll() throws Throwable {
        return null;
    }

    @Override
    public final void request(long requested) {

    }

    @Override
    public void markDone() {

    }

    @Override
    public final int requestFusion(int mode) {
        // Grants only the async bit of the requested mode: ANY (3) gives ASYNC (2), and SYNC (1)
        // gives NONE (0).
        return mode & ASYNC;
    }
}
