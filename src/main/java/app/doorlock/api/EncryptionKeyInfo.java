package app.doorlock.api;

import java.io.Serializable;

import json.JsonKey;

/**
 * New encryption key with its signature and base time, mapped from JSON.
 */
public class EncryptionKeyInfo implements Serializable {

    @JsonKey("newEKey")
    public String newEKey;

    @JsonKey("newEKeySign")
    public String newEKeySign;


    /**
     * A long, so epoch values fit.
     */
    @JsonKey("baseTime")
    public long baseTime;

    @JsonKey("authData")
    public String authData;


    public String getAuthData() {
        return authData;
    }

    public long getBaseTime() {
        return baseTime;
    }

    public String getNewEKey() {
        return newEKey;
    }

    public String getNewEKeySign() {
        return newEKeySign;
    }
}
