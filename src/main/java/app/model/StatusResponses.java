/*
 * Response body with only a numeric code and a message, which Gson reads from "code" and "msg".
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class StatusResponses {

    public static class StatusResponse {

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
