/*
 * Lists three values, NEW, MIDDLE and OLD, with no data or behaviour.
 */
package scan;

public enum BleType {
  NEW,
  MIDDLE,
  OLD
}
