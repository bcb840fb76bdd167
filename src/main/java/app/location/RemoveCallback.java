/*
 * Adds nothing to VoidResultCallback beyond passing the task source on.
 */
package app.location;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Completes the task of a remove call from the location service's answer.
 */
public final class RemoveCallback extends VoidResultCallback {
    public RemoveCallback(TaskCompletionSource<Void> completionSource) {
        super(completionSource);
    }
}
