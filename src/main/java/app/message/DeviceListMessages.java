/*
 * Pairs an outgoing unlock request with a reply that carries a key set. The request is filled only
 * through setters and serialized by Gson under the keys given in each @SerializedName. The reply
 * can hold a KeySet under "payload" and a list of ErrorDetail entries under "errorPayload", both
 * read from the same JSON object.
 */
package app.message;

import app.doorlock.api.KeySet;
import app.error.ErrorDetail;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public class DeviceListMessages {
    public static class UnlockRequest {
        @SerializedName("userUid")
        public String userUid;
        @SerializedName("doorlockUid")
        public String doorlockUid;
        @SerializedName("appRandomToken")
        public String appRandomToken;
        /**
         * The timestamp and the two random values are strings, so the caller formats them before
         * setting them. Gson writes them out verbatim.
         */
        @SerializedName("timestamp")
        public String timestamp;
        @SerializedName("doorRandom")
        public String doorRandom;

        public void setAppRandomToken(String appRandomToken) {
            this.appRandomToken = appRandomToken;
        }

        public void setDoorlockUid(String doorlockUid) {
            this.doorlockUid = doorlockUid;
        }

        public void setDoorRandom(String doorRandom) {
            this.doorRandom = doorRandom;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public void setUserUid(String userUid) {
            this.userUid = userUid;
        }
    }

    public static class DeviceListResponse {
        public int code;
        @SerializedName("msg")
        public String message;
        @SerializedName("payload")
        public KeySet payload;
        /**
         * Gson builds this ArrayList of ErrorDetail from a JSON array. The field stays null, not
         * empty, when the key is absent, so check it before iterating.
         */
        @SerializedName("errorPayload")
        public ArrayList<ErrorDetail> errorPayload;

        public int getCode() {
            return this.code;
        }

        public ArrayList<ErrorDetail> getErrorPayload() {
            return this.errorPayload;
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

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
