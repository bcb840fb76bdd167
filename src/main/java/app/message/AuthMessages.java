/*
 * Reply shape for an authentication call. Gson maps "code", "msg" and "payload" onto the fields,
 * and the payload object is deserialized straight into a UserProfile rather than kept as text.
 */
package app.message;

import com.google.gson.annotations.SerializedName;
import app.model.UserProfile;

public class AuthMessages {
    public static class AuthResponse {
        public int code;
        @SerializedName("msg")
        public String message;
        @SerializedName("payload")
        public UserProfile payload;

        public int getCode() {
            return this.code;
        }

        public String getMessage() {
            return this.message;
        }

        public UserProfile getPayload() {
            return this.payload;
        }

        public void setCode(int code) {
            this.code = code;
        }
    }
}
