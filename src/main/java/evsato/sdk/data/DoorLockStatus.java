/*
 * Holds a snapshot of a lock's state: BLE connection result, door and lock position, battery
 * status, event count, signal strength, firmware string and error flags. The public constants give
 * the codes the int fields take. `setConnectionStatus` also records whether the connection code
 * differs from the one stored before, so each snapshot can tell a caller if the link state
 * changed. `getStatusStr` turns connection codes into names for display or logging.
 */
package evsato.sdk.data;

public class DoorLockStatus {
    /**
     * Connection codes: -1 to 2 report the link itself, and 3 to 5 report permission results.
     */
    public static final int BLE_CONN_CONNECTION_FAIL = -1;
    public static final int BLE_CONN_DISCONNECT = 0;
    public static final int BLE_CONN_CONNECTED = 1;
    public static final int BLE_CONN_ALREADY_CONNECTED = 2;
    public static final int BLE_CONN_PERMISSION_NOT_ON_TIME = 3;
    public static final int BLE_CONN_PERMISSION_NOT_ALLOWED = 4;
    public static final int BLE_CONN_PERMISSION_EXPIRED = 5;

    public static final int DOOR_STATUS_UNKNOWN = -1;
    public static final int DOOR_STATUS_OPENED = 0;
    public static final int DOOR_STATUS_CLOSED = 1;

    public static final int LOCK_STATUS_UNKNOWN = -1;
    public static final int LOCK_STATUS_UNLOCKED = 0;
    public static final int LOCK_STATUS_LOCKED = 1;

    /**
     * Battery codes compared against `batteryStatus`; two of them, -1 and 0, sit next to 0xFF.
     */
    public static final int BATT_STATUS_NEED_CHANGE_MINUS = -1;
    public static final int BATT_STATUS_NEED_CHANGE_ZERO = 0;
    public static final int BATT_STATUS_NEED_CHANGE = 0xFF;

    private int batteryStatus;
    private int connectionStatus;
    private int doorStatus;
    private int eventCnt;
    private int lockStatus;
    private int rssi;
    /**
     * Recomputed on each `setConnectionStatus` call; `setChangeConnection` can overwrite it
     * directly.
     */
    private boolean isChangeConnection;
    private String fw;
    private boolean checkFw;
    /**
     * Error flags and the message start cleared, so a fresh snapshot reports no error and an empty
     * message, never null.
     */
    private boolean otaNotComplete = false;
    private boolean invalidOperation = false;
    private String errorMsg = "";

    public int getBatteryStatus() {
        return batteryStatus;
    }

    public int getConnectionStatus() {
        return connectionStatus;
    }

    public int getDoorStatus() {
        return doorStatus;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public int getEventCnt() {
        return eventCnt;
    }

    public String getFw() {
        return fw;
    }

    public int getLockStatus() {
        return lockStatus;
    }

    public int getRssi() {
        return rssi;
    }

    public boolean isChangeConnection() {
        return isChangeConnection;
    }

    public boolean isCheckFw() {
        return checkFw;
    }

    public boolean isInvalidOperation() {
        return invalidOperation;
    }

    public boolean isOtaNotComplete() {
        return otaNotComplete;
    }

    public void setBatteryStatus(int batteryStatus) {
        this.batteryStatus = batteryStatus;
    }

    public void setChangeConnection(boolean changeConnection) {
        isChangeConnection = changeConnection;
    }

    public void setCheckFw(boolean checkFw) {
        this.checkFw = checkFw;
    }

    public void setConnectionStatus(int connectionStatus) {
        // Compares with the previous code before storing the new one. A new object starts at 0,
        // which is `BLE_CONN_DISCONNECT`, so a first call with `BLE_CONN_DISCONNECT` gives false
        // and a first call with `BLE_CONN_CONNECTED` (1) gives true. Calling again with the same
        // code clears the flag.
        if (this.connectionStatus != connectionStatus) {
            isChangeConnection = true;
        } else {
            isChangeConnection = false;
        }
        // Stored only after the comparison; storing it first would make the flag always false.
        this.connectionStatus = connectionStatus;
    }

    public void setDoorStatus(int doorStatus) {
        this.doorStatus = doorStatus;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setEventCnt(int eventCnt) {
        this.eventCnt = eventCnt;
    }

    public void setFw(String fw) {
        this.fw = fw;
    }

    public void setInvalidOperation(boolean invalidOperation) {
        this.invalidOperation = invalidOperation;
    }

    public void setLockStatus(int lockStatus) {
        this.lockStatus = lockStatus;
    }

    public void setOtaNotComplete(boolean otaNotComplete) {
        this.otaNotComplete = otaNotComplete;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    /**
     * Names only codes -1 to 2; the permission codes 3 to 5, like any other value, come back as
     * "UNKNOWN".
     */
    public static String getStatusStr(int status) {
        switch (status) {
            case BLE_CONN_CONNECTION_FAIL:
                return "BLE_CONN_CONNECTION_FAIL";
            case BLE_CONN_DISCONNECT:
                return "BLE_CONN_DISCONNECT";
            case BLE_CONN_CONNECTED:
                return "BLE_CONN_CONNECTED";
            case BLE_CONN_ALREADY_CONNECTED:
                return "BLE_CONN_ALREADY_CONNECTED";
            default:
                return "UNKNOWN";
        }
    }
}
