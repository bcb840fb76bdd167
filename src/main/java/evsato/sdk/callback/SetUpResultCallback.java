/*
 * Reports three setup flags, where 0x00 means a function is not used and 0x01 means the auto or
 * manual function is used.
 */
package evsato.sdk.callback;

/**
 * Callback to pass setup data
 */
public abstract class SetUpResultCallback extends ResultCallback  {

    public static int SETUP_AUTO_MANUAL_FUNCTION_NOT_USE = 0x00;
    public static int SETUP_AUTO_MANUAL_FUNCTION_USE = 0x01;

    public static int SETUP_VOLUME_FUNCTION_NOT_USE = 0x00;

    abstract public void onData(final int checkAutoManualOnoff, final int checkVolumeOnOff, final int userWithRemote0OnOff);
}
