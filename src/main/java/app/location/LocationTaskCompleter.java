/*
 * Continuation that getCurrentLocation attaches to its read task to copy the outcome onto a
 * completion source tied to a cancellation token.
 */
package app.location;

import android.location.Location;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

// Forwards the outcome of a location task to a completion source.
public final class LocationTaskCompleter implements Continuation {

    public final TaskCompletionSource completionSource;

    public LocationTaskCompleter(TaskCompletionSource completionSource) {
        this.completionSource = completionSource;
    }

    @Override
    public final Object then(Task task) {
        TaskCompletionSource completionSource = this.completionSource;
        // Try-setters are used because the source may already be complete, for instance cancelled
        // through its token, and a second set must not throw.
        if (task.isSuccessful()) {
            completionSource.trySetResult((Location) task.getResult());
        } else {
            Exception exception = task.getException();
            // A failed task with no exception, as a cancelled task has, leaves the source
            // untouched, so it then completes only through its token.
            if (exception != null) {
                completionSource.trySetException(exception);
            }
        }

        // The returned task becomes the result of the continueWith task, which getCurrentLocation
        // does not use.
        return completionSource.getTask();
    }
}
