/*
 * Gson mapping of the reply to a member's door event, holding only the "msg" text.
 */
package response;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of a member's door event upload; its msg ("ok") is read as the code.
 */
public class DoorEventResponse {
    @SerializedName("msg")
    public String code;

    public String getCode() {
        return code;
    }
}
