package app.message;

import app.doorlock.api.DoorLockInfo;
import app.json.JsonName;

/**
 * Bodies whose payload is a single DoorLockInfo.
 */
public class PayloadMessages {
    public static class PayloadResponse {
        public int code;
        @JsonName("msg")
        public String message;
        @JsonName("payload")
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
     * Has no fields, so it carries no data when serialized.
     */
    public static class PlainResponse {
    }
}
