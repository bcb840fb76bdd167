package app.ble2;

/**
 * Declaration order fixes ordinal(); the value is stored on ScanData.
 */
public enum BleType {
  NEW,
  MIDDLE,
  OLD
}
