/*
 * fromByte maps 0 to SUCCESS and every other byte to FAIL, so the three ERR_ constants never come
 * from it.
 */
package protocol;

/**
 * Result of a lock report. On the wire the first data byte of a report is 0 for SUCCESS.
 */
public enum ResultCode {
    SUCCESS,
    FAIL,
    ERR_INVALID_PUBLIC_KEY,
    ERR_INVALID_OPERATION,
    ERR_INVALID_AUTH_TOKEN;

    public static ResultCode fromByte(byte b) {
        return b == 0 ? SUCCESS : FAIL;
    }
}
