/*
 * The enum holds no wire values, so reordering it changes only the ordinals.
 */
package protocol;

/**
 * Connection states the BLE connector reports to the controller.
 */
public enum ConnectionState {
    BLE_NOT_SUPPORTED,
    BLE_NOT_SCAN_PERMISSION,
    DISCONNECTED,
    CONNECTION_FAIL,
    CONNECTED
}
