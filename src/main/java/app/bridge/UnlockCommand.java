/*
 * Single int field that Gson writes as firmwareVer; if it is never set, it goes out as 0.
 */
package app.bridge;

import com.google.gson.annotations.SerializedName;

/**
 * Bridge unlock command; the lock's firmware version tells the bridge which protocol to speak.
 */
public class UnlockCommand {
    @SerializedName("firmwareVer")
    public int firmwareVer;

    public void setFirmwareVer(int firmwareVer) {
        this.firmwareVer = firmwareVer;
    }
}
