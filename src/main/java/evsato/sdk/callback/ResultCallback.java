package evsato.sdk.callback;

/**
 * Result callback which passes the result code after the process is done.
 */
public abstract class ResultCallback {

    /**
     * Codes 0 to 7 are protocol results, 100 to 102 are device-side checks, and 998 and 999 are
     * special cases.
     */
    public static final int RESULT_SUCCESS = 0;

    /**
     * Returned when unknown error has occurred.
     */
    public static final int RESULT_ERR_UNKNOWN = 1;

    /**
     * Returned when failed to receive result message from evsato.
     */
    public static final int RESULT_ERR_TIMEOUT = 2;

    /**
     * Returned when the operation is invalid.
     */
    public static final int RESULT_ERR_INVALID_OPERATION = 3;


    /**
     * Returned when evsato is not connected.
     */
    public static final int RESULT_ERR_NOT_CONNECTED = 4;

    /**
     * Returned when evsato does not complete or is not able to do the requested.
     */
    public static final int RESULT_ERR_FAIL = 5;

    /**
     * Returned when verification fails
     */
    public static final int RESULT_ERR_VERIFICATION = 6;

    /**
     * Returned when parameter is invalid
     */
    public static final int RESULT_ERR_INVALID_PARAMETER = 7;

    /**
     * Error code when BLE is not supported by this device
     */
    public static final int RESULT_ERR_BLE_NOT_SUPPORTED = 100;

    /**
     * Error code when application does not have necessary permission to scan BLE devices
     */
    public static final int RESULT_ERR_BLE_NOT_SCAN_PERMISSION = 101;

    /**
     * Error code when location service is off
     */
    public static final int RESULT_ERR_LOCATION_SERVICE_OFF = 102;

    // invalid public key
    public static final int RESULT_ERR_INVALID_PUBLIC_KEY = 998;

    /**
     * Returned when ota is not complete.
     */
    public static final int RESULT_ERR_OTA_NOT_COMPLETE = 999;

    /**
     * Maps a code to its constant name and falls back to "UNKNOWN" for codes not listed, including
     * subclass codes.
     */
    public static String getName(int value) {
        switch (value) {
            case 0:
                return "RESULT_SUCCESS";
            case 1:
                return "RESULT_ERR_UNKNOWN";
            case 2:
                return "RESULT_ERR_TIMEOUT";
            case 3:
                return "RESULT_ERR_INVALID_OPERATION";
            case 4:
                return "RESULT_ERR_NOT_CONNECTED";
            case 5:
                return "RESULT_ERR_FAIL";
            case 6:
                return "RESULT_ERR_VERIFICATION";
            case 7:
                return "RESULT_ERR_INVALID_PARAMETER";
            case 100:
                return "RESULT_ERR_BLE_NOT_SUPPORTED";
            case 101:
                return "RESULT_ERR_BLE_NOT_SCAN_PERMISSION";
            case 102:
                return "RESULT_ERR_LOCATION_SERVICE_OFF";

            case 999:
                return "RESULT_ERR_OTA_NOT_COMPLETE";
            case 998:
                return "RESULT_ERR_INVALID_PUBLIC_KEY";
        }
        return "UNKNOWN";
    }

    /**
     * Callback to pass note about the result of requested job
     *
     * @param result One of number written above which represent the result of requested job
     * */
    abstract public void onResult(final int result) throws Exception;
}
