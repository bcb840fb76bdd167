/*
 * Three session phases in declaration order: REGISTER, INITIALIZE, CONTROL.
 */
package app.ble;

public enum SessionPhase {
    REGISTER,
    INITIALIZE,
    CONTROL,
}
