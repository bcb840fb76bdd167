/*
 * Answers whether the phone has a default Bluetooth adapter at all, and whether it is switched on.
 * The last two methods give the same answer as isBleEnabled.
 */
package ble;

import android.bluetooth.BluetoothAdapter;

/**
 * Checks of the phone's Bluetooth adapter before a lock is connected.
 */
public class BluetoothUtil {

    /**
     * A null default adapter means the device has no Bluetooth, so every check here answers false.
     */
    public static boolean isBleSupported() {
        return BluetoothAdapter.getDefaultAdapter() != null;
    }

    public static boolean isBleEnabled() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /** The screens' name of isBleEnabled(). */
    public static boolean isBluetoothEnabled() {
        return isBleEnabled();
    }

    /** The screens' name of isBleEnabled(). */
    public static boolean isEnabled() {
        return isBleEnabled();
    }
}
