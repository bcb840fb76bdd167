/*
 * Maps a slot-removal reply: the numeric "code" and the "msg" text in result.
 */
package slot;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of a slot removal.
 */
public class SlotDeleteResponse {
    public static class SlotDeleteData {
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
