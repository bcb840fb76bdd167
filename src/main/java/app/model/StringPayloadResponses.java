/*
 * Response body Gson fills with a code, a "msg" message and a "payload" string, the same shape as
 * DoorLockResponses.PayloadResponse.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class StringPayloadResponses {
    public static class StringPayloadResponse {

        @SerializedName("msg")
        public String message;
        /**
         * Null when the JSON has no "payload" key.
         */
        @SerializedName("payload")
        public String payload;
        public int code;

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        public String getPayload() {
            return payload;
        }

        public void setCode(int code) {
            this.code = code;
        }
    }
}
