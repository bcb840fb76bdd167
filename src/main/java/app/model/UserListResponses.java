/*
 * Response wrapper with a code, a "msg" message and a "payload" list of UserProfile records.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserListResponses {
    public static class UserListResponse {

        @SerializedName("msg")
        public String message;

        /**
         * Declared as List, so Gson picks the concrete list class; it stays null when the key is
         * missing.
         */
        @SerializedName("payload")
        public List<UserProfile> payload;

        public int code;

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        public List<UserProfile> getPayload() {
            return payload;
        }

        public void setCode(int code) {
            this.code = code;
        }
    }

}
