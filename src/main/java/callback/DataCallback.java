/*
 * Receives a transfer's progress value, then a success flag with a message.
 */
package callback;

/**
 * Progress and end of a data transfer (firmware update).
 */
public interface DataCallback {
    void onProgress(float progress);

    void onResult(boolean status, String msg);
}
