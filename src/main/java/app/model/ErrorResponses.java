/*
 * Holds an error response as Gson reads it: a numeric code, a message from "msg" and a string
 * payload from "errorPayload".
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class ErrorResponses {
    public static class ErrorResponse {
        public int code;
        @SerializedName("errorPayload")
        public String errorPayload;
        @SerializedName("msg")
        public String message;

        /**
         * Explicit no-argument constructor, which Gson can use to create the instance before it
         * fills the fields.
         */
        public ErrorResponse() {
        }

        public int getCode() {
            return this.code;
        }

        public String getErrorPayload() {
            return this.errorPayload;
        }

        public String getMessage() {
            return this.message;
        }

        public void setCode(final int code) {
            this.code = code;
        }
    }
}
