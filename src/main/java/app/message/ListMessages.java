/*
 * Pairs an empty request with a reply whose "payload" is a JSON array. Gson turns that array into
 * a List of DoorLockInfo, using the field's generic type to choose the element class.
 */
package app.message;

import app.doorlock.api.DoorLockInfo;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class ListMessages {
    // 空请求体
    public static class EmptyRequest {
    }

    public static class ListResponse {
        public int code;
        @SerializedName("msg")
        public String message;
        @SerializedName("payload")
        public List<DoorLockInfo> payload;

        public int getCode() {
            return this.code;
        }

        public String getMessage() {
            return this.message;
        }

        public List<DoorLockInfo> getPayload() {
            return this.payload;
        }

        public void setCode(int code) {
            this.code = code;
        }
    }

}
