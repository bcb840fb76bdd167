/*
 * Pairs a request carrying one "userUid" with a response holding a code, a "msg" message and a
 * "payload" list of GuestAccess records.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class UserUidResponses {
    public static class UserAccessResponse {

        @SerializedName("msg")
        public String message;
        /**
         * Null, not an empty list, when the JSON lacks "payload".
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


    /**
     * Its only field is the user uid, set through setUserUid before Gson writes the body.
     */
    public static class UserUidRequest {

        @SerializedName("userUid")
        public String userUid;

        public void setUserUid(String userUid) {
            this.userUid = userUid;
        }
    }
}
