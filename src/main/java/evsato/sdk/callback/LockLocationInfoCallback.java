package evsato.sdk.callback;

/**
 * Callback to pass lock location.
 */
public abstract class LockLocationInfoCallback extends ResultCallback {
    /**
     * Receives the lock position as latitude and longitude.
     */
    public abstract void onData(final double latitude, final double longitude);
}
