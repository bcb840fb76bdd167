/*
 * BleScanner callbacks: one call for each added device, and one finish call, which may throw.
 */
package app.ble;

import device.BleDevice;

public interface ScanListener {

    public void onScanFinished() throws Exception;

    public void onDeviceFound(BleDevice device);

}
