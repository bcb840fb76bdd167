/*
 * A checked exception with only a message; methods that throw it force callers to handle or
 * declare it.
 */
package evsato.sdk.exception;

/**
 * Thrown by the SDK for a call it cannot carry out, such as a null callback.
 */
public class EvsaToInvalidOperationException extends Exception {
    public EvsaToInvalidOperationException(String message) {
        super(message);
    }
}
