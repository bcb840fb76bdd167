/*
 * Reports seven on or off flags, c0 to c6, matching DoorLock.setRecomcon's seven command bytes.
 */
package evsato.sdk.callback;

public abstract class RemoconCallback extends ResultCallback {
    abstract public void onData(boolean c0, boolean c1, boolean c2, boolean c3,
                                boolean c4, boolean c5, boolean c6);
}
