/*
 * Response wrapper Gson fills with a code, a "msg" message and a list of GuestInvitation records
 * under "payload".
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GuestInvitationListResponses {
    public static class GuestInvitationListResponse {

        @SerializedName("msg")
        public String message;
        /**
         * Null rather than empty when "payload" is absent, so check getPayload() before looping.
         */
        @SerializedName("payload")
        public ArrayList<GuestInvitation> payload;
        public int code;

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        public ArrayList<GuestInvitation> getPayload() {
            return payload;
        }

        public void setCode(int code) {
            this.code = code;
        }
    }
}
