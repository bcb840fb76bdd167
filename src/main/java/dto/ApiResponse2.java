/*
 * Gson maps JSON "msg" to result and "payload" to cmdUid. code keeps its field name and has only a
 * setter here.
 */
package dto;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of a bridge device command; the payload is the command uid to poll.
 */
public class ApiResponse2 {
    public int code;
    @SerializedName("msg")
    public String result;
    @SerializedName("payload")
    public String cmdUid;

    public String getResult() {
        return result;
    }

    public String getCmdUid() {
        return cmdUid;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
