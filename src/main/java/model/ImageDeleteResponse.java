/*
 * Gson fills code under its own name and result from the msg key; setCode can overwrite the parsed
 * code.
 */
package model;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the guest image removal.
 */
public class ImageDeleteResponse {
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
