/*
 * Lists the settable lock fields, plus a NONE constant.
 */
package doorlock.model;

public enum ConfigField {
    NONE,
    OPERATION_MODE,
    DISTANCE,
    OPEN_OR_WAIT_TIME,
    SENSITIVITY,
}
