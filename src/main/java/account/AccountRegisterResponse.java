/*
 * Holds the parsed answer of manual user creation. Gson fills result from msg and userUid from
 * payload, and DoorApiClient's parse calls setCode so that code holds the HTTP status.
 */
package account;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of manual user creation; the payload is the new user's uid.
 */
public class AccountRegisterResponse {
    public static class AccountRegisterData {
        public int code;
        @SerializedName("msg")
        public String result;
        @SerializedName("payload")
        public String userUid;

        public String getResult() {
            return result;
        }

        public String getUserUid() {
            return userUid;
        }

        public void setCode(int code) {
            this.code = code;
        }
    }
}
