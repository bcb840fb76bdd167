package app.doorlock.api;

import java.io.Serializable;

import json.JsonKey;

/**
 * App token together with its random value and a long timestamp, mapped from JSON.
 */
public class AppTokenInfo implements Serializable {

    @JsonKey("token")
    public String token;

    @JsonKey("appRandom")
    public String appRandom;

    @JsonKey("timestamp")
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
