package app.message;

import app.doorlock.api.ProductInfo;
import app.json.JsonName;

/**
 * Bodies that return product information.
 */
public class DeviceInfoMessages {
    public static class DeviceInfoResponse {
        public int code;
        @JsonName("msg")
        public String message;
        /**
         * The payload is a ProductInfo object, not a string.
         */
        @JsonName("payload")
        public ProductInfo payload;

        public int getCode() {
            return this.code;
        }

        public String getMessage() {
            return this.message;
        }

        public ProductInfo getPayload() {
            return this.payload;
        }

        public void setCode(int code) {
            this.code = code;
        }
    }
}
