/*
 * Defines an empty reply body and a reply that carries an EncryptionKeyInfo payload plus a textual
 * error payload.
 */
package app.message;

import app.doorlock.api.EncryptionKeyInfo;
import com.google.gson.annotations.SerializedName;

public class ErrorMessages {
    // 空响应体
    public static class EmptyResponse {
    }

    public static class ResultWithErrorResponse {
        public int code;
        @SerializedName("msg")
        public String message;
        @SerializedName("payload")
        public EncryptionKeyInfo payload;
        /**
         * The key is "errorPayLoad" with a capital L, and its value is a String, unlike the
         * list-typed "errorPayload" elsewhere. A JSON array here makes Gson reject the reply.
         */
        @SerializedName("errorPayLoad")
        public String errorPayload;

        public int getCode() {
            return this.code;
        }

        public String getErrorPayload() {
            return this.errorPayload;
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
