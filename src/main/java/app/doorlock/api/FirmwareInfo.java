/*
 * Gson-mapped result carrying the latest BLE version string, two download URLs, authData, a
 * timestamp and a door lock public key string. Unlike most classes beside it, it does not
 * implement Serializable, so it cannot go into Java serialization as is.
 */
package app.doorlock.api;

import com.google.gson.annotations.SerializedName;

public class FirmwareInfo {
    @SerializedName("latestBleVer")
    public String latestBleVer;
    @SerializedName("latestBleFwDownloadUrl")
    public String latestBleFwDownloadUrl;
    @SerializedName("originBleFwDownloadUrl")
    public String originBleFwDownloadUrl;
    @SerializedName("authData")
    public String authData;
    /**
     * Stays 0 when the JSON omits the key.
     */
    @SerializedName("timestamp")
    public long timestamp;
    @SerializedName("doorLockPubKey")
    public String doorLockPubKey;

    public String getAuthData() {
        return authData;
    }

    public String getDoorLockPubKey() {
        return doorLockPubKey;
    }

    public String getLatestBleFwDownloadUrl() {
        return latestBleFwDownloadUrl;
    }

    public String getLatestBleVer() {
        return latestBleVer;
    }

    public String getOriginBleFwDownloadUrl() {
        return originBleFwDownloadUrl;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
