package evsato.sdk.callback;

/**
 * Result callback method for setUserRfId()
 */
public abstract class RFIdResultCallback extends ResultCallback {

    /**
     * 0 means ready and 1 means success. Values 2 to 4 are failures.
     */
    public static int RF_ID_REGISTER_SUCCESS = 0x01;
    public static int RF_ID_REGISTER_READY = 0x00;
    
    public static int RF_ID_REGISTER_FAIL_NOT_SUPPORTED = 0x02;
    public static int RF_ID_REGISTER_FAIL_OVERLAP = 0x03;
    public static int RF_ID_REGISTER_FAIL_TIMEOUT = 0x04;


    /**
     * Callback to indicate the card input status
     *
     * @param dataType data type
     * @param index    index
     */
    abstract public void onInputStatus(final int dataType, final int index);
}
