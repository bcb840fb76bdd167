/*
 * Holds a response body with only a status code and a message; Gson fills message from "msg" and
 * code from the key of the same name.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class CodeOnlyResponses {

    public static class CodeOnlyResponse {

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
