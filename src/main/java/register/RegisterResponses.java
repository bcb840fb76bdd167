/*
 * Holds the Gson mapping of a registration reply: JSON "msg" goes to status and "payload" to
 * payload, and both stay null when the keys are absent.
 */
package register;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of third-party user registration; the payload is the user's key.
 */
public class RegisterResponses {
    public static class RegisterResponse {
        public int code;
        @SerializedName("msg")
        public String status;
        @SerializedName("payload")
        public String payload;

        public String getStatus() {
            return status;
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
