/*
 * Decodes the bridge's binary status body into three fields and formats them for display. The BLE
 * client calls parse with the status message after dropping its leading result byte.
 */
package response;

import java.nio.charset.StandardCharsets;

/**
 * The bridge's status report: its operation mode, whether its station is connected and to which
 * SSID.
 */
public class DeviceStatus {
    public int opMode;
    public boolean staConnected;
    public String staSsid;

    /** Reads the report body: op mode, connected flag, SSID length, SSID bytes. */
    public static DeviceStatus parse(byte[] data) {
        DeviceStatus status = new DeviceStatus();
        // & 0xff reads the mode as 0 to 255 instead of a signed byte.
        status.opMode = data[0] & 0xff;
        // Only a byte of exactly 1 means connected; any other value reads as false.
        status.staConnected = data[1] == 1;
        int len = data[2] & 0xff;
        // Example: the bytes 01 01 03 'a' 'b' 'c' give mode 1, connected, and SSID "abc". Bytes
        // after the SSID are ignored.
        status.staSsid = new String(data, 3, len, StandardCharsets.UTF_8);
        return status;
    }

    public boolean isStaConnected() {
        return staConnected;
    }

    public String getStaSsid() {
        return staSsid;
    }

    /** The report as text, one field a line. */
    public String describe() {
        // Mode 1 prints as Station, and any other mode prints as its number.
        return "OpMode: " + (opMode == 1 ? "Station" : String.valueOf(opMode)) + "\n"
                + "Station connected: " + staConnected + "\n"
                + "Station SSID: " + staSsid;
    }
}
