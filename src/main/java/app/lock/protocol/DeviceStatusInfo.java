/*
 * Device status values: NONE, three waiting stages, then SUCCESS or FAIL.
 */
package app.lock.protocol;

/**
 * 设备状态
 *
 */
public enum DeviceStatusInfo {
    NONE,
    START_WAIT,
    CHECK1_WAIT,
    CHECK2_WAIT,
    SUCCESS,
    FAIL
}
