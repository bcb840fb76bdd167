/*
 * Adds nothing to VoidResultCallback; it only passes the task source on, so completion is handled
 * there.
 */
package app.location;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Completes the task of a PendingIntent request or removal from the location service's answer.
 */
public final class CompletionCallback extends VoidResultCallback {
    public CompletionCallback(TaskCompletionSource<Void> completionSource) {
        super(completionSource);
    }
}
