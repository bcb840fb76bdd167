/*
 * Reports user counts for fingerprint, vein and facial recognition, plus the PIN code count. The
 * constants label the biometric methods 1 to 3, with 0x00 for not supported.
 */
package evsato.sdk.callback;

/**
 * Callback to pass user count
 */
public abstract class UserCountCallback extends ResultCallback {

    public static int NOT_SUPPORTED = 0x00;

    public static int BIO_METHOD_FINGERPRINT = 0x01;
    public static int BIO_METHOD_VEIN = 0x02;
    public static int BIO_METHOD_FACIAL_RECOGNITION = 0x03;

    abstract public void onData(final int fingerprintUserCount, final int veinUserCount, final int facialUserCount,
            final int pinCodeCount);
}
