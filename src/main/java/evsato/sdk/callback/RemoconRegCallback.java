/*
 * Reports a lock index as an int, while DoorLock passes lock indexes as a byte.
 */
package evsato.sdk.callback;

public abstract class RemoconRegCallback extends ResultCallback {
    abstract public void onData(final int lockIndex);
}
