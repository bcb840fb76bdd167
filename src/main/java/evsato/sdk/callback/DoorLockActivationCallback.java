package evsato.sdk.callback;

/**
 * Callback for door lock activation
 */
public abstract class DoorLockActivationCallback extends ResultCallback  {
    /**
     * The activation key read from the lock is passed here on success.
     */
    abstract public void onDoorLockActivationSucceed(final byte[] readCurrentActivationKey);
}
