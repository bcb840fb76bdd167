/*
 * Turns the lock library's integer result codes and lock states into fixed log labels through
 * switches over the library constants; nothing is kept between calls.
 */
package util;

import evsato.sdk.callback.ResultCallback;
import evsato.sdk.data.DoorLockStatus;

/**
 * Log texts of the lock library's result codes (ResultCallback) and lock states (DoorLockStatus).
 */
public class ResultMessages {

    /**
     * Case labels must be compile-time constants, so two equal library codes would stop this from
     * compiling. An unlisted code keeps its number in the text, so distinct unknown codes stay
     * apart in the log.
     */
    public static String getMessage(int result) {
        switch (result) {
            case ResultCallback.RESULT_SUCCESS: return "SUCCESS";
            case ResultCallback.RESULT_ERR_UNKNOWN: return "ERR_UNKNOWN";
            case ResultCallback.RESULT_ERR_TIMEOUT: return "ERR_TIMEOUT";
            case ResultCallback.RESULT_ERR_INVALID_OPERATION: return "ERR_INVALID_OPERATION";
            case ResultCallback.RESULT_ERR_NOT_CONNECTED: return "ERR_NOT_CONNECTED";
            case ResultCallback.RESULT_ERR_FAIL: return "ERR_FAIL";
            case ResultCallback.RESULT_ERR_VERIFICATION: return "ERR_VERIFICATION";
            case ResultCallback.RESULT_ERR_INVALID_PARAMETER: return "ERR_INVALID_PARAMETER";
            case ResultCallback.RESULT_ERR_BLE_NOT_SUPPORTED: return "ERR_BLE_NOT_SUPPORTED";
            case ResultCallback.RESULT_ERR_BLE_NOT_SCAN_PERMISSION: return "ERR_BLE_NOT_SCAN_PERMISSION";
            case ResultCallback.RESULT_ERR_LOCATION_SERVICE_OFF: return "ERR_LOCATION_SERVICE_OFF";
            case ResultCallback.RESULT_ERR_INVALID_PUBLIC_KEY: return "ERR_INVALID_PUBLIC_KEY";
            case ResultCallback.RESULT_ERR_OTA_NOT_COMPLETE: return "ERR_OTA_NOT_COMPLETE";
            default: return "UNKNOWN(" + result + ")";
        }
    }

    /**
     * Gives the same text as getMessage for every input; it only delegates.
     */
    public static String getResultMessage(int result) {
        return getMessage(result);
    }

    /**
     * Only the two named states are told apart; any other value gives plain UNKNOWN without its
     * number, unlike getMessage.
     */
    public static String getLockStatusMessage(int lockStatus) {
        switch (lockStatus) {
            case DoorLockStatus.LOCK_STATUS_UNLOCKED: return "UNLOCKED";
            case DoorLockStatus.LOCK_STATUS_LOCKED: return "LOCKED";
            default: return "UNKNOWN";
        }
    }
}
