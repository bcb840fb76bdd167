/*
 * Gson parses the reply into TokenResponse and its payload into TokenData; callers read token,
 * timestamp and appRandom through getData.
 */
package model;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the legacy lock's first registration step: the server token, its time and the app
 * random (Base64) for the lock handshake.
 */
public class TokenModel {
    public static class TokenResponse {
        @SerializedName("msg")
        public String message;
        @SerializedName("payload")
        public TokenData data;

        public TokenData getData() {
            return data;
        }
    }

    public static class TokenData {
        @SerializedName("token")
        public String token;
        /**
         * Parsed from a JSON number into a long; left at 0 if the reply omits it.
         */
        @SerializedName("timestamp")
        public long timestamp;
        /**
         * Kept as Base64 text; nothing here decodes it.
         */
        @SerializedName("appRandom")
        public String appRandom;

        public String getToken() {
            return token;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public String getAppRandom() {
            return appRandom;
        }
    }
}
