/*
 * Serializable holder for a newEKey string, its newEKeySign, a numeric baseTime and authData, each
 * parsed from JSON and exposed through a getter.
 */
package app.doorlock.api;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class EncryptionKeyInfo implements Serializable {

    @SerializedName("newEKey")
    public String newEKey;

    @SerializedName("newEKeySign")
    public String newEKeySign;


    /**
     * Stays 0 when the JSON omits the key.
     */
    @SerializedName("baseTime")
    public long baseTime;

    @SerializedName("authData")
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
