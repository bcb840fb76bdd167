/*
 * Same shape as AppConfigResponse minus the payload: "msg" goes to result and code keeps its field
 * name.
 */
package config;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of an app settings update.
 */
public class AppConfigUpdateResponse {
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
