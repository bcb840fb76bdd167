/*
 * Maps a bridge-command reply: JSON "msg" becomes status and the string "payload" becomes data,
 * the uid that later polling uses.
 */
package response;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of a bridge lock command; the payload is the command uid to poll.
 */
public class ApiResponse2 {
    public int code;
    @SerializedName("msg")
    public String status;
    @SerializedName("payload")
    public String data;

    public String getStatus() {
        return status;
    }

    /**
     * Null when the reply has no payload.
     */
    public String getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
