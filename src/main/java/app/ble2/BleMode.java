/*
 * Lists three modes, REGISTER, INITIALIZE and CONTROL, with no data or behaviour.
 */
package app.ble2;

public enum BleMode {
  REGISTER,
  INITIALIZE,
  CONTROL
}
