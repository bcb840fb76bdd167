package evsato.sdk.callback;

/**
 * Callback to pass PIN code data
 */
public abstract class PinCodeDataCallback extends ResultCallback  {
    /**
     * The PIN is passed as a hex string.
     */
    abstract public void onPinCodeData(final String hexPin);
}
