/*
 * Reply whose "payload" stays a raw JSON string. Gson rejects an object or array in that position,
 * so replies with structured payloads need another type.
 */
package app.message;

import com.google.gson.annotations.SerializedName;

public class StringMessages {
    public static class StringPayloadResponse {
        public int code;
        @SerializedName("msg")
        public String message;
        @SerializedName("payload")
        public String payload;

        public int getCode() {
            return this.code;
        }

        public String getMessage() {
            return this.message;
        }

        public String getPayload() {
            return this.payload;
        }

        public void setCode(int code) {
            this.code = code;
        }
    }
}
