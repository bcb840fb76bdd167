package app.doorlock.api;

import json.JsonKey;

/**
 * Firmware data for a door lock, mapped from JSON keys of the same names.
 */
public class FirmwareInfo {
    @JsonKey("latestBleVer")
    public String latestBleVer;
    @JsonKey("latestBleFwDownloadUrl")
    public String latestBleFwDownloadUrl;
    @JsonKey("originBleFwDownloadUrl")
    public String originBleFwDownloadUrl;
    @JsonKey("authData")
    public String authData;
    /**
     * A long, so it holds a full epoch value without overflow.
     */
    @JsonKey("timestamp")
    public long timestamp;
    @JsonKey("doorLockPubKey")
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
