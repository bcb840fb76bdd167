package evsato.sdk.callback;

import evsato.sdk.data.DoorLockEvent;

/**
 * Callback to pass door lock event data.
 */
public abstract class EventDataCallback extends ResultCallback  {

    /**
     * These fields are not final, so any code can change their values at runtime.
     */
    public static int LOCK_STATUS_UNKNOWN = -1;
    public static int LOCK_STATUS_UNLOCKED = 0;
    public static int LOCK_STATUS_LOCKED = 1;

    public static int DOOR_STATUS_UNKNOWN = -1;
    // Door is opened
    public static int DOOR_STATUS_OPENED = 0;
    // Door is closed
    public static int DOOR_STATUS_CLOSED = 1;

    public static int DOOR_LOCK_MODE_INACTIVE = 0x00;
    public static int DOOR_LOCK_MODE_ACTIVE = 0x01;

    public abstract void onEventData(final DoorLockEvent doorLockEvent);
}
