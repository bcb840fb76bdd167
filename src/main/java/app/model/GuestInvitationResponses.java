/*
 * Response wrapper Gson fills with a code, a "msg" message and one GuestInvitation under
 * "payload".
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class GuestInvitationResponses {
    public static class GuestInvitationResponse {

        @SerializedName("msg")
        public String message;
        /**
         * A single object, unlike the list response; it is null when the key is missing.
         */
        @SerializedName("payload")
        public GuestInvitation payload;
        public int code;

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        public GuestInvitation getPayload() {
            return payload;
        }

        public void setCode(int code) {
            this.code = code;
        }
    }
}
