/*
 * A mutable holder the caller fills through setters before sending; the SSID is raw bytes, so a
 * name that is not valid text passes unchanged, while the password is a String whose encoding is
 * left to the sender.
 */
package params;

/**
 * What the app sends the bridge to join a Wi-Fi network: the operation mode (1 = station) and the
 * station's SSID and password.
 */
public class ConfigParams {
    public int opMode;
    public byte[] staSsid;
    public String staPassword;

    public int getOpMode() {
        return opMode;
    }

    public void setOpMode(int opMode) {
        this.opMode = opMode;
    }

    public byte[] getStaSsid() {
        return staSsid;
    }

    public void setStaSsid(byte[] staSsid) {
        this.staSsid = staSsid;
    }

    public String getStaPassword() {
        return staPassword;
    }

    public void setStaPassword(String staPassword) {
        this.staPassword = staPassword;
    }
}
