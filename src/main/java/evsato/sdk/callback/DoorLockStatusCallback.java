/*
 * Listener set by DoorLock.setDoorLockStatusListener, receiving a status and an event together.
 */
package evsato.sdk.callback;

import evsato.sdk.data.DoorLockEvent;
import evsato.sdk.data.DoorLockStatus;

/**
 * Registration for event callback
 */
public abstract class DoorLockStatusCallback {
    public abstract void onStatusChange(DoorLockStatus lockStatus, DoorLockEvent lockEvent);
}
