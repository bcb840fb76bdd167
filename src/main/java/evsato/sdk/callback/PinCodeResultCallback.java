/*
 * Adds PIN-specific result codes in the 0xF0 to 0xFF range to ResultCallback's codes.
 * ResultCallback.getName maps none of them, so it returns UNKNOWN for these.
 */
package evsato.sdk.callback;

public abstract class PinCodeResultCallback extends ResultCallback {
    public static final int RESULT_ERR_PIN_INCORRECT_USER_NUMBER = 0xF0;
    public static final int RESULT_ERR_PIN_INCORRECT_LENGTH = 0xF1;
    public static final int RESULT_ERR_PIN_INCORRECT_CODE = 0xF2;
    public static final int RESULT_ERR_PIN_INCORRECT_END_TIME = 0xF3;
    public static final int RESULT_ERR_PIN_DUPLICATED = 0xFF;

    @Override
    abstract public void onResult(int result) throws Exception;
}
