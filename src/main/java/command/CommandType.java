/*
 * One constant per app-level lock operation. They run from lock and unlock through device info,
 * master PIN, per-slot PIN, BIO and RF-ID edits, to bulk clears and DOOR_RESET.
 */
package command;

/**
 * The app-level command a DoorLockCallback.onFailure report belongs to (the modern lock's
 * results). The BLE command codes are app.lock.protocol.CommandType.
 */
public enum CommandType {
    LOCK,
    UNLOCK,
    GET_DEVICE_INFO,
    SET_DEVICE_INFO,
    GET_MASTER_PIN_CODE,
    SET_MASTER_PIN_CODE,
    VERIFY_MASTER_PIN_CODE,
    GET_SLOT_DATA,
    GET_SLOT_PIN_CODE,
    SET_SLOT_PIN_CODE,
    SET_SLOT_BIO,
    SET_SLOT_RF_ID,
    CLEAR_SLOT_BIO,
    CLEAR_SLOT_PIN_CODE,
    CLEAR_SLOT_RF_ID,
    CLEAR_ALL_BIO,
    CLEAR_ALL_PIN_CODE,
    CLEAR_ALL_RF_ID,
    DOOR_RESET
}
