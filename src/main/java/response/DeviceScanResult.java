/*
 * Value pair that the BLE client builds from a scan-result message: rssi is the signed byte read
 * from the frame, and ssid is the UTF-8 decoded name.
 */
package response;

/**
 * One Wi-Fi network the bridge sees.
 */
public class DeviceScanResult {
    public String ssid;
    public int rssi;

    public DeviceScanResult(String ssid, int rssi) {
        this.ssid = ssid;
        this.rssi = rssi;
    }

    public String getSsid() {
        return ssid;
    }

    public int getRssi() {
        return rssi;
    }

    @Override
    public String toString() {
        // Used only as readable log text.
        return "ssid: " + ssid + ", rssi: " + rssi;
    }
}
