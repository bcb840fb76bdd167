/*
 * Wraps a response body holding a numeric status code and a message, the message mapped by Gson
 * from the JSON key "msg".
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class AuthDataInfo {
    public static class CodeResponse {

        @SerializedName("msg")
        public String message;

        public int code;

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        public void setCode(int code) {
            this.code = code;
        }
    }
}
