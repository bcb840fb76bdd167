package response;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of a member's door event upload.
 */
public class DoorEventResponse {
    public int code;
    @SerializedName("msg")
    public String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
