/*
 * Serializable holder for a token, an appRandom string and a numeric timestamp parsed from JSON,
 * read back through plain getters.
 */
package app.doorlock.api;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class AppTokenInfo implements Serializable {

    @SerializedName("token")
    public String token;

    @SerializedName("appRandom")
    public String appRandom;

    @SerializedName("timestamp")
    public long timestamp;


    public String getAppRandom() {
        return appRandom;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getToken() {
        return token;
    }
}
