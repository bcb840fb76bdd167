/*
 * Adds a no-argument success signal to StatusCallback's error callback.
 */
package auth.internal;

public interface CompletionCallback extends StatusCallback {
    void onSuccess();
}
