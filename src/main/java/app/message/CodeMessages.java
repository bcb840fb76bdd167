/*
 * Pairs an empty request body with a reply that carries only a numeric code and a "msg" text, for
 * calls where nothing else comes back.
 */
package app.message;

import com.google.gson.annotations.SerializedName;

public class CodeMessages {
    // 空请求体
    public static class PlainRequest {
    }

    public static class ErrorCodeResponse {
        public int code;
        @SerializedName("msg")
        public String message;

        public int getCode() {
            return this.code;
        }

        public String getMessage() {
            return this.message;
        }

        public void setCode(int code) {
            this.code = code;
        }
    }
}
