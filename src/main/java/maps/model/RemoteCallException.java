/*
 * Carries the RemoteException as its cause, so getCause returns the original binder failure.
 */
package maps.model;

import android.os.RemoteException;

/**
 * Unchecked wrapper for a RemoteException from a map delegate call, so the public API can throw it
 * without declaring it.
 */
public final class RemoteCallException extends RuntimeException {
    public RemoteCallException(RemoteException e) {
        super(e);
    }
}
