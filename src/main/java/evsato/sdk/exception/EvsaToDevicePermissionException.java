/*
 * A checked exception carrying only a message, so callers must catch or declare it.
 */
package evsato.sdk.exception;

/**
 * Thrown by the SDK when the device lacks Bluetooth, a permission or location service.
 */
public class EvsaToDevicePermissionException extends Exception {
    public EvsaToDevicePermissionException(String message) {
        super(message);
    }
}
