/*
 * Groups two Gson shapes: a response with a code, a "msg" message and a string payload, and a
 * request carrying a single door lock uid under "doorLockUid".
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class DoorLockResponses {

    public static class PayloadResponse {

        @SerializedName("msg")
        public String message;
        @SerializedName("payload")
        public String payload;
        /**
         * No annotation, so Gson uses the field name "code" as the key.
         */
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

    public static class DoorLockUidRequest {

        @SerializedName("doorLockUid")
        public String doorLockUid;

        public void setDoorLockUid(String doorLockUid) {
            this.doorLockUid = doorLockUid;
        }
    }
}
