/*
 * Response wrapper that Gson fills with a code, a "msg" message and a list of GuestAccess records
 * under "payload".
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GuestAccessPageResponses {
    public static class GuestAccessPageResponse {

        @SerializedName("msg")
        public String message;
        /**
         * Stays null, not empty, when the JSON has no "payload" key, so callers must check it
         * before iterating.
         */
        @SerializedName("payload")
        public ArrayList<GuestAccess> payload;
        public int code;

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        public ArrayList<GuestAccess> getPayload() {
            return payload;
        }

        public void setCode(int code) {
            this.code = code;
        }
    }
}
