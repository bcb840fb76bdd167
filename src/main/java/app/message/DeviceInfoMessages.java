/*
 * Reply whose "payload" Gson deserializes into a ProductInfo, next to the integer "code" and the
 * "msg" text. A reply lacking "code" leaves code at 0, and one lacking "payload" leaves it null.
 */
package app.message;

import app.doorlock.api.ProductInfo;
import com.google.gson.annotations.SerializedName;

public class DeviceInfoMessages {
    public static class DeviceInfoResponse {
        public int code;
        @SerializedName("msg")
        public String message;
        @SerializedName("payload")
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
