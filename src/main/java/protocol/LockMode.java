/*
 * Any relock byte but 1, such as 0, falls back to MANUAL.
 */
package protocol;

/**
 * Relock mode of the lock setup: 1 on the wire is AUTO, 2 is MANUAL.
 */
public enum LockMode {
    AUTO,
    MANUAL;

    public static LockMode fromByte(byte b) {
        return b == 1 ? AUTO : MANUAL;
    }
}
