package evsato.sdk.callback;

/**
 * Result callback method for the function related to getting information.
 * Through this callback, the application receives result code and requested
 * information from the evsato.
 */
public abstract class CommandGetResult extends ResultCallback {
    /**
     * Callback to pass requested information
     */
    abstract public void onData(byte[] data);
}
