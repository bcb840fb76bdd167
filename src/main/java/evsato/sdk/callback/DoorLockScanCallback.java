/*
 * Receives scan results from DoorLock.scanDoorLock. onScanResult is called for each device the
 * scanner reports, with its name, address, serial number, lock and door states, last closed and
 * opened times, sensor states and battery capacity. The inherited onResult reports errors and the
 * scan end.
 */
package evsato.sdk.callback;

/**
 * Callback to pass searched lock.
 */
public abstract class DoorLockScanCallback extends ResultCallback {
    /**
     * Status constants use -1 for unknown, 0 for unlocked or opened, and 1 for locked or closed.
     */
    public static final int LOCK_STATUS_UNKNOWN = -1;
    public static final int LOCK_STATUS_UNLOCKED = 0;
    public static final int LOCK_STATUS_LOCKED = 1;

    public static final int DOOR_STATUS_UNKNOWN = -1;
    // Door is opened
    public static final int DOOR_STATUS_OPENED = 0;
    // Door is closed
    public static final int DOOR_STATUS_CLOSED = 1;

    public static final int DOOR_LOCK_MODE_INACTIVE = 0x00;
    public static final int DOOR_LOCK_MODE_ACTIVE = 0x01;

    public abstract void onScanResult(final String lockDevice,
                                      final String macAddress,
                                      final String serialNumber,
                                      final int lockStatus,
                                      final int doorStatus,
                                      final int doorLockStatusLastClosedTime,
                                      final int doorLockStatusLastOpenedTime,
                                      final int doorSensorStatus,
                                      final int lockSensorStatus,
                                      final int batteryCapacity);
}
