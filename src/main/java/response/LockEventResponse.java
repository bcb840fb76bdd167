/*
 * Gson mapping of the reply to a guest's door event, holding only the "msg" text.
 */
package response;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of a guest's door event upload; its msg ("ok") is read as the code.
 */
public class LockEventResponse {
    @SerializedName("msg")
    public String code;

    public String getCode() {
        return code;
    }
}
