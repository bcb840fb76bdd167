/*
 * Reports a lock's settings as four ints (auto or manual mode, volume, lock option and PIN
 * safety), in the same order DoorLock.setLockSetup sends them. The constants give the values for
 * mode, volume and PIN limit.
 */
package evsato.sdk.callback;

/**
 * Callback to pass lock setup.
 */
public abstract class LockSetupCallback extends ResultCallback {

    public static int LOCK_MODE_AUTO = 0x01;
    public static int LOCK_MODE_MANUAL = 0x02;

    public static int LOCK_VOLUME_SILENT = 0x01;
    public static int LOCK_VOLUME_NORMAL = 0x02;
    public static int LOCK_VOLUME_LOUD = 0x03;

    public static int LOCK_LIMIT_PIN_CODE_DISABLE = 0x00;
    public static int LOCK_LIMIT_PIN_CODE_ENABLE = 0x01;

    public abstract void onData(final int autoManual, final int volume, final int lockOption, final int pinCodeSafety);
}
