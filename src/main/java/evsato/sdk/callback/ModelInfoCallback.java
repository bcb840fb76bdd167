package evsato.sdk.callback;

/**
 * Callback to pass model information and its version.
 */
public abstract class ModelInfoCallback extends ResultCallback {
    /**
     * Receives the model name and version as strings.
     */
    abstract public void onData(final String modelName, final String modelVersion);
}
