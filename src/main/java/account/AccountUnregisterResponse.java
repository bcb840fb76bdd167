/*
 * Gson fills result from the msg field of a user-removal answer, and DoorApiClient's parse later
 * calls setCode with the HTTP status.
 */
package account;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of a user removal.
 */
public class AccountUnregisterResponse {
    public static class AccountUnregisterData {
        public int code;
        @SerializedName("msg")
        public String result;

        public String getResult() {
            return result;
        }

        public void setCode(int code) {
            this.code = code;
        }
    }
}
