package app.doorlock3;

import java.util.List;

import scan.ScanData;

/**
 * Listener for the start and stop of a scan and for batches of found devices.
 */
public interface ScanListener {
    public void onScanStarted();

    public void onDevicesFound(List<ScanData> devices);

    public void onScanStopped();
}
