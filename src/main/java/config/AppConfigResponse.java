/*
 * Gson fills it: "msg" goes to result, "payload" to the AppConfig, and code by its field name.
 * code has a setter but no getter.
 */
package config;

import app.config.AppConfig;
import com.google.gson.annotations.SerializedName;

/**
 * Answer carrying the user's app settings.
 */
public class AppConfigResponse {
    public int code;
    @SerializedName("msg")
    public String result;
    @SerializedName("payload")
    public AppConfig appConfig;

    public String getResult() {
        return result;
    }

    public AppConfig getAppConfig() {
        return appConfig;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
