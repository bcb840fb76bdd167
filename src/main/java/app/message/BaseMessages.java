/*
 * Reply whose "payload" object Gson deserializes into an EncryptionKeyInfo, next to the numeric
 * "code" and the "msg" text. If the reply has no payload key, getPayload returns null.
 */
package app.message;

import app.doorlock.api.EncryptionKeyInfo;
import com.google.gson.annotations.SerializedName;

public class BaseMessages {

    public static class BasePayloadResponse {
        public int code;
        @SerializedName("msg")
        public String message;
        @SerializedName("payload")
        public EncryptionKeyInfo payload;

        public int getCode() {
            return this.code;
        }

        public String getMessage() {
            return this.message;
        }

        public EncryptionKeyInfo getPayload() {
            return this.payload;
        }

        public void setCode(int code) {
            this.code = code;
        }
    }
}
