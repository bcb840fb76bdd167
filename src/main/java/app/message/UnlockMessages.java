/*
 * Holds the unlock token request and its reply. The caller sets the app token, timestamp and door
 * random through setters, and Gson serializes them under their annotated keys. The reply's
 * "payload" is read into a KeySet.
 */
package app.message;

import app.doorlock.api.KeySet;
import com.google.gson.annotations.SerializedName;

public class UnlockMessages {

    /**
     * Uses the same three keys as DeviceListMessages.UnlockRequest, but without the user and door
     * lock uids. Values left null are omitted from the JSON.
     */
    public static class UnlockTokenRequest {
        @SerializedName("appRandomToken")
        public String appRandomToken;
        @SerializedName("timestamp")
        public String timestamp;
        @SerializedName("doorRandom")
        public String doorRandom;

        public void setAppRandomToken(String appRandomToken) {
            this.appRandomToken = appRandomToken;
        }

        public void setDoorRandom(String doorRandom) {
            this.doorRandom = doorRandom;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }
    }

    public static class UnlockResponse {
        public int code;
        @SerializedName("msg")
        public String message;
        @SerializedName("payload")
        public KeySet payload;

        public int getCode() {
            return this.code;
        }

        public String getMessage() {
            return this.message;
        }

        public KeySet getPayload() {
            return this.payload;
        }

        public void setCode(int code) {
            this.code = code;
        }
    }
}
