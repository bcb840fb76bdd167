/*
 * Defines a reply whose "payload" is a single DoorLockInfo object, plus a reply type with no
 * fields.
 */
package app.message;

import app.doorlock.api.DoorLockInfo;
import com.google.gson.annotations.SerializedName;

public class PayloadMessages {
    public static class PayloadResponse {
        public int code;
        @SerializedName("msg")
        public String message;
        @SerializedName("payload")
        public DoorLockInfo payload;

        public int getCode() {
            return this.code;
        }

        public String getMessage() {
            return this.message;
        }

        public DoorLockInfo getPayload() {
            return this.payload;
        }

        public void setCode(int code) {
            this.code = code;
        }
    }

    /**
     * With no fields, this class is written by Gson as {}, and every key is ignored when reading
     * into it.
     */
    public static class PlainResponse {
    }
}
