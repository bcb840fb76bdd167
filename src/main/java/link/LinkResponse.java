/*
 * Gson maps JSON "msg" to result; code keeps its field name and only has a setter.
 */
package link;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of linking a lock to a bridge.
 */
public class LinkResponse {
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
