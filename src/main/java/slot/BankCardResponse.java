/*
 * Maps a slot-assignment reply. getResult, getStatus and getMessage all return the same "msg"
 * text, so callers may use any of them.
 */
package slot;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of a slot assignment.
 */
public class BankCardResponse {
    public static class SlotUpdateData {
        public int code;
        @SerializedName("msg")
        public String result;

        public String getResult() {
            return result;
        }

        public String getStatus() {
            return result;
        }

        public String getMessage() {
            return result;
        }

        /**
         * Gson fills code from the "code" key, and this setter lets callers overwrite it.
         */
        public void setCode(int code) {
            this.code = code;
        }
    }
}
