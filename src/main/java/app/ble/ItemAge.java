/*
 * Three age levels whose ordinals follow declaration order: NEW, MIDDLE, OLD.
 */
package app.ble;

public enum ItemAge {
    NEW,
    MIDDLE,
    OLD
}
