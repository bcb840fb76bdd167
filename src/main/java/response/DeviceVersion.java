/*
 * Holds the two version numbers that the BLE client reads from the bridge's version message.
 */
package response;

/**
 * The bridge firmware's version (major, minor).
 */
public class DeviceVersion {
    public int major;
    public int minor;

    public DeviceVersion(int major, int minor) {
        this.major = major;
        this.minor = minor;
    }

    public String getVersionString() {
        // Example: major 1 and minor 10 give "1.10".
        return major + "." + minor;
    }
}
