/*
 * Response wrapper with a code, a "msg" message and a "payload" list of GuestAccess records, the
 * same shape as GuestAccessPageResponse.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GuestListResponses {

    public static class GuestListResponse {

        @SerializedName("msg")
        public String message;
        @SerializedName("payload")
        public ArrayList<GuestAccess> payload;
        /**
         * Gson maps this to the key "code" through its field name.
         */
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
