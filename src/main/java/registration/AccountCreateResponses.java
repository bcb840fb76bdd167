/*
 * Holds the Gson mapping of an account-creation reply: JSON "msg" goes to message and "payload" to
 * payload, and both stay null when absent.
 */
package registration;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of account creation; the payload is the new user's key.
 */
public class AccountCreateResponses {
    public static class AccountCreateResponse {
        public int code;
        @SerializedName("msg")
        public String message;
        @SerializedName("payload")
        public String payload;

        public String getMessage() {
            return message;
        }

        public String getPayload() {
            return payload;
        }

        /**
         * Gson fills code from the "code" key, and this setter lets callers overwrite it.
         */
        public void setCode(int code) {
            this.code = code;
        }
    }
}
