package evsato.sdk.callback;

/**
 * Result callback method for setUserFinger()
 */
public abstract class BioResultCallback extends ResultCallback {
    /**
     * Values 0 to 3 report registration progress, 16 to 18 report failures, 32 and 33 report
     * deletion results, and 48 marks completion.
     */
    public static final int BIO_STARTED_REGISTRATION = 0;
    public static final int BIO_REGISTRATION_STEP1 = 1;
    public static final int BIO_REGISTRATION_STEP2 = 2;
    public static final int BIO_REGISTRATION_STEP3 = 3;
    public static final int BIO_REGISTRATION_COMPLETE = 48;
    public static final int BIO_DUPLICATION = 16;
    public static final int BIO_REGISTRATION_FAIL = 17;
    public static final int BIO_REGISTRATION_TIMEOUT = 18;

    public static final int BIO_DELETE_SUCCESS = 32;
    public static final int BIO_DELETE_FAIL = 33;

    /**
     * Callback to indicate fingerprint reading status is updated.
     *
     * @param dataType data type
     * @param index index
     * @param result fingerprint reading status
     */
    abstract public void onInputSucceed(final int dataType, final int index, final int result);
}
