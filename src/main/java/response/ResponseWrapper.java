/*
 * Gson mapping of the unlink reply: the numeric "code" and the "msg" text in result.
 */
package response;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of unlinking a lock from its bridge.
 */
public class ResponseWrapper {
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
